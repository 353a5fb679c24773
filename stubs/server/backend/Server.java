// Replacement of the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that does the
// backend's work in memory (routes in Api). Start: Server.start(port), or main with the port as args[0].
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Api api;

    private Server(int port, JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(this, seed);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and starts serving. */
    public static Server start(int port) {
        try {
            return new Server(port, loadSeed());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on " + s.base());
    }

    String base() { return "http://127.0.0.1:" + port() + "/"; }

    static JsonObject loadSeed() throws IOException {
        Path p = Paths.get("stubs/server/seed.json");
        if (Files.exists(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        try (InputStream in = Server.class.getResourceAsStream("/seed.json")) {
            if (in == null) return new JsonObject();
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- reads of the in-memory state, for tests ----

    /** All user records (as stored, password form included). */
    public List<JsonObject> users() { synchronized (api) { return copy(api.users); } }

    public List<JsonObject> moments() { synchronized (api) { return copy(api.moments); } }

    /** Messages whose recipient is userId. */
    public List<JsonObject> messages(String userId) {
        synchronized (api) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : api.messages) if (userId.equals(Api.s(m, "recipient"))) l.add(m.deepCopy());
            return l;
        }
    }

    /** The valid SMS code of a phone, or null. */
    public String smsCode(String phone) { synchronized (api) { return api.code(phone); } }

    /** Makes every access token of the user expired (the next call with it answers HTTP 401). */
    public void expireTokens(String userId) { synchronized (api) { api.expire(userId); } }

    /** Any other table by name: topics, likes, collections, follows, reports, bindings, answers, orders, qrcodes. */
    public List<JsonObject> table(String name) { synchronized (api) { return copy(api.table(name)); } }

    private static List<JsonObject> copy(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) r.add(o.deepCopy());
        return r;
    }

    // ---- HTTP ----

    /** An error answered as {"msgId":code,"msg":msg} with the given HTTP status. */
    static class Err extends RuntimeException {
        final String code;
        final int status;

        Err(String code, String msg) { this(code, msg, 200); }

        Err(String code, String msg, int status) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    /** A result sent as is, without the envelope. */
    static class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }

        Raw(JsonElement json) { this(GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8"); }
    }

    /** A result with its own msg (e.g. false with the reason shown to the user). */
    record Res(Object result, String msg) {}

    /** One request: query, form, multipart text and top-level JSON fields all land in p. */
    static class Req {
        final String method, path;
        final Headers headers;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Object[]> files = new LinkedHashMap<>(); // name -> {filename, contentType, bytes}
        byte[] body = new byte[0];
        JsonElement json = JsonNull.INSTANCE;
        String[] g = new String[0];

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            headers = ex.getRequestHeaders();
            parseQuery(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(headers.getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (ct.startsWith("application/x-www-form-urlencoded")) parseQuery(text);
            else if (ct.startsWith("multipart/")) parseMultipart(ct);
            else if (text.startsWith("{") || text.startsWith("[") || text.startsWith("\"")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (JsonParseException e) {
                    throw new Err("400", "请求体不是有效的JSON");
                }
                if (json.isJsonObject())
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                        if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String ct) {
            int b = ct.indexOf("boundary=");
            if (b < 0) return;
            String boundary = headers.getFirst("Content-Type").substring(b + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps bytes 1:1 to chars, so parts can be cut as text and turned back into bytes
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (name == null) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file != null) {
                    String type = "application/octet-stream";
                    for (String line : head.split("\r\n"))
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
                    files.put(name, new Object[]{new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), type, bytes});
                } else p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        String s(String k) { return p.getOrDefault(k, ""); }

        /** The first non-empty of several parameter names. */
        String s(String... ks) {
            for (String k : ks) if (!s(k).isEmpty()) return s(k);
            return "";
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return d;
            }
        }

        String need(String k) {
            if (s(k).trim().isEmpty()) throw new Err("400", "缺少参数 " + k);
            return s(k).trim();
        }

        /** The access token: ?token= (or form token) first, then "Authorization: Bearer x". */
        String token() {
            if (!s("token").isEmpty()) return s("token");
            String a = headers.getFirst("Authorization");
            if (a == null || a.isBlank()) return "";
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a.trim();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            Req r = new Req(ex);
            Object res = api.dispatch(r);
            if (res instanceof Raw raw) {
                out = raw.bytes;
                type = raw.type;
                // as a file host does, a byte range is answered with 206 and its Content-Range (downloaders size the file so)
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
                if (m.matches() && Integer.parseInt(m.group(1)) < out.length) {
                    int from = Integer.parseInt(m.group(1)), to = m.group(2).isEmpty() ? out.length - 1 : Math.min(Integer.parseInt(m.group(2)), out.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
                    status = 206;
                    out = Arrays.copyOfRange(out, from, to + 1);
                }
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("msgId", "200");
                env.addProperty("msg", res instanceof Res m ? m.msg() : "操作成功");
                if (res instanceof Res m) res = m.result();
                env.add("result", res instanceof JsonElement je ? je : GSON.toJsonTree(res));
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Err e) {
            status = e.status;
            out = envelopeError(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelopeError("500", "服务器异常: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelopeError(String code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("msgId", code);
        env.addProperty("msg", msg);
        env.add("result", JsonNull.INSTANCE);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }
}
