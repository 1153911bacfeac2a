// Stand-in: the backend replacement, a loopback HTTP server (JDK com.sun.net.httpserver + fastjson) that
// answers the app's form posts (api/post, dispatched on requestCode by Api), keeps uploads (api/upload)
// and serves files (files/<name>). Not the real Dorvoza server. The SMS code it issues goes to its log:
// it stands in for the SMS gateway.
package com.dorvoza.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves every request through one handler that routes by path: a path ending in api/post merges
 * the query-string and body form fields (body fields win on equal names) and passes them to
 * Api.handle. A path ending in api/upload splits a multipart body, keeps its file part in the
 * in-memory files map as "up_" plus a counter and the sanitised extension, and returns that path.
 * A path containing files/ returns an uploaded file, or a 64×64 PNG, one-page PDF or HTML page
 * generated for a seed_ name. Each JSON reply passes through absolute(), which prefixes every
 * string starting with files/ with the Host-based URL. A RuntimeException becomes a 500 reply with
 * code "1". The lastSmsCode and rows methods read Api state while holding the lock on api.db.
 */
public class BackendServer {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Api api;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger uploads = new AtomicInteger();

    private BackendServer(int port) throws IOException {
        InputStream seed = BackendServer.class.getResourceAsStream("/com/dorvoza/backend/seed.json");
        if (seed == null) throw new IOException("seed.json not on the class path");
        try {
            api = new Api(new Store(seed));
        } finally {
            seed.close();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "dorvoza-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server on loopback; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            log("listening on " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend did not start: " + e.getMessage(), e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued for this mobile (what the SMS gateway would have sent), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (api.db) {
            return api.issued.get(mobile);
        }
    }

    /** The live rows of one store table, for tests to read or add to (e.g. "users", "versions"). */
    public java.util.List<com.alibaba.fastjson.JSONObject> rows(String table) {
        synchronized (api.db) {
            return api.db.all(table);
        }
    }

    static void log(String msg) {
        System.out.println("[dorvoza-backend] " + msg);
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = ex.getRequestHeaders().getFirst("Host") == null ? baseUrl() : "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            byte[] body = read(ex.getRequestBody());
            if (path.endsWith("/api/post")) {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                form.putAll(form(new String(body, StandardCharsets.ISO_8859_1)));
                JSONObject env = api.handle(form);
                log(form.get("requestCode") + " -> " + env.getString("code") + (env.getString("code").equals("0") ? "" : " " + env.getString("msg")));
                reply(ex, 200, "application/json;charset=UTF-8", json(env, base));
            } else if (path.endsWith("/api/upload")) {
                reply(ex, 200, "application/json;charset=UTF-8", json(upload(ex.getRequestHeaders().getFirst("Content-Type"), body), base));
            } else if (path.contains("/files/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] data = file(name);
                if (data == null) reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else reply(ex, 200, type(name), data);
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            reply(ex, 500, "application/json;charset=UTF-8",
                    JSON.toJSONString(envelope("1", "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject upload(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String stored = null;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (b.find()) {
            byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
                int start = pos + delim.length + 2, next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
                if (f.find()) {
                    String ext = f.group(1).contains(".") ? f.group(1).substring(f.group(1).lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
                    stored = "up_" + uploads.incrementAndGet() + ext;
                    files.put(stored, content);
                } else if (n.find()) {
                    fields.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
        if (stored == null) return envelope("1", "没有上传文件", null);
        log("upload " + stored + " (" + files.get(stored).length + " bytes)");
        String url = "files/" + stored;
        String code = fields.containsKey("requestCode") ? fields.get("requestCode") : "";
        // The moderated uploads (C0009 uploadImageWithAuth, C0010 uploadFileWithAuth) read object as [UploadBean];
        // maxLevel "0" = accepted. C0008 uploadImage reads the top-level filePath.
        boolean auth = code.equals("C0009") || code.equals("C0010") || code.endsWith("WithAuth");
        Object object = auth ? new JSONArray(Arrays.<Object>asList(Api.obj("path", url, "maxLevel", "0"))) : Api.obj("path", url);
        JSONObject env = envelope("0", "ok", object);
        env.put("filePath", url);
        return env;
    }

    private static JSONObject envelope(String code, String msg, Object object) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("msg", msg);
        env.put("object", object);
        JSONObject page = new JSONObject(true);
        page.put("page", 1);
        page.put("limit", 10);
        page.put("totalCount", object == null ? 0 : 1);
        env.put("page", page);
        return env;
    }

    /** Serialises a reply, making the store's relative file paths absolute URLs of this server. */
    private static byte[] json(Object value, String base) {
        return JSON.toJSONString(absolute(value, base), SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    private static Object absolute(Object v, String base) {
        if (v instanceof String && ((String) v).startsWith("files/")) return base + v;
        if (v instanceof Map) {
            JSONObject o = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.put(String.valueOf(e.getKey()), absolute(e.getValue(), base));
            return o;
        }
        if (v instanceof Iterable) {
            JSONArray a = new JSONArray();
            for (Object o : (Iterable<?>) v) a.add(absolute(o, base));
            return a;
        }
        return v;
    }

    /** An uploaded file, or a generated seed file (seed_*.png/.jpg image, .pdf document, .html page). */
    private byte[] file(String name) {
        if (files.containsKey(name)) return files.get(name);
        if (!name.startsWith("seed_")) return null;
        if (name.endsWith(".png") || name.endsWith(".jpg")) return png(name);
        if (name.endsWith(".pdf")) return pdf(name);
        if (name.endsWith(".html")) return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>Dorvoza backend replacement page.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        return null;
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return name.startsWith("seed_") ? "image/png" : "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".html")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    private static byte[] png(String name) {
        int w = 64, h = 64, c = name.hashCode() | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                boolean edge = x < 4 || y < 4 || x >= w - 4 || y >= h - 4;
                raw[i] = (byte) (edge ? 255 : c >> 16);
                raw[i + 1] = (byte) (edge ? 255 : c >> 8);
                raw[i + 2] = (byte) (edge ? 255 : c);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    private static byte[] pdf(String title) {
        String text = "BT /F1 14 Tf 20 100 Td (" + title.replaceAll("[^A-Za-z0-9_. -]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                log("bad form field: " + pair);
            }
        }
        return m;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
