package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the travel backend the app talks to, on loopback. Every endpoint takes the app's
 * form (data = the request JSON, appkey, sign, globalLoggedKey; or the same as multipart parts,
 * or as query parameters) and answers {"status":200,"msg":"...","data":...}; a failed request
 * answers another status with its message. What it answers is computed by {@link Backend} from
 * the request and from the data it holds (loaded from stubs/backend/data/backend.json).
 * Web pages and pictures (GET or POST) come from {@link Pages}. An unknown path answers HTTP 404.
 */
public class BackendServer {
    /**
     * The seed data, relative to the working directory (the project root).
     */
    public static final String DATA_FILE = "stubs/backend/data/backend.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;
    private final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(int port, File dataFile) throws IOException {
        backend = new Backend(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        backend.setBaseUrl(baseUrl());
    }

    /**
     * Starts a server on the given port (0 = any free port) with the data of DATA_FILE.
     */
    public static BackendServer start(int port) throws IOException {
        return start(port, new File(DATA_FILE));
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The address to give the app as the tmc.server property, ending with "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * How many requests reached the given path (without its leading "/").
     */
    public int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    public Backend backend() {
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            requests.merge(path, 1, Integer::sum);
            Map<String, String> params = new LinkedHashMap<>();
            List<Backend.Upload> uploads = new ArrayList<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                parseForm(rawQuery, params);
            }
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, contentType, params, uploads);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Pages.Page page = backend.page(path, params);
            if (page != null) {
                exchange.getResponseHeaders().set("Content-Type", page.contentType);
                exchange.sendResponseHeaders(200, page.body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(page.body);
                out.close();
                return;
            }
            Backend.Reply reply = backend.handle(path, params, uploads);
            if (reply == null) {
                JsonObject notFound = new JsonObject();
                notFound.addProperty("status", 404);
                notFound.addProperty("msg", "接口不存在: " + path);
                notFound.add("data", null);
                send(exchange, 404, gson.toJson(notFound));
                return;
            }
            send(exchange, 200, gson.toJson(reply.toJson()));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 500);
            error.addProperty("msg", "服务器错误: " + e);
            send(exchange, 500, gson.toJson(error));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    /**
     * Splits a multipart/form-data body into its text parts (into params) and its file parts.
     */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, List<Backend.Upload> uploads) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 2 <= body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            if (fileName != null) {
                uploads.add(new Backend.Upload(name, fileName, content.length));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = key + "=\"";
        int from = 0;
        while (true) {
            int i = headers.indexOf(marker, from);
            if (i < 0) {
                return null;
            }
            // "name=" must not be the tail of "filename="
            if (i == 0 || !Character.isLetter(headers.charAt(i - 1))) {
                int end = headers.indexOf('"', i + marker.length());
                return end < 0 ? null : headers.substring(i + marker.length(), end);
            }
            from = i + marker.length();
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Starts the server: args[0] is the port (default 8765), args[1] the data file.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = args.length > 1 ? new File(args[1]) : new File(DATA_FILE);
        BackendServer server = start(port, data);
        System.out.println(server.baseUrl());
        System.out.flush();
    }

    /**
     * Parses a JSON text leniently; used by the handlers for the data field.
     */
    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }
}
