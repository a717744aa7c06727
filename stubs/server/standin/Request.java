// Part of the server stand-in for the app's backend: one HTTP request read off a socket, and its parameters.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    String method, target, version;
    final Map<String, String> headers = new LinkedHashMap<>();   // names in lower case
    byte[] body = new byte[0];
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<Upload>> files = new LinkedHashMap<>();

    /** Reads byte by byte up to the end of the body (nothing more), so the first read may use the raw socket. */
    static Request read(InputStream in, OutputStream out) throws IOException {
        String line;
        do {
            if ((line = line(in)) == null) return null;            // the client closed the connection
        } while (line.isEmpty());
        String[] p = line.split(" ");
        if (p.length < 2) throw new IOException("bad request line: " + line);
        Request r = new Request();
        r.method = p[0].toUpperCase(Locale.ROOT);
        r.target = p[1];
        r.version = p.length > 2 ? p[2] : "HTTP/1.0";
        for (String h; !(h = line(in, true)).isEmpty(); ) {
            int c = h.indexOf(':');
            if (c > 0) r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
        }
        if ("100-continue".equalsIgnoreCase(r.header("expect", ""))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        if (r.header("transfer-encoding", "").toLowerCase(Locale.ROOT).contains("chunked")) r.body = chunked(in);
        else if (!r.header("content-length", "").isEmpty()) r.body = exactly(in, Integer.parseInt(r.header("content-length", "")));
        return r;
    }

    String header(String name, String otherwise) {
        return headers.getOrDefault(name, otherwise);
    }

    /** True when the client asked to close after this request (Connection or Proxy-Connection, HTTP/1.0 default). */
    boolean wantsClose() {
        String c = header("connection", header("proxy-connection", "")).toLowerCase(Locale.ROOT);
        return c.contains("close") || ("HTTP/1.0".equals(version) && !c.contains("keep-alive"));
    }

    /** Fills params (query string, then url-encoded or multipart body; every value a String) and files. */
    void parse(String query) {
        if (query != null) form(query);
        String type = header("content-type", "");
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) multipart(type);
        else if (body.length > 0 && (lower.isEmpty() || lower.startsWith("application/x-www-form-urlencoded")))
            form(new String(body, StandardCharsets.UTF_8));
    }

    private void form(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;                                               // a stray '%': keep the raw text
        }
    }

    private static final Pattern ATTR = Pattern.compile("(\\w+)\\*?=(?:\"([^\"]*)\"|([^;\\s]*))");

    private void multipart(String type) {
        Matcher b = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(type);
        if (!b.find()) return;
        byte[] delim = ("--" + (b.group(1) != null ? b.group(1) : b.group(2))).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return;   // closing delimiter
            start += 2;                                                                          // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) return;
            int end = next - 2;                                                                  // CRLF before it
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split >= 0 && split < end) part(new String(body, start, split - start, StandardCharsets.UTF_8),
                    java.util.Arrays.copyOfRange(body, split + 4, Math.max(split + 4, end)));
            at = next;
        }
    }

    private void part(String head, byte[] content) {
        String name = null, filename = null, ctype = "";
        for (String h : head.split("\r\n")) {
            String lower = h.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-type:")) ctype = h.substring(13).trim();
            if (!lower.startsWith("content-disposition:")) continue;
            for (Matcher m = ATTR.matcher(h); m.find(); ) {
                String v = m.group(2) != null ? m.group(2) : m.group(3);
                if (m.group(1).equalsIgnoreCase("name")) name = v;
                if (m.group(1).equalsIgnoreCase("filename")) filename = v;
            }
        }
        if (name == null) return;
        if (filename == null) params.put(name, new String(content, StandardCharsets.UTF_8));
        else if (!filename.isEmpty() || content.length > 0)
            files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, Upload.typeOf(filename, ctype), content));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (;;) {
            String size = line(in, true);
            int semi = size.indexOf(';');
            int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
            if (n == 0) break;
            all.write(exactly(in, n));
            line(in, true);                                         // CRLF after the chunk
        }
        while (!line(in, true).isEmpty()) { }                       // trailers
        return all.toByteArray();
    }

    private static byte[] exactly(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length < n) throw new EOFException("body cut short");
        return b;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (b.size() > 65536) throw new IOException("line too long");
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static String line(InputStream in, boolean required) throws IOException {
        String s = line(in);
        if (s == null && required) throw new EOFException("connection closed mid-request");
        return s;
    }
}
