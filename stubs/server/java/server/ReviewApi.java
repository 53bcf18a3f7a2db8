// Stand-in for the app's backend hosts, used by the start and the tests (stubs/server); not the real service.
package server;

import static server.Store.o;
import static server.Store.s;
import static server.Store.strs;
import static server.ZenrarixServer.fail;
import static server.ZenrarixServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import server.ZenrarixServer.Req;

/**
 * Stand-in review, check-in, phrase, feed and blog answers (test stand-in). A saved review or
 * check-in is kept in memory and shows up in the restaurant's and the writer's lists.
 */
class ReviewApi {

    private final Store st;

    ReviewApi(Store st) {
        this.st = st;
    }

    private static final JsonObject LOGIN = fail("001", "로그인이 필요해요");

    /** Uploaded names ("a.jpg,b.jpg", a JSON array or full URLs) as stored photo names. */
    static List<String> names(String v) {
        List<String> l = new ArrayList<>();
        if (v == null || v.trim().isEmpty()) return l;
        List<String> raw = new ArrayList<>();
        if (v.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray())
                raw.add(e.isJsonObject() ? (e.getAsJsonObject().has("file_name") ? s(e.getAsJsonObject(), "file_name") : s(e.getAsJsonObject(), "image")) : e.getAsString());
        } else for (String x : v.split(",")) raw.add(x);
        for (String x : raw) {
            x = x.trim();
            if (x.isEmpty()) continue;
            x = x.substring(x.lastIndexOf('/') + 1).replaceAll("\\.(png|jpe?g|webp)$", "");
            l.add(x);
        }
        return l;
    }

    private static List<String> list(String v) {
        List<String> l = new ArrayList<>();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** The score as sent: a JSON object, "total,taste,price,service" or one number. */
    private static JsonObject score(String v, JsonObject old) {
        if (v.isEmpty()) return old != null ? old : o("total", 0, "taste", 0, "price", 0, "service", 0);
        if (v.trim().startsWith("{")) return JsonParser.parseString(v).getAsJsonObject();
        String[] p = v.split(",");
        String[] k = {"total", "taste", "price", "service"};
        JsonObject sc = o("total", 0, "taste", 0, "price", 0, "service", 0);
        for (int i = 0; i < p.length && i < 4; i++) {
            String x = p[i].contains(":") ? p[i].substring(p[i].indexOf(':') + 1) : p[i];
            sc.addProperty(p[i].contains(":") ? p[i].substring(0, p[i].indexOf(':')).trim() : k[i], Double.parseDouble(x.trim()));
        }
        return sc;
    }

    // ---- API_REVIEW ----

    JsonObject review(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        String me = u == null ? "" : s(u, "v_uid");
        synchronized (st) {
            switch (q.p("mode")) {
                case "form": {
                    JsonObject r = st.restaurants.get(q.p("v_rid"));
                    JsonObject rv = st.review(q.p("rv_id"));
                    if (rv == null && u != null) for (JsonObject x : st.reviews) if (s(x, "v_rid").equals(q.p("v_rid")) && s(x, "v_uid").equals(me) && x.has("temp")) rv = x;
                    if (r == null && rv != null) r = st.restaurants.get(s(rv, "v_rid"));
                    if (r == null) return fail("001", "없는 식당");
                    return ok(form(r, rv));
                }
                case "save":
                case "temp": {
                    if (u == null) return LOGIN;
                    JsonObject r = st.restaurants.get(q.p("v_rid"));
                    JsonObject rv = st.review(q.p("rv_id"));
                    if (rv != null && !s(rv, "v_uid").equals(me)) return fail("001", "본인 리뷰만 고칠 수 있어요");
                    if (r == null && rv != null) r = st.restaurants.get(s(rv, "v_rid"));
                    if (r == null) return fail("001", "없는 식당");
                    boolean firstComplete = rv == null || rv.has("temp");
                    if (rv == null) {
                        rv = o("rv_id", st.nextId(), "v_rid", s(r, "v_rid"), "v_uid", me, "likes", new JsonArray(), "photo", new JsonArray(),
                                "menu", new JsonArray(), "keyword", new JsonArray(), "contents", "", "score", score("", null));
                        st.reviews.add(rv);
                    }
                    rv.add("score", score(q.p("score"), rv.getAsJsonObject("score")));
                    if (!q.p("contents").isEmpty()) rv.addProperty("contents", q.p("contents"));
                    if (!q.p("photo").isEmpty()) rv.add("photo", Store.j(names(q.p("photo"))));
                    List<String> menus = list(q.p("menu"));
                    if (!q.p("menu_name").isEmpty()) menus.addAll(list(q.p("menu_name")));
                    if (!menus.isEmpty()) rv.add("menu", Store.j(menus));
                    if (!q.p("keyword").isEmpty()) rv.add("keyword", Store.j(list(q.p("keyword"))));
                    rv.addProperty("date", Store.now());
                    boolean temp = q.p("mode").equals("temp");
                    if (temp) rv.addProperty("temp", true); else rv.remove("temp");
                    if (!temp && firstComplete) {
                        int pts = 500 + (strs(rv, "photo").isEmpty() ? 0 : 300);
                        u.addProperty("point", u.get("point").getAsInt() + pts);
                        st.points.add(o("v_uid", me, "title", "리뷰 작성 (" + s(r, "rn") + ")", "type", "review", "point", pts, "status", "적립",
                                "parts", o("contents", 500, "photo", pts - 500, "menu", 0),
                                "date", Store.now(), "v_rid", s(r, "v_rid"), "rv_id", s(rv, "rv_id")));
                    }
                    return ok(o("rv_id", s(rv, "rv_id"), "temp_flag", temp));
                }
                case "temp_list": {
                    if (u == null) return LOGIN;
                    JsonArray l = new JsonArray();
                    for (JsonObject rv : st.reviews) {
                        if (!rv.has("temp") || !s(rv, "v_uid").equals(me)) continue;
                        JsonObject r = st.restaurants.get(s(rv, "v_rid"));
                        l.add(o("v_rid", s(r, "v_rid"), "rv_id", s(rv, "rv_id"), "rn", s(r, "rn"), "category", String.join(",", strs(r, "categories")), "theme", "",
                                "area", s(r, "area"), "address", s(r, "addr"), "distance", "", "badge", o("is_delivery", "N", "is_100years", "N", "is_foodfly", "N", "is_event", "N", "is_mpoint", "N"),
                                "image", strs(r, "photos").isEmpty() ? "" : st.img(strs(r, "photos").get(0)), "reg_time", s(rv, "date")));
                    }
                    return ok(o("list", l, "total_count", l.size(), "total_page", 1));
                }
                case "delete":
                case "temp_delete": {
                    if (u == null) return LOGIN;
                    JsonObject rv = st.review(q.p("rv_id"));
                    // temp_delete names only the restaurant: the user's temporary review there
                    if (rv == null && q.p("mode").equals("temp_delete"))
                        for (JsonObject x : st.reviews) if (x.has("temp") && s(x, "v_uid").equals(me) && s(x, "v_rid").equals(q.p("v_rid"))) rv = x;
                    if (rv == null || !s(rv, "v_uid").equals(me)) return fail("001", "지울 리뷰가 없어요");
                    st.reviews.remove(rv);
                    return ok(o("rv_id", q.p("rv_id")));
                }
                case "favorites": {
                    if (u == null) return LOGIN;
                    JsonObject rv = st.review(q.p("rv_id"));
                    if (rv == null) return fail("001", "없는 리뷰");
                    JsonArray likes = rv.getAsJsonArray("likes");
                    boolean had = false;
                    for (JsonElement e : likes) had |= e.getAsString().equals(me);
                    boolean want = q.p("favorites").isEmpty() ? !had : q.p("favorites").equalsIgnoreCase("Y");
                    JsonArray next = new JsonArray();
                    for (JsonElement e : likes) if (!e.getAsString().equals(me)) next.add(e);
                    if (want) next.add(me);
                    rv.add("likes", next);
                    if (want && !had && !s(rv, "v_uid").equals(me))
                        st.alerts.add(o("v_uid", s(rv, "v_uid"), "type", "review_favorites", "rn", s(st.restaurants.get(s(rv, "v_rid")), "rn"),
                                "text", s(u, "name") + "님이 회원님의 리뷰를 좋아합니다", "date", Store.now(), "read", "N", "v_rid", s(rv, "v_rid")));
                    JsonObject last = next.size() == 0 ? null : st.user(next.get(next.size() - 1).getAsString());
                    return ok(o("checked", want ? "Y" : "N", "total_y", next.size(), "last_v_uid", last == null ? "" : s(last, "v_uid"), "last_nm", last == null ? "" : s(last, "name")));
                }
                case "check": {
                    // 102: the account must pass real-name authentication first; 101: a temporary review waits;
                    // 001: the user reviewed it already (the app offers to edit); 100: free to write
                    if (u == null) return LOGIN;
                    if (u.has("name_auth_required") && !u.has("name_auth"))
                        return o("result_code", "102", "result_msg", "실명인증 후 리뷰를 쓸 수 있어요", "result_data", o("rv_id", ""));
                    for (JsonObject rv : st.reviews)
                        if (s(rv, "v_rid").equals(q.p("v_rid")) && s(rv, "v_uid").equals(me))
                            return rv.has("temp") ? o("result_code", "101", "result_msg", "임시 저장한 리뷰가 있어요. 이어서 쓸까요?", "result_data", o("rv_id", s(rv, "rv_id")))
                                    : o("result_code", "001", "result_msg", "이미 리뷰를 쓴 식당이에요. 수정할까요?", "result_data", o("rv_id", s(rv, "rv_id")));
                    return ok(o("rv_id", ""));
                }
                case "list":
                    return reviewNew(q);
                default:
                    return fail("400", "unknown mode " + q.p("mode"));
            }
        }
    }

    private JsonObject form(JsonObject r, JsonObject rv) {
        JsonArray menus = new JsonArray();
        List<String> chosen = rv == null ? List.of() : strs(rv, "menu");
        List<String> own = new ArrayList<>();
        for (JsonElement m : r.getAsJsonArray("menus")) {
            String name = s(m.getAsJsonObject(), "menu");
            own.add(name);
            menus.add(o("menu", name, "mark", chosen.contains(name), "input_flag", false));
        }
        for (String name : chosen) if (!own.contains(name)) menus.add(o("menu", name, "mark", true, "input_flag", true));
        JsonArray photos = new JsonArray();
        if (rv != null) for (String p : strs(rv, "photo")) photos.add(st.photo(p, p, st.user(s(rv, "v_uid")), s(rv, "date"), s(rv, "rv_id"), ""));
        JsonArray kw = new JsonArray();
        JsonObject kws = st.seed.getAsJsonObject("review_keywords");
        List<String> checked = rv == null ? List.of() : strs(rv, "keyword");
        String[][] groups = {{"purpose", "방문 목적"}, {"mood", "분위기"}, {"facility", "편의 시설"}};
        for (String[] g : groups) {
            List<String> on = new ArrayList<>();
            for (String k : strs(kws, g[0])) if (checked.contains(k)) on.add(k);
            kw.add(o("key", g[0], "title", g[1], "impact", "", "data", kws.get(g[0]), "check", on));
        }
        JsonObject sc = rv == null ? o("total", 0, "taste", 0, "price", 0, "service", 0) : rv.getAsJsonObject("score");
        return o("rv_id", rv == null ? "" : s(rv, "rv_id"), "point_month", 0, "max_point", 800, "temp_flag", rv != null && rv.has("temp"),
                "complete", rv != null && !rv.has("temp"), "rn", s(r, "rn"), "title", s(r, "rn") + " 리뷰", "title_sub", s(r, "area"),
                "score", sc, "menu_list", menus, "photo", o("data", photos, "deny", "", "point", 300), "menu", o("data", new JsonArray(), "deny", "", "point", 0),
                "keyword", kw, "contents", o("text", rv == null ? "" : s(rv, "contents"), "deny", "", "point", 500));
    }

    // ---- API_REVIEW_NEW (list) and im.app.example/API/review/new/ (single) ----

    JsonObject reviewNew(Req q) {
        JsonObject viewer = st.userByToken(q.p("token"));
        if (q.p("mode").equals("single")) {
            JsonObject rv = st.review(q.p("v_rvid"));
            if (rv == null) return fail("001", "없는 리뷰");
            JsonObject item = st.reviewItem(rv, viewer);
            JsonObject user = item.getAsJsonObject("user_info");
            user.addProperty("user_level", s(user.getAsJsonObject("user_level"), "cd"));
            return ok(o("user_info", user, "feed_info", feedInfo(rv, "REVIEW"), "review_info", List.of(item.get("review_info"))));
        }
        String vRid = q.p("v_rid"), vUid = q.p("v_uid");
        String owner = vRid.isEmpty() && vUid.isEmpty() && viewer != null ? s(viewer, "v_uid") : vUid;
        List<JsonObject> all = st.reviewsOf(vRid, owner);
        String search = q.p("search").toLowerCase();
        if (!search.isEmpty()) all.removeIf(rv -> !(s(rv, "contents") + " " + strs(rv, "menu") + " " + strs(rv, "keyword") + " " + s(st.restaurants.get(s(rv, "v_rid")), "rn")).toLowerCase().contains(search));
        switch (q.p("order")) {
            case "ZENRARIX":
                // recommended: the reviews with the most likes and photos first, newest among equals
                all.sort((a, b) -> b.getAsJsonArray("likes").size() + strs(b, "photo").size() - a.getAsJsonArray("likes").size() - strs(a, "photo").size());
                break;
            case "FAVORITES":
                all.sort((a, b) -> b.getAsJsonArray("likes").size() - a.getAsJsonArray("likes").size());
                break;
            case "SCORE_DESC":
                all.sort((a, b) -> Double.compare(Store.d(b.getAsJsonObject("score"), "total"), Store.d(a.getAsJsonObject("score"), "total")));
                break;
            case "SCORE_ASC":
                all.sort((a, b) -> Double.compare(Store.d(a.getAsJsonObject("score"), "total"), Store.d(b.getAsJsonObject("score"), "total")));
                break;
            default:
                break;
        }
        int rows = q.i("rows", 5), page = q.i("page", 1);
        JsonArray l = new JsonArray();
        for (JsonObject rv : Store.page(all, page, rows)) l.add(st.reviewItem(rv, viewer));
        JsonObject data = o("page", page, "total_cnt", all.size(), "total_page", (all.size() + rows - 1) / rows, "list", l);
        data.add("score_info", vRid.isEmpty() ? st.scoreInfo(st.reviewsOf("", owner)) : st.scoreInfo(vRid)); // a user's list leads with the user's scores too
        return ok(data);
    }

    private JsonObject feedInfo(JsonObject item, String type) {
        JsonObject u = st.user(s(item, "v_uid"));
        JsonObject r = st.restaurants.get(s(item, "v_rid"));
        return o("feed_id", feedId(item), "feed_type", type,
                "feed_title", r == null ? "" : s(r, "rn"), "feed_cont_ver2", type.equals("REVIEW") ? s(item, "contents") : s(item, "memo"), "feed_cont", type.equals("REVIEW") ? s(item, "contents") : s(item, "memo"),
                "feed_dt", Store.day(s(item, "date")), "feed_profile_img", u == null ? "" : st.img(s(u, "photo")), "my_follow", "N",
                "v_uid", s(item, "v_uid"), "v_rid", s(item, "v_rid"), "point", 0, "user_nm", u == null ? "" : s(u, "name"));
    }

    // ---- API_CHECK_IN ----

    JsonObject checkinItem(JsonObject c, JsonObject viewer) {
        JsonObject u = st.user(s(c, "v_uid"));
        JsonObject r = st.restaurants.get(s(c, "v_rid"));
        JsonArray imgs = new JsonArray();
        for (String p : strs(c, "photo"))
            imgs.add(o("type", "photo", "origin", st.img(p), "thumb", st.img(p), "middle", st.img(p), "title", "", "width", 600, "height", 600,
                    "user_nm", u == null ? "" : s(u, "name"), "user_profile_img", u == null ? "" : st.img(s(u, "photo")), "reg_dt", Store.day(s(c, "date"))));
        JsonArray likes = c.getAsJsonArray("likes");
        JsonObject last = likes.size() == 0 ? null : st.user(likes.get(likes.size() - 1).getAsString());
        boolean mine = false;
        for (JsonElement e : likes) mine |= viewer != null && e.getAsString().equals(s(viewer, "v_uid"));
        JsonObject info = o("check_in_id", s(c, "check_in_id"), "v_uid", s(c, "v_uid"), "check_in_memo", s(c, "memo"), "check_in_anonymous_yn", s(c, "anonymous_yn"),
                "check_in_dt", Store.day(s(c, "date")), "check_in_img", imgs, "v_ciid", s(c, "check_in_id"), "v_rid", s(c, "v_rid"),
                "rest_nm", r == null ? "" : s(r, "rn"), "rest_img", r == null || strs(r, "photos").isEmpty() ? "" : st.img(strs(r, "photos").get(0)),
                "rest_area", r == null ? "" : s(r, "area"), "blind_flag", "N", "check_in_favorite_last_nm", last == null ? "" : s(last, "name"),
                "check_in_favorite_last_v_uid", last == null ? "" : s(last, "v_uid"), "check_in_favorite_cnt", likes.size(), "my_favorites", mine ? "Y" : "N", "ban_flag", 0,
                "has_bucket_flag", viewer != null && st.inBucket(s(viewer, "v_uid"), s(c, "v_rid")) ? "1" : "0");
        return o("user_info", u == null ? o() : st.userInfo(u, viewer), "check_in_info", info);
    }

    JsonObject checkin(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        String me = u == null ? "" : s(u, "v_uid");
        synchronized (st) {
            switch (q.p("mode")) {
                case "list": {
                    String vRid = q.p("v_rid"), vUid = q.p("v_uid");
                    List<JsonObject> all = st.checkinsOf(vRid, vUid.isEmpty() && vRid.isEmpty() ? me : vUid);
                    if (!q.p("last_id").isEmpty()) {
                        int at = -1;
                        for (int i = 0; i < all.size(); i++) if (s(all.get(i), "check_in_id").equals(q.p("last_id"))) at = i;
                        all = at < 0 ? all : new ArrayList<>(all.subList(at + 1, all.size()));
                    }
                    int rows = q.i("row", 10);
                    JsonArray l = new JsonArray();
                    for (JsonObject c : Store.page(all, 1, rows)) l.add(checkinItem(c, u));
                    return ok(o("total_cnt", st.checkinsOf(vRid, vUid.isEmpty() && vRid.isEmpty() ? me : vUid).size(), "total_page", (all.size() + rows - 1) / Math.max(1, rows), "list", l));
                }
                case "form": {
                    JsonObject c = st.checkin(q.p("check_in_id"));
                    JsonObject r = st.restaurants.get(c == null ? q.p("v_rid") : s(c, "v_rid"));
                    if (r == null) return fail("001", "없는 식당");
                    JsonArray photos = new JsonArray();
                    if (c != null) for (String p : strs(c, "photo")) photos.add(st.photo(p, p, u, s(c, "date"), "", s(c, "check_in_id")));
                    return ok(o("v_rid", s(r, "v_rid"), "rest_nm", s(r, "rn"), "user_nm", u == null ? "" : s(u, "name"), "desc", s(r, "area") + " · " + String.join(",", strs(r, "categories")),
                            "check_in_id", c == null ? "" : s(c, "check_in_id"), "memo", c == null ? "" : s(c, "memo"), "anonymous_yn", c == null ? "N" : s(c, "anonymous_yn"),
                            "photo", photos, "menu", new JsonArray()));
                }
                case "save": {
                    if (u == null) return LOGIN;
                    JsonObject c = st.checkin(q.p("check_in_id"));
                    if (c != null && !s(c, "v_uid").equals(me)) return fail("001", "본인 체크인만 고칠 수 있어요");
                    if (c == null) {
                        if (!st.restaurants.containsKey(q.p("v_rid"))) return fail("001", "없는 식당");
                        c = o("check_in_id", st.nextId(), "v_rid", q.p("v_rid"), "v_uid", me, "likes", new JsonArray(), "photo", new JsonArray(), "date", Store.now());
                        st.checkins.add(c);
                    }
                    c.addProperty("memo", q.p("memo"));
                    c.addProperty("anonymous_yn", q.p("anonymous_yn").isEmpty() ? "N" : q.p("anonymous_yn"));
                    if (!q.p("photo").isEmpty()) c.add("photo", Store.j(names(q.p("photo"))));
                    return ok(o("check_in_id", s(c, "check_in_id")));
                }
                case "delete": {
                    JsonObject c = st.checkin(q.p("check_in_id"));
                    if (u == null || c == null || !s(c, "v_uid").equals(me)) return fail("001", "지울 체크인이 없어요");
                    st.checkins.remove(c);
                    return ok(o("check_in_id", q.p("check_in_id")));
                }
                case "favorites": {
                    if (u == null) return LOGIN;
                    JsonObject c = st.checkin(q.p("check_in_id"));
                    if (c == null) return fail("001", "없는 체크인");
                    JsonArray next = new JsonArray();
                    for (JsonElement e : c.getAsJsonArray("likes")) if (!e.getAsString().equals(me)) next.add(e);
                    boolean want = q.p("favorites").equalsIgnoreCase("Y");
                    if (want) next.add(me);
                    c.add("likes", next);
                    JsonObject last = next.size() == 0 ? null : st.user(next.get(next.size() - 1).getAsString());
                    return ok(o("checked", want ? "Y" : "N", "total_y", next.size(), "total_cnt", next.size(),
                            "last_v_uid", last == null ? "" : s(last, "v_uid"), "last_nm", last == null ? "" : s(last, "name")));
                }
                case "check": {
                    if (u == null) return LOGIN;
                    // one check-in a day: today's one at the restaurant, or "0"
                    List<JsonObject> mine = st.checkinsOf(q.p("v_rid"), me);
                    mine.removeIf(c -> !s(c, "date").startsWith(Store.now().substring(0, 10)));
                    return ok(o("check_in_id", mine.isEmpty() ? "0" : s(mine.get(0), "check_in_id"), "total_cnt", mine.size()));
                }
                default:
                    return fail("400", "unknown mode " + q.p("mode"));
            }
        }
    }

    // ---- others ----

    /** API_PHRASE list: the notice sections, {key: {top_description, title, content}}; all of them for no code, else the one named. */
    JsonObject phrase(Req q) {
        JsonObject all = st.seed.getAsJsonObject("phrases");
        if (q.p("code").isEmpty()) return ok(all);
        if (!all.has(q.p("code"))) return fail("001", "없는 안내예요");
        return ok(o(q.p("code"), all.get(q.p("code"))));
    }

    /** API_FEED: reviews and check-ins of the people the user follows, newest first. */
    /**
     * The feed: mode list is what the people the user follows wrote (the items after last_id); mode realtime is
     * everyone's latest, led by the check-in (ciid) or review (rvid) it names.
     */
    JsonObject feed(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        boolean realtime = q.p("mode").equals("realtime");
        String me = u == null ? "" : s(u, "v_uid");
        if (u != null && !realtime) u.addProperty("feed_seen", Store.now()); // home's feed badge counts what came after
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject rv : st.reviews) if (!rv.has("temp") && (realtime || st.follows(me, s(rv, "v_uid")))) items.add(rv);
        for (JsonObject c : st.checkins) if (realtime || st.follows(me, s(c, "v_uid"))) items.add(c);
        items.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
        String from = realtime ? (!q.p("ciid").isEmpty() ? "CHECK_IN-" + q.p("ciid") : q.p("rvid").isEmpty() ? "" : "REVIEW-" + q.p("rvid")) : q.p("last_id");
        int start = 0;
        for (int i = 0; i < items.size(); i++) if (feedId(items.get(i)).equals(from)) start = realtime ? i : i + 1;
        JsonArray l = new JsonArray();
        for (JsonObject it : Store.page(items.subList(start, items.size()), 1, q.i("rows", 20))) {
            boolean isReview = it.has("rv_id");
            JsonObject item = isReview ? st.reviewItem(it, u) : checkinItem(it, u);
            if (!isReview) item.getAsJsonObject("check_in_info").addProperty("ci_id", s(it, "check_in_id")); // the feed's rows read the id as ci_id
            item.addProperty("type", isReview ? "REVIEW" : "CHECK_IN");
            JsonObject info = feedInfo(it, isReview ? "REVIEW" : "CHECK_IN");
            info.addProperty("feed_type", isReview ? "REVIEW_WRITE" : "CHECK_IN_WRITE");
            info.addProperty("my_follow", st.follows(me, s(it, "v_uid")) ? "Y" : "N");
            // the row's header line says who wrote what where
            String who = "Y".equals(s(it, "anonymous_yn")) ? "익명" : s(st.user(s(it, "v_uid")), "name");
            info.addProperty("feed_cont_ver2", "<m>" + who + "</m>님이 <m>" + s(info, "feed_title") + "</m>에 " + (isReview ? "리뷰를 남겼어요." : "체크인했어요."));
            item.add("feed_info", info);
            l.add(item);
        }
        return ok(o("list", l, "total_cnt", items.size()));
    }

    private static String feedId(JsonObject item) {
        return item.has("rv_id") ? "REVIEW-" + s(item, "rv_id") : "CHECK_IN-" + s(item, "check_in_id");
    }

    /** API_BLOG check: a known blog link is counted as read and opened. */
    JsonObject blogCheck(Req q) {
        for (JsonElement e : st.seed.getAsJsonArray("blogs")) {
            JsonObject b = e.getAsJsonObject();
            if (!s(b, "p_id").equals(q.p("p_id")) && !s(b, "url").equals(q.p("url"))) continue;
            b.addProperty("reads", b.has("reads") ? b.get("reads").getAsInt() + 1 : 1);
            return ok(o("url", s(b, "url"), "p_id", s(b, "p_id"), "reads", b.get("reads")));
        }
        return fail("001", "없는 블로그 글이에요");
    }

    /** API_IMAGE rest: photos and menu photos added to a restaurant. */
    JsonObject imageAdd(Req q) {
        JsonObject r = st.restaurants.get(q.p("v_rid"));
        if (r == null || st.userByToken(q.p("token")) == null) return fail("001", "저장하지 못했어요");
        synchronized (st) {
            JsonArray photos = r.getAsJsonArray("photos");
            for (String p : names(q.p("photo"))) photos.add(p);
            return ok(o("total", photos.size()));
        }
    }
}
