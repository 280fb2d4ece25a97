/*
 * Collects error details in public fields and renders them as a JSON object with short keys, which
 * toString also returns as text.
 */
package app.config;

import org.json.JSONObject;

public class ErrorReport {
    public String category = "";
    public String error = null;
    public String process = "";
    public String token = "";
    public int level = -1;
    public long timestamp = 0;
    public String version = "";

    public ErrorReport(String error) {
        this.error = error;
    }

    /**
     * 获取到一个有效的 Json 数据
     *
     * @return Json 数据
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        // Any exception from put is swallowed, so the object built up to that point is returned; a
        // null error leaves the err key out.
        try {
            json.put("tk", this.token)
                    .put("vd", this.version)
                    .put("cr", this.category)
                    .put("err", this.error)
                    .put("sl", this.level)
                    .put("pr", this.process);


        } catch (Exception ignored) {
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }
}
