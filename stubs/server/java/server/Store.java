// Stand-in for the app's backend hosts, used by the start and the tests (stubs/server); not the real service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in backend data (test stand-in, not the real service): everything the server knows, held in
 * memory. It starts from seed.json and changes only through the requests that the app makes.
 */
public class Store {

    final JsonObject seed;
    final Map<String, JsonObject> restaurants = new LinkedHashMap<>();
    final List<JsonObject> districts = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> checkins = new ArrayList<>();
    final List<JsonObject> curations = new ArrayList<>();
    final List<JsonObject> folders = new ArrayList<>();
    final List<JsonObject> follows = new ArrayList<>();
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> points = new ArrayList<>();
    final List<JsonObject> alerts = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final List<String> bans = new ArrayList<>();
    final Map<String, JsonObject> shares = new LinkedHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, String> version = new LinkedHashMap<>();
    final AtomicInteger seq = new AtomicInteger(1000);
    /** http://127.0.0.1:PORT, taken from the Host header of the latest request. */
    volatile String base = "http://127.0.0.1";

    Store() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("restaurants")) restaurants.put(s(e.getAsJsonObject(), "v_rid"), e.getAsJsonObject());
        copy("districts", districts);
        copy("users", users);
        copy("reviews", reviews);
        copy("checkins", checkins);
        copy("curations", curations);
        copy("folders", folders);
        copy("follows", follows);
        copy("favorites", favorites);
        copy("points", points);
        copy("alerts", alerts);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("version").entrySet()) version.put(e.getKey(), e.getValue().getAsString());
    }

    private void copy(String key, List<JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.add(e.getAsJsonObject());
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    // ---- JSON helpers ----

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), j(e.getValue()));
            return o;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10).replace('-', '.') : dateTime;
    }

    // ---- personal fields: the same AES/CBC + Base64 as the app's EncryptionUtil; passwords SHA-256 hex ----

    private static final byte[] KEY = "zenrarix-pii-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "zenrarix-pii-iv0".getBytes(StandardCharsets.UTF_8);

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }

    static String enc(String plain) {
        if (plain == null || plain.isEmpty()) return "";
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    /** A value that is not in the encoded form comes back as it is. */
    static String dec(String encoded) {
        if (encoded == null || encoded.isEmpty()) return "";
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return encoded;
        }
    }

    static String sha256(String plain) {
        return hex("SHA-256", plain.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        return hex("MD5", data);
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seed passwords are plain; joined ones are stored as sent (hashed). Either matches. */
    static boolean pwMatches(JsonObject user, String sent) {
        String pw = s(user, "pw");
        return !sent.isEmpty() && (sent.equals(pw) || sent.equals(sha256(pw)));
    }

    // ---- look-ups ----

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : users) if (token.equals(s(u, "token")) && !"Y".equals(s(u, "deactivated"))) return u;
        return null;
    }

    JsonObject user(String vUid) {
        for (JsonObject u : users) if (s(u, "v_uid").equals(vUid)) return u;
        return null;
    }

    JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users) if (value.equals(s(u, field)) && !"Y".equals(s(u, "deactivated"))) return u;
        return null;
    }

    JsonObject review(String rvId) {
        for (JsonObject r : reviews) if (s(r, "rv_id").equals(rvId)) return r;
        return null;
    }

    JsonObject checkin(String id) {
        for (JsonObject c : checkins) if (s(c, "check_in_id").equals(id)) return c;
        return null;
    }

    List<JsonObject> reviewsOf(String vRid, String vUid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : reviews) {
            if (r.has("temp") && r.get("temp").getAsBoolean()) continue;
            if (!vRid.isEmpty() && !s(r, "v_rid").equals(vRid)) continue;
            if (!vUid.isEmpty() && !s(r, "v_uid").equals(vUid)) continue;
            l.add(r);
        }
        l.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
        return l;
    }

    List<JsonObject> checkinsOf(String vRid, String vUid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : checkins) {
            if (!vRid.isEmpty() && !s(c, "v_rid").equals(vRid)) continue;
            if (!vUid.isEmpty() && !s(c, "v_uid").equals(vUid)) continue;
            l.add(c);
        }
        l.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
        return l;
    }

    String favoriteState(String vUid, String vRid) {
        for (JsonObject f : favorites) if (s(f, "v_uid").equals(vUid) && s(f, "v_rid").equals(vRid)) return s(f, "state");
        return "N";
    }

    int favoriteCount(String vRid) {
        int n = 0;
        for (JsonObject f : favorites) if (s(f, "v_rid").equals(vRid) && "Y".equals(s(f, "state"))) n++;
        return n;
    }

    boolean follows(String from, String to) {
        for (JsonObject f : follows) if (s(f, "from").equals(from) && s(f, "to").equals(to)) return true;
        return false;
    }

    int followerCount(String vUid) {
        int n = 0;
        for (JsonObject f : follows) if (s(f, "to").equals(vUid)) n++;
        return n;
    }

    int followingCount(String vUid) {
        int n = 0;
        for (JsonObject f : follows) if (s(f, "from").equals(vUid)) n++;
        return n;
    }

    /**
     * A user's folders: first the two that every account has, "가보고 싶어요" (wishlist) and "좋아요" (likelist, which starts
     * with the restaurants the user liked and follows each like), made on first use; then the pinned ones, then the newest.
     */
    List<JsonObject> foldersOf(String vUid) {
        boolean made = false;
        for (JsonObject f : folders) made |= s(f, "v_uid").equals(vUid) && f.has("type");
        if (!made) {
            JsonArray liked = new JsonArray();
            for (JsonObject f : favorites) if (s(f, "v_uid").equals(vUid) && "Y".equals(s(f, "state"))) liked.add(o("v_rid", s(f, "v_rid"), "memo", "", "date", s(f, "date")));
            folders.add(o("v_bfid", "wishlist", "v_uid", vUid, "type", "wishlist", "name", "가보고 싶어요", "color", 0, "pin_flag", 0, "memo", "", "date", "", "rests", new JsonArray()));
            folders.add(o("v_bfid", "likelist", "v_uid", vUid, "type", "likelist", "name", "좋아요", "color", 0, "pin_flag", 0, "memo", "", "date", "", "rests", liked));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : folders) if (s(f, "v_uid").equals(vUid)) l.add(f);
        l.sort(Comparator.comparing((JsonObject f) -> !f.has("type")).thenComparing(f -> -f.get("pin_flag").getAsInt())
                .thenComparing(f -> s(f, "date"), Comparator.reverseOrder()));
        return l;
    }

    static String folderType(JsonObject f) {
        return f.has("type") ? s(f, "type") : "custom";
    }

    boolean inBucket(String vUid, String vRid) {
        for (JsonObject f : foldersOf(vUid)) {
            for (JsonElement r : f.getAsJsonArray("rests")) if (s(r.getAsJsonObject(), "v_rid").equals(vRid)) return true;
        }
        return false;
    }

    /** The user's average review score for a restaurant (1..5), 0 with no review. */
    double userScore(String vRid) {
        List<JsonObject> l = reviewsOf(vRid, "");
        if (l.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject r : l) sum += d(r.getAsJsonObject("score"), "total");
        return Math.round(sum / l.size() * 10) / 10.0;
    }

    // ---- shared views ----

    String img(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.startsWith("http") ? name : base + "/images.example/photo/" + name + ".png";
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distText(double m) {
        if (m < 0) return "";
        return m < 1000 ? ((int) m) + "m" : String.format("%.1fkm", m / 1000);
    }

    JsonObject level(JsonObject u) {
        String lv = s(u, "level");
        return o("cd", lv, "text", "Lv." + lv, "icon", "");
    }

    JsonObject userInfo(JsonObject u, JsonObject viewer) {
        String id = s(u, "v_uid");
        List<JsonObject> rv = reviewsOf("", id);
        double avg = 0;
        for (JsonObject r : rv) avg += d(r.getAsJsonObject("score"), "total");
        int likes = 0;
        for (JsonObject r : rv) likes += r.getAsJsonArray("likes").size();
        for (JsonObject c : checkinsOf("", id)) likes += c.getAsJsonArray("likes").size();
        return o("v_uid", id, "user_nm", s(u, "name"), "user_level", level(u), "user_profile_img", img(s(u, "photo")),
                "user_intro", s(u, "intro"), "user_memo", s(u, "intro"), "review_cnt", rv.size(), "check_in_cnt", checkinsOf("", id).size(),
                "give_favorites_cnt", likes, "give_favorite_cnt", likes, "favorite_cnt", likes,
                "follower_cnt", followerCount(id), "following_cnt", followingCount(id), "point", u.has("point") ? u.get("point") : j(0),
                "my_follow", viewer != null && follows(s(viewer, "v_uid"), id) ? "Y" : "N",
                "avg_score", rv.isEmpty() ? 0 : Math.round(avg / rv.size() * 10) / 10.0);
    }

    /** One restaurant the way the search, list and curation parsers read it. */
    JsonObject restSummary(JsonObject r, JsonObject viewer, double lat, double lng) {
        String id = s(r, "v_rid");
        double dist = lat == 0 && lng == 0 ? -1 : distance(lat, lng, d(r, "lat"), d(r, "lng"));
        List<String> photos = strs(r, "photos");
        List<String> imgs = new ArrayList<>();
        for (String p : photos) imgs.add(img(p));
        JsonArray kw = new JsonArray();
        for (String k : strs(r, "keywords")) kw.add(o("term", k, "mark", 0));
        List<JsonObject> rv = reviewsOf(id, "");
        JsonObject display = null;
        if (!rv.isEmpty()) {
            JsonObject last = rv.get(0), u = user(s(last, "v_uid"));
            display = o("v_rvid", s(last, "rv_id"), "user_profile_img", u == null ? "" : img(s(u, "photo")), "user_nm", u == null ? "" : s(u, "name"),
                    "review_reg_dt", day(s(last, "date")), "review_reg_dt2", day(s(last, "date")), "review_cont", s(last, "contents"),
                    "user_level", u == null ? o() : level(u));
        }
        String fav = viewer == null ? "N" : favoriteState(s(viewer, "v_uid"), id);
        String cat = String.join(",", strs(r, "categories"));
        double us = userScore(id);
        return o("v_rid", id, "nm", s(r, "rn"), "rn", s(r, "rn"), "rest_nm", s(r, "rn"), "primary_rn", s(r, "rn"), "branch", s(r, "branch"),
                "addr", s(r, "addr"), "road_addr", s(r, "road_addr"), "address", s(r, "addr"), "phone", s(r, "phone"),
                "distance", distText(dist), "dist", dist < 0 ? "" : String.valueOf((int) dist), "category", cat, "main_food", s(r, "main_food"),
                "dingco_flag", 0, "open_status", "영업중", "keyword", kw, "area", strs(r, "area").isEmpty() ? List.of(s(r, "area")) : strs(r, "area"),
                "image_list", imgs, "image", imgs.isEmpty() ? "" : imgs.get(0), "rest_img", imgs.isEmpty() ? "" : imgs.get(0), "main_photo", imgs,
                "lat", d(r, "lat"), "lng", d(r, "lng"), "score", r.get("score"), "r_score", r.get("score"), "user_score", us, "rest_review_score", us,
                "review", rv.size(), "my_favorites", o("favorites", fav, "dt", fav.equals("Y") ? "방금 전" : ""), "favorites_cnt", favoriteCount(id),
                "review_cnt", rv.size(), "recommend_cnt", rv.size(), "display_review", display);
    }

    /** One review the way the review-list parsers read it: {user_info, review_info}. */
    JsonObject reviewItem(JsonObject rv, JsonObject viewer) {
        JsonObject u = user(s(rv, "v_uid"));
        JsonObject r = restaurants.get(s(rv, "v_rid"));
        JsonObject sc = rv.getAsJsonObject("score");
        JsonArray imgs = new JsonArray();
        for (String p : strs(rv, "photo"))
            imgs.add(o("type", "photo", "origin", img(p), "thumb", img(p), "middle", img(p), "width", 600, "height", 600,
                    "user_nm", u == null ? "" : s(u, "name"), "user_profile_img", u == null ? "" : img(s(u, "photo")), "reg_dt", day(s(rv, "date"))));
        JsonArray likes = rv.getAsJsonArray("likes");
        JsonObject lastLiker = likes.size() == 0 ? null : user(likes.get(likes.size() - 1).getAsString());
        String me = viewer == null ? "" : s(viewer, "v_uid");
        boolean liked = false;
        for (JsonElement l : likes) liked |= l.getAsString().equals(me);
        JsonObject info = o("v_uid", s(rv, "v_uid"), "v_rvid", s(rv, "rv_id"), "rv_id", s(rv, "rv_id"), "review_dt", day(s(rv, "date")),
                "review_real_dt", s(rv, "date"), "review_total_score", sc.get("total"), "review_taste_score", sc.get("taste"),
                "review_price_score", sc.get("price"), "review_service_score", sc.get("service"), "review_clean_score", 0,
                "review_cont", s(rv, "contents"), "check_in_cnt", checkinsOf(s(rv, "v_rid"), s(rv, "v_uid")).size(),
                "review_cnt", reviewsOf("", s(rv, "v_uid")).size(), "v_ciid", "", "order_menu", rv.get("menu"), "review_keyword", rv.get("keyword"),
                "aspect_list", new JsonArray(), "review_img", imgs, "review_favorite_cnt", likes.size(),
                "review_favorite_last_nm", lastLiker == null ? "" : s(lastLiker, "name"), "review_favorite_last_v_uid", lastLiker == null ? "" : s(lastLiker, "v_uid"),
                "my_score", "", "my_favorites", liked ? "Y" : "N", "v_rid", s(rv, "v_rid"), "rest_nm", r == null ? "" : s(r, "rn"),
                "rest_img", r == null || strs(r, "photos").isEmpty() ? "" : img(strs(r, "photos").get(0)), "rest_area", r == null ? "" : s(r, "area"),
                "rest_distance", "", "has_bucket_flag", viewer != null && inBucket(me, s(rv, "v_rid")) ? "1" : "0", "dingco_flag", 0, "ban_flag", false);
        return o("user_info", u == null ? o() : userInfo(u, viewer), "review_info", info);
    }

    /** Score block shared by the review list and the restaurant page. */
    JsonObject scoreInfo(String vRid) {
        return scoreInfo(reviewsOf(vRid, ""));
    }

    /** The score summary of the given reviews (a restaurant's, or a user's for the user's review list). */
    JsonObject scoreInfo(List<JsonObject> rv) {
        int[] hist = new int[6];
        double t = 0, ta = 0, pr = 0, se = 0;
        for (JsonObject r : rv) {
            JsonObject sc = r.getAsJsonObject("score");
            int tot = (int) Math.max(1, Math.min(5, Math.round(d(sc, "total"))));
            hist[tot]++;
            t += d(sc, "total");
            ta += d(sc, "taste");
            pr += d(sc, "price");
            se += d(sc, "service");
        }
        int n = Math.max(1, rv.size());
        Map<String, Integer> kwCount = new LinkedHashMap<>();
        for (JsonObject r : rv) for (String k : strs(r, "keyword")) kwCount.merge(k, 1, Integer::sum);
        JsonArray kw = new JsonArray();
        for (Map.Entry<String, Integer> e : kwCount.entrySet())
            kw.add(o("text", e.getKey(), "split_count_list", List.of(o("keyword", e.getKey(), "count", e.getValue()))));
        return o("score", Math.round(t / n * 10) / 10.0, "average", Math.round(t / n * 10) / 10.0, "total", rv.size(), "review_total", rv.size(),
                "status", rv.isEmpty() ? "none" : "ok", "text", rv.size() + "명의 평가", "detail", "",
                "taste", Math.round(ta / n * 10) / 10.0, "price", Math.round(pr / n * 10) / 10.0, "service", Math.round(se / n * 10) / 10.0,
                "score5", hist[5], "score4_5", 0, "score4", hist[4], "score3_5", 0, "score3", hist[3], "score2", hist[2], "score1", hist[1],
                "taste_info", aspect(rv, "taste"), "price_info", aspect(rv, "price"), "service_info", aspect(rv, "service"),
                "keyword", kw, "info_text", "리뷰 " + rv.size() + "개 기준");
    }

    private JsonObject aspect(List<JsonObject> rv, String key) {
        int good = 0, normal = 0, bad = 0;
        double sum = 0;
        for (JsonObject r : rv) {
            double v = d(r.getAsJsonObject("score"), key);
            sum += v;
            if (v >= 5) good++; else if (v >= 3) normal++; else bad++;
        }
        int n = Math.max(1, rv.size());
        return o("average", Math.round(sum / n * 10) / 10.0, "good", o("text", "좋아요", "percent", good * 100 / n),
                "normal", o("text", "보통", "percent", normal * 100 / n), "bad", o("text", "별로", "percent", bad * 100 / n));
    }

    JsonObject photo(String name, String id, JsonObject u, String date, String vRvid, String vCiid) {
        return o("id", id, "photo_id", id, "file_name", name + ".png", "image", img(name), "origin", img(name), "thumb", img(name), "middle", img(name),
                "origin_width", 600, "origin_height", 600, "width", 600, "height", 600, "lat", 0, "lng", 0, "createdate", date, "main_flag", false,
                "type", "photo", "link", "", "nickname", u == null ? "" : s(u, "name"), "user_name", u == null ? "" : s(u, "name"),
                "user_photo", u == null ? "" : img(s(u, "photo")), "user_intro", u == null ? "" : s(u, "intro"),
                "user_v_uid", u == null ? "" : s(u, "v_uid"), "date", day(date), "v_rvid", vRvid, "v_ciid", vCiid);
    }

    /** All photos of a restaurant: its own, then those of its reviews and check-ins. */
    List<JsonObject> photosOf(String vRid) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject r = restaurants.get(vRid);
        if (r == null) return l;
        for (String p : strs(r, "photos")) l.add(photo(p, p, null, s(r, "created"), "", ""));
        for (JsonObject rv : reviewsOf(vRid, "")) for (String p : strs(rv, "photo")) if (!strs(r, "photos").contains(p)) l.add(photo(p, p, user(s(rv, "v_uid")), s(rv, "date"), s(rv, "rv_id"), ""));
        for (JsonObject c : checkinsOf(vRid, "")) for (String p : strs(c, "photo")) if (!strs(r, "photos").contains(p)) l.add(photo(p, p, user(s(c, "v_uid")), s(c, "date"), "", s(c, "check_in_id")));
        return l;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
