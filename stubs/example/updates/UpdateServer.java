package example.updates;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsServer;

import example.readability.ReadabilityServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Stands in for the app's update server, https://updates.example/: it serves the files of one
 * folder (data/hosts.txt.zip, data/url1000.txt.zip, data/bit.json, data/update.json) to GET
 * requests, and answers 404 for anything else. Runs reach it by mapping updates.example to this
 * machine with -Djdk.net.hosts.file and trusting the certificate of updates.p12 (beside this
 * file, password "updates"), as the tests' trust store src/test/resources/trust.p12 does; the
 * app's URLs have no port, so it listens on port 443 at the address updates.example names (the
 * reader's stub takes port 443 at its own).
 */
public class UpdateServer implements HttpHandler {

    private final File root;
    private final HttpsServer server;

    public UpdateServer(File root, File keyStore, int port) throws Exception {
        this.root = root.getCanonicalFile();
        this.server = ReadabilityServer.create(keyStore, "updates", "updates.example", port);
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
     * Serves the folder args[0] with the key store args[1] on port args[2] (443 if absent) until
     * the process is stopped.
     */
    public static void main(String[] args) throws Exception {
        new UpdateServer(new File(args[0]), new File(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 443).start();
    }
}
