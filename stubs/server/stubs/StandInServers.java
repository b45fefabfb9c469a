/*
 * Stand-in servers for the placeholder hosts (not the real services): one HTTP server on
 * 127.0.0.1:80, which stubs/hosts points every placeholder name at, handing each request to the
 * stand-in of the host it names. Used by the tests and the start command.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServers {
    /** Every request seen, as host + path and query, oldest first. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private static HttpServer server;

    private StandInServers() {
    }

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final HttpHandler backend = new BackendStandIn();
        final HttpHandler ads = new AdServerStandIn();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            throw new IOException("port 80 is taken: another stand-in server runs", e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
                requests.add(host + exchange.getRequestURI());
                try {
                    if (host.equals("mobile-api.example") || host.equals("api-test.example")) {
                        backend.handle(exchange);
                    } else if (host.endsWith("adserver.example") || host.endsWith("bannerhost.example") || host.endsWith("ads.example")) {
                        ads.handle(exchange);
                    } else {
                        send(exchange, 404, "text/plain", "no stand-in for " + host);
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes("UTF-8"));
    }
}
