/*
 * Every reply is HTTP 200, and a failure shows only as code 1 with a msg. Requests other than GET
 * /cert/ must carry a JSON object body. That body is recorded before it is answered, into the same
 * live list bodies() hands out.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend at Const.BASE_URL, which can't be reached from here: an HTTP
 * server on a free loopback port that serves the seven paths HttpUtils posts to and the OAID
 * certificate it hands out. It answers from the data given at start, keyed by the request's fields:
 * <pre>
 * pages:        packageName -> { type -> page URL }      getAppProductBase
 * adLocations:  agentId -> [ ad-location entries ]       getAdLocationConfigurationInformation
 * features:     packageName -> [ { scene, show } ]       getfeatureList
 * certificates: packageName -> certificate text          getOaIdContent, then GET /cert/packageName
 * </pre>
 * Feedback, app info and VPN reports are taken for a package that the data names. A request it
 * has nothing for gets code 1 and a msg. Every posted body is kept, per path.
 */
public class BackendServer {
    private static final String API = "/renren-api/api/";

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, List<JsonObject>> bodies = new ConcurrentHashMap<>();

    public BackendServer(String dataJson) throws IOException {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /**
     * The bodies posted to a path, such as "/renren-api/api/saveAppUserInfo", oldest first.
     */
    public List<JsonObject> bodies(String path) {
        return bodies.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        if (path.startsWith("/cert/")) {
            JsonElement certificate = find("certificates", path.substring("/cert/".length()));
            reply = certificate == null ? "" : certificate.getAsString();
        } else {
            JsonObject body = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            bodies(path).add(body);
            reply = answer(path, body).toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        String packageName = field(body, "packageName");
        switch (path.startsWith(API) ? path.substring(API.length()) : path) {
            case "getAppProductBase":
                JsonElement pages = find("pages", packageName);
                String type = field(body, "type");
                return reply(pages == null ? null : pages.getAsJsonObject().get(type), "no page of type " + type);
            case "getAdLocationConfigurationInformation":
                return reply(find("adLocations", field(body, "agentId")), "no ad locations for this channel");
            case "getfeatureList":
                return reply(find("features", packageName), "no features for this app");
            case "getOaIdContent":
                JsonObject oaid = new JsonObject();
                oaid.addProperty("url", url() + "/cert/" + packageName);
                return reply(find("certificates", packageName) == null ? null : oaid, "no certificate for this app");
            case "appUser/feedback/save":
            case "saveAppUserInfo":
            case "upDate/vpnAndTwoDot":
                boolean known = find("pages", packageName) != null || find("features", packageName) != null
                        || find("certificates", packageName) != null;
                return reply(known ? new JsonObject() : null, "unknown app");
            default:
                return reply(null, "no such path");
        }
    }

    private JsonElement find(String table, String key) {
        JsonObject entries = data.getAsJsonObject(table);
        return entries == null || key == null ? null : entries.get(key);
    }

    private static JsonObject reply(JsonElement value, String failure) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", value == null ? 1 : 0);
        if (value == null) {
            reply.addProperty("msg", failure);
        } else {
            reply.add("data", value);
        }
        return reply;
    }

    private static String field(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
