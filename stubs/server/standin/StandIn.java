// Part of the server stand-in for the app's backend: the HTTP proxy (plain and CONNECT + TLS) that answers the app's hosts.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Listens on 127.0.0.1 as an HTTP proxy for the app's hosts: plain requests with absolute URIs, and CONNECT for https,
 * answered inside TLS with a certificate for those names (made with keytool at start in the given directory). API paths
 * go to {@link Routes}; other GETs return a stored upload, a file under stubs/server/static, or a seed picture.
 * Run: {@code java standin.StandIn [port] [dir]} (prints the client JVM flags); tests: {@link #startInProcess()}.
 */
public final class StandIn {
    /** The host names in the app's URLs. */
    static final List<String> HOSTS = List.of("transport.example", "api.transport.example", "api.freight.example",
            "api.example", "waybill-api.example", "api.waybill.example", "server.example", "service.example",
            "logistics-api.example", "portal.example", "transport-api.example");
    static final String PASSWORD = "changeit";
    private static StandIn inProcess;

    private final Path dir, home;
    private final Db db;
    private final Routes routes = Routes.all();
    private final ServerSocket server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private SSLContext tls;

    /** Makes the certificate if needed, loads the seed and binds the port (0 = any free one); call serve() next. */
    public StandIn(int port, Path dir) throws IOException {
        this.dir = dir.toAbsolutePath().normalize();
        this.home = home();
        certificate(this.dir);
        this.db = new Db(home.resolve("seed.json"));
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        StandIn s = new StandIn(args.length > 0 ? Integer.parseInt(args[0]) : 18443,
                Paths.get(args.length > 1 ? args[1] : "target/standin"));
        System.out.println("stand-in for the app's backend on 127.0.0.1:" + s.port() + " (seed " + s.home.resolve("seed.json")
                + "). Client JVM flags:\n" + s.flags());
        s.serve();
    }

    /**
     * For tests: starts once per JVM on a free port (dir target/standin) in daemon threads, and sets the six client
     * properties (before the JVM's first https use, so call it from @BeforeClass). Later calls return the same instance.
     */
    public static synchronized StandIn startInProcess() {
        if (inProcess != null) return inProcess;
        try {
            StandIn s = new StandIn(0, Paths.get("target", "standin"));
            Thread t = new Thread(s::serve, "standin-accept");
            t.setDaemon(true);
            t.start();
            s.properties().forEach(System::setProperty);
            return inProcess = s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in did not start", e);
        }
    }

    /** What the server holds; tests may read and change it (and reset() it). */
    public Db db() {
        return db;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** PKCS12, password changeit, trusting the stand-in's certificate. */
    public Path trustStore() {
        return dir.resolve("standin-trust.p12");
    }

    /** The six system properties a client JVM needs. */
    public Map<String, String> properties() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("http.proxyHost", "127.0.0.1");
        p.put("http.proxyPort", String.valueOf(port()));
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", String.valueOf(port()));
        p.put("javax.net.ssl.trustStore", trustStore().toString());
        p.put("javax.net.ssl.trustStorePassword", PASSWORD);
        return p;
    }

    public String flags() {
        StringBuilder b = new StringBuilder();
        properties().forEach((k, v) -> b.append(b.length() == 0 ? "" : " ").append("-D").append(k).append('=').append(v));
        return b.toString();
    }

    /** Accepts until the process ends: one thread per socket. */
    public void serve() {
        for (int n = 1; ; n++) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> handle(s), "standin-" + n);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                System.err.println("stand-in: accept failed: " + e);
                return;
            }
        }
    }

    // ---- connections

    private void handle(Socket raw) {
        try (Socket s = raw) {
            s.setSoTimeout(300_000);
            InputStream in = s.getInputStream();                    // first head read unbuffered: no TLS bytes swallowed
            OutputStream out = s.getOutputStream();
            Request first = Request.read(in, out);
            if (first == null) return;
            if (!"CONNECT".equals(first.method)) {
                loop(new BufferedInputStream(in), out, null, first);
                return;
            }
            int colon = first.target.lastIndexOf(':');
            String host = (colon < 0 ? first.target : first.target.substring(0, colon)).toLowerCase(Locale.ROOT);
            if (!HOSTS.contains(host)) {
                System.out.println("stand-in: refused CONNECT " + first.target + " (not one of the app's hosts)");
                head(out, "502 Bad Gateway", "text/plain", 0, true);
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(s, host, s.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            loop(new BufferedInputStream(ssl.getInputStream()), ssl.getOutputStream(), "https://" + host, null);
        } catch (IOException | GeneralSecurityException e) {
            if (!(e instanceof java.io.EOFException) && !(e instanceof java.net.SocketException))
                System.err.println("stand-in: " + e);
        }
    }

    /** Keep-alive loop over one connection (plain, or inside a TLS tunnel to origin). */
    private void loop(InputStream in, OutputStream out, String origin, Request r) throws IOException {
        for (; ; r = null) {
            if (r == null && (r = Request.read(in, out)) == null) return;
            String url = !r.target.startsWith("/") ? r.target
                    : (origin != null ? origin : "http://" + r.header("host", "127.0.0.1")) + r.target;
            boolean close = r.wantsClose();
            respond(r, url, out, close);
            if (close) return;
        }
    }

    private void respond(Request r, String url, OutputStream out, boolean close) throws IOException {
        int schemeEnd = url.indexOf("://");
        String scheme = schemeEnd < 0 ? "http" : url.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
        String rest = schemeEnd < 0 ? url : url.substring(schemeEnd + 3);
        int slash = rest.indexOf('/');
        String authority = slash < 0 ? rest : rest.substring(0, slash), pathQuery = slash < 0 ? "/" : rest.substring(slash);
        String host = authority.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        int q = pathQuery.indexOf('?');
        String path = q < 0 ? pathQuery : pathQuery.substring(0, q);
        if (!HOSTS.contains(host) && !host.equals("127.0.0.1") && !host.equals("localhost")) {
            System.out.println("stand-in: refused " + r.method + " " + url + " (not one of the app's hosts)");
            answer(r, out, "502 Bad Gateway", "text/plain; charset=utf-8", "not one of the app's hosts\n".getBytes(StandardCharsets.UTF_8), close);
            return;
        }
        Endpoint e = routes.get(path);
        if (e != null || path.toLowerCase(Locale.ROOT).startsWith("/index.php/")) {
            r.parse(q < 0 ? null : pathQuery.substring(q + 1));
            byte[] json = api(e, new Call(db, r.method, scheme, host, path, r), r.method + " " + scheme + "://" + host + path);
            answer(r, out, "200 OK", "application/json; charset=utf-8", json, close);
            return;
        }
        Upload f = file(path);
        if (f == null) answer(r, out, "404 Not Found", "text/plain; charset=utf-8", ("no file " + path + "\n").getBytes(StandardCharsets.UTF_8), close);
        else answer(r, out, "200 OK", f.type, f.bytes, close);
    }

    private byte[] api(Endpoint e, Call c, String what) {
        Reply reply;
        String json;
        synchronized (db) {
            try {
                if (e == null) {
                    System.out.println("stand-in: NO ENDPOINT for " + what + " " + c.params().keySet());
                    reply = Reply.fail("0404", "接口不存在：" + c.path);
                } else {
                    if (c.has("token")) c.member();                 // any call that carries a token must carry a valid one
                    Object o = e.handle(c);
                    reply = o instanceof Reply ? (Reply) o : Reply.ok(o);
                }
            } catch (Reply failed) {
                reply = failed;
            } catch (Exception ex) {
                ex.printStackTrace();
                reply = Reply.fail("0500", "服务器错误：" + ex);
            }
            json = gson.toJson(reply.toJson(gson));
        }
        if (e != null) System.out.println("stand-in: " + what + " -> " + reply.code + " " + reply.getMessage());
        return json.getBytes(StandardCharsets.UTF_8);
    }

    /** A stored upload, a file under stubs/server/static, or a made-up picture for /Uploads/seed/*.png|jpg; else null. */
    private Upload file(String path) throws IOException {
        Upload u = db.upload(path);
        if (u != null) return u;
        Path root = home.resolve("static"), f = root.resolve(path.substring(1)).normalize();
        if (f.startsWith(root) && Files.isRegularFile(f)) return new Upload(f.getFileName().toString(), Upload.typeOf(path, null), Files.readAllBytes(f));
        if (path.startsWith("/Uploads/seed/") && path.matches("(?i).*\\.(png|jpe?g)$"))
            return new Upload(path, "image/png", pictures.computeIfAbsent(path, StandIn::picture));
        return null;
    }

    /** A small plain PNG whose colour follows the name. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    private static void answer(Request r, OutputStream out, String status, String type, byte[] body, boolean close) throws IOException {
        head(out, status, type, body.length, close);
        if (!"HEAD".equals(r.method)) out.write(body);
        out.flush();
    }

    /** Never 304, no caching headers: xUtils sends empty If-Modified-Since / If-None-Match. */
    private static void head(OutputStream out, String status, String type, int length, boolean close) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + length
                + "\r\nCache-Control: no-store\r\nConnection: " + (close ? "close" : "keep-alive") + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    // ---- TLS and the certificate

    /** Built lazily, default provider (no "SunJSSE" pinning: under Robolectric Conscrypt is provider #1). */
    private synchronized SSLContext tls() throws IOException, GeneralSecurityException {
        if (tls == null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dir.resolve("standin.p12"))) {
                ks.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), null, null);
            tls = c;
        }
        return tls;
    }

    /**
     * dir/standin.p12 (key + certificate for HOSTS), standin.cer (PEM, e.g. for curl --cacert) and standin-trust.p12
     * (trusts it), made with keytool when missing or made for other host names. A file lock keeps two JVMs apart.
     */
    private static synchronized void certificate(Path dir) throws IOException {
        Files.createDirectories(dir);
        StringBuilder san = new StringBuilder();
        for (String h : HOSTS) san.append("dns:").append(h).append(',');
        san.append("dns:localhost,ip:127.0.0.1");
        Path key = dir.resolve("standin.p12"), cer = dir.resolve("standin.cer"), trust = dir.resolve("standin-trust.p12"),
                hosts = dir.resolve("standin.hosts");
        try (FileChannel ch = FileChannel.open(dir.resolve(".lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
             FileLock ignored = ch.lock()) {
            if (Files.exists(key) && Files.exists(cer) && Files.exists(trust) && Files.exists(hosts)
                    && Files.readString(hosts).equals(san.toString())) return;
            for (Path p : List.of(key, cer, trust, hosts)) Files.deleteIfExists(p);
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=transport.example", "-ext", "SAN=" + san, "-keystore", key.toString(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", key.toString(), "-storepass", PASSWORD, "-file", cer.toString());
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cer.toString(), "-keystore", trust.toString(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD);
            Files.writeString(hosts, san.toString());
        }
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
    }

    /** stubs/server (seed.json, static/): -Dstandin.home, else found from the working directory up. */
    private static Path home() {
        String prop = System.getProperty("standin.home");
        if (prop != null) return Paths.get(prop).toAbsolutePath();
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isRegularFile(p.resolve("stubs/server/seed.json"))) return p.resolve("stubs/server");
            if (Files.isRegularFile(p.resolve("seed.json")) && p.endsWith(Paths.get("stubs", "server"))) return p;
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + Paths.get("").toAbsolutePath()
                + "; run from the project or set -Dstandin.home");
    }
}
