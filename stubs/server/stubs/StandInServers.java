/*
 * Stand-in servers for the placeholder hosts (not the real services): one HTTP server on
 * 127.0.0.1:80, which stubs/hosts points every placeholder name at, handing each request to the
 * stand-in of the host it names, and the same over https on 127.0.0.1:443 with the test-only
 * certificate in stubs/stand-in.p12 (which the test JVM trusts). Used by the tests and the start
 * command.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServers {
    /** Every request seen, as host + path and query, oldest first. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** Those of the requests that came over https, in the same form. */
    public static final List<String> httpsRequests = Collections.synchronizedList(new ArrayList<String>());

    private static HttpServer server;
    private static HttpsServer httpsServer;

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
            httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            throw new IOException("port 80 or 443 is taken: another stand-in server runs", e);
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(new FileInputStream("stubs/stand-in.p12"), "stand-in".toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, "stand-in".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException("stubs/stand-in.p12 can't be used", e);
        }
        HttpHandler dispatcher = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
                requests.add(host + exchange.getRequestURI());
                if (exchange instanceof HttpsExchange) {
                    httpsRequests.add(host + exchange.getRequestURI());
                }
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
        };
        server.createContext("/", dispatcher);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        httpsServer.createContext("/", dispatcher);
        httpsServer.setExecutor(Executors.newCachedThreadPool());
        httpsServer.start();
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
