// Stand-in for the app's backend, written for this project: the in-memory state of StandInServer,
// seeded from seed.json, and the wire JSON (the app's @SerializedName names) rendered from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/**
 * Everything the stand-in server knows. Paths of served files are kept relative ("/media/x.png",
 * "/uploads/key"); the server makes them absolute when it answers. The public methods are the
 * accessors tests read; the server calls the rest while holding this object's lock.
 */
public final class State {
    static final int PAGE = 10;
    static final String BUCKET = "notch";
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<Integer, JsonObject> people = new TreeMap<>(), tags = new TreeMap<>(), notches = new TreeMap<>();
    final TreeMap<Integer, JsonObject> posts = new TreeMap<>(), comments = new TreeMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final byte[] secret = randomBytes(20);
    private final List<JsonObject> devices = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    /** "post:7", "comment:3", "mob_option:71" -> who likes it (user or device). */
    private final Map<String, Set<String>> praisers = new HashMap<>();
    /** Per user: "tag:3", "author:2" (follows) and "post:7" (likes) -> when, newest highest. */
    private final Map<Integer, Map<String, Long>> marks = new HashMap<>();
    /** "voter|postId" -> the options that voter chose. */
    private final Map<String, Set<Integer>> ballots = new HashMap<>();
    /** Per device (uuid): its feedback thread, oldest first, and the ids of the replies it was sent. */
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private final Map<String, Set<Integer>> repliesSent = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, int[]> sizes = new HashMap<>();
    private int nextId = 10000;
    private long clock;

    State(JsonObject seed) {
        this.seed = seed;
        index(seed, "people", people);
        index(seed, "tags", tags);
        index(seed, "posts", posts);
        index(seed, "comments", comments);
        index(seed, "notches", notches);
    }

    private static void index(JsonObject seed, String name, Map<Integer, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(name)) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    // ---- accessors for tests ----

    /** The DeviceEntity bodies posted to v2/devices, in order. */
    public synchronized List<JsonObject> devices() { return new ArrayList<>(devices); }

    /** The verification code last issued for this phone, or null. */
    public synchronized String lastCode(String countryCode, String phone) { return codes.get(countryCode + " " + phone); }

    public synchronized int shareCount(String datatype, int id) { return count("shares", datatype, id); }

    public synchronized int readCount(String datatype, int id) { return count("reads", datatype, id); }

    public synchronized int storageCount(String datatype, int id) { return count("storages", datatype, id); }

    /** The post as a signed-out reader gets it (V3Post JSON, relative media paths), or null once deleted. */
    public synchronized JsonObject post(int id) { return posts.containsKey(id) ? post(posts.get(id), null) : null; }

    public synchronized int praiseCount(int postId) { return posts.get(postId).get("praise_count").getAsInt(); }

    /** The comments on a post as v2/comments shows each, oldest first. */
    public synchronized List<JsonObject> comments(int postId) {
        return comments.values().stream().filter(c -> c.get("post_id").getAsInt() == postId).map(c -> comment(c, false)).collect(Collectors.toList());
    }

    /** followType is "author" or "tag". */
    public synchronized int followerCount(String followType, int id) {
        return ("tag".equals(followType) ? tags : people).get(id).get("follower_count").getAsInt();
    }

    public synchronized boolean isFollowing(int userId, String followType, int id) { return marked(userId, followType + ":" + id); }

    /** Every account (User JSON, with phone and social states), seeded and created. */
    public synchronized List<JsonObject> users() {
        return people.values().stream().map(this::user).collect(Collectors.toList());
    }

    /** Adds a post copied from an existing one (same kind, author, tag, media), newer than all. Returns its id. */
    public synchronized int addPost(int likePostId, String title) {
        JsonObject p = posts.get(likePostId).deepCopy();
        p.addProperty("id", newId());
        p.addProperty("title", title);
        p.addProperty("published_at", now());
        p.addProperty("praise_count", 0);
        for (String list : new String[]{"options", "mob_options"}) {
            if (p.has(list)) for (JsonElement o : p.getAsJsonArray(list)) {
                o.getAsJsonObject().addProperty("id", newId());
                o.getAsJsonObject().addProperty(list.equals("options") ? "votes" : "record_count", 0);
            }
        }
        posts.put(p.get("id").getAsInt(), p);
        return p.get("id").getAsInt();
    }

    /** The feedback thread of the device with this uuid, oldest first. */
    public synchronized List<JsonObject> feedback(String uuid) {
        return new ArrayList<>(feedback.getOrDefault(uuid, Collections.emptyList()));
    }

    /** Adds the service's reply to a device's feedback thread, as its staff would. Returns its id. */
    public synchronized int addFeedbackReply(String uuid, String content) {
        return addFeedback(uuid, content, "", true).get("id").getAsInt();
    }

    /** The bytes stored under this Qiniu key or avatar key, or null. */
    public synchronized byte[] upload(String key) { return uploads.get(key); }

    // ---- mutations the server calls ----

    void addDevice(JsonObject device) { devices.add(device); }

    String issueCode(String countryCode, String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        codes.put(countryCode + " " + phone, code);
        return code;
    }

    boolean checkCode(String countryCode, String phone, String code) {
        return code != null && code.equals(codes.get(countryCode + " " + phone));
    }

    void useCode(String countryCode, String phone) { codes.remove(countryCode + " " + phone); }

    void count(String kind, String datatype, String id) { counts.merge(kind + ":" + datatype + ":" + id, 1, Integer::sum); }

    private int count(String kind, String datatype, int id) { return counts.getOrDefault(kind + ":" + datatype + ":" + id, 0); }

    /** Adds or removes one actor's like of a post, comment or mob option; adjusts the count when it changes. */
    boolean praise(String kind, int id, String actor, boolean on, JsonObject target, String countField) {
        Set<String> who = praisers.computeIfAbsent(kind + ":" + id, k -> new LinkedHashSet<>());
        if (!(on ? who.add(actor) : who.remove(actor))) return false;
        target.addProperty(countField, target.get(countField).getAsInt() + (on ? 1 : -1));
        return true;
    }

    /** Sets or clears a user's follow or like; false when it was already so. */
    boolean mark(int userId, String key, boolean on) {
        Map<String, Long> m = marks.computeIfAbsent(userId, k -> new HashMap<>());
        if (on == m.containsKey(key)) return false;
        if (on) m.put(key, ++clock); else m.remove(key);
        return true;
    }

    boolean marked(Integer userId, String key) {
        return userId != null && marks.getOrDefault(userId, Collections.emptyMap()).containsKey(key);
    }

    /** A user's marks of one kind ("tag", "author", "post"): {id, when}, newest first. */
    List<long[]> marks(int userId, String kind) {
        List<long[]> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : marks.getOrDefault(userId, Collections.emptyMap()).entrySet()) {
            if (!e.getKey().startsWith(kind + ":")) continue;
            out.add(new long[]{Long.parseLong(e.getKey().substring(kind.length() + 1)), e.getValue()});
        }
        out.sort((a, b) -> Long.compare(b[1], a[1]));
        return out;
    }

    Set<Integer> ballot(String voter, int postId) { return ballots.computeIfAbsent(voter + "|" + postId, k -> new LinkedHashSet<>()); }

    String startSession(JsonObject person) {
        String sid = hex(randomBytes(16));
        sessions.put(sid, person.get("id").getAsInt());
        person.addProperty("access_token", hex(randomBytes(16)));
        person.addProperty("refresh_token", hex(randomBytes(16)));
        person.addProperty("expires_at", now() + 30 * 24 * 3600);
        return sid;
    }

    JsonObject newPerson(String username) {
        JsonObject p = obj("id", newId(), "username", username, "description", "", "face_pic", "/media/gray.png", "follower_count", 0);
        people.put(p.get("id").getAsInt(), p);
        return p;
    }

    JsonObject personByPhone(String countryCode, String phone) {
        for (JsonObject p : people.values()) if (phone.equals(str(p, "phone")) && countryCode.equals(str(p, "country_code"))) return p;
        return null;
    }

    JsonObject personBySocial(String socialType, String openid) {
        for (JsonObject p : people.values()) if (openid.equals(str(p, "social_" + socialType))) return p;
        return null;
    }

    /** A text (empty imagePath) or picture message of a device's feedback thread, in FeedBackEntity's names. */
    JsonObject addFeedback(String uuid, String content, String imagePath, boolean reply) {
        int[] size = size(imagePath);
        JsonObject message = obj("id", newId(), "content", content, "image_url", imagePath, "image_width", size[0],
                "image_height", size[1], "content_type", imagePath.isEmpty() ? "text" : "image", "created_at", now(),
                "is_reply", reply);
        feedback.computeIfAbsent(uuid, k -> new ArrayList<>()).add(message);
        return message;
    }

    /** Notes the replies among messages as sent to the device. */
    void sentFeedback(String uuid, JsonArray messages) {
        for (JsonElement m : messages) {
            if (m.getAsJsonObject().get("is_reply").getAsBoolean()) {
                repliesSent.computeIfAbsent(uuid, k -> new HashSet<>()).add(m.getAsJsonObject().get("id").getAsInt());
            }
        }
    }

    /** Replies in the device's thread that no feedback list has sent it yet. */
    int unsentReplies(String uuid) {
        Set<Integer> sent = repliesSent.getOrDefault(uuid, Collections.emptySet());
        return (int) feedback.getOrDefault(uuid, Collections.emptyList()).stream()
                .filter(m -> m.get("is_reply").getAsBoolean() && !sent.contains(m.get("id").getAsInt())).count();
    }

    /** Stores uploaded bytes under key and returns the path they are served at. */
    String store(String key, byte[] data) {
        uploads.put(key, data);
        return "/uploads/" + key;
    }

    boolean uploaded(String key) { return uploads.containsKey(key); }

    /** The bytes of a served path: a seed media file on the class path or an upload. */
    byte[] file(String path) {
        if (path.startsWith("/uploads/")) return uploads.get(path.substring("/uploads/".length()));
        if (!path.startsWith("/media/") || path.contains("..")) return null;
        try (InputStream in = State.class.getResourceAsStream(path)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    int newId() { return nextId++; }

    static long now() { return System.currentTimeMillis() / 1000; }

    // ---- rendering ----

    JsonObject user(JsonObject p) {
        return obj("user_id", p.get("id"), "username", p.get("username"), "description", str(p, "description"),
                "face_pic", str(p, "face_pic"), "phone", str(p, "phone"), "weibo_status", p.has("social_1"),
                "qq_status", p.has("social_2"), "wechat_status", p.has("social_3"), "access_token", str(p, "access_token"),
                "refresh_token", str(p, "refresh_token"), "expires_at", p.has("expires_at") ? p.get("expires_at") : 0, "pic", p.get("pic"));
    }

    JsonObject authorInfo(JsonObject p, Integer viewer) {
        return obj("id", p.get("id"), "username", p.get("username"), "description", p.get("description"),
                "face_pic", p.get("face_pic"), "pic", p.get("pic"), "follower_count", p.get("follower_count"),
                "follow_status", marked(viewer, "author:" + p.get("id")),
                "share", share("authors", p.get("id").getAsInt(), str(p, "username"), str(p, "description"), str(p, "face_pic")));
    }

    JsonObject commentAuthor(JsonObject p) { return obj("id", p.get("id"), "username", p.get("username"), "face_pic", p.get("face_pic")); }

    JsonObject tagInfo(JsonObject t, Integer viewer) {
        int id = t.get("id").getAsInt();
        return obj("id", id, "title", t.get("title"), "description", t.get("description"), "pic", t.get("pic"),
                "follower_count", t.get("follower_count"), "follow_status", marked(viewer, "tag:" + id),
                "index_type", t.get("index_type"), "share", share("tags", id, str(t, "title"), str(t, "description"), str(t, "pic")),
                "post_count", posts.values().stream().filter(p -> p.has("tag_id") && p.get("tag_id").getAsInt() == id).count());
    }

    JsonObject tag(JsonObject t, Integer viewer, boolean withFeeds) {
        int id = t.get("id").getAsInt();
        return obj("tag", tagInfo(t, viewer), "feeds", !withFeeds ? null : posts.descendingMap().values().stream()
                .filter(p -> p.has("tag_id") && p.get("tag_id").getAsInt() == id).limit(5).map(p -> feed(p, viewer))
                .collect(Collectors.toList()));
    }

    JsonObject share(String kind, int id, String title, String description, String pic) {
        return obj("share_pic", pic, "title", title, "description", description, "url", "/share/" + kind + "/" + id);
    }

    JsonObject post(JsonObject p, Integer viewer) {
        int id = p.get("id").getAsInt();
        JsonObject author = people.get(p.get("author_id").getAsInt());
        JsonObject tag = p.has("tag_id") ? tags.get(p.get("tag_id").getAsInt()) : null;
        long comments = this.comments.values().stream().filter(c -> c.get("post_id").getAsInt() == id).count();
        return obj("id", id, "title", p.get("title"), "description", p.get("description"), "user_id", author.get("id"),
                "author", author.get("username"), "index_type", p.get("index_type"), "show_type", p.get("show_type"),
                "praise_count", p.get("praise_count"), "comment_count", comments,
                "record_count", p.has("mob_options") ? p.getAsJsonArray("mob_options").size() : p.get("record_count"),
                "published_at", p.get("published_at"),
                "share", share("posts", id, str(p, "title"), str(p, "description"), str(p, "index_pic")),
                "author_info", authorInfo(author, viewer), "tag", tag == null ? null : tagInfo(tag, viewer),
                "index_info", indexInfo(p), "photos", photos(p, "photos"), "video", video(p),
                "long_photos", photos(p, "long_photos"), "show_info", obj("content", str(p, "content")));
    }

    JsonObject feed(JsonObject p, Integer viewer) {
        return obj("post", post(p, viewer), "index_info", indexInfo(p), "photos", photos(p, "photos"),
                "video", video(p), "long_photos", photos(p, "long_photos"));
    }

    private JsonObject indexInfo(JsonObject p) {
        int[] size = size(str(p, "index_pic"));
        return obj("index_pic", p.get("index_pic"), "index_pic_width", size[0], "index_pic_height", size[1]);
    }

    private JsonObject video(JsonObject p) {
        if (!p.has("video")) return null;
        JsonObject v = p.getAsJsonObject("video");
        return obj("id", p.get("id"), "index_pic", v.get("index_pic"), "video_url", v.get("video_url"), "duration", v.get("duration"));
    }

    /** Photo objects of a post's "photos" or "long_photos" paths; long photos carry the notch they were made for. */
    private JsonArray photos(JsonObject p, String field) {
        JsonArray out = new JsonArray();
        if (!p.has(field)) return out;
        JsonObject notch = p.has("notch_id") ? notches.get(p.get("notch_id").getAsInt()) : null;
        JsonArray paths = p.getAsJsonArray(field);
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i).getAsString();
            int[] size = size(path);
            JsonObject pics = notch == null ? null : notch.getAsJsonObject("pic_info");
            out.add(obj("id", p.get("id").getAsInt() * 100 + i, "preview_pic", path, "original_pic", path,
                    "original_pic_width", size[0], "original_pic_height", size[1],
                    "notch", pics == null ? null : obj("id", notch.get("id"), "original", pics.get("original"),
                            "small", pics.get("small"), "small_highlighted", pics.get("small_highlighted"))));
        }
        return out;
    }

    JsonObject comment(JsonObject c, boolean withChildren) {
        int id = c.get("id").getAsInt();
        JsonObject parent = c.get("parent_id").getAsInt() == 0 ? null : comments.get(c.get("parent_id").getAsInt());
        List<JsonObject> children = comments.values().stream().filter(x -> x.get("root_id").getAsInt() == id).collect(Collectors.toList());
        return obj("id", id, "content", c.get("content"), "created_at", c.get("created_at"), "comment_count", children.size(),
                "praise_count", c.get("praise_count"), "author", commentAuthor(people.get(c.get("author_id").getAsInt())),
                "parent_user", parent == null ? null : commentAuthor(people.get(parent.get("author_id").getAsInt())),
                "child_comments", withChildren ? children.stream().map(x -> comment(x, false)).collect(Collectors.toList()) : null,
                "parent_id", c.get("parent_id"), "root_id", c.get("root_id"));
    }

    /** Vote options with their share of the votes (when shown) and whether this voter chose them. */
    JsonArray voteOptions(JsonObject p, Set<Integer> chosen, boolean withPercent) {
        int total = 0;
        for (JsonElement o : p.getAsJsonArray("options")) total += o.getAsJsonObject().get("votes").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            int votes = o.get("votes").getAsInt();
            out.add(obj("id", o.get("id"), "title", o.get("title"), "content", o.get("content"), "option_pic", str(o, "option_pic"),
                    "percent", withPercent ? (total == 0 ? 0 : Math.round(100f * votes / total)) + "%" : null,
                    "selected", chosen.contains(o.get("id").getAsInt())));
        }
        return out;
    }

    JsonObject mobOption(JsonObject o, Integer viewer) {
        return obj("id", o.get("id"), "title", o.get("title"), "content", o.get("title"), "option_pic", str(o, "option_pic"),
                "record_count", o.get("record_count"), "author_info", authorInfo(people.get(o.get("author_id").getAsInt()), viewer));
    }

    /** Width and height of a served image, read from the file itself. */
    int[] size(String path) {
        if (path.isEmpty()) return new int[]{0, 0};
        return sizes.computeIfAbsent(path, k -> {
            try {
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(file(k)));
                return new int[]{image.getWidth(), image.getHeight()};
            } catch (Exception e) {
                return new int[]{100, 100};
            }
        });
    }

    // ---- paging and JSON helpers ----

    /**
     * One page of items already in display order: those after the cursor ("after" 0 = from the
     * start; descending keys for newest-first lists), as {first_key, last_key, has_more, name: [...]}.
     */
    static <T> JsonObject page(List<T> items, ToLongFunction<T> key, long after, boolean desc, int per,
                               String name, Function<T, JsonElement> render) {
        List<T> rest = items.stream().filter(t -> after == 0 || (desc ? key.applyAsLong(t) < after : key.applyAsLong(t) > after))
                .collect(Collectors.toList());
        List<T> page = rest.subList(0, Math.min(per, rest.size()));
        return obj("first_key", page.isEmpty() ? after : key.applyAsLong(page.get(0)),
                "last_key", page.isEmpty() ? after : key.applyAsLong(page.get(page.size() - 1)),
                "has_more", rest.size() > page.size(), name, page.stream().map(render).collect(Collectors.toList()));
    }

    /** A JSON object of name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) o.add((String) pairs[i], json(pairs[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(json(x));
        return a;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }
}
