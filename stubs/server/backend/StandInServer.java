// Stand-in for the app's backend (the service behind api/QNotchApi.kt) and for Qiniu's form upload,
// written for this project. Runs and tests start it in-process; the app never contains it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.State.PAGE;
import static backend.State.obj;
import static backend.State.str;

/**
 * The stand-in backend: an HTTP server on a free port of 127.0.0.1 whose answers are computed from
 * its {@link State}, seeded from the class-path resource /seed.json.
 * <ul>
 * <li>API calls live under {@link #baseUrl()}. Every API answer is HTTP 200 with JSON and carries its
 * outcome inside: v2 answers a top-level "status" (200 OK) and "msg"; v3 answers
 * {"meta":{"status","msg"},"response"}. Status 1000 = refused (the msg says why), 10001 = post not
 * found, 401 = not signed in. A sent comment (POST v2/comments) carries its status in "meta" too.</li>
 * <li>Session: phone_sign_in (known phone), phone_registration and social_sign_in set the cookie
 * _evvitia_notch_session (Path=/). Calls that need a user (the follow feed, v3/follows, the v3
 * users lists, v2/users/*, comments and mob options sent, posts released or deleted, Qiniu
 * tokens) read it from the Cookie header; without a valid one they answer
 * {"status":401,"msg":"Please sign in first"} (v2) or {"meta":{"status":401,"msg":"Please sign in
 * first"}} (v3). Calls that read or count need none; with one, follow states and likes are its user's.</li>
 * <li>Lists page by cursor: first_key/last_key are the keys of the page's first/last item (post and
 * comment ids newest first, tag and author ids oldest first, the user's follow/like order, topic
 * publish_at, notch sequence); top_index gives the posts newer than first_key. Mob options page by
 * page number (last_key 1 = first page). Feedback is a thread per device (uuid), oldest first
 * (see feedbackPage); the unread count is the device's replies no page has sent it yet.</li>
 * <li>Files: /media/* (seed media on the class path), /uploads/* (uploaded files), /share/{posts|tags|
 * authors}/{id} (share pages), /activity (the store page). POST {@link #uploadUrl()} is Qiniu's form
 * upload; Qiniu tokens come from v3/posts/get_qiniu_token.</li>
 * </ul>
 */
public final class StandInServer {
    static final String COOKIE = "_evvitia_notch_session";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    private static final String[] SERVED = {"/media/", "/uploads/", "/share/", "/activity"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    private StandInServer(State state) {
        this.state = state;
        routes();
    }

    /** Starts a server with fresh state from /seed.json on a free port. */
    public static StandInServer start() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            StandInServer server = new StandInServer(new State(seed));
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.executor = Executors.newCachedThreadPool();
            server.http.setExecutor(server.executor);
            server.http.createContext("/", server::serve);
            server.http.start();
            System.out.println("StandInServer: listening at " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's Retrofit base, e.g. http://127.0.0.1:PORT/api/. */
    public String baseUrl() { return origin() + "/api/"; }

    /** Where Qiniu's form upload posts (the root of this server). */
    public String uploadUrl() { return origin() + "/"; }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private String origin() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = State.readAll(ex.getRequestBody());
            // The API root itself is no endpoint: fetching it (an empty avatar url) gets a 404.
            if (path.startsWith("/api/") && path.length() > "/api/".length()) {
                api(ex, path.substring("/api/".length()), in);
            } else if ("POST".equals(ex.getRequestMethod()) && "/".equals(path)) {
                qiniuUpload(ex, in);
            } else {
                byte[] body;
                synchronized (state) {
                    body = path.startsWith("/share/") || path.equals("/activity") ? page(path) : state.file(path);
                }
                send(ex, body == null ? 404 : 200, body == null ? "text/plain" : type(path), body == null ? new byte[0] : body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        System.out.println("StandInServer: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
    }

    private static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".gif") ? "image/gif"
                : path.startsWith("/uploads/") ? "image/jpeg" : "text/html; charset=utf-8";
    }

    private void api(HttpExchange ex, String path, byte[] in) throws Exception {
        Form form = new Form();
        form.addEncoded(ex.getRequestURI().getRawQuery());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject json = null;
        if (contentType.startsWith("multipart/")) form.addMultipart(contentType, in);
        else if (contentType.startsWith("application/json")) json = parse(new String(in, StandardCharsets.UTF_8));
        else form.addEncoded(new String(in, StandardCharsets.UTF_8));
        boolean v2 = path.startsWith("v2/");
        JsonElement out = fail(v2, 404, "No such endpoint");
        synchronized (state) {
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
                Call call = new Call(form, json, m, sessionUser(ex));
                try {
                    out = route.auth && call.user == null ? fail(v2, 401, "Please sign in first") : route.handler.handle(call);
                } catch (Refused r) {
                    out = fail(v2, r.status, r.getMessage());
                } catch (IllegalArgumentException e) {
                    out = fail(v2, 1000, e.getMessage());
                }
                if (path.equals("v2/comments") && route.method.equals("POST") && !out.getAsJsonObject().has("meta")) {
                    // the app reads a sent comment's outcome from meta, refusals included
                    out.getAsJsonObject().add("meta", obj("status", out.getAsJsonObject().get("status"), "msg", out.getAsJsonObject().get("msg")));
                }
                if (call.session != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.session + "; Path=/; HttpOnly");
                break;
            }
        }
        send(ex, 200, JSON, GSON.toJson(absolute(out)).getBytes(StandardCharsets.UTF_8));
    }

    private Integer sessionUser(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String cookie : header.split(";")) {
                if (cookie.trim().startsWith(COOKIE + "=")) return state.sessions.get(cookie.trim().substring(COOKIE.length() + 1));
            }
        }
        return null;
    }

    /** A copy of the answer whose served paths are full URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), absolute(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            for (String root : SERVED) if (e.getAsString().startsWith(root)) return new JsonPrimitive(origin() + e.getAsString());
        }
        return e;
    }

    private byte[] page(String path) {
        String title, body;
        Matcher m = Pattern.compile("/share/(posts|tags|authors)/(\\d+)").matcher(path);
        if (path.equals("/activity")) {
            title = "Store";
            body = str(state.seed.getAsJsonObject("store"), "html");
        } else if (m.matches()) {
            Map<Integer, JsonObject> all = m.group(1).equals("posts") ? state.posts : m.group(1).equals("tags") ? state.tags : state.people;
            JsonObject o = all.get(Integer.parseInt(m.group(2)));
            if (o == null) return null;
            title = o.has("title") ? str(o, "title") : str(o, "username");
            body = o.has("body") ? str(o, "body") : "<p>" + (o.has("content") ? str(o, "content") : str(o, "description")) + "</p>";
        } else {
            return null;
        }
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- API plumbing ----

    private interface Handler {
        JsonElement handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One API request: its fields (query and body), JSON body, path match and signed-in user. */
    private static final class Call {
        final Form form;
        final JsonObject json;
        final Matcher path;
        final Integer user;
        String session;

        Call(Form form, JsonObject json, Matcher path, Integer user) {
            this.form = form;
            this.json = json;
            this.path = path;
            this.user = user;
        }

        String get(String name) {
            String v = form.fields.get(name);
            return v == null ? "" : v;
        }

        long num(String name, long fallback) {
            String v = get(name);
            if (v.isEmpty()) return fallback;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid " + name);
            }
        }

        int id() { return Integer.parseInt(path.group(path.groupCount())); }

        String actor() { return user != null ? "user:" + user : "device:" + get("uuid"); }

        String countryCode() { return get("country_code").isEmpty() ? "86" : get("country_code"); }
    }

    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static JsonObject ok2(Object... pairs) {
        JsonObject o = obj(pairs);
        o.addProperty("status", 200);
        o.addProperty("msg", "ok");
        return o;
    }

    private static JsonObject ok3(Object response) { return obj("meta", obj("status", 200, "msg", "ok"), "response", response); }

    private static JsonObject fail(boolean v2, int status, String msg) {
        return v2 ? obj("status", status, "msg", msg) : obj("meta", obj("status", status, "msg", msg));
    }

    /** A v3-style page turned into a v2 list answer with meta.pagination. */
    private static JsonObject v2Page(JsonObject page, String name) {
        return ok2(name, page.get(name), "meta", obj("pagination", obj("first_key", page.get("first_key"),
                "last_key", page.get("last_key"), "has_more", page.get("has_more"))));
    }

    private static JsonObject parse(String json) { return new JsonParser().parse(json).getAsJsonObject(); }

    private void on(String method, String path, boolean auth, Handler handler) { routes.add(new Route(method, path, auth, handler)); }

    // ---- routes ----

    private void routes() {
        on("GET", "v2/boot_ad", false, c -> ok2("boot_ad", state.seed.get("boot_ad")));
        on("GET", "v2/activity", false, c -> state.seed.get("store"));
        on("POST", "v2/devices", false, c -> {
            state.addDevice(found(c.json, "Device"));
            return ok2();
        });
        on("GET", "v2/notches", false, c -> v2Page(State.page(sorted(state.notches.values(), "sequence", false),
                n -> n.get("sequence").getAsLong(), c.num("last_key", 0), false, PAGE, "notches", n -> n), "notches"));
        on("GET", "v2/(wallpaper|avatar|gif)_topics", false, this::topics);
        on("GET", "v2/comments", false, c -> v2Page(State.page(state.comments.descendingMap().values().stream()
                .filter(x -> x.get("post_id").getAsLong() == c.num("post_id", 0) && x.get("parent_id").getAsInt() == 0)
                .collect(Collectors.toList()), x -> x.get("id").getAsLong(), c.num("last_key", 0), true, PAGE, "comments",
                x -> state.comment(x, true)), "comments"));
        on("POST", "v2/comments", true, this::sendComment);
        on("POST", "v2/phone_registrations/verification_code_create", false, this::sendCode);
        on("POST", "v2/users/verification_code_create", true, this::sendCode);
        on("POST", "v2/phone_registrations/phone_sign_in", false, this::phoneSignIn);
        on("POST", "v2/phone_registrations/phone_registration", false, this::register);
        on("POST", "v2/social_registrations/social_sign_in", false, this::socialSignIn);
        on("POST", "v2/users/phone_update", true, this::phoneUpdate);
        on("GET", "v2/users/center", true, c -> ok2("user", state.user(me(c))));
        on("POST", "v2/users/update", true, this::updateUser);
        on("POST", "v2/users/social_bind", true, this::socialBind);
        on("POST", "v2/users/social_unbind", true, c -> {
            me(c).remove("social_" + c.get("social_type"));
            return ok2("user", state.user(me(c)));
        });

        on("POST", "v3/users/system_message_count", false, c -> ok3(obj("unread_feedback_count", state.unsentReplies(c.get("uuid")))));
        on("GET", "v3/feedback_contents", false, this::feedbackPage);
        on("POST", "v3/feedback_contents", false, this::sendFeedback);
        on("GET", "v3/posts/begin_index", false, c -> {
            JsonObject page = feeds(c, p -> true);
            page.add("banners", state.seed.get("banners"));
            return ok3(page);
        });
        on("GET", "v3/posts/bottom_index", false, c -> ok3(feeds(c, p -> true)));
        on("GET", "v3/posts/top_index", false, this::newerPosts);
        on("GET", "v3/follows/post_index", true, c -> ok3(feeds(c, p -> p.get("author_id").getAsInt() == c.user
                || state.marked(c.user, "author:" + p.get("author_id"))
                || p.has("tag_id") && state.marked(c.user, "tag:" + p.get("tag_id")))));
        on("POST", "v3/praises", false, this::praise);
        on("POST", "v3/(shares|reads|storages)", false, c -> {
            state.count(c.path.group(1), c.get("datatype"), c.get("id"));
            return ok3(null);
        });
        on("GET", "v3/explorations", false, c -> {
            JsonObject page = byId(c, state.tags.values(), "tags", t -> state.tag(t, c.user, true));
            if (c.num("last_key", 0) == 0) page.add("banners", state.seed.get("banners"));
            return ok3(page);
        });
        on("GET", "v3/tags/(\\d+)", false, c -> ok3(obj("tag", state.tagInfo(found(state.tags.get(c.id()), "Tag"), c.user))));
        on("GET", "v3/tags/post_index", false, c -> ok3(feeds(c, p -> p.has("tag_id") && p.get("tag_id").getAsLong() == c.num("id", 0))));
        on("GET", "v3/authors/(\\d+)", false,
                c -> ok3(obj("author_info", state.authorInfo(found(state.people.get(c.id()), "Author"), c.user))));
        on("GET", "v3/authors/post_index", false, c -> ok3(feeds(c, p -> p.get("author_id").getAsLong() == c.num("id", 0))));
        on("POST", "v3/searches/post_index", false, c -> ok3(feeds(c, p -> matches(c, p, "title", "description", "content")
                || matches(c, state.people.get(p.get("author_id").getAsInt()), "username"))));
        on("POST", "v3/searches/tag_index", false, c -> ok3(byId(c, state.tags.values().stream()
                .filter(t -> matches(c, t, "title", "description")).collect(Collectors.toList()), "tags",
                t -> state.tag(t, c.user, false))));
        on("POST", "v3/searches/author_index", false, c -> ok3(byId(c, state.people.values().stream()
                .filter(p -> matches(c, p, "username", "description")).collect(Collectors.toList()), "authors",
                p -> obj("author_info", state.authorInfo(p, c.user)))));
        on("POST", "v3/follows", true, this::follow);
        on("GET", "v3/users/follow_tag_index", true, c -> ok3(marked(c, "tag", "tags",
                id -> state.tags.containsKey(id) ? state.tag(state.tags.get(id), c.user, false) : null)));
        on("GET", "v3/users/follow_author_index", true, c -> ok3(marked(c, "author", "authors",
                id -> state.people.containsKey(id) ? obj("author_info", state.authorInfo(state.people.get(id), c.user)) : null)));
        on("GET", "v3/users/published_post_index", true, c -> ok3(feeds(c, p -> p.get("author_id").getAsInt() == c.user)));
        on("GET", "v3/users/collection_index", true, c -> ok3(marked(c, "post", "feeds",
                id -> state.posts.containsKey(id) ? state.feed(state.posts.get(id), c.user) : null)));
        on("GET", "v3/(posts|photos|videos|short_articles|long_photos|votes|mobs)/(\\d+)", false, this::detail);
        on("POST", "v3/votes/result", false, this::vote);
        on("GET", "v3/mob_options", false, this::mobOptions);
        on("POST", "v3/mob_options/record_create", false, this::recordMobOptions);
        on("POST", "v3/mob_options", true, this::createMobOption);
        on("DELETE", "v3/posts/(\\d+)", true, this::deletePost);
        on("POST", "v3/posts/get_qiniu_token", true, this::qiniuTokens);
        on("POST", "v3/posts", true, this::release);
    }

    private JsonObject me(Call c) { return state.people.get(c.user); }

    private static <T> T found(T o, String what) {
        if (o == null) throw new Refused(1000, what + " not found");
        return o;
    }

    private JsonObject postOf(long id) {
        JsonObject p = state.posts.get((int) id);
        if (p == null) throw new Refused(10001, "Post not found");
        return p;
    }

    /** Posts newest first. */
    private List<JsonObject> posts(Predicate<JsonObject> which) {
        return state.posts.descendingMap().values().stream().filter(which).collect(Collectors.toList());
    }

    /** The posts that pass, newest first, paged by the call's last_key and per_page. */
    private JsonObject feeds(Call c, Predicate<JsonObject> which) {
        return State.page(posts(which), p -> p.get("id").getAsLong(), c.num("last_key", 0), true, (int) c.num("per_page", PAGE),
                "feeds", p -> state.feed(p, c.user));
    }

    /** Tags or authors, oldest first, paged by the call's last_key and per_page. */
    private static JsonObject byId(Call c, Collection<JsonObject> items, String name, Function<JsonObject, JsonElement> render) {
        return State.page(new ArrayList<>(items), o -> o.get("id").getAsLong(), c.num("last_key", 0), false, (int) c.num("per_page", PAGE),
                name, render);
    }

    private static List<JsonObject> sorted(Collection<JsonObject> items, String key, boolean desc) {
        Comparator<JsonObject> by = Comparator.comparingLong(o -> o.get(key).getAsLong());
        return items.stream().sorted(desc ? by.reversed() : by).collect(Collectors.toList());
    }

    private static boolean matches(Call c, JsonObject o, String... fields) {
        String keyword = c.get("keyword").trim().toLowerCase(Locale.ROOT);
        for (String f : fields) if (!keyword.isEmpty() && str(o, f).toLowerCase(Locale.ROOT).contains(keyword)) return true;
        return false;
    }

    /** The signed-in user's follows or likes of one kind, newest first, paged by when they were made. */
    private JsonObject marked(Call c, String kind, String name, IntFunction<JsonObject> render) {
        List<long[]> marks = state.marks(c.user, kind);
        marks.removeIf(m -> render.apply((int) m[0]) == null);
        return State.page(marks, m -> m[1], c.num("last_key", 0), true, PAGE, name, m -> render.apply((int) m[0]));
    }

    // ---- feeds, lists, details ----

    private JsonElement newerPosts(Call c) {
        long first = c.num("first_key", 0);
        List<JsonObject> newer = state.posts.tailMap((int) first, false).values().stream().limit(PAGE).collect(Collectors.toList());
        Collections.reverse(newer);
        return ok3(obj("first_key", newer.isEmpty() ? first : newer.get(0).get("id").getAsLong(),
                "last_key", newer.isEmpty() ? first : newer.get(newer.size() - 1).get("id").getAsLong(),
                "has_more", state.posts.tailMap((int) first, false).size() > newer.size(),
                "feeds", newer.stream().map(p -> state.feed(p, c.user)).collect(Collectors.toList())));
    }

    private JsonElement topics(Call c) {
        int type = Arrays.asList("wallpaper", "avatar", "gif").indexOf(c.path.group(1));
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("topic_type").getAsInt() == type) topics.add(e.getAsJsonObject());
        }
        return v2Page(State.page(sorted(topics, "publish_at", true), t -> t.get("publish_at").getAsLong(), c.num("last_key", 0), true, PAGE,
                "topics", t -> {
                    JsonObject topic = t.deepCopy();
                    for (JsonElement picture : topic.getAsJsonArray("pictures")) {
                        JsonElement notch = picture.getAsJsonObject().remove("notch_id");
                        if (notch != null) picture.getAsJsonObject().add("notch", state.notches.get(notch.getAsInt()));
                    }
                    return topic;
                }), "topics");
    }

    private JsonElement detail(Call c) {
        JsonObject p = postOf(c.id());
        JsonObject post = state.post(p, c.user);
        String kind = c.path.group(1), pic = str(p, "index_pic");
        JsonObject out = obj("post", post, "show_info", obj("content", str(p, "content")));
        switch (kind) {
            case "posts":
                out.add("show_info", obj("body", p.has("body") ? str(p, "body") : "<p>" + str(p, "content") + "</p>",
                        "js", new JsonArray(), "css", new JsonArray(), "image", Collections.singletonList(pic), "show_pic", pic));
                break;
            case "photos":
            case "long_photos":
                out.add(kind, post.get(kind));
                break;
            case "videos":
                out.add("video", post.get("video"));
                break;
            case "votes":
                if (!p.has("options")) throw new Refused(1000, "This post is not a vote");
                Set<Integer> chosen = state.ballot(voter(c), c.id());
                out.add("show_info", obj("show_pic", pic, "multi", p.get("multi")));
                out.add("options", state.voteOptions(p, chosen, !chosen.isEmpty()));
                break;
            case "mobs":
                out.add("show_info", obj("show_pic", pic));
                break;
        }
        if (kind.equals("posts") || kind.equals("photos") || kind.equals("videos")) {
            out.add("post_relateds", State.json(posts(x -> x != p && x.has("tag_id") && x.get("tag_id").equals(p.get("tag_id"))).stream()
                    .limit(4).map(x -> state.feed(x, c.user)).collect(Collectors.toList())));
        }
        return ok3(out);
    }

    // ---- actions ----

    private JsonElement sendComment(Call c) {
        JsonObject form = c.json == null ? new JsonObject() : c.json;
        JsonObject post = postOf(form.has("post_id") ? form.get("post_id").getAsLong() : 0);
        String content = str(form, "content").trim();
        if (content.isEmpty()) throw new Refused(1000, "Write something first");
        int parentId = form.has("parent_id") ? form.get("parent_id").getAsInt() : 0;
        JsonObject parent = parentId == 0 ? null : state.comments.get(parentId);
        if (parentId != 0 && (parent == null || !parent.get("post_id").equals(post.get("id")))) {
            throw new Refused(1000, "The comment replied to is gone");
        }
        int rootId = parent == null ? 0 : parent.get("root_id").getAsInt() != 0 ? parent.get("root_id").getAsInt() : parentId;
        JsonObject comment = obj("id", state.newId(), "post_id", post.get("id"), "author_id", c.user, "content", content,
                "created_at", State.now(), "praise_count", 0, "parent_id", parentId, "root_id", rootId);
        state.comments.put(comment.get("id").getAsInt(), comment);
        return ok2("comment", state.comment(comment, true), "meta", obj("status", 200, "msg", "ok"));
    }

    /**
     * A page of the device's feedback thread, oldest first: "after" 0 is the newest page, "after"
     * a key the messages after it, "before" a key the page of messages just before it. Replies
     * sent here no longer count as unread.
     */
    private JsonElement feedbackPage(Call c) {
        String uuid = c.get("uuid");
        List<JsonObject> thread = state.feedback(uuid);
        long key = c.num("last_key", 0);
        boolean before = c.get("status").equals("before");
        List<JsonObject> page;
        boolean hasMore;
        if (before || key == 0) {
            List<JsonObject> earlier = thread.stream().filter(m -> key == 0 || m.get("id").getAsLong() < key).collect(Collectors.toList());
            page = earlier.subList(Math.max(0, earlier.size() - PAGE), earlier.size());
            hasMore = earlier.size() > page.size();
        } else {
            List<JsonObject> later = thread.stream().filter(m -> m.get("id").getAsLong() > key).collect(Collectors.toList());
            page = later.subList(0, Math.min(PAGE, later.size()));
            hasMore = later.size() > page.size();
        }
        JsonArray messages = new JsonArray();
        page.forEach(messages::add);
        state.sentFeedback(uuid, messages);
        return ok3(obj("first_key", page.isEmpty() ? key : page.get(0).get("id"),
                "last_key", page.isEmpty() ? key : page.get(page.size() - 1).get("id"), "has_more", hasMore,
                "feedback_contents", messages));
    }

    /** A text message (the form) or a picture (the multipart's feedback_content[image_pic]) from a device. */
    private JsonElement sendFeedback(Call c) {
        String uuid = c.get("uuid"), content = c.get("feedback_content[content]").trim();
        Form.Part pic = c.form.files.get("feedback_content[image_pic]");
        if (uuid.isEmpty()) throw new Refused(1000, "Unknown device");
        if (content.isEmpty() && pic == null) throw new Refused(1000, "Write something first");
        String image = pic == null ? "" : state.store("feedback/" + State.hex(State.randomBytes(8)) + ".jpg", pic.data);
        return ok3(obj("feedback_contents", Collections.singletonList(state.addFeedback(uuid, content, image, false))));
    }

    private JsonElement praise(Call c) {
        boolean on = c.num("genre", 1) == 1;
        int id = (int) c.num("id", 0);
        if ("comment".equals(c.get("praise_type"))) {
            JsonObject comment = found(state.comments.get(id), "Comment");
            state.praise("comment", id, c.actor(), on, comment, "praise_count");
            return ok3(obj("praise_count", comment.get("praise_count")));
        }
        JsonObject post = postOf(id);
        state.praise("post", id, c.actor(), on, post, "praise_count");
        if (c.user != null) state.mark(c.user, "post:" + id, on);
        return ok3(obj("praise_count", post.get("praise_count")));
    }

    private JsonElement follow(Call c) {
        String type = c.get("follow_type");
        if (!type.equals("tag") && !type.equals("author")) throw new Refused(1000, "Unknown follow_type");
        int id = (int) c.num("id", 0);
        JsonObject target = found((type.equals("tag") ? state.tags : state.people).get(id), type);
        boolean on = Boolean.parseBoolean(c.get("follow_status"));
        if (state.mark(c.user, type + ":" + id, on)) {
            target.addProperty("follower_count", target.get("follower_count").getAsInt() + (on ? 1 : -1));
        }
        return ok3(obj("follow_status", on, "follower_count", target.get("follower_count")));
    }

    private String voter(Call c) { return c.user != null ? "user:" + c.user : "guest"; }

    private JsonElement vote(Call c) {
        JsonObject p = postOf(c.num("id", 0));
        if (!p.has("options")) throw new Refused(1000, "This post is not a vote");
        List<Integer> ids = new ArrayList<>();
        for (String s : c.get("option_ids").split(",")) if (!s.trim().isEmpty()) ids.add(Integer.parseInt(s.trim()));
        if (ids.isEmpty() || ids.size() > 1 && !p.get("multi").getAsBoolean()) throw new Refused(1000, "Choose one option");
        for (Integer id : ids) found(option(p, "options", id), "Option");
        Set<Integer> ballot = state.ballot(voter(c), p.get("id").getAsInt());
        for (Integer old : ballot) addTo(option(p, "options", old), "votes", -1);
        ballot.clear();
        ballot.addAll(ids);
        for (Integer id : ids) addTo(option(p, "options", id), "votes", 1);
        JsonArray options = state.voteOptions(p, ballot, true);
        JsonObject top = toList(p.getAsJsonArray("options")).stream().max(Comparator.comparingInt(o -> o.get("votes").getAsInt())).get();
        return ok3(obj("post", state.post(p, c.user), "options", options, "top_option",
                toList(options).stream().filter(o -> o.get("id").equals(top.get("id"))).findFirst().get()));
    }

    private static JsonObject option(JsonObject post, String list, int id) {
        for (JsonElement e : post.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static void addTo(JsonObject o, String field, int delta) {
        if (o != null) o.addProperty(field, o.get(field).getAsInt() + delta);
    }

    private JsonElement mobOptions(Call c) {
        JsonObject p = postOf(c.num("id", 0));
        List<JsonObject> options = sorted(p.has("mob_options") ? toList(p.getAsJsonArray("mob_options")) : new ArrayList<>(), "id", true);
        int page = (int) Math.max(1, c.num("last_key", 1));
        List<JsonObject> shown = options.subList(Math.min(options.size(), (page - 1) * PAGE), Math.min(options.size(), page * PAGE));
        return ok3(obj("last_key", page + 1, "has_more", options.size() > page * PAGE,
                "options", shown.stream().map(o -> state.mobOption(o, c.user)).collect(Collectors.toList())));
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonElement recordMobOptions(Call c) {
        JsonObject p = postOf(c.num("id", 0));
        JsonObject options = parse(c.get("options"));
        for (String genre : new String[]{"1", "2"}) {
            if (!options.has(genre)) continue;
            for (String s : options.get(genre).getAsString().split(",")) {
                if (s.trim().isEmpty()) continue;
                JsonObject option = found(p.has("mob_options") ? option(p, "mob_options", Integer.parseInt(s.trim())) : null, "Option");
                state.praise("mob_option", option.get("id").getAsInt(), c.actor(), genre.equals("1"), option, "record_count");
            }
        }
        return ok3(null);
    }

    private JsonElement createMobOption(Call c) {
        JsonObject p = postOf(c.num("id", 0));
        if (!p.has("mob_options")) throw new Refused(1000, "This post takes no options");
        Form.Part pic = c.form.files.get("pic");
        if (c.get("title").trim().isEmpty() && pic == null) throw new Refused(1000, "Say something first");
        JsonObject option = obj("id", state.newId(), "title", c.get("title").trim(), "record_count", 0, "author_id", c.user,
                "option_pic", pic == null ? "" : state.store("mob/" + State.hex(State.randomBytes(8)) + ".jpg", pic.data));
        p.getAsJsonArray("mob_options").add(option);
        return ok3(state.mobOption(option, c.user));
    }

    private JsonElement deletePost(Call c) {
        JsonObject p = postOf(c.id());
        if (p.get("author_id").getAsInt() != c.user) throw new Refused(1000, "Only the author can delete this post");
        state.posts.remove(c.id());
        state.comments.values().removeIf(x -> x.get("post_id").getAsInt() == c.id());
        return ok3(null);
    }

    // ---- sign-in and account ----

    private JsonElement sendCode(Call c) throws Exception {
        String phone = c.get("phone"), countryCode = c.countryCode();
        if (phone.isEmpty()) throw new Refused(1000, "Enter a phone number");
        if (!md5(phone + SIGN_SALT + c.get("time")).equals(c.get("secret_key"))) throw new Refused(1000, "Invalid secret_key");
        String code = state.issueCode(countryCode, phone);
        System.out.println("StandInServer: verification code for +" + countryCode + " " + phone + " is " + code);
        return ok2();
    }

    private void checkCode(Call c) {
        if (!state.checkCode(c.countryCode(), c.get("phone"), c.get("verification_code"))) {
            throw new Refused(1000, "Wrong verification code");
        }
    }

    private JsonElement phoneSignIn(Call c) {
        checkCode(c);
        JsonObject person = state.personByPhone(c.countryCode(), c.get("phone"));
        // A new phone keeps its code: registration sends it again with the nickname.
        if (person == null) return ok2("first_login", true);
        state.useCode(c.countryCode(), c.get("phone"));
        c.session = state.startSession(person);
        return ok2("first_login", false, "user", state.user(person));
    }

    private JsonElement register(Call c) {
        checkCode(c);
        if (state.personByPhone(c.countryCode(), c.get("phone")) != null) throw new Refused(1000, "This phone is already registered");
        if (c.get("username").trim().isEmpty()) throw new Refused(1000, "Enter a nickname");
        JsonObject person = state.newPerson(c.get("username").trim());
        person.addProperty("description", c.get("description"));
        person.addProperty("phone", c.get("phone"));
        person.addProperty("country_code", c.countryCode());
        storePicture(c, person, "face_pic");
        state.useCode(c.countryCode(), c.get("phone"));
        c.session = state.startSession(person);
        return ok2("first_login", false, "user", state.user(person));
    }

    private JsonElement socialSignIn(Call c) {
        String type = c.get("social_type"), openid = c.get("openid");
        if (openid.isEmpty() || !type.matches("[123]")) throw new Refused(1000, "Social account missing");
        JsonObject person = state.personBySocial(type, openid);
        if (person == null) {
            person = state.newPerson(c.get("username").trim().isEmpty() ? "user" : c.get("username").trim());
            person.addProperty("social_" + type, openid);
            storePicture(c, person, "face_pic");
        }
        c.session = state.startSession(person);
        return ok2("first_login", str(person, "phone").isEmpty(), "user", state.user(person));
    }

    private JsonElement phoneUpdate(Call c) {
        checkCode(c);
        JsonObject other = state.personByPhone(c.countryCode(), c.get("phone"));
        if (other != null && other != me(c)) throw new Refused(1000, "This phone is bound to another account");
        me(c).addProperty("phone", c.get("phone"));
        me(c).addProperty("country_code", c.countryCode());
        state.useCode(c.countryCode(), c.get("phone"));
        return ok2("user", state.user(me(c)));
    }

    private JsonElement updateUser(Call c) {
        JsonObject me = me(c);
        if (c.form.fields.containsKey("username")) {
            if (c.get("username").trim().isEmpty()) throw new Refused(1000, "Enter a nickname");
            me.addProperty("username", c.get("username").trim());
        }
        if (c.form.fields.containsKey("description")) me.addProperty("description", c.get("description"));
        storePicture(c, me, "face_pic");
        storePicture(c, me, "pic");
        return ok2("user", state.user(me));
    }

    private void storePicture(Call c, JsonObject person, String part) {
        Form.Part file = c.form.files.get(part);
        if (file == null) return;
        person.addProperty(part, state.store("avatars/" + person.get("id") + "-" + State.hex(State.randomBytes(6)) + ".jpg", file.data));
    }

    private JsonElement socialBind(Call c) {
        String type = c.get("social_type");
        if (c.get("openid").isEmpty() || !type.matches("[123]")) throw new Refused(1000, "Social account missing");
        JsonObject other = state.personBySocial(type, c.get("openid"));
        if (other != null && other != me(c)) throw new Refused(1000, "This account is bound to another user");
        me(c).addProperty("social_" + type, c.get("openid"));
        return ok2("user", state.user(me(c)));
    }

    // ---- publishing and Qiniu ----

    private JsonElement qiniuTokens(Call c) throws Exception {
        JsonArray tokens = new JsonArray();
        for (String ext : c.get("extension_names").split(",")) {
            if (ext.trim().isEmpty()) continue;
            String key = "posts/" + c.user + "/" + State.hex(State.randomBytes(8)) + "." + ext.trim();
            tokens.add(obj("token", uploadToken(key), "filename", key));
        }
        return ok3(tokens);
    }

    private JsonElement release(Call c) {
        String content = c.get("content").trim(), video = c.get("video[video_url]");
        List<String> photos = new ArrayList<>();
        for (String key : c.get("photos[img_url]").split(",")) if (!key.trim().isEmpty()) photos.add(key.trim());
        if (content.isEmpty() && photos.isEmpty() && video.isEmpty()) throw new Refused(1000, "Write something first");
        List<String> keys = new ArrayList<>(photos);
        if (!video.isEmpty()) keys.add(video);
        for (String key : keys) if (!state.uploaded(key)) throw new Refused(1000, "File " + key + " was not uploaded");
        int type = !video.isEmpty() ? 6 : !photos.isEmpty() ? 5 : 8;
        JsonObject post = obj("id", state.newId(), "title", content, "description", content, "content", content, "author_id", c.user,
                "show_type", type, "index_type", type, "praise_count", 0, "record_count", 0, "published_at", State.now(),
                "index_pic", photos.isEmpty() ? "/media/gray.png" : "/uploads/" + photos.get(0),
                "photos", photos.isEmpty() ? null : photos.stream().map(k -> "/uploads/" + k).collect(Collectors.toList()),
                "video", video.isEmpty() ? null : obj("index_pic", "/media/gray.png", "video_url", "/uploads/" + video,
                        "duration", c.get("video[duration]")));
        state.posts.put(post.get("id").getAsInt(), post);
        return ok3(obj("first_key", post.get("id"), "last_key", post.get("id"), "has_more", false,
                "feeds", Collections.singletonList(state.feed(post, c.user))));
    }

    /** A token Qiniu's UpToken accepts: access key, signature and the url-safe Base64 of its put policy. */
    private String uploadToken(String key) throws Exception {
        JsonObject putPolicy = obj("scope", State.BUCKET + ":" + key, "deadline", State.now() + 3600);
        String policy = base64(putPolicy.toString().getBytes(StandardCharsets.UTF_8));
        return "standin:" + base64(sign(policy)) + ":" + policy;
    }

    /** The put policy of a token this server signed and that has not expired, or null. */
    private JsonObject policy(String token) throws Exception {
        String[] parts = token == null ? new String[0] : token.split(":");
        // Only the signature and the policy are checked, and parts[0] is never read, unlike Qiniu,
        // which uses the access key to look up the secret that signed the token.
        if (parts.length != 3 || !parts[1].equals(base64(sign(parts[2])))) return null;
        JsonObject policy = parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
        return policy.get("deadline").getAsLong() > State.now() ? policy : null;
    }

    private byte[] sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(state.secret, "HmacSHA1"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Qiniu's form upload as the Android SDK reads it: multipart key, token, crc32 and file; 200 with
     * {"hash","key"} on success, otherwise an HTTP error with {"error"}; every answer carries X-Reqid,
     * which the SDK takes as the sign that the answer came from Qiniu.
     */
    private void qiniuUpload(HttpExchange ex, byte[] in) throws Exception {
        Form form = new Form();
        form.addMultipart(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), in);
        String key = form.fields.get("key");
        Form.Part file = form.files.get("file");
        JsonObject policy = policy(form.fields.get("token"));
        int code = 200;
        JsonObject out;
        if (policy == null) {
            code = 401;
            out = obj("error", "bad token");
        } else if (!policy.get("scope").getAsString().equals(State.BUCKET + ":" + key)) {
            code = 403;
            out = obj("error", "key doesn't match with scope");
        } else if (file == null) {
            code = 400;
            out = obj("error", "file is missing");
        } else if (form.fields.containsKey("crc32") && !form.fields.get("crc32").equals(String.valueOf(crc32(file.data)))) {
            code = 406;
            out = obj("error", "crc32 not match");
        } else {
            synchronized (state) {
                state.store(key, file.data);
            }
            out = obj("hash", etag(file.data), "key", key);
        }
        ex.getResponseHeaders().set("X-Reqid", State.hex(State.randomBytes(8)));
        send(ex, code, JSON, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /** Qiniu's etag of a file of one block: url-safe Base64 of 0x16 followed by the SHA-1. */
    private static String etag(byte[] data) throws Exception {
        // The one-block form is used whatever the size, unlike Qiniu, which hashes a file over 4
        // MB in 4 MB blocks and then tags the SHA-1 of the block hashes with 0x96, so a large
        // upload gets another hash here.
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
        byte[] tagged = new byte[sha1.length + 1];
        tagged[0] = 0x16;
        System.arraycopy(sha1, 0, tagged, 1, sha1.length);
        return base64(tagged);
    }

    private static String base64(byte[] data) { return Base64.getUrlEncoder().encodeToString(data); }

    /** Lowercase hex MD5 of the UTF-8 bytes, as the app signs verification code requests. */
    static String md5(String text) throws Exception {
        return State.hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
