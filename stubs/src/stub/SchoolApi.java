package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the school's web API, which this project cannot have: a small HTTP server on
 * 127.0.0.1 that answers the app's ServiceCalls.Global calls (POST /api/NAME with a JSON body)
 * by computing each reply from stubs/data.json and from what earlier calls stored (requests,
 * approvals, messages), and serves every photo path under /photos/ from one placeholder image.
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stub.SchoolApi [-Dstub.port=8090]
 */
public class SchoolApi {

    /** Answers one call from its JSON body. */
    public interface Handler {
        Object handle(JSONObject request) throws JSONException;
    }

    public final JSONObject data;
    final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer server;

    public SchoolApi(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        StudentsApi.register(this);
        TimetableApi.register(this);
        PeriodRequestApi.register(this);
        TrackingApi.register(this);
    }

    /** Answers the call NAME with HANDLER from now on; answers the handler it had. */
    public Handler on(String name, Handler handler) {
        return handlers.put(name, handler);
    }

    /** Starts serving on 127.0.0.1 and the port given (0: any free one); answers the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/api/".length());
                Handler handler = handlers.get(name);
                if (handler == null) {
                    reply(exchange, 404, "text/plain", ("no call " + name).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                try {
                    String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
                    Object answer;
                    synchronized (SchoolApi.this) {
                        answer = handler.handle(body.isEmpty() ? new JSONObject() : new JSONObject(body));
                    }
                    reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                } catch (JSONException | RuntimeException e) {
                    reply(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.createContext("/photos/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, "image/png", Files.readAllBytes(new File(stubsDir(), "photo.png").toPath()));
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static File stubsDir() {
        return new File(System.getProperty("stub.dir", "stubs"));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The first element of the data array NAME whose KEY equals VALUE, or null. */
    public JSONObject find(String name, String key, String value) throws JSONException {
        JSONArray list = data.getJSONArray(name);
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        SchoolApi api = new SchoolApi(new File(stubsDir(), "data.json"));
        int port = api.start(Integer.parseInt(System.getProperty("stub.port", "8090")));
        System.out.println("School API stand-in on http://127.0.0.1:" + port + "/api/");
        Thread.currentThread().join();
    }
}
