// Stand-in for the stats web API, whose game server can't be had here: see README.
// On 127.0.0.1 it answers GET /profile/<TAG>, /clan/<TAG> and /constants/chestCycle/ with the
// JSON file of that path under stubs/api/data; a tag it holds no file for gets a body with an
// "error" key and status 200, and a path outside those folders status 404; any path ending in .png
// gets the placeholder image beside this folder.
package statsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StatsApi {
    static final Path DIR = Paths.get("stubs", "api").toAbsolutePath();
    static final Path DATA = DIR.resolve("data");

    private final HttpServer server;

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public StatsApi() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The host to put in front of every request path. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = path.endsWith(".png") ? DIR.resolve("placeholder.png")
                : DATA.resolve("." + path.replaceAll("/+$", "") + ".json").normalize();
        boolean known = file.startsWith(DIR) && Files.isDirectory(file.getParent());
        byte[] body = known && Files.isRegularFile(file) ? Files.readAllBytes(file)
                : ("{\"error\":true,\"status\":404,\"message\":\"No data for " + path + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/json");
        exchange.sendResponseHeaders(known ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
