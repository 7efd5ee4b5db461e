/*
 * Stand-in for the app's backend: an HTTP server on loopback serving the tables of data.txt under
 * /IM/, storing the messages POSTed to insert_user_msg.php, and the images of img/ under /img/.
 * From the project's root: java stubs/backend/server/StubBackend.java PORT
 */
package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubBackend {

    private static final Path DIR = Path.of("stubs", "backend");
    /** Each endpoint and the table of data.txt that it serves. */
    private static final Map<String, String> TABLES = Map.of(
            "get_im_grid_post.php", "grid",
            "get_im_slider.php", "slider",
            "get_im_post_comment.php", "comment",
            "get_app_list.php", "app");

    private final List<String[]> rows = new ArrayList<>();
    private final HttpServer server;

    public StubBackend(int port) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("data.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t", 3));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/IM/", this::api);
        server.createContext("/img/", this::image);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub backend at " + new StubBackend(Integer.parseInt(args[0])).url());
    }

    /** The server's root address; the app's api.url is this followed by IM/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The messages POSTed to insert_user_msg.php, each its form fields. */
    public final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();

    /** Answers a table's rows as a JSON array, only those of the group_id when the query names one. */
    private void api(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/IM/".length());
        if (endpoint.equals("insert_user_msg.php") && exchange.getRequestMethod().equals("POST")) {
            insertMessage(exchange);
            return;
        }
        String table = TABLES.get(endpoint);
        if (table == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(UTF_8));
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        String group = query != null && query.startsWith("group_id=") ? query.substring("group_id=".length()) : null;
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (String[] row : rows) {
            if (row[0].equals(table) && (group == null || row[1].equals(group))) {
                json.add(row[2].replace("{base}", url()));
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(UTF_8));
    }

    private void insertMessage(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new TreeMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(nameValue[0], UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
        }
        messages.add(fields);
        String reply = "Message " + messages.size() + " stored: \"" + fields.get("mail_subject") + "\" from " + fields.get("user_name");
        System.out.println(reply + " " + fields);
        send(exchange, 200, "text/plain; charset=utf-8", reply.getBytes(UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("img").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(UTF_8));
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
