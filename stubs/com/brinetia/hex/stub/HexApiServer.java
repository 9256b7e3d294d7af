// Stands in for the Hex API server (the product's backend that HexApi calls): a plain JDK HTTP server on 127.0.0.1.
package com.brinetia.hex.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The five POST endpoints of HexApi (form fields huid, did, time), users held in memory by huid.
 *
 * Rule (every answer is computed from the requests):
 * - auth/login (huid, did): creates the user on its first login, stores its did and sets the session cookie
 *   hex_session that identifies the user in user/addtime (which carries no huid).
 * - user/addtime (time, ms): adds the time to the user's timePlayed.
 * - units = min(400, timePlayed / 1000 + bonus units): one unit per second played; maxUnits = 400.
 * - milestone = units / 100: a milestone every 100 units (0 until the first 100 units, 4 at the maximum).
 * - user/addunits (huid): 10 bonus units; user/incrementmilestone (huid): the bonus units up to the next milestone.
 * - validation/initialization (huid): whether the user is known, and its timePlayed.
 * - errors answer {"code", "domain", "message"}: 400 missing/invalid field, 401 no session, 404 unknown user;
 *   a user disabled with {@link #disableUser} gets code 782 (HTTP 403); {@link #setDown} answers 503 to everything.
 * - installLink points at this server's GET /install, which redirects to the Brinetia app in the store.
 */
public final class HexApiServer {

    public static final long MILLIS_PER_UNIT = 1000L;
    public static final int MAX_UNITS = 400;
    public static final int UNITS_PER_MILESTONE = 100;
    public static final int ADD_UNITS = 10;
    public static final int DISABLED_CODE = 782;
    public static final String SESSION_COOKIE = "hex_session";

    private static final class UserRecord {
        final String huid;
        String did = "";
        volatile long timePlayed;
        int bonusUnits;
        boolean disabled;

        UserRecord(String huid) {
            this.huid = huid;
        }

        int earnedUnits() {
            return (int) Math.min(Integer.MAX_VALUE, timePlayed / MILLIS_PER_UNIT + bonusUnits);
        }

        int units() {
            return Math.min(MAX_UNITS, earnedUnits());
        }

        int milestone() {
            return units() / UNITS_PER_MILESTONE;
        }
    }

    private static final class ApiFailure extends Exception {
        final int status;
        final int code;
        final String domain;

        ApiFailure(int status, int code, String domain, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.domain = domain;
        }
    }

    private final HttpServer server;
    private final Map<String, UserRecord> users = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private volatile boolean down;

    private HexApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at a free port. */
    public static HexApiServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HexApiServer hexApiServer = new HexApiServer(httpServer);
        httpServer.createContext("/", hexApiServer::handle);
        httpServer.start();
        return hexApiServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give ApiServiceFactory (system property hex.api.baseUrl). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on every request of this user answers the error code 782. */
    public void disableUser(String huid) {
        user(huid).disabled = true;
    }

    /** While down, every request answers HTTP 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The play time this user reported so far (ms), or -1 for an unknown user. */
    public long getTimePlayed(String huid) {
        UserRecord record = users.get(huid);
        return record == null ? -1 : record.timePlayed;
    }

    private UserRecord user(String huid) {
        return users.computeIfAbsent(huid, UserRecord::new);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && "/install".equals(path)) {
                String huid = query(exchange).getOrDefault("huid", "");
                exchange.getResponseHeaders().add("Location",
                        "market://details?id=com.brinetia.brinetia&referrer=" + encode("huid=" + huid));
                exchange.sendResponseHeaders(302, -1);
                return;
            }
            JsonObject answer;
            try {
                if (down) {
                    throw new ApiFailure(503, 503, "server", "Service unavailable");
                }
                if (!"POST".equals(exchange.getRequestMethod())) {
                    throw new ApiFailure(405, 405, "http", "Only POST is served");
                }
                answer = answer(exchange, path, form(exchange));
            } catch (ApiFailure failure) {
                JsonObject error = new JsonObject();
                error.addProperty("code", failure.code);
                error.addProperty("domain", failure.domain);
                error.addProperty("message", failure.getMessage());
                send(exchange, failure.status, error);
                return;
            }
            send(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(HttpExchange exchange, String path, Map<String, String> form) throws ApiFailure {
        switch (path) {
            case "/auth/login": {
                String huid = required(form, "huid");
                UserRecord record = user(huid);
                checkEnabled(record);
                record.did = form.getOrDefault("did", "");
                String session = UUID.randomUUID().toString();
                sessions.put(session, huid);
                exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
                JsonObject answer = userAnswer(exchange, record);
                answer.add("features", features(record));
                return answer;
            }
            case "/user/addtime": {
                UserRecord record = sessionUser(exchange);
                checkEnabled(record);
                long time;
                try {
                    time = Long.parseLong(required(form, "time"));
                } catch (NumberFormatException e) {
                    throw new ApiFailure(400, 400, "request", "time is not a number");
                }
                if (time < 0) {
                    throw new ApiFailure(400, 400, "request", "time is negative");
                }
                record.timePlayed += time;
                return userAnswer(exchange, record);
            }
            case "/user/addunits": {
                UserRecord record = knownUser(required(form, "huid"));
                checkEnabled(record);
                record.bonusUnits += ADD_UNITS;
                return userAnswer(exchange, record);
            }
            case "/user/incrementmilestone": {
                UserRecord record = knownUser(required(form, "huid"));
                checkEnabled(record);
                record.bonusUnits += UNITS_PER_MILESTONE - record.earnedUnits() % UNITS_PER_MILESTONE;
                return userAnswer(exchange, record);
            }
            case "/validation/initialization": {
                String huid = required(form, "huid");
                UserRecord record = users.get(huid);
                if (record != null) {
                    checkEnabled(record);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("huid", huid);
                answer.addProperty("initialized", record != null);
                answer.addProperty("timePlayed", record == null ? 0 : record.timePlayed);
                return answer;
            }
            default:
                throw new ApiFailure(404, 404, "http", "No endpoint " + path);
        }
    }

    private JsonObject userAnswer(HttpExchange exchange, UserRecord record) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", record.huid);
        user.addProperty("credits", record.units());
        user.addProperty("maxUnits", MAX_UNITS);
        user.addProperty("timePlayed", record.timePlayed);
        user.addProperty("milestone", record.milestone());
        String host = exchange.getRequestHeaders().getFirst("Host");
        user.addProperty("installLink", "http://" + (host != null ? host : "127.0.0.1:" + getPort())
                + "/install?huid=" + encode(record.huid));
        user.addProperty("country", "");
        JsonObject answer = new JsonObject();
        answer.add("user", user);
        return answer;
    }

    // One feature, "hex": enabled, its segment says whether the login had an advertising id
    private static JsonObject features(UserRecord record) {
        JsonObject params = new JsonObject();
        params.addProperty("maxUnits", MAX_UNITS);
        params.addProperty("unitsPerMilestone", UNITS_PER_MILESTONE);
        JsonObject hex = new JsonObject();
        hex.addProperty("enabled", true);
        hex.addProperty("segment", record.did.isEmpty() ? "no_did" : "did");
        hex.add("params", params);
        JsonObject features = new JsonObject();
        features.add("hex", hex);
        return features;
    }

    private static void checkEnabled(UserRecord record) throws ApiFailure {
        if (record.disabled) {
            throw new ApiFailure(403, DISABLED_CODE, "hex", "Hex is disabled for this user");
        }
    }

    private UserRecord knownUser(String huid) throws ApiFailure {
        UserRecord record = users.get(huid);
        if (record == null) {
            throw new ApiFailure(404, 404, "user", "Unknown user " + huid);
        }
        return record;
    }

    private UserRecord sessionUser(HttpExchange exchange) throws ApiFailure {
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
                        return users.get(sessions.get(pair[1]));
                    }
                }
            }
        }
        throw new ApiFailure(401, 401, "auth", "No session: log in first");
    }

    private static String required(Map<String, String> form, String name) throws ApiFailure {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiFailure(400, 400, "request", "Missing field " + name);
        }
        return value;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return parse(bytes.toString(StandardCharsets.UTF_8.name()));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return parse(query == null ? "" : query);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            String[] nameValue = pair.split("=", 2);
            try {
                fields.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in until the process is stopped, printing its base URL. */
    public static void main(String[] args) throws IOException {
        HexApiServer hexApiServer = start();
        System.out.println("Hex API stand-in: " + hexApiServer.getBaseUrl());
    }
}
