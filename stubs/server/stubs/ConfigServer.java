// Stand-in for the app's config server (not available here), run on this machine for the start and the tests.
// POST <likee.api.url>status with the form field "data": the request, AES-encrypted as the app speaks it
// (SHA-256 of the shared key LIKEE_NATIVE_KEY, CBC, zero IV, PKCS#7 padding, Base64), is decrypted; the answer is
// {"data": ...} with the ServerData JSON of the file the "likee.server.data" setting names, encrypted the same way.
// A request that doesn't decrypt gets 400, a missing file 503.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigServer {
    /** The last request body the server decrypted, for the tests. */
    public static volatile String lastRequest;
    private static HttpServer server;

    private ConfigServer() {
    }

    /** Starts the server at the port of the "likee.api.url" setting, once per JVM. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        URI api = URI.create(System.getProperty("likee.api.url"));
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", api.getPort()), 0);
        } catch (BindException alreadyServing) {
            return; // started by another class loader of this JVM
        }
        server.createContext(api.getPath() + "status", ConfigServer::handle);
        server.start();
    }

    /** Takes the server off the network, as when it can't be reached. */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String key = System.getenv().getOrDefault("LIKEE_NATIVE_KEY", "");
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String data = "";
        for (String field : form.split("&")) {
            if (field.startsWith("data=")) data = URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8);
        }
        int status;
        String answer;
        try {
            lastRequest = crypt(Cipher.DECRYPT_MODE, key, data);
            Path file = Path.of(System.getProperty("likee.server.data"));
            String json = Files.readString(file);
            answer = "{\"data\":\"" + crypt(Cipher.ENCRYPT_MODE, key, json) + "\"}";
            status = 200;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            status = 400;
            answer = "{\"error\":\"request not readable\"}";
        } catch (NoSuchFileException e) {
            status = 503;
            answer = "{\"error\":\"not configured\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** AES as the app speaks it; encrypting gives Base64, decrypting takes Base64. */
    public static String crypt(int mode, String key, String text) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, "AES"), new IvParameterSpec(new byte[16]));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
