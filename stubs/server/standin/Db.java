// Part of the server stand-in for the app's backend: the in-memory state, seeded from seed.json (the file never changes).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables are JSON arrays of JSON objects (rows) under the seed's top-level keys: members, waybills, cities, protocols,
 * routes, messages, events, bank_records, vouchers. Rows hold String values named as the API names them (m_id,
 * waybill_id, ...), so an endpoint can send a row (or {@link #pick} of it) as it is. Add a field or table by editing
 * seed.json. Every method is synchronized; the stand-in also holds this lock for a whole call, so a test that
 * changes several rows at once should do it inside {@code synchronized (db) { ... }}.
 */
public final class Db {
    public static final String FILE_HOST = "http://transport.example";

    private final Path seed;
    private final SecureRandom random = new SecureRandom();
    private JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();      // m_id → the token of its last login
    private final Map<String, String> codes = new HashMap<>();       // phone + " " + purpose → last SMS code
    private final Map<String, Upload> uploads = new HashMap<>();     // "/Uploads/<name>" → file
    private int uploadCount;

    Db(Path seed) {
        this.seed = seed;
        reset();
    }

    /** Back to the seed: reloads seed.json and forgets tokens, SMS codes and uploads. */
    public synchronized void reset() {
        try (Reader r = Files.newBufferedReader(seed)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        codes.clear();
        uploads.clear();
        uploadCount = 0;
    }

    // ---- tables

    /** The table (created empty when the seed has none). Changing it changes the state. */
    public synchronized JsonArray table(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) l.add(e.getAsJsonObject());
        return l;
    }

    /** The first row whose key has this value (compared as text), or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject o : rows(table)) if (s(o, key).equals(value)) return o;
        return null;
    }

    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(table)) if (s(o, key).equals(value)) l.add(o);
        return l;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** One more than the largest numeric value of key in the table ("1" for an empty table). */
    public synchronized String nextId(String table, String key) {
        long max = 0;
        for (JsonObject o : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException ignored) { }
        }
        return String.valueOf(max + 1);
    }

    public synchronized JsonObject member(String mId) {
        return find("members", "m_id", mId);
    }

    public synchronized JsonObject memberByPhone(String phone) {
        return find("members", "phone", phone);
    }

    public synchronized JsonObject waybill(String waybillId) {
        return find("waybills", "waybill_id", waybillId);
    }

    /** The value as text: "" when absent or null; objects and arrays as JSON. */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new object with just these keys of the row ("" for the missing ones), in this order. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, row.has(k) ? row.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    // ---- tokens

    /** A new random token for the member; it replaces the member's earlier token. */
    public synchronized String issueToken(JsonObject member) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(s(member, "m_id"), t.toString());
        return t.toString();
    }

    /** The member this token was issued to (checked against m_id when m_id is given), or null. */
    public synchronized JsonObject memberForToken(String mId, String token) {
        if (token == null || token.isEmpty()) return null;
        if (mId != null && !mId.isEmpty()) return token.equals(tokens.get(mId)) ? member(mId) : null;
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(token)) return member(e.getKey());
        return null;
    }

    /** Logs the member out: the token is no longer valid. */
    public synchronized void dropToken(String mId) {
        tokens.remove(mId);
    }

    // ---- SMS codes

    /** Makes a 6-digit code for this phone and purpose ("register", "forget", "withdraw", ...) and "sends" it: console. */
    public synchronized String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + " " + purpose, code);
        System.out.println("SMS to " + phone + ": " + code + " (" + purpose + ")");
        return code;
    }

    /** True when code is the last one sent to this phone for this purpose (it stays valid until the next one). */
    public synchronized boolean checkCode(String phone, String purpose, String code) {
        return code != null && !code.isEmpty() && code.trim().equals(codes.get(phone + " " + purpose));
    }

    /** The last code sent to this phone for this purpose, or null (for tests). */
    public synchronized String lastCode(String phone, String purpose) {
        return codes.get(phone + " " + purpose);
    }

    // ---- uploads

    /** Keeps the file and returns its URL, http://transport.example/Uploads/<n>_<name>, served by GET on any host. */
    public synchronized String store(Upload u) {
        String name = (u.filename == null ? "" : u.filename).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = name.lastIndexOf('.');
        if ((dot < 0 ? name : name.substring(0, dot)).replace("_", "").isEmpty()) name = "file" + (dot < 0 ? "" : name.substring(dot));
        String type = u.type == null ? "" : u.type;
        if (!name.contains(".") && type.startsWith("image/")) name += "." + type.substring(6).replace("jpeg", "jpg");
        String path = "/Uploads/" + (++uploadCount) + "_" + name;
        uploads.put(path, new Upload(name, Upload.typeOf(name, type), u.bytes));
        return FILE_HOST + path;
    }

    /** The stored upload at this path ("/Uploads/..."), or null. */
    public synchronized Upload upload(String path) {
        return uploads.get(path);
    }
}
