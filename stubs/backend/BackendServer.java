// Stand-in for the servers the app calls and that can't be had here (its backend, the Firebase
// database, the partner APIs and the com.torberix feed server): a small working replacement that
// answers from data.json beside it. README, "Backend replacement", lists what it serves.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1. The app's clients, with the system property arbohub.backend set to this
 * server's URL, send https://HOST/PATH?Q here as /HOST/PATH?Q; the first path segment picks the
 * service (data.json "hosts"), and /firebase/<path>.json is the database in REST form. Answers are
 * selected from the sample data with the request's parameters; what the app sends (tokens,
 * sessions, users and their settings, devices, feedback, tracked events, database writes) is kept
 * in memory in {@link #state} and {@link #firebase}, so later requests see it.
 */
public class BackendServer {

    private static final long DAY = 86400000L;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The sample data set (data.json); answers read it on each request, so a test may change it. */
    public final JsonObject data;
    /** What the app has sent: tokens, sessions, users, devices, feedback, events, images, grabon_tokens. */
    public final JsonObject state = new JsonObject();
    /** The Firebase database tree, first copied from data.json "firebase". */
    public final JsonObject firebase;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Random random = new Random();
    /** The placeholder art (image.png beside data.json) that the image host gives for each image. */
    private final byte[] image;
    private long lastPush;
    private int pushCount;

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        this.firebase = data.getAsJsonObject("firebase").deepCopy();
        this.image = resource("image.png");
        for (String k : new String[]{"tokens", "sessions", "users", "devices", "images", "grabon_tokens"}) {
            state.add(k, new JsonObject());
        }
        state.add("feedback", new JsonArray());
        state.add("events", new JsonArray());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on the given port (0: a free one), loading data.json. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(loadData(), port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property arbohub.backend, e.g. http://127.0.0.1:8089. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend listening on " + server.url());
    }

    private static JsonObject loadData() throws IOException {
        return new JsonParser().parse(new String(resource("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name);
        return in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/backend/" + name));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    // ---------------------------------------------------------------- request and reply

    /** One request: method, host (first path segment), path after it, parameters, body. */
    static final class Req {
        String method, host, path, rawBody;
        final Map<String, String> p = new LinkedHashMap<>();
        JsonElement body;
        HttpExchange ex;

        String get(String key) {
            return p.get(key);
        }

        String get(String key, String def) {
            String v = p.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key, "" + def).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String key) {
            try {
                return Double.parseDouble(get(key, "x").trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    /** A reply: HTTP code and JSON (null element: no body). */
    static final class Res {
        final int code;
        final JsonElement json;
        byte[] bytes;
        String type = "application/json; charset=utf-8";

        Res(int code, JsonElement json) {
            this.code = code;
            this.json = json;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = parse(ex);
            synchronized (this) {
                res = route(r);
            }
        } catch (Exception e) {
            res = new Res(500, obj("error", e.toString()));
        }
        byte[] out = res.bytes != null ? res.bytes : res.json == null ? null : GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        int slash = path.indexOf('/');
        r.host = (slash < 0 ? path : path.substring(0, slash)).toLowerCase(Locale.ROOT);
        r.path = slash < 0 ? "" : path.substring(slash + 1);
        form(ex.getRequestURI().getRawQuery(), r.p);
        r.rawBody = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String t = r.rawBody.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            r.body = new JsonParser().parse(t);
            if (r.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (!t.isEmpty() && !r.host.equals("firebase")) {
            form(t, r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private Res route(Req r) {
        if (r.host.equals("firebase")) return database(r);
        if (r.host.equals("_state")) return new Res(200, state);
        JsonElement service = data.getAsJsonObject("hosts").get(r.host);
        if (service == null) return notFound(r);
        switch (service.getAsString()) {
            case "backend": return backend(r, r.path.replaceFirst("^app/v1/", ""));
            case "pricee": return pricee(r);
            case "uber": return uber(r);
            case "ola": return ola(r);
            case "accuweather": return accuWeather(r);
            case "fixer": return fixer(r);
            case "waqi": return waqi(r);
            case "gamezop": return gamezop(r);
            case "gameloft": return gameloft(r);
            case "hubhopper": return hubhopper(r);
            case "hungama": return hungama(r);
            case "bollywoodhungama": return bollywoodHungama(r);
            case "grabon": return grabOn(r);
            case "dailyhunt": return dailyhunt(r);
            case "editorji": return editorji(r);
            case "yupptv": return yuppTv(r);
            case "youtube": return youtube(r);
            case "torberix": return torberix(r);
            case "images": return image(r);
            default: return notFound(r);
        }
    }

    // ---------------------------------------------------------------- the app's backend

    private Res backend(Req r, String path) {
        String call = r.method + " " + path;
        if (call.equals("POST token")) return issueToken(r);
        if (call.equals("GET settings/configurations")) {
            if (badToken(r)) return ok(null, false, "Please use different token");
            return ok(obj("settings", data("backend", "config")));
        }
        if (call.equals("GET settings/button")) return ok(data("backend", "modules"));
        if (call.equals("GET settings/uber/active/token")) return ok(obj("token", data("backend", "uber_token")));
        if (path.startsWith("user/")) return user(r, path.substring(5));
        if (path.equals("device")) return device(r);
        if (call.equals("POST search")) return search(r);
        if (call.equals("POST horoscope")) return horoscope(r);
        if (call.equals("POST digest")) return digest(r);
        if (call.equals("POST source/local/news")) {
            JsonArray news = where(where(arr("backend", "local_news"), "lang", r.get("language")), "city", r.get("city"));
            return ok(obj("local_news", newest(news, "timestamp")));
        }
        if (call.equals("GET source/youtube/vidoes")) {
            JsonObject o = obj("status", obj("code", 200, "ok", true), "data", obj("youtube_videos", arr("backend", "videos")));
            o.addProperty("version", "1.0");
            return new Res(200, o);
        }
        if (call.equals("POST youtube/recommendation")) return youtubeRecommendation(r);
        if (path.startsWith("celebrations/")) return celebrations(r, path.substring(13));
        if (path.startsWith("cricket/")) return cricket(r, path.substring(8));
        return notFound(r);
    }

    /** The token the client sends, if any: Authorization (Bearer or plain), x-access-token or token; an empty one is none. */
    private static String token(Req r) {
        for (String h : new String[]{"Authorization", "x-access-token", "token"}) {
            String v = r.header(h);
            String t = v == null ? "" : v.replaceFirst("(?i)^bearer\\s*", "").trim();
            if (!t.isEmpty()) return t;
        }
        return null;
    }

    /** A token was sent that this server never issued (a token sent by no header is let through). */
    private boolean badToken(Req r) {
        String t = token(r);
        return t != null && !state.getAsJsonObject("tokens").has(t);
    }

    private Res issueToken(Req r) {
        String appId = r.get("app_id", "");
        if (appId.isEmpty()) return ok(null, false, "app_id is required");
        String token = hex(32);
        JsonObject t = obj("token", token, "app_id", appId, "created_on", now(), "updated_on", now(), "__v", 0, "_id", hex(24));
        state.getAsJsonObject("tokens").add(token, t);
        return ok(t, true, "Token generated");
    }

    private Res user(Req r, String path) {
        JsonObject users = state.getAsJsonObject("users");
        JsonObject sessions = state.getAsJsonObject("sessions");
        String call = r.method + " " + path;
        if (call.equals("POST session")) {
            if (badToken(r)) return ok(null, false, "Invalid token");
            String id = r.get("new_session_id", "");
            if (id.isEmpty()) return ok(null, false, "new_session_id is required");
            sessions.add(id, obj("session_id", id, "device", r.get("device"), "user_id", null, "started_on", now()));
            return ok(null, true, "Session started");
        }
        if (call.equals("PATCH session") || call.equals("POST logout")) {
            String prev = r.get("prev_session_id", ""), id = r.get("new_session_id", "");
            if (sessions.has(prev)) sessions.getAsJsonObject(prev).addProperty("ended_on", now());
            JsonObject user = users.has(r.get("user_id", "")) ? users.getAsJsonObject(r.get("user_id")) : null;
            if (call.startsWith("POST")) return ok(null, true, "Logged out");
            if (user == null) return ok(null, false, "User not found");
            if (!id.isEmpty()) sessions.add(id, obj("session_id", id, "device", r.get("device"), "user_id", r.get("user_id"), "started_on", now()));
            return ok(user, true, "Session updated");
        }
        if (call.equals("POST login")) {
            String source = r.get("source", ""), sourceId = r.get("source_id", "");
            JsonObject user = findUser(source, sourceId);
            if (user == null && !r.get("phone", "").isEmpty()) user = findUser("phone", r.get("phone"));
            if (user == null && !r.get("email", "").isEmpty()) user = findUser("email", r.get("email"));
            if (user == null) {
                user = newUser(hex(24), source);
                users.add(user.get("_id").getAsString(), user);
            }
            link(user, r);
            return ok(user, true, "Logged in");
        }
        if (call.startsWith("GET image/")) {
            JsonObject img = state.getAsJsonObject("images").getAsJsonObject(path.substring(6));
            if (img == null) return notFound(r);
            Res res = new Res(200, null);
            res.type = img.get("type").getAsString();
            res.bytes = Base64.getDecoder().decode(img.get("data").getAsString());
            return res;
        }
        if (call.equals("POST feedback")) {
            if (r.get("message", "").trim().isEmpty()) return ok(null, false, "message is required");
            JsonObject f = obj("user_id", r.get("user_id"), "name", r.get("name"), "email", r.get("email"),
                    "subject", r.get("subject"), "message", r.get("message"), "created_on", now());
            state.getAsJsonArray("feedback").add(f);
            return ok(null, true, "Thank you for your feedback");
        }
        if (call.equals("POST recommended")) {
            JsonArray news = where(arr("backend", "news"), "lang", r.get("type"));
            JsonObject o = obj("status", obj("status", true, "message", "Success"), "version", "1.0");
            o.add("data", first(newest(news, "timestamp"), r.num("storylimit", 10)));
            return new Res(200, o);
        }
        if (call.equals("POST settings") && !users.has(r.get("user_id", "")) && !r.get("user_id", "").isEmpty()) {
            // a guest's settings go under its device identifier
            users.add(r.get("user_id"), newUser(r.get("user_id"), "guest"));
        }
        JsonObject user = users.has(r.get("user_id", "")) ? users.getAsJsonObject(r.get("user_id")) : null;
        if (user == null) return ok(null, false, "User not found");
        switch (call) {
            case "POST account":
                link(user, r);
                return ok(user, true, "Account linked");
            case "PUT account":
                for (String k : new String[]{"name", "email", "phone", "gender", "date_of_birth"}) {
                    if (r.get(k) != null) user.addProperty(k, r.get(k));
                }
                break;
            case "POST settings":
                try {
                    new JsonParser().parse(r.get("user_settings", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return ok(null, false, "user_settings must be a JSON object");
                }
                user.addProperty("user_settings", r.get("user_settings"));
                break;
            case "POST image": {
                String img = r.get("profile_image", "");
                int comma = img.indexOf(',');
                if (!img.startsWith("data:") || comma < 0) return ok(null, false, "profile_image must be a data URL");
                String id = user.get("_id").getAsString();
                state.getAsJsonObject("images").add(id, obj("type", img.substring(5, img.indexOf(';') > 0 ? img.indexOf(';') : comma), "data", img.substring(comma + 1)));
                user.addProperty("profile_image", "https://" + hostOf("backend") + "/app/v1/user/image/" + id);
                break;
            }
            default:
                return notFound(r);
        }
        user.addProperty("updated_on", now());
        return ok(user, true, "Updated");
    }

    private static JsonObject newUser(String id, String source) {
        return obj("_id", id, "name", "", "email", "", "phone", "", "source", source, "profile_image", "", "date_of_birth", "",
                "gender", "", "user_settings", "", "status", "active", "enabled", 1, "created_on", now(), "updated_on", now(), "__v", 0);
    }

    private JsonObject findUser(String by, String value) {
        if (value == null || value.isEmpty()) return null;
        String field = by.equals("facebook") ? "facebook_id" : by.equals("google") ? "google_id" : by;
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("users").entrySet()) {
            JsonElement v = e.getValue().getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(value)) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** Adds a sign-in source (facebook, google, phone...) to a user, and the details it lacks. */
    private static void link(JsonObject user, Req r) {
        String source = r.get("source", "");
        for (String k : new String[]{"name", "email", "phone"}) {
            if (!r.get(k, "").isEmpty() && str(user, k).isEmpty()) user.addProperty(k, r.get(k));
        }
        if (source.equals("facebook") || source.equals("google")) {
            user.addProperty(source, r.get("source_data", ""));
            user.addProperty(source + "_id", r.get("source_id", ""));
            user.addProperty(source + "_email", r.get("email", ""));
        }
        user.addProperty("source", source);
        user.addProperty("updated_on", now());
    }

    private Res device(Req r) {
        String id = r.get("device_identifier", "");
        if (id.isEmpty()) return ok(null, false, "device_identifier is required");
        JsonObject devices = state.getAsJsonObject("devices");
        JsonObject d = devices.getAsJsonObject(id);
        if (d == null) {
            if (!r.method.equals("POST") && !r.method.equals("PUT")) return notFound(r);
            d = obj("_id", hex(24), "identifier", id, "type", r.get("device_type", "android"), "os_version", r.get("device_os_version", ""),
                    "created_on", now(), "__v", 0);
            devices.add(id, d);
        }
        if (r.get("notification_token") != null) d.addProperty("fcm_token", r.get("notification_token"));
        if (r.get("device_os_version") != null) d.addProperty("os_version", r.get("device_os_version"));
        d.addProperty("updated_on", now());
        return ok(d);
    }

    private Res search(Req r) {
        String text = r.get("search_text", "").trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return new Res(200, obj("success", false, "data", new JsonArray()));
        JsonArray found = new JsonArray();
        for (JsonElement e : contains(newest(where(arr("backend", "news"), "lang", r.get("type")), "timestamp"), text)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject src = a.getAsJsonObject("source");
            found.add(obj("type", "news", "id", str(a, "id"), "title", str(a, "title"), "description", str(a, "description"),
                    "link", str(a, "link"), "feed_name", str(src, "feed_name"), "feed_icon", str(src, "feed_icon"),
                    "image", str(a, "image"), "date", a.get("timestamp")));
        }
        return new Res(200, obj("success", true, "data", page(found, r.num("pageno", 1), 5)));
    }

    private Res horoscope(Req r) {
        String lang = r.get("language", "en"), sign = r.get("sunsign", "").toLowerCase(Locale.ROOT);
        JsonObject h = data("backend", "horoscope").getAsJsonObject();
        JsonObject texts = h.getAsJsonObject("signs").getAsJsonObject(sign);
        if (texts == null) return ok(null, false, "Unknown sunsign");
        if (!h.getAsJsonObject("categories").has(lang)) return ok(null, false, "Unknown language");
        // a sign's own lines, else the language's shared lines, shifted by the sign's place
        JsonArray cats = h.getAsJsonObject("categories").getAsJsonArray(lang);
        JsonArray lines = texts.has(lang) ? texts.getAsJsonArray(lang) : h.getAsJsonObject("lines").getAsJsonArray(lang);
        int shift = texts.has(lang) ? 0 : new ArrayList<>(h.getAsJsonObject("signs").keySet()).indexOf(sign);
        JsonObject days = new JsonObject();
        String[] names = {"yesterday", "today", "tomorrow"};
        for (int d = 0; d < 3; d++) {
            JsonArray results = new JsonArray();
            for (int i = 0; i < cats.size(); i++) {
                results.add(obj("key", cats.get(i).getAsString(), "value", lines.get((i + d + shift) % lines.size()).getAsString()));
            }
            days.add(names[d], obj("date", date(System.currentTimeMillis() + (d - 1) * DAY, "yyyy-MM-dd"), "results", results));
        }
        return ok(obj("horoscope", obj(lang, days)));
    }

    private Res digest(Req r) {
        JsonObject all = data("backend", "digest").getAsJsonObject(), digest = new JsonObject();
        for (String lang : r.get("language", "").split(",")) {
            if (all.has(lang.trim())) digest.add(lang.trim(), live(all.get(lang.trim())));
        }
        if (digest.size() == 0) return ok(null, false, "No digest for language " + r.get("language"));
        return ok(obj("digest", digest));
    }

    private Res youtubeRecommendation(Req r) {
        if (r.get("user_id", "").isEmpty()) return ok(null, false, "user_id is required");
        JsonArray list = new JsonArray();
        for (JsonElement c : arr("backend", "videos")) {
            JsonObject cat = c.getAsJsonObject();
            for (JsonElement i : cat.getAsJsonArray("items")) {
                JsonObject v = i.getAsJsonObject();
                JsonObject t = v.getAsJsonObject("thumbnails");
                list.add(obj("feed_id", str(cat, "feed_id"), "user_id", r.get("user_id"), "title", str(v, "title"),
                        "description", str(v, "description"), "created_on", str(v, "publishedAt"), "timestamp", v.get("timestamp"),
                        "video_id", str(v, "video_id"), "channel_id", str(v, "channelId"), "channel_title", str(v, "channelTitle"),
                        "enabled", 1, "category_id", str(cat, "category_id"), "subcategory_id", str(cat, "feed_id"),
                        "thumbnails", obj("default", t.get("default"), "medium", t.get("medium"), "high", t.get("high"))));
            }
        }
        return ok(obj("youtube_recommendation", newest(list, "timestamp")));
    }

    private Res celebrations(Req r, String path) {
        switch (r.method + " " + path) {
            case "GET exam/boards":
                return ok(obj("exam_boards", arr("backend", "exam_boards")));
            case "GET exam/names":
                return ok(obj("exam_names", arr("backend", "exam_names")));
            case "POST exam/list": {
                JsonArray exams = where(where(arr("backend", "exams"), "name", r.get("exam_name")), "board", r.get("board_name"));
                return ok(obj("exams", oldest(exams, "timestamp")));
            }
            case "POST festivals":
            case "POST festivals/dates": {
                // festivals: the coming month (home card); festivals/dates: every coming date
                long until = path.equals("festivals") ? System.currentTimeMillis() + 30 * DAY : Long.MAX_VALUE;
                JsonArray list = new JsonArray();
                for (JsonElement e : oldest(where(arr("backend", "festivals"), "language", r.get("language", "en")), "timestamp")) {
                    long t = e.getAsJsonObject().get("timestamp").getAsLong();
                    if (t >= System.currentTimeMillis() - DAY && t <= until) list.add(e);
                }
                return ok(obj("festivals", list));
            }
            case "POST water/timings": {
                String[] ll = r.get("longlat", "").split(",");
                double lng, lat;
                try {
                    lng = Double.parseDouble(ll[0].trim());
                    lat = Double.parseDouble(ll[1].trim());
                } catch (RuntimeException e) {
                    return ok(null, false, "longlat must be \"lng,lat\"");
                }
                JsonArray near = new JsonArray();
                for (JsonElement e : arr("backend", "water_timings")) {
                    JsonArray p = e.getAsJsonObject().getAsJsonArray("lnglat");
                    if (km(lat, lng, p.get(1).getAsDouble(), p.get(0).getAsDouble()) <= 25) near.add(e);
                }
                return ok(obj("water_timings", near));
            }
            default:
                return notFound(r);
        }
    }

    private Res cricket(Req r, String path) {
        JsonObject c = data("backend", "cricket").getAsJsonObject();
        JsonArray matches = live(c.getAsJsonArray("matches"));
        JsonObject out = new JsonObject();
        if (path.equals("seasons")) {
            out.add("season", live(c.getAsJsonArray("seasons")));
        } else if (path.equals("upcoming")) {
            out.add("matches", page(oldest(where(matches, "status", "notstarted"), "timestamp"), r.num("pgno", 1), 2));
        } else if (path.matches("seasons/[^/]+/match")) {
            String season = path.split("/")[1];
            JsonArray found = where(c.getAsJsonArray("seasons"), "id", season);
            if (found.size() == 0) return cricketReply(null, false, "Season not found");
            JsonArray all = oldest(where(matches, "season_key", found.get(0).getAsJsonObject().get("season_key").getAsString()), "timestamp");
            out.add("upcomming", where(all, "status", "notstarted"));
            out.add("schedule", all);
        } else {
            return notFound(r);
        }
        out.add("flag_url", c.get("flag_url"));
        return cricketReply(out, true, "Success");
    }

    private static Res cricketReply(JsonObject data, boolean ok, String message) {
        return new Res(200, obj("status", obj("status", ok, "message", message), "data", data, "version", "1.0"));
    }

    // ---------------------------------------------------------------- the Firebase database (REST)

    private Res database(Req r) {
        String path = r.path.replaceFirst("\\.json$", "").replaceAll("^/+|/+$", "");
        String[] keys = path.isEmpty() ? new String[0] : path.split("/+");
        switch (r.method) {
            case "GET": {
                JsonElement node = node(keys);
                // Only orderBy and equalTo are applied here, and no index rule is needed. The
                // Firebase REST API rejects orderBy on a child that has no ".indexOn" rule. It
                // also honours startAt, endAt, limitToFirst, limitToLast and shallow, which this
                // method ignores, and it gives "$key" and "$value" a special meaning that this
                // method treats as plain child names.
                String orderBy = unquote(r.get("orderBy")), equalTo = r.get("equalTo");
                if (node != null && node.isJsonObject() && orderBy != null && equalTo != null) {
                    JsonElement want = new JsonParser().parse(equalTo);
                    JsonObject hits = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : node.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonObject() && want.equals(e.getValue().getAsJsonObject().get(orderBy))) hits.add(e.getKey(), e.getValue());
                    }
                    node = hits;
                }
                // live() runs on every read. Child keys ending in +d, +ds, +dd or +dt that hold
                // primitives therefore come back renamed, with computed dates as values. Firebase
                // returns keys and values exactly as stored.
                return new Res(200, node == null ? JsonNull.INSTANCE : live(node));
            }
            case "PUT":
            case "PATCH": {
                JsonElement value = r.body != null ? r.body : new JsonParser().parse(r.rawBody.isEmpty() ? "null" : r.rawBody);
                if (r.method.equals("PATCH") && value.isJsonObject()) {
                    // Each key of a PATCH body is appended as one path segment, so a key such as
                    // "a/b" becomes a single child named "a/b". The Firebase REST API treats such
                    // a key as a nested path in a multi-path update.
                    for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) put(append(keys, e.getKey()), e.getValue());
                } else {
                    put(keys, value);
                }
                return new Res(200, value);
            }
            case "POST": {
                String key = pushKey();
                put(append(keys, key), r.body != null ? r.body : new JsonParser().parse(r.rawBody));
                return new Res(200, obj("name", key));
            }
            case "DELETE":
                put(keys, JsonNull.INSTANCE);
                return new Res(200, JsonNull.INSTANCE);
            default:
                return new Res(405, obj("error", "method not allowed"));
        }
    }

    private JsonElement node(String[] keys) {
        JsonElement node = firebase;
        for (String k : keys) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(k) : null;
        }
        return node;
    }

    /** Sets a value at keys (null or JSON null removes it), creating parents; empty parents go, as in Firebase. */
    private void put(String[] keys, JsonElement value) {
        boolean remove = value == null || value.isJsonNull() || (value.isJsonObject() && value.getAsJsonObject().size() == 0);
        if (keys.length == 0) {
            // A primitive written at the root leaves the tree empty here, whereas Firebase stores
            // that value as the root itself.
            for (String k : new ArrayList<>(firebase.keySet())) firebase.remove(k);
            if (!remove && value.isJsonObject()) for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) firebase.add(e.getKey(), e.getValue());
            return;
        }
        List<JsonObject> trail = new ArrayList<>();
        JsonObject parent = firebase;
        for (int i = 0; i < keys.length - 1; i++) {
            trail.add(parent);
            JsonElement child = parent.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                if (remove) return;
                child = new JsonObject();
                parent.add(keys[i], child);
            }
            parent = child.getAsJsonObject();
        }
        if (remove) {
            parent.remove(keys[keys.length - 1]);
            for (int i = trail.size() - 1; i >= 0 && parent.size() == 0; i--) {
                trail.get(i).remove(keys[i]);
                parent = trail.get(i);
            }
        } else {
            parent.add(keys[keys.length - 1], value);
        }
    }

    /** Push keys: "-" and time-ordered, so children sorted by key keep their insertion order. */
    private String pushKey() {
        long t = System.currentTimeMillis();
        pushCount = t == lastPush ? pushCount + 1 : 0;
        lastPush = t;
        // Firebase push IDs are 20 characters: a time part followed by random characters. These
        // keys are the time in base 36 plus a four-digit counter for calls within the same
        // millisecond, so their length and form differ.
        return String.format("-N%s%04d", Long.toString(t, 36), pushCount);
    }

    private static String[] append(String[] keys, String key) {
        String[] out = java.util.Arrays.copyOf(keys, keys.length + 1);
        out[keys.length] = key;
        return out;
    }

    private static String unquote(String s) {
        return s == null ? null : s.replaceAll("^\"|\"$", "");
    }

    // ---------------------------------------------------------------- partner APIs

    private Res pricee(Req r) {
        if (r.path.endsWith("priceesuggest.php")) {
            JsonArray out = new JsonArray();
            if (!r.get("q", "").trim().isEmpty()) {
                for (JsonElement e : contains(arr("pricee", "products"), r.get("q"))) out.add(array(str(e.getAsJsonObject(), "title"), str(e.getAsJsonObject(), "category")));
            }
            return new Res(200, obj("data", first(out, 8)));
        }
        if (r.path.endsWith("hotdeals.php")) {
            JsonArray deals = "all".equalsIgnoreCase(r.get("type")) ? arr("pricee", "deals") : where(arr("pricee", "deals"), "type", r.get("type"));
            JsonArray stores = new JsonArray(), cats = new JsonArray();
            for (Map.Entry<String, Integer> e : countsMap(counts(deals, "source_name")).entrySet()) {
                JsonObject store = where(arr("pricee", "stores"), "name", e.getKey()).size() > 0 ? where(arr("pricee", "stores"), "name", e.getKey()).get(0).getAsJsonObject() : obj();
                stores.add(obj("count", e.getValue(), "name", e.getKey(), "image_url", str(store, "image_url"), "is_featured", store.has("is_featured") ? store.get("is_featured") : new JsonPrimitive(0)));
            }
            for (Map.Entry<String, Integer> e : countsMap(counts(deals, "category")).entrySet()) cats.add(obj("count", e.getValue(), "is_featured", 0, "name", e.getKey()));
            return new Res(200, obj("data", obj("source", stores, "category", cats), "total", String.valueOf(deals.size())));
        }
        if (!r.path.endsWith("priceesearch.php")) return notFound(r);
        String q = r.get("q", "").toLowerCase(Locale.ROOT);
        if ("deals".equals(r.get("via"))) {
            JsonArray deals = arr("pricee", "deals");
            if (r.get("filter[is_featured]") != null) deals = where(deals, "is_featured", r.get("filter[is_featured]"));
            if (r.get("facet[type]") != null) deals = where(deals, "type_id", r.get("facet[type]"));
            deals = anyOf(anyOf(deals, "source_name", r.get("filter[source.raw]")), "category", r.get("filter[category_tree]"));
            deals = contains(deals, q);
            deals = sort(deals, r.get("sort"), r.get("order"));
            JsonObject facets = obj("type", counts(arr("pricee", "deals"), "type"));
            return new Res(200, obj("data", page(deals, r.num("page", 1), r.num("size", 10)), "total", deals.size(), "facets", facets));
        }
        JsonArray products = contains(arr("pricee", "products"), q);
        products = anyOf(anyOf(products, "category", r.get("facet[category]")), "source_name", r.get("facet[source]"));
        JsonArray prices = new JsonArray();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement e : products) {
            double price = e.getAsJsonObject().get("source_price").getAsDouble();
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        if (products.size() > 0) {
            prices.add(String.valueOf((long) min));
            prices.add(String.valueOf((long) max));
        }
        JsonObject facets = obj("source_price", prices, "category", labels(products, "category"), "source", labels(products, "source_name"),
                "price", obj("min", products.size() > 0 ? min : 0, "max", max));
        products = sort(products, r.get("sort"), r.get("order"));
        return new Res(200, obj("total", String.valueOf(products.size()), "data", page(products, r.num("page", 1), r.num("size", 10)), "facets", facets));
    }

    private Res uber(Req r) {
        double lat = r.dbl("start_latitude"), lng = r.dbl("start_longitude");
        // No Authorization header is checked here, though Uber's estimate endpoints require a
        // server token or an OAuth bearer token.
        if (Double.isNaN(lat) || Double.isNaN(lng)) return new Res(400, obj("code", "invalid_request", "message", "start_latitude and start_longitude are required"));
        JsonArray products = arr("uber", "products"), out = new JsonArray();
        if (r.path.endsWith("estimates/time")) {
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                int eta = p.get("eta_base").getAsInt() + (int) Math.round(60 * nearestDistance(lat, lng));
                out.add(obj("display_name", str(p, "display_name"), "localized_display_name", str(p, "display_name"), "product_id", str(p, "product_id"), "estimate", eta));
            }
            return new Res(200, obj("times", out));
        }
        if (!r.path.endsWith("estimates/price")) return notFound(r);
        double km = km(lat, lng, r.dbl("end_latitude"), r.dbl("end_longitude"));
        if (Double.isNaN(km)) return new Res(400, obj("code", "invalid_request", "message", "end_latitude and end_longitude are required"));
        if (km > 160) return new Res(422, obj("code", "distance_exceeded", "message", "Distance between two points exceeds 100 miles"));
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            int low = (int) (p.get("base").getAsDouble() + km * p.get("per_km").getAsDouble()), high = (int) (low * 1.25);
            out.add(obj("display_name", str(p, "display_name"), "localized_display_name", str(p, "display_name"), "product_id", str(p, "product_id"),
                    "currency_code", "INR", "estimate", "\u20b9" + low + "-" + high, "low_estimate", low, "high_estimate", high,
                    "distance", String.format(Locale.ROOT, "%.2f", km / 1.609), "duration", String.valueOf((int) (km * 150))));
        }
        return new Res(200, obj("prices", out));
    }

    private Res ola(Req r) {
        if (!r.path.endsWith("products")) return notFound(r);
        double lat = r.dbl("pickup_lat"), lng = r.dbl("pickup_lng");
        if (Double.isNaN(lat) || Double.isNaN(lng)) return new Res(400, obj("code", "INVALID_PICKUP", "message", "pickup_lat and pickup_lng are required"));
        double km = km(lat, lng, r.dbl("drop_lat"), r.dbl("drop_lng"));
        JsonArray cats = new JsonArray(), estimates = new JsonArray();
        for (JsonElement e : arr("ola", "categories")) {
            JsonObject c = live(e).getAsJsonObject();
            c.addProperty("eta", c.get("eta").getAsInt() + (int) Math.round(nearestDistance(lat, lng)));
            cats.add(c);
            if (!Double.isNaN(km)) {
                int min = (int) (c.get("base").getAsDouble() + km * c.get("per_km").getAsDouble());
                estimates.add(obj("category", str(c, "id"), "amount_min", min, "amount_max", (int) (min * 1.2),
                        "distance", Math.round(km * 100) / 100.0, "travel_time_in_minutes", String.valueOf((int) (km * 2.5))));
            }
        }
        return new Res(200, obj("categories", cats, "ride_estimate", estimates));
    }

    private Res accuWeather(Req r) {
        // Any non-empty apikey passes here, while AccuWeather answers a key it did not issue with
        // this same 401 error.
        if (r.get("apikey", "").isEmpty()) return new Res(401, obj("Code", "Unauthorized", "Message", "Api Authorization failed"));
        if (r.path.endsWith("locations/v1/search")) {
            String[] q = r.get("q", "").split(",");
            JsonArray out = new JsonArray();
            try {
                JsonObject c = nearestCity(Double.parseDouble(q[0].trim()), Double.parseDouble(q[1].trim()));
                out.add(obj("Version", 1, "Key", str(c, "accu_key"), "Type", "City", "Rank", "31", "LocalizedName", str(c, "name"),
                        "EnglishName", str(c, "name"), "PrimaryPostalCode", str(c, "postal_code")));
            } catch (RuntimeException e) {
                JsonArray named = where(arr("cities"), "name", r.get("q"));
                for (JsonElement n : named) out.add(obj("Version", 1, "Key", str(n.getAsJsonObject(), "accu_key"), "Type", "City", "LocalizedName", str(n.getAsJsonObject(), "name")));
            }
            return new Res(200, out);
        }
        String key = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonArray found = where(arr("cities"), "accu_key", key);
        if (found.size() == 0) return new Res(400, obj("Code", "400", "Message", "Invalid location key: " + key));
        JsonObject c = found.get(0).getAsJsonObject();
        String link = "https://www.accuweather.com/en/in/" + str(c, "name").toLowerCase(Locale.ROOT) + "/" + key;
        if (r.path.startsWith("currentconditions/v1/")) {
            JsonObject w = c.getAsJsonArray("forecast").get(0).getAsJsonObject();
            return new Res(200, array(obj("LocalObservationDateTime", date(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ssXXX"),
                    "EpochTime", String.valueOf(System.currentTimeMillis() / 1000), "WeatherText", str(w, "phrase"), "WeatherIcon", w.get("icon"),
                    "IsDayTime", true, "Temperature", obj("Metric", obj("Value", w.get("now"), "Unit", "C", "UnitType", 17)),
                    "MobileLink", link, "Link", link)));
        }
        if (!r.path.startsWith("forecasts/v1/daily/5day/")) return notFound(r);
        boolean metric = "true".equalsIgnoreCase(r.get("metric"));
        JsonArray days = new JsonArray(), forecast = c.getAsJsonArray("forecast");
        long today = System.currentTimeMillis() / DAY * DAY;
        for (int d = 0; d < 5; d++) {
            JsonObject w = forecast.get(d % forecast.size()).getAsJsonObject();
            int min = w.get("min").getAsInt(), max = w.get("max").getAsInt();
            if (!metric) {
                min = (int) Math.round(min * 9 / 5.0 + 32);
                max = (int) Math.round(max * 9 / 5.0 + 32);
            }
            String unit = metric ? "C" : "F";
            JsonObject part = obj("Icon", w.get("icon"), "IconPhrase", str(w, "phrase"));
            days.add(obj("Date", date(today + d * DAY, "yyyy-MM-dd'T'07:00:00+05:30"), "EpochDate", (today + d * DAY) / 1000,
                    "Temperature", obj("Minimum", obj("Value", min, "Unit", unit, "UnitType", metric ? 17 : 18), "Maximum", obj("Value", max, "Unit", unit, "UnitType", metric ? 17 : 18)),
                    "Day", part, "Night", part, "Sources", array("AccuWeather"), "MobileLink", link, "Link", link));
        }
        return new Res(200, obj("Headline", obj("Link", link, "MobileLink", link), "DailyForecasts", days));
    }

    private Res fixer(Req r) {
        if (!r.path.endsWith("latest")) return notFound(r);
        // Any non-empty access_key is accepted here. Fixer answers an unknown key with error 101,
        // invalid_access_key.
        if (r.get("access_key", "").isEmpty()) return new Res(200, obj("success", false, "error", obj("code", 101, "type", "missing_access_key")));
        JsonObject eur = data("fixer", "rates").getAsJsonObject();
        String base = r.get("base", "EUR").toUpperCase(Locale.ROOT);
        if (!eur.has(base)) return new Res(200, obj("success", false, "error", obj("code", 201, "type", "invalid_base_currency")));
        JsonObject rates = new JsonObject();
        double b = eur.get(base).getAsDouble();
        for (Map.Entry<String, JsonElement> e : eur.entrySet()) {
            rates.addProperty(e.getKey(), Math.round(e.getValue().getAsDouble() / b * 1e6) / 1e6);
        }
        return new Res(200, obj("success", true, "timestamp", System.currentTimeMillis() / 1000, "base", base,
                "date", date(System.currentTimeMillis(), "yyyy-MM-dd"), "rates", rates));
    }

    private Res waqi(Req r) {
        if (!r.path.matches("feed/geo:.*")) return notFound(r);
        // Any non-empty token is accepted here, while the WAQI API answers a token it does not
        // know with this same "Invalid key" error.
        if (r.get("token", "").isEmpty()) return new Res(200, obj("status", "error", "data", "Invalid key"));
        String[] geo = r.path.substring(9).replaceAll("/$", "").split(";");
        JsonObject c;
        try {
            c = nearestCity(Double.parseDouble(geo[0]), Double.parseDouble(geo[1]));
        } catch (RuntimeException e) {
            return new Res(200, obj("status", "error", "data", "Invalid geo position"));
        }
        JsonObject air = c.getAsJsonObject("air"), iaqi = new JsonObject();
        for (Map.Entry<String, JsonElement> e : air.entrySet()) iaqi.add(e.getKey(), obj("v", e.getValue()));
        String dominant = "pm25";
        for (String k : new String[]{"pm10", "o3", "no2"}) {
            if (air.has(k) && air.get(k).getAsDouble() > air.get(dominant).getAsDouble()) dominant = k;
        }
        JsonObject d = obj("aqi", air.get(dominant).getAsInt(), "idx", c.get("waqi_idx").getAsInt(),
                "attributions", array(obj("url", "https://app.cpcbccr.com/", "name", "CPCB - India Central Pollution Control Board")),
                "city", obj("geo", array(c.get("lat"), c.get("lng")), "name", str(c, "station"), "url", "https://aqicn.org/city/" + str(c, "name").toLowerCase(Locale.ROOT).replace(' ', '-')),
                "dominentpol", dominant, "iaqi", iaqi,
                "time", obj("s", date(System.currentTimeMillis(), "yyyy-MM-dd HH:00:00"), "tz", "+05:30", "v", System.currentTimeMillis() / 1000));
        return new Res(200, obj("status", "ok", "data", d));
    }

    private Res gamezop(Req r) {
        if (!r.path.endsWith("games")) return notFound(r);
        if (r.get("id", "").isEmpty()) return new Res(400, obj("error", "id is required"));
        String lang = r.get("lang", "en");
        JsonArray games = new JsonArray();
        for (JsonElement e : arr("gamezop")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"name", "description", "categories", "tags"}) {
                JsonObject byLang = g.getAsJsonObject(k);
                if (!byLang.has(lang)) byLang.add(lang, byLang.get("en"));
            }
            g.addProperty("url", str(g, "url") + "?id=" + r.get("id"));
            games.add(g);
        }
        return new Res(200, obj("publisherName", "arbohub", "games", games));
    }

    private Res gameloft(Req r) {
        if (!r.path.endsWith("gameslist.php")) return notFound(r);
        if (r.get("p", "").isEmpty() || r.get("k", "").isEmpty()) return new Res(403, obj("error", "partner and key are required"));
        JsonObject out = new JsonObject();
        for (JsonElement e : arr("gameloft")) out.add(str(e.getAsJsonObject(), "id"), e);
        return new Res(200, out);
    }

    private Res hubhopper(Req r) {
        String path = r.path.replaceFirst("^partner/", "");
        if (path.equals("podcasts")) return new Res(200, obj("podcasts", page(arr("hubhopper", "podcasts"), r.num("page", 1), 3)));
        if (path.matches("podcasts/[^/]+/episodes")) {
            String id = path.split("/")[1];
            if (where(arr("hubhopper", "podcasts"), "podcastId", id).size() == 0) return new Res(404, obj("error", "podcast not found"));
            return new Res(200, obj("episodes", newest(where(arr("hubhopper", "episodes"), "podcastId", id), "publishTime")));
        }
        return notFound(r);
    }

    private Res hungama(Req r) {
        if (!r.path.endsWith("get_list")) return notFound(r);
        String bucket = r.get("bucket_id", "");
        JsonArray items = where(arr("hungama"), "bucket_id", bucket);
        if (bucket.isEmpty() || items.size() == 0) return new Res(200, obj("status", 0, "mesage", "No content for bucket " + bucket, "status_code", 404, "node", null));
        int start = Math.max(1, r.num("start", 1));
        JsonArray page = new JsonArray();
        for (int i = start - 1; i < items.size() && page.size() < 10; i++) page.add(items.get(i));
        JsonObject first = items.get(0).getAsJsonObject();
        JsonObject node = obj("total", String.valueOf(items.size()), "sectionId", "home", "bucketName", str(first, "bucket_name"),
                "epoch", String.valueOf(System.currentTimeMillis() / 1000), "language", str(first, "lang"), "bucketId", bucket, "data", page,
                "ts", String.valueOf(System.currentTimeMillis()));
        return new Res(200, obj("status", 1, "mesage", "success", "status_code", 200, "node", node));
    }

    private Res bollywoodHungama(Req r) {
        if (!r.path.equals("category")) return notFound(r);
        long before = r.get("before_timestamp") == null ? Long.MAX_VALUE : Long.parseLong(r.get("before_timestamp")) / 1000;
        JsonArray out = new JsonArray();
        for (JsonElement e : newest(where(arr("bollywoodhungama"), "category", r.get("category")), "date")) {
            if (e.getAsJsonObject().get("date").getAsLong() < before && out.size() < r.num("count", 10)) out.add(e);
        }
        return new Res(200, obj("data", out));
    }

    private Res grabOn(Req r) {
        JsonObject tokens = state.getAsJsonObject("grabon_tokens");
        if (r.method.equals("POST") && r.path.equals("token")) {
            if (!r.get("grant_type", "").equals("password") || r.get("username", "").isEmpty() || r.get("password", "").isEmpty()) {
                return new Res(400, obj("error", "invalid_grant"));
            }
            String access = hex(32);
            tokens.addProperty(access, now());
            return new Res(200, obj("access_token", access, "token_type", "bearer", "expires_in", "86399", "refresh_token", hex(32)));
        }
        if (!r.path.equals("api/coupon/getall")) return notFound(r);
        String t = token(r);
        if (t == null || !tokens.has(t)) return new Res(401, null);
        JsonArray coupons = arr("grabon");
        return new Res(200, obj("ResponseMessage", "Success", "StatusCode", 200, "Results", coupons));
    }

    private Res dailyhunt(Req r) {
        String path = r.path.replaceFirst("^api/v2/syndication/", "");
        if (r.method.equals("POST")) {
            JsonObject ev = obj("service", "dailyhunt", "path", path, "time", now());
            ev.add("body", r.body);
            state.getAsJsonArray("events").add(ev);
            return new Res(200, obj("status", "SUCCESS"));
        }
        String lang = r.get("langCode", "en");
        if (path.equals("channels")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : where(arr("dailyhunt", "channels"), "lang", lang)) {
                JsonObject c = e.getAsJsonObject();
                String id = str(c, "id");
                rows.add(obj("id", id, "name", str(c, "name"),
                        "contentUrl", "https://" + r.host + "/api/v2/syndication/items?cid=" + id + "&langCode=" + lang + "&pageSize=5&partner=" + r.get("partner", "") + "&fm=0",
                        "deepLinkUrl", "https://m.dailyhunt.in/news/india/" + lang + "/" + id));
            }
            return new Res(200, obj("data", obj("rows", first(rows, r.num("pageSize", 20)), "count", rows.size())));
        }
        if (path.equals("items")) {
            if (r.get("cid", "").isEmpty()) return new Res(400, obj("error", "cid is required"));
            JsonArray items = newest(where(where(arr("dailyhunt", "items"), "cid", r.get("cid")), "lang", lang), "publishTime");
            int size = r.num("pageSize", 5), pageNo = r.num("fm", 0) / Math.max(1, size) + 1;
            String track = "https://" + r.host + "/api/v2/syndication/track?langCode=" + lang;
            return new Res(200, obj("data", obj("trackUrl", track, "rows", page(items, pageNo, size), "count", items.size())));
        }
        return notFound(r);
    }

    private Res editorji(Req r) {
        if (!r.path.startsWith("arbo-hub/category-listing")) return notFound(r);
        JsonArray cats = where(arr("editorji"), "lang", r.get("lang", "en"));
        return new Res(200, obj("status", cats.size() > 0, "data", obj("category", cats)));
    }

    private Res yuppTv(Req r) {
        String path = r.path.replaceFirst("^partner/api/v2/", "");
        switch (path) {
            case "channel/languages":
                return new Res(200, obj("Languages", arr("yupptv", "languages")));
            case "channel/genres":
                return new Res(200, obj("Genres", arr("yupptv", "genres")));
            case "channel/epg/list": {
                JsonArray channels = anyOf(arr("yupptv", "channels"), "languageCode", r.get("languageId"));
                channels = anyOf(channels, "genreCode", r.get("genreId"));
                long now = System.currentTimeMillis();
                for (JsonElement e : channels) {
                    JsonObject c = e.getAsJsonObject();
                    for (JsonElement p : c.getAsJsonArray("programs")) {
                        JsonObject prog = p.getAsJsonObject();
                        if (prog.get("startTime").getAsLong() <= now && now < prog.get("endTime").getAsLong()) {
                            c.add("programName", prog.get("name"));
                            c.add("programId", prog.get("p_id"));
                            c.add("programDescription", prog.get("description"));
                            c.add("programStartTime", prog.get("startTime"));
                            c.add("programEndTime", prog.get("endTime"));
                        }
                    }
                }
                return new Res(200, channels);
            }
            default:
                return notFound(r);
        }
    }

    private Res youtube(Req r) {
        if (!r.path.endsWith("youtube/v3/videos")) return notFound(r);
        // Any non-empty key passes, and the part parameter is never checked. The YouTube Data API
        // rejects an invalid key and answers a videos request that lacks part with a 400 error.
        if (r.get("key", "").isEmpty()) return new Res(403, obj("error", obj("code", 403, "message", "The request is missing a valid API key.")));
        JsonArray items = anyOf(arr("youtube"), "regionCode", r.get("regionCode"));
        if (r.get("id") != null) items = anyOf(items, "id", r.get("id"));
        items = first(items, r.num("maxResults", 5));
        return new Res(200, obj("kind", "youtube#videoListResponse", "etag", hex(12), "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size()), "items", items));
    }

    /** The com.torberix feed SDK's server: the feed's stories (GET stories) and tracked events (POST track). */
    private Res torberix(Req r) {
        if (r.path.equals("stories") && r.method.equals("GET")) {
            JsonArray stories = newest(where(arr("torberix"), "topic", r.get("topic")), "timestamp");
            return new Res(200, obj("status", true, "stories", page(stories, r.num("page", 1), r.num("size", 10))));
        }
        if (r.path.equals("track")) {
            JsonArray events = state.getAsJsonArray("events");
            if (r.method.equals("GET")) return new Res(200, where(events, "service", "torberix"));
            if (r.get("event", "").isEmpty()) return new Res(400, obj("status", false, "message", "event is required"));
            JsonObject ev = obj("service", "torberix", "received", now());
            for (Map.Entry<String, String> e : r.p.entrySet()) ev.addProperty(e.getKey(), e.getValue());
            events.add(ev);
            return new Res(200, obj("status", true, "message", "tracked"));
        }
        return notFound(r);
    }

    // ---------------------------------------------------------------- the image host

    /** GET of an image file (.jpg, .jpeg, .png) that the sample data names: the placeholder art. */
    private Res image(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (!r.method.equals("GET") || !name.matches("(?i).+\\.(jpe?g|png)") || !data.toString().contains(name)) return notFound(r);
        Res res = new Res(200, null);
        res.type = "image/png";
        res.bytes = image;
        return res;
    }

    // ---------------------------------------------------------------- helpers

    private static Res notFound(Req r) {
        return new Res(404, obj("error", "no such endpoint: " + r.method + " " + r.host + "/" + r.path));
    }

    private static Res ok(JsonElement data) {
        return ok(data, true, "Success");
    }

    private static Res ok(JsonElement data, boolean status, String message) {
        return new Res(200, obj("status", obj("status", status, "message", message), "data", data, "version", "1.0"));
    }

    /** An object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray array(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(el(v));
        return a;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Map) return GSON.toJsonTree(v);
        return new JsonPrimitive(v.toString());
    }

    private JsonElement data(String... path) {
        JsonElement e = data;
        for (String k : path) e = e.getAsJsonObject().get(k);
        return e;
    }

    /** A list of the data, with its relative dates made absolute (see live). */
    private JsonArray arr(String... path) {
        return live(data(path).getAsJsonArray());
    }

    private String hostOf(String service) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("hosts").entrySet()) {
            if (e.getValue().getAsString().equals(service)) return e.getKey();
        }
        return service;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Items whose field equals value, ignoring case (no filter when value is null). */
    static JsonArray where(JsonArray items, String field, String value) {
        if (value == null) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), field).equalsIgnoreCase(value.trim())) out.add(e);
        }
        return out;
    }

    /** Items whose field is one of the comma-separated values (no filter when empty). */
    static JsonArray anyOf(JsonArray items, String field, String values) {
        if (values == null || values.trim().isEmpty()) return items;
        JsonArray out = new JsonArray();
        for (String v : values.split(",")) {
            if (v.trim().isEmpty()) continue;
            for (JsonElement e : where(items, field, v)) if (!out.contains(e)) out.add(e);
        }
        return out;
    }

    /** Items whose title, description or category contains every word of q (no filter when empty). */
    static JsonArray contains(JsonArray items, String q) {
        if (q == null || q.trim().isEmpty()) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String hay = (str(o, "title") + " " + str(o, "description") + " " + str(o, "category")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) all &= hay.contains(w);
            if (all) out.add(e);
        }
        return out;
    }

    /** name -> label facets: the filter screens show the value. */
    static JsonObject labels(JsonArray items, String field) {
        JsonObject o = new JsonObject();
        for (JsonElement e : items) o.addProperty(str(e.getAsJsonObject(), field), str(e.getAsJsonObject(), field));
        return o;
    }

    static JsonObject counts(JsonArray items, String field) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonElement e : items) m.merge(str(e.getAsJsonObject(), field), 1, Integer::sum);
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Integer> e : m.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static Map<String, Integer> countsMap(JsonObject o) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), e.getValue().getAsInt());
        return m;
    }

    /** Sorted by a field, numbers as numbers, "desc" order reversed. */
    static JsonArray sort(JsonArray items, String field, String order) {
        if (field == null || field.isEmpty()) return items;
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        Comparator<JsonElement> c = Comparator.comparing(e -> sortKey(e.getAsJsonObject().get(field)));
        list.sort("desc".equalsIgnoreCase(order) ? c.reversed() : c);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static Comparable<Object> sortKey(JsonElement e) {
        Object v;
        if (e == null || e.isJsonNull()) v = "";
        else {
            try {
                v = String.format(Locale.ROOT, "%020.4f", Double.parseDouble(e.getAsString()));
            } catch (RuntimeException x) {
                v = e.isJsonPrimitive() ? e.getAsString().toLowerCase(Locale.ROOT) : e.toString();
            }
        }
        @SuppressWarnings("unchecked") Comparable<Object> k = (Comparable<Object>) v;
        return k;
    }

    static JsonArray newest(JsonArray items, String field) {
        return sort(items, field, "desc");
    }

    static JsonArray oldest(JsonArray items, String field) {
        return sort(items, field, "asc");
    }

    /** Page n (from 1) of the given size. */
    static JsonArray page(JsonArray items, int n, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, n) - 1) * size; i < items.size() && out.size() < size; i++) out.add(items.get(i));
        return out;
    }

    static JsonArray first(JsonArray items, int n) {
        return page(items, 1, n);
    }

    /**
     * A copy with relative dates made absolute: a key "X+d" (days from now) becomes X in epoch
     * milliseconds, "X+ds" X in epoch seconds, "X+dd" X as yyyy-MM-dd, "X+dt" X as an ISO UTC
     * time; so the sample data stays current. A value "MM-dd" instead of a number of days stands
     * for that date's next coming.
     */
    static JsonElement live(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(live(x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            String k = x.getKey();
            int plus = k.lastIndexOf('+');
            if (plus > 0 && x.getValue().isJsonPrimitive() && k.matches(".*\\+(d|ds|dd|dt)$")) {
                String v = x.getValue().getAsString();
                long t = v.matches("\\d\\d-\\d\\d") ? nextDate(v) : System.currentTimeMillis() + (long) (Double.parseDouble(v) * DAY);
                String unit = k.substring(plus + 1);
                out.add(k.substring(0, plus), unit.equals("d") ? new JsonPrimitive(t) : unit.equals("ds") ? new JsonPrimitive(t / 1000)
                        : new JsonPrimitive(unit.equals("dd") ? date(t, "yyyy-MM-dd") : date(t, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
            } else {
                out.add(k, live(x.getValue()));
            }
        }
        return out;
    }

    /** Noon (IST) of the next coming month-day, today included. */
    private static long nextDate(String monthDay) {
        long today = System.currentTimeMillis();
        String year = date(today, "yyyy");
        for (int y = Integer.parseInt(year); ; y++) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
                f.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                long t = f.parse(y + "-" + monthDay + " 12:00").getTime();
                if (t >= today - DAY / 2) return t;
            } catch (java.text.ParseException e) {
                throw new IllegalArgumentException(monthDay);
            }
        }
    }

    static JsonArray live(JsonArray a) {
        return live((JsonElement) a).getAsJsonArray();
    }

    /** Great-circle distance in km (NaN when a coordinate is missing). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject nearestCity(double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new IllegalArgumentException("no position");
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : arr("cities")) {
            JsonObject c = e.getAsJsonObject();
            double d = km(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
            if (d < bestKm) {
                bestKm = d;
                best = c;
            }
        }
        return best;
    }

    /** Distance in km to the nearest city centre of the data (cabs wait longer far out). */
    private double nearestDistance(double lat, double lng) {
        JsonObject c = nearestCity(lat, lng);
        return Math.min(30, km(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble()));
    }

    private String hex(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private static String now() {
        return date(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    private static String date(long t, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone(pattern.endsWith("'Z'") ? "UTC" : "Asia/Kolkata"));
        return f.format(new Date(t));
    }
}
