// Stand-in for the app's four backends (the main API, TripSmart, the VVT hotel service and LivClub), which can't be
// had here. One loopback server answers the endpoints that the app's jobs call, each under its service's base path,
// computing replies from the request and the seed data in stubs/server/seed.
package com.pelvovel.livapp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn extends Dispatcher {

    /** The system property that points the app at its server (read by helpers.Utility). */
    public static final String SERVER_PROPERTY = "livapp.server";

    /** One request as a handler sees it. */
    public static class Call {
        public final String service, path, method;
        public final Map<String, String> params;
        public final RecordedRequest request;

        Call(String service, String path, Map<String, String> params, RecordedRequest request) {
            this.service = service;
            this.path = path;
            this.params = params;
            this.request = request;
            this.method = request.getMethod();
        }

        public String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public String header(String name) {
            String value = request.getHeader(name);
            return value == null ? "" : value;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private final MockWebServer mServer = new MockWebServer();
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final List<Call> mCalls = Collections.synchronizedList(new ArrayList<Call>());
    final Gson mGson = new Gson();
    public final SeedData data;

    public BackendStandIn() {
        this(new File(System.getProperty("livapp.seed", "stubs/server/seed")));
    }

    public BackendStandIn(File seedDir) {
        data = new SeedData(seedDir);
        CoreRoutes.register(this);
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        FlightRoutes.register(this);
        CarRoutes.register(this);
        HotelRoutes.register(this);
        ActivityRoutes.register(this);
        RentalRoutes.register(this);
        mServer.setDispatcher(this);
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
    }

    /** Starts on a free loopback port and points the app at it. */
    public BackendStandIn start() throws IOException {
        mServer.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(SERVER_PROPERTY, mServer.url("/").toString());
        return this;
    }

    public void stop() throws IOException {
        mServer.shutdown();
    }

    /** service: api1, tripsmart, vvthotel or livclub; path: the API path without its leading slash. */
    public void route(String service, String path, Handler handler) {
        mRoutes.put(service + "/" + path, handler);
    }

    /** The calls answered so far, oldest first. */
    public List<Call> calls() {
        synchronized (mCalls) {
            return new ArrayList<>(mCalls);
        }
    }

    /** The last call made to this path (e.g. "api/authentication/userLogout"), or null. */
    public Call lastCall(String path) {
        List<Call> calls = calls();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) return calls.get(i);
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String full = request.getPath();
        String query = "";
        int q = full.indexOf('?');
        if (q >= 0) {
            query = full.substring(q + 1);
            full = full.substring(0, q);
        }
        String[] parts = full.replaceFirst("^/", "").split("/", 2);
        String service = parts[0], path = parts.length > 1 ? decode(parts[1]) : "";
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(query, params);
        String type = request.getHeader("Content-Type");
        String body = request.getBody().readUtf8();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, params);
        } else if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (String key : json.keySet()) {
                params.put(key, json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : json.get(key).toString());
            }
        }
        Call call = new Call(service, path, params, request);
        mCalls.add(call);
        Handler handler = findHandler(service, path);
        if (handler == null) {
            return new MockResponse().setResponseCode(404).setBody("{\"success\":\"0\",\"message\":\"No such endpoint: " + path + "\"}");
        }
        Object reply = handler.handle(call);
        if (reply instanceof MockResponse) return (MockResponse) reply;
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply instanceof String ? (String) reply : mGson.toJson(reply));
    }

    private Handler findHandler(String service, String path) {
        Handler handler = mRoutes.get(service + "/" + path);
        if (handler != null) return handler;
        // paths with a trailing {id}: the route is registered as "…/*"
        int slash = path.lastIndexOf('/');
        return slash < 0 ? null : mRoutes.get(service + "/" + path.substring(0, slash) + "/*");
    }

    /** The last path segment, for routes registered with a trailing "*". */
    public static String lastSegment(Call call) {
        return call.path.substring(call.path.lastIndexOf('/') + 1);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                into.put(key, value);
            }
        }
    }

    private static void parseMultipart(String body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int name = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (name < 0 || split < 0) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            into.put(key, part.contains("filename=\"") ? "<file " + value.length() + " bytes>" : value);
        }
    }

    // --- replies shared by the routes ---

    public static Map<String, Object> reply(String success, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("success", success);
        map.put("message", message);
        map.put("status_code", "1".equals(success) ? "S001" : "E002");
        return map;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> map = reply("1", "Success");
        map.put("data", data);
        return map;
    }

    public static Map<String, Object> expired() {
        Map<String, Object> map = reply("0", "Your session has expired. Please log in again.");
        map.put("status_code", "E003");
        return map;
    }

    /** How the hotel service refuses a call whose token is not a session of its member. */
    public static MockResponse unauthorized() {
        return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                .setBody("{\"message\":\"Your session has expired. Please log in again.\"}");
    }

    static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Seed file missing: " + file, e);
        }
    }
}
