// Part of the server replacement for the app's backend (test/start use only): one request as a route sees it.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Call {
    public static class Part {
        public final String name;
        public final String filename; // null for a text field
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    public final String path;    // without leading "/"
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final Map<String, Part> parts;
    public final String body;    // the raw body as text (empty for multipart)
    public final String token;   // the usertoken header, null when absent or empty
    private final State state;

    Call(BackendServer server, HttpExchange ex) throws IOException {
        state = server.state;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        query = decode(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = read(ex.getRequestBody());
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        boolean multipart = type.startsWith("multipart/") && b.find();
        parts = multipart ? multipart(raw, b.group(1)) : new LinkedHashMap<String, Part>();
        body = multipart ? "" : new String(raw, StandardCharsets.UTF_8);
        form = type.startsWith("application/x-www-form-urlencoded") ? decode(body) : new LinkedHashMap<String, String>();
        String t = ex.getRequestHeaders().getFirst("usertoken");
        token = t == null || t.isEmpty() ? null : t;
    }

    public <T> T body(Class<T> type) {
        return BackendServer.GSON.fromJson(body, type);
    }

    /** The logged-in phone for this token, or null. */
    public String phone() {
        return token == null ? null : state.sessions.get(token);
    }

    /** A query parameter, else a form field, else null. */
    public String param(String name) {
        return query.containsKey(name) ? query.get(name) : form.get(name);
    }

    private static Map<String, String> decode(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            m.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, Part> multipart(byte[] raw, String boundary) {
        Map<String, Part> m = new LinkedHashMap<>();
        String all = "\r\n" + new String(raw, StandardCharsets.ISO_8859_1); // one char per byte
        String delim = "\r\n--" + boundary;
        for (int i = all.indexOf(delim), head, next; i >= 0; i = next) {
            head = all.indexOf("\r\n\r\n", i + delim.length());
            next = head < 0 ? -1 : all.indexOf(delim, head + 4);
            if (next < 0) {
                break;
            }
            String h = new String(all.substring(i, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Part p = new Part(attr(h, "name"), attr(h, "filename"), all.substring(head + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            m.put(p.name, p);
        }
        return m;
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
