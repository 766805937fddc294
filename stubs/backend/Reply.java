// Part of the server replacement for the app's backend (test/start use only): a ResponseWrapper answer.
package backend;

import com.google.gson.JsonObject;

public class Reply {
    public final int code;
    public final String message;
    public final Object data;

    public Reply(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(1, "操作成功", data);
    }

    /** A business error (code 0) with its message. */
    public static Reply fail(String message) {
        return new Reply(0, message, null);
    }

    /** {"code":..,"message":..,"data":..} with data null written as null. */
    public String json() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", BackendServer.GSON.toJsonTree(data));
        return o.toString();
    }
}
