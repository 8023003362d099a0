/*
 * StubServer: a stand-in for the app's web backend, for runs and tests on this machine.
 * It computes every answer from its own data files (stubs/server/data, or the folder named by
 * the system property "stub.data"): filtering, lookup by id, collecting image urls. Only the JDK.
 *
 * Run from the project root:  java stubs/server/backend/StubServer.java [port]   (default 8080)
 * From tests:                 HttpServer s = backend.StubServer.start(port); ... s.stop(0);
 * It listens on 127.0.0.1 only. Endpoints are matched from "/api/" on, whatever prefix comes before.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public final class StubServer {

    /** Keys whose values (a file name or a list of file names) are images served under /img/. */
    private static final Set<String> IMG_KEYS =
            Set.of("cate_thumb", "brand", "thumb", "img", "content_img", "sketch_img", "cover");
    private static final Pattern CONTENT = Pattern.compile(".*/content/(\\d+)\\.html");
    private static final Pattern IMG_NAME = Pattern.compile("[A-Za-z0-9._-]+");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stub backend on http://127.0.0.1:" + port + "/  data: " + dataDir().toAbsolutePath());
    }

    /** Starts the server on 127.0.0.1:port and returns it; stop it with {@code server.stop(0)}. */
    public static HttpServer start(int port) throws IOException {
        Path data = dataDir();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex, data);
            } catch (Exception e) {
                sendJson(ex, 500, error("500", "Stub server error: " + e));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    private static Path dataDir() { return Path.of(System.getProperty("stub.data", "stubs/server/data")); }

    // ---------------------------------------------------------------- routing

    private static void handle(HttpExchange ex, Path data) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = "POST".equals(ex.getRequestMethod());
        if (!post && !"GET".equals(ex.getRequestMethod())) { sendJson(ex, 405, error("405", "Only GET and POST are supported.")); return; }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        String base = "http://" + host + "/";

        if (path.startsWith("/img/")) {
            String name = path.substring(5);
            Path file = data.resolve("img").resolve(name);
            if (IMG_NAME.matcher(name).matches() && Files.isRegularFile(file)) {
                send(ex, 200, "image/png", Files.readAllBytes(file));
            } else sendJson(ex, 404, error("404", "No such image: " + name));
            return;
        }
        Matcher content = CONTENT.matcher(path);
        if (content.matches()) {
            Map<String, Object> p = findProduct(data, content.group(1));
            String page = p == null ? "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>"
                    : html(str(p.get("title")), str(p.get("subtitle")), str(p.get("model")));
            send(ex, p == null ? 404 : 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        int at = path.indexOf("/api/");
        String endpoint = at < 0 ? "" : path.substring(at + 1).replaceAll("/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Object answer = switch (endpoint) {
            case "api/user/login" -> {
                // Credentials come in a POST form body only, never in the address.
                Map<String, String> form = post ? query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : Map.of();
                yield login(data, form.get("mobile"), form.get("pwd"));
            }
            case "api/form/asset" -> asset(data, q.get("type"), base);
            case "api/product/all_index" -> ok(categories(data, base));
            case "api/product/img" -> ok(productImages(data, base));
            case "api/product/read" -> productRead(data, q.get("id"), base);
            case "api/message/index" -> ok(Map.of("list", messageList(data, base)));
            case "api/message/read" -> messageRead(data, q.get("id"), base);
            case "api/form/index" -> ok(urls(list(load(data, "forms.json").get("forms")), base));
            case "api/training/index" -> training(data, q.get("type"), base);
            default -> null;
        };
        if (answer == null) sendJson(ex, 404, error("404", "Not found: " + path));
        else sendJson(ex, 200, answer);
    }

    // ---------------------------------------------------------------- endpoints

    private static Object login(Path data, String mobile, String pwd) throws IOException {
        if (mobile == null || mobile.isEmpty() || pwd == null || pwd.isEmpty()) {
            return error("400", "请输入手机号和密码.");
        }
        for (Object o : list(load(data, "users.json").get("users"))) {
            if (mobile.equals(str(map(o).get("mobile")))) {
                return pwd.equals(str(map(o).get("pwd"))) ? error("200", "登录成功.") : error("401", "密码错误.");
            }
        }
        return error("404", "账号不存在.");
    }

    private static Object asset(Path data, String type, String base) throws IOException {
        Object name = type == null ? null : map(load(data, "assets.json").get("assets")).get(type);
        return name == null ? error("400", "未知的资源类型: " + type) : ok(imageUrl(base, str(name)));
    }

    private static List<Object> categories(Path data, String base) throws IOException {
        List<Object> categories = list(urls(load(data, "products.json").get("categories"), base));
        for (Object c : categories) for (Object p : list(map(c).get("list"))) withContent(map(p));
        return categories;
    }

    /** Adds the product's content page path (relative; the app appends it to its base url). */
    private static Map<String, Object> withContent(Map<String, Object> product) {
        product.put("content", "content/" + str(product.get("id")) + ".html");
        return product;
    }

    private static Map<String, Object> findProduct(Path data, String id) throws IOException {
        if (id == null) return null;
        for (Object c : list(load(data, "products.json").get("categories"))) {
            for (Object p : list(map(c).get("list"))) if (id.equals(str(map(p).get("id")))) return map(p);
        }
        return null;
    }

    private static Object productRead(Path data, String id, String base) throws IOException {
        Map<String, Object> p = findProduct(data, id);
        return p == null ? error("404", "产品不存在: " + id) : ok(withContent(map(urls(p, base))));
    }

    /** Every distinct image url named by the categories and their products. */
    private static List<Object> productImages(Path data, String base) throws IOException {
        Set<String> urls = new LinkedHashSet<>();
        urls(load(data, "products.json").get("categories"), base, urls);
        return new ArrayList<>(urls);
    }

    private static List<Object> messageList(Path data, String base) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object o : list(load(data, "messages.json").get("messages"))) {
            Map<String, Object> m = map(urls(o, base));
            m.remove("content");
            out.add(m);
        }
        return out;
    }

    private static Object messageRead(Path data, String id, String base) throws IOException {
        for (Object o : list(load(data, "messages.json").get("messages"))) {
            if (id != null && id.equals(str(map(o).get("id")))) return ok(urls(o, base));
        }
        return error("404", "消息不存在: " + id);
    }

    private static Object training(Path data, String type, String base) throws IOException {
        if (!"0".equals(type) && !"1".equals(type)) return error("400", "未知的培训类型: " + type);
        List<Object> out = new ArrayList<>();
        for (Object o : list(load(data, "training.json").get("items"))) {
            if (!type.equals(str(map(o).get("type")))) continue;
            Map<String, Object> item = map(urls(o, base));
            item.remove("type");
            if (!str(item.get("url")).matches("https?://.*")) item.put("url", base + item.get("url"));
            out.add(item);
        }
        return ok(Map.of("list", out));
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = error("200", "ok");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> error(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static String imageUrl(String base, String name) { return base + "img/" + name; }

    private static Object urls(Object v, String base) { return urls(v, base, new LinkedHashSet<>()); }

    /** A deep copy of v in which every image file name under an image key became its url (also added to seen). */
    private static Object urls(Object v, String base, Set<String> seen) {
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) {
                boolean image = IMG_KEYS.contains(str(e.getKey()));
                if (image && e.getValue() instanceof String name) {
                    out.put(str(e.getKey()), imageUrl(base, name));
                    seen.add(imageUrl(base, name));
                } else if (image && e.getValue() instanceof List<?> names) {
                    List<Object> us = new ArrayList<>();
                    for (Object n : names) us.add(imageUrl(base, str(n)));
                    out.put(str(e.getKey()), us);
                    for (Object u : us) seen.add(str(u));
                } else out.put(str(e.getKey()), urls(e.getValue(), base, seen));
            }
            return out;
        }
        if (v instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object o : l) out.add(urls(o, base, seen));
            return out;
        }
        return v;
    }

    private static String html(String title, String subtitle, String model) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1><h2>" + esc(subtitle) + "</h2><p>型号: " + esc(model)
                + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String str(Object o) { return o == null ? "" : o.toString(); }

    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, body);
        send(ex, status, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---------------------------------------------------------------- tiny JSON

    private static Map<String, Object> load(Path data, String file) throws IOException {
        return map(new JsonReader(Files.readString(data.resolve(file), StandardCharsets.UTF_8)).value());
    }

    private static void write(StringBuilder sb, Object v) {
        if (v == null || v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map<?, ?> m) {
            sb.append('{');
            int n = 0;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (n++ > 0) sb.append(',');
                write(sb, str(e.getKey()));
                write(sb.append(':'), e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List<?> l) {
            sb.append('[');
            for (int i = 0; i < l.size(); i++) write(i > 0 ? sb.append(',') : sb, l.get(i));
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** Reads objects (LinkedHashMap), arrays, strings, numbers (Long or Double), booleans and null. */
    private static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) { this.s = s; }

        Object value() {
            skipSpace();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                while (!next('}')) {
                    String k = (String) value();
                    if (!next(':')) throw new IllegalArgumentException("Expected ':' at " + i);
                    m.put(k, value());
                    next(',');
                }
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                while (!next(']')) {
                    l.add(value());
                    next(',');
                }
                return l;
            }
            if (c == '"') return string();
            for (String lit : new String[] {"true", "false", "null"}) {
                if (s.startsWith(lit, i)) {
                    i += lit.length();
                    return lit.equals("null") ? null : Boolean.valueOf(lit);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("Bad JSON at " + start);
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                int simple = "nrtbf".indexOf(e);
                if (e == 'u') {
                    sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                } else sb.append(simple >= 0 ? "\n\r\t\b\f".charAt(simple) : e);
            }
            return sb.toString();
        }

        private boolean next(char c) {
            skipSpace();
            boolean found = i < s.length() && s.charAt(i) == c;
            if (found) i++;
            return found;
        }

        private void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
