// Stand-in for the app's version server (outside the project): answers GET /version with the
// published version code as {"version": N}, on this machine. The start and the tests run it and
// point the setting "version.api.url" (see api.VersionApi) at it. Standalone:
//   java -cp target/classes api.VersionServer <port> <version>
package api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class VersionServer {
    private final HttpServer server;

    public VersionServer(int port, int version) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/version", exchange -> {
            byte[] body = ("{\"version\": " + version + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL for "version.api.url". */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new VersionServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
    }
}
