// Part of the server stand-in for the app's backend: the JSON envelope {flag, error_code, message, max_page, data}.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;

/**
 * One answer. error_code is always a JSON string, max_page a number, data "" when null. A Reply is also an
 * exception, so an endpoint (or a helper like {@link Call#member()}) can {@code throw Reply.fail(...)}.
 */
public final class Reply extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final String flag, code;
    public final int maxPage;
    public final Object data;

    private Reply(String flag, String code, String message, int maxPage, Object data) {
        super(message, null, false, false);
        this.flag = flag;
        this.code = code;
        this.maxPage = maxPage;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return ok(data, 1);
    }

    public static Reply ok(Object data, int maxPage) {
        return new Reply("T", "0000", "成功", maxPage, data);
    }

    public static Reply fail(String code, String message) {
        return new Reply("F", code, message, 0, "");
    }

    /** Page {@code page} (1-based) of rows, perPage a page; data "" when that page is empty, max_page the page count. */
    public static Reply page(List<?> rows, int page, int perPage) {
        int max = (rows.size() + perPage - 1) / perPage, from = (Math.max(page, 1) - 1) * perPage;
        if (from >= rows.size()) return ok("", max);
        return ok(rows.subList(from, Math.min(rows.size(), from + perPage)), max);
    }

    /** The same reply with another message (shown by the app in toasts). */
    public Reply message(String message) {
        return new Reply(flag, code, message, maxPage, data);
    }

    JsonObject toJson(Gson gson) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("error_code", code);
        o.addProperty("message", getMessage());
        o.addProperty("max_page", maxPage);
        o.add("data", data == null ? new JsonPrimitive("") : gson.toJsonTree(data));
        return o;
    }
}
