// Part of the server replacement for the app's backend (test/start use only): the HTTP server and router.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    public interface Route {
        Object handle(Call c) throws Exception;
    }

    public static final Gson GSON = new Gson();
    public final State state = new State();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Set<String> open = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private ExecutorService pool;

    /** Starts on 127.0.0.1 with a free port and points the Qiniu upload stand-in at it. */
    public static BackendServer start() {
        BackendServer s = new BackendServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        AccountRoutes.register(s);
        StorageRoutes.register(s);
        BoxRoutes.register(s);
        MessageRoutes.register(s);
        BellRoutes.register(s);
        RemindRoutes.register(s);
        HistoryRoutes.register(s);
        UpgradeRoutes.register(s);
        VersionRoutes.register(s);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::serve);
        s.server.start();
        System.setProperty("qiniu.upload.url", s.url() + "qiniu/upload");
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** A route that needs a logged-in token; a path ending in "*" matches every path with that prefix. */
    public void route(String path, Route r) {
        routes.put(path, r);
    }

    /** A route that works without a token. */
    public void open(String path, Route r) {
        routes.put(path, r);
        open.add(path);
    }

    /** The SMS code last sent to the phone and not yet used, or null. */
    public String lastCode(String phone) {
        return state.codes.get(phone);
    }

    private String find(String path) {
        if (routes.containsKey(path)) {
            return path;
        }
        for (String p : routes.keySet()) {
            if (p.endsWith("*") && path.startsWith(p.substring(0, p.length() - 1))) {
                return p;
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Call c = new Call(this, ex);
            String key = find(c.path);
            if (key == null) {
                throw new FileNotFoundException("no such path: " + c.path);
            }
            Object o = !open.contains(key) && c.phone() == null
                    ? new Reply(3, "登录已失效，请重新登录", null) : routes.get(key).handle(c);
            if (o instanceof File) {
                o = Files.readAllBytes(((File) o).toPath());
            }
            if (o instanceof byte[]) {
                out = (byte[]) o;
                if (out.length == 0 || (out[0] != '{' && out[0] != '[')) {
                    type = "application/octet-stream";
                }
            } else {
                out = (o instanceof Reply ? (Reply) o : Reply.ok(o)).json().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = e instanceof FileNotFoundException ? 404 : 500;
            JsonObject rs = new JsonObject();
            rs.addProperty("errorCode", String.valueOf(status));
            rs.addProperty("message", e.getMessage() != null ? e.getMessage() : e.toString());
            JsonObject err = new JsonObject();
            err.add("responseStatus", rs);
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
