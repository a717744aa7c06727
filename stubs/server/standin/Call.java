// Part of the server stand-in for the app's backend: what an endpoint gets — the request's parameters, files and the state.
package standin;

import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String method, scheme, host, path;
    private final Map<String, String> params;
    private final Map<String, List<Upload>> files;
    private final Db db;

    Call(Db db, String method, String scheme, String host, String path, Request r) {
        this.db = db;
        this.method = method;
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.params = r.params;
        this.files = r.files;
    }

    public Db db() {
        return db;
    }

    /** Every parameter, as sent (query string + form body + multipart text fields). */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The parameter, or "" when absent. */
    public String param(String name) {
        return params.getOrDefault(name, "");
    }

    /** The parameter, trimmed; fails with 0001 when it is absent or blank. */
    public String need(String name) {
        String v = param(name).trim();
        if (v.isEmpty()) throw Reply.fail("0001", "缺少参数：" + name);
        return v;
    }

    /** "page" as a number, 1 when absent or not a number. */
    public int page() {
        try {
            return Math.max(1, Integer.parseInt(param("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The member that m_id + token belong to (a token issued at login); fails with 0002 登录失效 otherwise. */
    public JsonObject member() {
        JsonObject m = db.memberForToken(param("m_id").trim(), param("token").trim());
        if (m == null) throw Reply.fail("0002", "登录失效");
        return m;
    }

    /** The first file sent in this multipart field, or null. */
    public Upload file(String field) {
        List<Upload> l = files(field);
        return l.isEmpty() ? null : l.get(0);
    }

    public List<Upload> files(String field) {
        return files.getOrDefault(field, List.of());
    }

    /** Stores the first file of this field and returns its URL (fetchable by GET), or "" when none was sent. */
    public String store(String field) {
        Upload u = file(field);
        return u == null ? "" : db.store(u);
    }
}
