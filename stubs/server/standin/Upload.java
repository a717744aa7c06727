// Part of the server stand-in for the app's backend: a file (an uploaded multipart part, or a stored upload).
package standin;

import java.util.Locale;

public final class Upload {
    public final String filename, type;
    public final byte[] bytes;

    public Upload(String filename, String type, byte[] bytes) {
        this.filename = filename;
        this.type = type;
        this.bytes = bytes;
    }

    /** Content type by file extension, else the fallback (or application/octet-stream). */
    static String typeOf(String name, String fallback) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        return fallback == null || fallback.isEmpty() ? "application/octet-stream" : fallback;
    }
}
