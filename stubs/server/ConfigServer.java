// Stand-in for the app's config server: POST /api.php with form field "package" answers apps/<package>.json, else 404;
// GET /<name>.png answers the logo image apps/<name>.png that the data names, else 404.
// Start: java stubs/server/ConfigServer.java <port> [apps folder]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {

    public static void main(String[] args) throws Exception {
        Path apps = args.length > 1 ? Path.of(args[1])
                : Path.of(ConfigServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolveSibling("apps");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api.php", exchange -> {
            String pkg = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("package=")) {
                    pkg = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
                }
            }
            send(exchange, apps.resolve(pkg + ".json"), "application/json");
        });
        server.createContext("/", exchange -> {
            String name = Path.of(exchange.getRequestURI().getPath()).getFileName() + "";
            send(exchange, name.endsWith(".png") ? apps.resolve(name) : null, "image/png");
        });
        server.start();
        System.out.println("Config server on http://127.0.0.1:" + args[0] + "/api.php");
    }

    /** Answers the file with its type, or 404 when there is none. */
    static void send(HttpExchange exchange, Path file, String type) throws IOException {
        if (file == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
