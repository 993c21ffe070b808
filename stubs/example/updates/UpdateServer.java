package example.updates;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the app's update server, http://updates.example/: it serves the files of one
 * folder (data/hosts.txt.zip, data/url1000.txt.zip, data/bit.json, data/update.json) to GET
 * requests, and answers 404 for anything else. Runs reach it by mapping updates.example to this
 * machine with -Djdk.net.hosts.file; the app's URLs have no port, so it listens on port 80.
 */
public class UpdateServer implements HttpHandler {

    private final File root;
    private final HttpServer server;

    public UpdateServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The request path names a file under the folder; paths that leave it or name no file get 404.
     */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile()
                && file.getPath().startsWith(root.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Serves the folder args[0] on port args[1] (80 if absent) until the process is stopped.
     */
    public static void main(String[] args) throws IOException {
        new UpdateServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 80).start();
    }
}
