// Stand-in for the app's backend (jianguan/JGApi/JApi.ashx), which can't be had here; written from the
// app's calls. Serves the actions (see Actions), uploads (/files/), generated images (/img/), pages (/pages/)
// and the update file (/apk/) from stubs/server/data.json, held in memory for the run.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {
    private final HttpServer http;
    private final JsonObject data;
    private final File files;
    private final Actions actions;
    private int uploads;

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8014);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        String path = System.getProperty("backend.data", "stubs/server/data.json");
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        String dir = System.getProperty("backend.files");
        files = dir != null ? new File(dir) : Files.createTempDirectory("backend-files").toFile();
        files.mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        actions = new Actions(data, baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The data the stand-in holds (what the app sent changes it); lock on it while reading. */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (data) {
                if (path.equalsIgnoreCase("/jianguan/JGApi/JApi.ashx")) api(ex);
                else if (path.startsWith("/files/")) file(ex, new File(files, new File(path.substring(7)).getName()));
                else if (path.startsWith("/img/")) send(ex, 200, "image/png", png(path.substring(5)));
                else if (path.startsWith("/apk/")) send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(5)));
                else if (path.startsWith("/pages/")) page(ex, path.substring(7).split("/"));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject out;
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            out = upload(body, boundary, p);
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
            out = actions.call(p.containsKey("action") ? p.get("action") : "", p);
        }
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) p.put(URLDecoder.decode(kv, "UTF-8"), "");
            else p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Multipart: text parts become fields; with no action, the part named img is stored and its address answered. */
    private JsonObject upload(byte[] body, String boundary, Map<String, String> p) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String fileName = null;
        byte[] content = null;
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name"), fn = attr(head, "filename");
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (fn != null && "img".equals(name)) {
                fileName = fn;
                content = value;
            } else if (name != null) {
                p.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
        if (p.containsKey("action") || content == null) return actions.call(p.containsKey("action") ? p.get("action") : "", p);
        String stored = (++uploads) + "_" + new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(files, stored).toPath(), content);
        JsonObject o = new JsonObject();
        o.addProperty("flag", "1");
        o.addProperty("msg", "上传成功");
        o.addProperty("info", baseUrl() + "files/" + stored);
        return o;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void file(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = f.getName().toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    /** A small solid placeholder whose colour follows from its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The update file named by GetAppVersion: version.Size bytes. */
    private byte[] apk(String name) {
        byte[] b = new byte[data.getAsJsonObject("version").get("Size").getAsInt()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (name.charAt(i % name.length()) + i);
        return b;
    }

    /** /pages/<list>/<id>: the stored record as an HTML table. */
    private void page(HttpExchange ex, String[] parts) throws IOException {
        JsonElement rec = parts.length == 2 ? actions.record(parts[0], parts[1]) : null;
        if (rec == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"></head><body>" + html(rec) + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(JsonElement e) {
        if (!e.isJsonObject()) return esc(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        StringBuilder sb = new StringBuilder("<table border=\"1\">");
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
            sb.append("<tr><th>").append(esc(m.getKey())).append("</th><td>").append(html(m.getValue())).append("</td></tr>");
        return sb.append("</table>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
