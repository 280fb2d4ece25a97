/*
 * Checked exception that carries an int code and a detail string, both of which can be replaced
 * through setters after construction.
 */
package app.errors;

public class CodedException extends Exception {

    private int code;
    private String detail;

    public CodedException(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    /**
     * The detail copies the cause's message, which may be null; the cause itself is not attached
     * to this exception.
     */
    public CodedException(int code, Throwable e) {
        this.code = code;
        this.detail = e.getMessage();
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

}
