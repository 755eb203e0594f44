// Stand-in for the short-video site (not reachable here), an HTTPS server on this machine for the start and the
// tests. The hosts file stubs/hosts points l.likee.video at it, and the JVM trusts its certificate
// (target/site.p12, made by tools/stubs-prep.sh). For each video it is given it serves a share page, whose second
// script is `window.data = {...}` with what the app's page reader looks for, and the video's media files.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class VideoSite {
    public static final String ORIGIN = "https://l.likee.video:18443";
    private static final Map<String, Video> VIDEOS = new ConcurrentHashMap<>();
    private static HttpsServer server;

    private VideoSite() {
    }

    private record Video(File file, File thumbnail, File avatar, String likeCount, String uid, String userName) {
    }

    /** Starts the site once per JVM. */
    public static synchronized void start() throws IOException, GeneralSecurityException {
        if (server != null) return;
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 18443), 0);
        } catch (BindException alreadyServing) {
            return; // started by another class loader of this JVM
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/v/", exchange -> page(exchange, exchange.getRequestURI().getPath().substring(3)));
        server.createContext("/media/", VideoSite::media);
        server.start();
    }

    /** Publishes a video and returns its share link. */
    public static String share(String id, File file, File thumbnail, File avatar, String likeCount, String uid,
                               String userName) {
        VIDEOS.put(id, new Video(file, thumbnail, avatar, likeCount, uid, userName));
        return ORIGIN + "/v/" + id;
    }

    private static void page(HttpExchange exchange, String id) throws IOException {
        Video video = VIDEOS.get(id);
        if (video == null) {
            send(exchange, 404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The site names the file with a "_4" suffix and escapes its slashes; the app strips both.
        String media = (ORIGIN + "/media/" + id).replace("/", "\\/");
        String data = "{\"post_id\":\"" + id + "\",\"video_url\":\"" + media + "_4.mp4\",\"image2\":\"" + media
                + ".jpg\",\"uid_avatar\":\"" + media + "_avatar.jpg\",\"like_count\":\"" + video.likeCount()
                + "\",\"uid\":\"" + video.uid() + "\",\"user_name\":\"" + video.userName() + "\"}";
        String html = "<html><head><script>window.site = {};</script><script>window.data = " + data
                + "</script></head><body></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        String id = name.substring(0, name.indexOf('.')).replace("_avatar", "");
        Video video = VIDEOS.get(id);
        File file = video == null ? null
                : name.endsWith(".mp4") ? video.file() : name.contains("_avatar") ? video.avatar() : video.thumbnail();
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, name.endsWith(".mp4") ? "video/mp4" : "image/jpeg", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
