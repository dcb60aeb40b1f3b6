/*
 * Stand-in for the app's own HTTP server, which cannot be had here. It answers on 127.0.0.1 the
 * URLs that the app builds, with the JSON that the app parses; its state lives in memory, seeded
 * from seed.json beside it. stubs/appserver/README.md lists the endpoints.
 */
package appserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;

public final class AppServer {
    private final HttpServer server;
    /** The server's state, seeded from seed.json. */
    public final JSONObject state;

    /** Starts the server on the port of the app's base URL, e.g. http://127.0.0.1:18328. */
    public AppServer(String baseUrl) throws Exception {
        InputStream in = AppServer.class.getResourceAsStream("seed.json");
        ByteArrayOutputStream seed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            seed.write(buffer, 0, n);
        }
        state = new JSONObject(seed.toString("UTF-8"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        route("/weshop/index/WsHome.aspx", () -> state.getJSONObject("home"));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private interface Endpoint {
        JSONObject answer() throws Exception;
    }

    private void route(String path, Endpoint endpoint) {
        server.createContext(path, exchange -> {
            try {
                byte[] body = endpoint.answer().toString().getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
    }
}
