/*
 * Stand-in for the app's servers (api.example, web.example, media.example and the other hosts the
 * code names), run as its own JVM process on 127.0.0.1:80 (http) and :443 (https). Signed calls
 * (v3/...) read the form field JsonData and answer [0, "", funcid, nonce, data], with data computed
 * from the request and from data.json in the stubs folder. Users are kept by device id; billing
 * answers unpaid unless a test marks a user paid through /_test/paid. Order calls are served over
 * https only. Any other GET hands out a small media file named by the request.
 *
 * Usage: java -cp <class path with Gson> StubServer <stubs dir> <keystore> <password>
 */
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private final JsonObject data;
    private final Map<String, Integer> users = new HashMap<>();
    private final Set<String> paidUsers = new HashSet<>();
    private final Map<String, JsonArray> orders = new HashMap<>();

    StubServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        StubServer stub = new StubServer(data);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", stub::handle);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(args[1])) {
            ks.load(in, args[2].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, args[2].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", stub::handle);
        http.start();
        https.start();
        System.out.println("stub server ready");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = readForm(ex);
            if (path.startsWith("/_test/")) {
                test(path, form);
                send(ex, 200, "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/v3/")) {
                JsonObject req = JsonParser.parseString(form.get("JsonData")).getAsJsonObject();
                int funcid = Integer.parseInt(str(req, "funcid"));
                JsonArray reply = new JsonArray();
                reply.add(0);
                reply.add("");
                reply.add(funcid);
                reply.add(str(req, "nonce"));
                reply.add(signed(path.substring(4), req, form));
                send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/index.php/api") && path.contains("order") && !(ex instanceof HttpsExchange)) {
                send(ex, 403, "https only".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/index.php/api")) {
                send(ex, 200, unsigned(path.replace("//", "/"), form).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, media(path, ex.getRequestURI().getQuery()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void test(String path, Map<String, String> form) {
        String user = form.get("userid");
        if (path.equals("/_test/paid")) {
            paidUsers.add(user);
        } else if (path.equals("/_test/order")) {
            JsonArray row = new JsonArray();
            for (String part : form.get("row").split("\\|")) {
                row.add(part);
            }
            orders.computeIfAbsent(user, k -> new JsonArray()).add(row);
        } else if (path.equals("/_test/version")) {
            data.getAsJsonObject("update").addProperty("innerversion", Integer.parseInt(form.get("innerversion")));
        }
    }

    private JsonElement signed(String api, JsonObject req, Map<String, String> form) {
        String user = str(req, "userid");
        String device = str(req, "deviceid");
        boolean paid = paidUsers.contains(user);
        JsonArray out = new JsonArray();
        switch (api) {
            case "Serve/userlogin2": {
                Integer id = users.get(device);
                if (id == null) {
                    id = 10001 + users.size();
                    users.put(device, id);
                }
                JsonObject update = data.getAsJsonObject("update");
                int newer = update.get("innerversion").getAsInt() > Integer.parseInt(str(req, "innerversion")) ? 1 : 0;
                out.add(id);
                out.add(data.get("bookid"));
                out.add(newer * update.get("level").getAsInt());
                out.add(update.get("apk"));
                out.add(update.get("text"));
                out.add(data.get("ads"));
                return out;
            }
            case "bookdata/bookinfo2": {
                for (int i = 0; i < 34; i++) {
                    out.add(0);
                }
                JsonObject book = data.getAsJsonObject("book");
                out.set(22, book.get("begin"));
                out.set(23, book.get("summary"));
                out.set(25, book.get("end"));
                out.set(27, book.get("price"));
                out.set(28, new JsonPrimitive(str(req, "bookid")));
                out.set(33, new JsonPrimitive(paid ? 1 : 0));
                return out;
            }
            case "bookdata/phoneticunit":
                return str(req, "bookid").equals(data.get("bookid").getAsString()) ? data.get("units") : out;
            case "bookdata/wordlist3":
                return orEmpty(data.getAsJsonObject("words").get(str(req, "unitid")));
            case "bookdata/oneword":
                return orEmpty(data.getAsJsonObject("oneword").get(str(req, "wordid")));
            case "exerdata/wordexercises":
                return orEmpty(data.getAsJsonObject("exercises").get(str(req, "wordid")));
            case "Ufiles/getdownloadurl":
                out.add("http://media.example/upload/apk/" + str(req, "filename"));
                return out;
            case "Ufiles/gethtml":
                out.add(data.getAsJsonObject("html").get(str(req, "filename")));
                return out;
            case "Ufiles/getqcode":
                return data.get("qcode");
            case "Serve/servicecode":
                out.add(str(req, "servcode"));
                return out;
            case "Ufiles/audioscore": {
                // The score grows with the recording's size against the text's length.
                int audio = Integer.parseInt(form.getOrDefault("AudioScore.size", "0"));
                int text = Math.max(1, form.getOrDefault("FileText", "").length());
                out.add(Math.min(100, audio / text));
                return out;
            }
            case "WXpay/getpaycode":
            case "ALIpay/getpaycode": {
                String order = "U" + user + "B" + str(req, "bookid") + "A" + System.currentTimeMillis();
                out.add(0);
                out.add("success");
                out.add(order);
                out.add((api.startsWith("WX") ? "weixin://wxpay/bizpayurl?pr=" : "https://qr.alipay.example/") + order);
                return out;
            }
            case "WXpay/querypay":
            case "ALIpay/querypay":
                // A paid order asks for a rating in the store.
                out.add(paid ? "SUCCESS" : "NOTPAY");
                out.add(paid ? 1 : 0);
                out.add(paid ? "喜欢就去商店给个好评吧！" : "");
                out.add(paid ? "激活成功" : "");
                return out;
            case "WXpay/qrcode":
                out.add(Long.toHexString(Double.doubleToLongBits(Math.random())));
                out.add(String.valueOf(System.currentTimeMillis() / 1000));
                out.add(Integer.toHexString(req.toString().hashCode()));
                return out;
            case "WXpay/findpay":
                return orEmpty(data.getAsJsonObject("paidrecords").get(str(req, "code")));
            case "userdata/getpays":
                return orders.getOrDefault(user, new JsonArray());
            default:
                throw new IllegalArgumentException("no such call: " + api);
        }
    }

    private String unsigned(String api, Map<String, String> form) {
        if (api.endsWith("/myorder")) {
            JsonArray list = new JsonArray();
            for (JsonElement row : orders.getOrDefault(form.get("user_id"), new JsonArray())) {
                JsonArray r = row.getAsJsonArray();
                JsonObject o = new JsonObject();
                o.add("payId", r.get(0));
                o.addProperty("payType", r.get(8).getAsInt());
                o.add("qrCode", r.get(3));
                o.add("payUrl", r.get(4));
                o.add("validPeriod", r.get(5));
                list.add(o);
            }
            return list.toString();
        }
        if (api.endsWith("/marketapp")) {
            return data.get("market").toString();
        }
        throw new IllegalArgumentException("no such call: " + api);
    }

    /**
     * A small file for the request: an image (a square in a colour of its name) for an image
     * name, else bytes that name the request, so each media file differs.
     */
    private static byte[] media(String path, String query) throws IOException {
        String name = path + "?" + query;
        if (name.matches(".*\\.(png|jpg)($|&.*)") || path.startsWith("/upload/ad/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(name.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        }
        return ("media:" + name).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null ? new JsonArray() : e;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = buf.toString(StandardCharsets.ISO_8859_1);
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                form.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                form.put(key + ".size", String.valueOf(value.length()));
            }
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
