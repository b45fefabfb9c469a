/* Placeholder until the stand-in is written. */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

final class BackendStandIn implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServers.send(exchange, 404, "text/plain", "not written yet");
    }
}
