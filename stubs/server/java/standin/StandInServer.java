/*
 * Stand-in for the app's remote servers (the posts API and its images, the video list, YouTube's
 * thumbnails and the WordPress blog), which can't be reached here. It serves the same paths from
 * its own data files on 127.0.0.1, over HTTP on port 80 and HTTPS on port 443; the test JVM's
 * hosts file (stubs/server/hosts) sends the code's host names here and its trust store holds the
 * certificate that make-cert.sh writes at build time.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** The data files that ship with the stand-in. */
    public static final Path DATA = Paths.get("stubs/server/data");

    private static HttpServer http;
    private static HttpsServer https;
    private static Path dataDir;

    private StandInServer() {
    }

    /** Serves the shipped data; see {@link #start(Path)}. */
    public static void start() throws Exception {
        start(DATA);
    }

    /**
     * Serves the files of dataDir (posts.json, wp-posts.json, videoData.json, logo/, vi/),
     * starting the server if it is not running. A running server switches to dataDir.
     */
    public static synchronized void start(Path dir) throws Exception {
        dataDir = dir;
        if (http != null) {
            return;
        }
        InetSocketAddress local = new InetSocketAddress("127.0.0.1", 80);
        http = HttpServer.create(local, 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StandInServer::handle);
            server.start();
        }
    }

    /** Stops both ports, so that the app's requests fail as with an unreachable server. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
    }

    /** The JDK's own TLS (SunJSSE): the test JVM's first provider may be another one. */
    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.keyStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("standin.keyStore")))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.matches("/fantacy/api/Art_and_Craft_api/art_and_craft/?")) {
                sendFile(exchange, dataDir.resolve("posts.json"), "application/json");
            } else if (path.startsWith("/fantacy/assests/logo/")) {
                sendFile(exchange, dataDir.resolve("logo").resolve(name(path, "/fantacy/assests/logo/")), "image/png");
            } else if (path.matches("/vi/[^/]+/0\\.jpg")) {
                sendFile(exchange, dataDir.resolve("vi").resolve(path.split("/")[2] + ".jpg"), "image/jpeg");
            } else if (path.equals("/works/videoData.json")) {
                sendFile(exchange, dataDir.resolve("videoData.json"), "application/json");
            } else if (path.matches("/wp-json/wp/v2/posts/?")) {
                wordPressPosts(exchange);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The last part of path after prefix; a name that would leave its folder is refused. */
    private static String name(String path, String prefix) {
        String name = path.substring(prefix.length());
        if (name.isEmpty() || name.contains("/") || name.startsWith(".")) {
            throw new IllegalArgumentException("bad name " + name);
        }
        return name;
    }

    /**
     * Posts of wp-posts.json whose categories hold the "categories" parameter, newest first as
     * stored, paged by per_page (default 10) and page (default 1). As WordPress does, a page past
     * the last answers 400 with rest_post_invalid_page_number; page 1 of nothing is an empty list.
     */
    private static void wordPressPosts(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String category = query.get("categories");
        // Any per_page from 1 up is taken here, whereas WordPress refuses values above 100 with a
        // 400 rest_invalid_param error; a non-numeric value throws, and handle answers 500 where
        // WordPress answers 400.
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));

        JsonArray matching = new JsonArray();
        JsonArray all = JsonParser.parseString(Files.readString(dataDir.resolve("wp-posts.json"))).getAsJsonArray();
        for (JsonElement post : all) {
            boolean inCategory = category == null;
            for (JsonElement id : post.getAsJsonObject().getAsJsonArray("categories")) {
                // Compares one id as a whole string, so a comma-separated list such as 2,5, which
                // WordPress accepts, matches nothing here.
                inCategory |= id.getAsString().equals(category);
            }
            if (inCategory) {
                matching.add(post);
            }
        }
        int from = (page - 1) * perPage;
        // A page or per_page below 1 also gets rest_post_invalid_page_number here, where WordPress
        // answers rest_invalid_param.
        if (page < 1 || perPage < 1 || (from >= matching.size() && page > 1)) {
            Map<String, Object> error = new HashMap<>();
            error.put("code", "rest_post_invalid_page_number");
            error.put("message", "The page number requested is larger than the number of pages available.");
            // The body holds only code and message; WordPress error bodies also carry a data
            // object with the status.
            send(exchange, 400, "application/json", new Gson().toJson(error).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray pageOfPosts = new JsonArray();
        for (int i = from; i < Math.min(from + perPage, matching.size()); i++) {
            pageOfPosts.add(matching.get(i));
        }
        // No X-WP-Total or X-WP-TotalPages headers are set, unlike WordPress, which sends both
        // with each list of posts.
        send(exchange, 200, "application/json", pageOfPosts.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Parameters of a query such as "_embed&categories=2&page=1"; one without '=' maps to "". */
    private static Map<String, String> query(String raw) {
        Map<String, String> parameters = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals < 0) {
                    parameters.put(pair, "");
                } else {
                    parameters.put(pair.substring(0, equals), pair.substring(equals + 1));
                }
            }
        }
        return parameters;
    }

    private static void sendFile(HttpExchange exchange, Path file, String type) throws IOException {
        if (Files.isRegularFile(file)) {
            send(exchange, 200, type, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", ("No " + file.getFileName()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
