// Stand-in for the game's own servers (not reachable here): one local HTTP server (JDK HttpServer) for
// the game API (Api.java), the analytics server (HGAnalytics) and purchase verification (HGPurchaseVerify).
// The system property zth.server=http://127.0.0.1:<port> points the code at it (unset: the given URLs).
// main([port]) serves on 8080 by default; tests: s = LocalServer.start(0); System.setProperty("zth.server",
// s.url()); ...; s.stop(). It keeps what it receives in its public fields. The device is device_id in the
// URL-safe Base64 JSON "defs" parameter. Replies are {response:{code, data}} unless noted:
//   /get_device_key: data.uk = "uk" + first 24 hex digits of SHA-256(device).
//   /update_char: a bonus is due at the first check-in and 24 h or more after the last award: then
//     data {bonus_day: days awarded so far, bonus: day offered} and the award is stored (a gap over 48 h
//     or 15 awarded days restarts the count); else {bonus_day, next_pick_time: seconds left (only if
//     with_next_pick_time=1)}. Both carry ignore_adjp (field ignoreAdjp, 0 by default).
//   /social/connect, /social/disconnect: link or unlink facebook_id / vkontakte_id (+ facebook_email);
//     data.uk and also status "success", or code/status "error" if there was no id (or it wasn't linked).
//   /share/msb_default_<lang>.png (braces around <lang> allowed): a small PNG coloured from <lang>.
//   POST /upload_session (multipart): stores the file as the defs' file_name; /download_sessions:
//     data.sessions [{file_name, url}], url = /session_file/<name>, which answers the bytes (or 404).
//   POST /api/v1/event: stores the JSON array's events, answers 200 {"success":true}.
//   POST /api/v2/project/<name>/purchase: answers 200 {success, isTest}: success only if the receipt's
//     purchase JSON has purchaseState 1 (PURCHASED) and the signature is not empty; isTest if its
//     orderId is empty or starts with "TEST".
//   /balance.zip: a zip of the files of the balance folder (main's second argument, the field
//     balanceFolder, or the system property zth.balance), built at each request; 404 when none is named.
//   /ab_balance: the balance folder's def_balance_params.json; 404 without one.
package com.zalmerio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class LocalServer {
    private static final long DAY = 24L * 3600 * 1000;
    private static final Pattern BANNER = Pattern.compile("/share/msb_default_\\{?([^}/]*)}?\\.png");
    private static final Pattern PURCHASE = Pattern.compile("/api/v2/project/([^/]+)/purchase");

    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final Map<String, String> deviceKeys = new ConcurrentHashMap<>();
    /** device -> {days awarded, last award time in ms}. */
    public final Map<String, long[]> checkIns = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> socialLinks = new ConcurrentHashMap<>();
    public final Map<String, Map<String, byte[]>> sessions = new ConcurrentHashMap<>();
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** Each verification request, plus "project" and the "answer" given. */
    public final List<JsonObject> verifications = new CopyOnWriteArrayList<>();
    public volatile int ignoreAdjp = 0;
    public volatile File balanceFolder = System.getProperty("zth.balance") != null ? new File(System.getProperty("zth.balance")) : null;

    private HttpServer server;

    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newCachedThreadPool());
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) s.balanceFolder = new File(args[1]);
        System.out.println("Listening on " + s.url());
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject defs = defs(ex.getRequestURI().getRawQuery());
            String device = str(defs, "device_id");
            Map<String, byte[]> files = sessions.computeIfAbsent(device, d -> new ConcurrentHashMap<>());
            requests.add(ex.getRequestMethod() + " " + path + " " + defs);
            Matcher m;
            if (path.equals("/get_device_key")) {
                json(ex, reply(!device.isEmpty(), obj("uk", uk(device))));
            } else if (path.equals("/update_char")) {
                json(ex, reply(true, checkIn(device, str(defs, "with_next_pick_time").equals("1"))));
            } else if (path.startsWith("/social/")) {
                boolean done = social(device, defs, path.equals("/social/connect"));
                JsonObject answer = reply(done, obj("uk", uk(device)));
                answer.addProperty("status", done ? "success" : "error");
                json(ex, answer);
            } else if ((m = BANNER.matcher(path)).matches()) {
                send(ex, 200, "image/png", png(m.group(1)));
            } else if (path.equals("/upload_session")) {
                byte[] file = multipartFile(ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (file != null && !str(defs, "file_name").isEmpty()) files.put(str(defs, "file_name"), file);
                json(ex, reply(file != null, null));
            } else if (path.equals("/download_sessions")) {
                JsonArray list = new JsonArray();
                for (String name : files.keySet()) list.add(obj("file_name", name, "url", url() + "/session_file/" + name));
                json(ex, reply(true, obj("sessions", list)));
            } else if (path.startsWith("/session_file/") && files.containsKey(path.substring(14))) {
                send(ex, 200, "application/octet-stream", files.get(path.substring(14)));
            } else if (path.equals("/balance.zip") && balanceFolder != null) {
                send(ex, 200, "application/zip", zip(balanceFolder));
            } else if (path.equals("/ab_balance") && balanceFolder != null && new File(balanceFolder, "def_balance_params.json").isFile()) {
                send(ex, 200, "application/json", Files.readAllBytes(new File(balanceFolder, "def_balance_params.json").toPath()));
            } else if (path.equals("/api/v1/event")) {
                for (JsonElement e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    events.add(e.getAsJsonObject());
                }
                json(ex, obj("success", true));
            } else if ((m = PURCHASE.matcher(path)).matches()) {
                json(ex, verify(m.group(1), JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String uk(String device) {
        return deviceKeys.computeIfAbsent(device, d -> "uk" + sha256Hex(d).substring(0, 24));
    }

    private JsonObject checkIn(String device, boolean withNextPickTime) {
        long now = System.currentTimeMillis();
        long[] state = checkIns.computeIfAbsent(device, d -> new long[]{0, 0});
        JsonObject data = obj("ignore_adjp", ignoreAdjp);
        synchronized (state) {
            if (state[1] == 0 || now - state[1] >= DAY) {
                if (state[1] != 0 && now - state[1] > 2 * DAY || state[0] >= 15) state[0] = 0;
                data.addProperty("bonus", state[0] + 1);
                data.addProperty("bonus_day", state[0]++);
                state[1] = now;
            } else {
                data.addProperty("bonus_day", state[0]);
                if (withNextPickTime) data.addProperty("next_pick_time", (state[1] + DAY - now) / 1000.0);
            }
        }
        return data;
    }

    private boolean social(String device, JsonObject defs, boolean connect) {
        Map<String, String> links = socialLinks.computeIfAbsent(device, d -> new ConcurrentHashMap<>());
        boolean done = false;
        for (String key : new String[]{"facebook_id", "vkontakte_id"}) {
            String id = str(defs, key);
            if (!id.isEmpty() && (connect || id.equals(links.get(key)))) {
                if (connect) links.put(key, id); else links.remove(key);
                done = true;
            }
        }
        String email = str(defs, "facebook_email");
        if (connect && done && !email.isEmpty()) links.put("facebook_email", email);
        if (!links.containsKey("facebook_id")) links.remove("facebook_email");
        return done;
    }

    private JsonObject verify(String project, JsonObject request) {
        JsonObject receipt = JsonParser.parseString(str(request, "receipt")).getAsJsonObject();
        JsonObject purchase = JsonParser.parseString(str(receipt, "json")).getAsJsonObject();
        String orderId = str(purchase, "orderId");
        JsonObject answer = obj("success", str(purchase, "purchaseState").equals("1") && !str(receipt, "signature").isEmpty(),
                "isTest", orderId.isEmpty() || orderId.startsWith("TEST"));
        JsonObject record = request.deepCopy();
        record.addProperty("project", project);
        record.add("answer", answer);
        verifications.add(record);
        return answer;
    }

    private static JsonObject reply(boolean success, JsonObject data) {
        JsonObject response = obj("code", success ? "success" : "error");
        if (success && data != null) response.add("data", data);
        return obj("response", response);
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The "defs" query parameter: URL-safe Base64 JSON. */
    private static JsonObject defs(String rawQuery) {
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("defs=")) {
                String defs = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(defs), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The content of the first part of a multipart body, or null. */
    private static byte[] multipartFile(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : text.indexOf("\r\n" + boundary, headersEnd + 4);
        return end < 0 ? null : text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            File[] files = folder.listFiles(File::isFile);
            for (File file : files != null ? files : new File[0]) {
                zip.putNextEntry(new ZipEntry("balance/" + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static byte[] png(String lang) throws IOException {
        BufferedImage image = new BufferedImage(120, 63, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 63; y++) {
            for (int x = 0; x < 120; x++) image.setRGB(x, y, y < 21 || y > 41 ? lang.hashCode() >>> (y & 8) : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String sha256Hex(String s) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
