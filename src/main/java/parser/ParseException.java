/*
 * Checked parse failure carrying an integer code. The constructors that take no code store
 * NO_CODE, which is -1, and the message may be null.
 */
package parser;

public class ParseException extends Exception
{
    public static final int NO_CODE = -1;

    private final int code;


    public ParseException()
    {
        this(NO_CODE, null);
    }


    public ParseException(String message)
    {
        this(NO_CODE, message);
    }


    public ParseException(int code, String message)
    {
        super(message);
        this.code = code
        ;
    }


    public int getCode()
    {
        return code;
    }
}
