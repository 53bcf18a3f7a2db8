// Stand-in for the app's backend hosts, used by the start and the tests (stubs/server); not the real service.
package server;

import static server.Store.d;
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
import java.util.Arrays;
import java.util.List;

import server.ZenrarixServer.Req;

/**
 * Stand-in saved-place folders ("bucket", test stand-in): a folder that is added, renamed, pinned,
 * filled, copied into or deleted is so in the next folder_list.
 */
class BucketApi {

    private final Store st;

    BucketApi(Store st) {
        this.st = st;
    }

    private JsonObject folder(String vUid, String vBfid) {
        for (JsonObject f : st.foldersOf(vUid)) if (s(f, "v_bfid").equals(vBfid)) return f;
        return null;
    }

    private static boolean holds(JsonObject f, String vRid) {
        for (JsonElement e : f.getAsJsonArray("rests")) if (s(e.getAsJsonObject(), "v_rid").equals(vRid)) return true;
        return false;
    }

    private JsonObject folderList(String vUid, String vRid, String addId) {
        JsonArray l = new JsonArray();
        int rests = 0;
        for (JsonObject f : st.foldersOf(vUid)) {
            rests += f.getAsJsonArray("rests").size();
            l.add(o("v_bfid", s(f, "v_bfid"), "name", s(f, "name"), "type", Store.folderType(f), "color", f.get("color"), "rest_cnt", f.getAsJsonArray("rests").size(),
                    "pin_flag", f.get("pin_flag"), "has_flag", holds(f, vRid) ? 1 : 0, "memo", s(f, "memo"), "formatted_enter_date", Store.day(s(f, "date"))));
        }
        return ok(o("total_cnt", l.size(), "total_rest_cnt", rests, "add_id", addId, "list", l));
    }

    private JsonObject rest(JsonObject f, JsonObject entry, JsonObject viewer, double lat, double lng) {
        JsonObject r = st.restaurants.get(s(entry, "v_rid"));
        JsonObject sm = st.restSummary(r, viewer, lat, lng);
        JsonArray folders = new JsonArray();
        for (JsonObject x : st.foldersOf(s(viewer, "v_uid")))
            if (holds(x, s(r, "v_rid"))) folders.add(o("v_bfid", s(x, "v_bfid"), "b_name", s(x, "name"), "b_color", x.get("color"), "enter_date", s(x, "date"), "formatted_enter_date", Store.day(s(x, "date"))));
        List<JsonObject> rv = st.reviewsOf(s(r, "v_rid"), "");
        sm.addProperty("r_id", s(r, "v_rid"));
        sm.addProperty("area", s(r, "area"));
        sm.addProperty("rating", st.userScore(s(r, "v_rid")));
        sm.addProperty("keyword", String.join(",", strs(r, "keywords")));
        sm.add("folders", folders);
        sm.addProperty("review_cont", rv.isEmpty() ? "" : s(rv.get(0), "contents"));
        sm.addProperty("review_count", rv.size());
        sm.addProperty("memo", s(entry, "memo"));
        sm.addProperty("enter_date", Store.day(s(entry, "date")));
        return sm;
    }

    private JsonObject restList(JsonObject f, JsonObject viewer, Req q) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : f.getAsJsonArray("rests")) entries.add(e.getAsJsonObject());
        String kw = q.p("keyword").trim().toLowerCase();
        JsonArray l = new JsonArray();
        for (JsonObject e : entries) {
            JsonObject r = st.restaurants.get(s(e, "v_rid"));
            if (!kw.isEmpty() && !(s(r, "rn") + s(r, "area") + strs(r, "categories") + s(e, "memo")).toLowerCase().contains(kw)) continue;
            l.add(rest(f, e, viewer, q.dbl("lat"), q.dbl("lng")));
        }
        if (q.p("distance_flag").equalsIgnoreCase("Y") || q.p("distance_flag").equals("1")) {
            List<JsonElement> sorted = new ArrayList<>();
            l.forEach(sorted::add);
            sorted.sort((a, b) -> Double.compare(Store.distance(q.dbl("lat"), q.dbl("lng"), d(a.getAsJsonObject(), "lat"), d(a.getAsJsonObject(), "lng")),
                    Store.distance(q.dbl("lat"), q.dbl("lng"), d(b.getAsJsonObject(), "lat"), d(b.getAsJsonObject(), "lng"))));
            l = new JsonArray();
            for (JsonElement e : sorted) l.add(e);
        }
        // a page of rows (50 unless given) when a page is asked for; total_cnt counts them all
        int total = l.size();
        if (!q.p("page").isEmpty()) {
            List<JsonElement> all = new ArrayList<>();
            l.forEach(all::add);
            l = new JsonArray();
            for (JsonElement e : Store.page(all, q.i("page", 1), q.i("rows", 50))) l.add(e);
        }
        return ok(o("total_cnt", total, "name", s(f, "name"), "v_bfid", s(f, "v_bfid"), "color", f.get("color"), "list", l));
    }

    JsonObject bucket(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return fail("001", q.p("token").isEmpty() ? "토큰 키 없음" : "로그인이 필요해요");
        String me = s(u, "v_uid");
        synchronized (st) {
            switch (q.p("mode")) {
                case "folder_list":
                    return folderList(me, q.p("v_rid"), "");
                case "folder_add": {
                    String name = q.p("name").trim();
                    if (name.isEmpty()) return fail("001", "폴더 이름을 입력해주세요");
                    for (JsonObject f : st.foldersOf(me)) if (s(f, "name").equals(name)) return fail("001", "같은 이름의 폴더가 있어요");
                    String id = "f" + st.nextId();
                    st.folders.add(o("v_bfid", id, "v_uid", me, "name", name, "color", q.i("color", 0), "pin_flag", 0, "memo", "", "date", Store.now(), "rests", new JsonArray()));
                    return folderList(me, "", id);
                }
                case "folder_mod":
                    for (JsonElement e : JsonParser.parseString(q.p("update_data").isEmpty() ? "[]" : q.p("update_data")).getAsJsonArray()) {
                        JsonObject m = e.getAsJsonObject();
                        JsonObject f = folder(me, s(m, "v_bfid"));
                        if (f == null) continue;
                        if (s(m, "delete_flag").equals("1")) st.folders.remove(f);
                        if (m.has("name")) f.addProperty("name", s(m, "name"));
                        if (m.has("color")) f.addProperty("color", (int) d(m, "color"));
                        if (m.has("pin_flag")) f.addProperty("pin_flag", (int) d(m, "pin_flag"));
                    }
                    return folderList(me, "", "");
                case "folder_del":
                    for (String id : q.p("v_bfid").split(",")) {
                        JsonObject f = folder(me, id.trim());
                        if (f != null) st.folders.remove(f);
                    }
                    return folderList(me, "", "");
                case "folder_rest_mod": {
                    String vRid = q.p("v_rid");
                    if (!st.restaurants.containsKey(vRid)) return fail("001", "없는 식당");
                    for (JsonElement e : JsonParser.parseString(q.p("update_data").isEmpty() ? "[]" : q.p("update_data")).getAsJsonArray()) {
                        JsonObject m = e.getAsJsonObject();
                        JsonObject f = folder(me, s(m, "v_bfid"));
                        if (f == null) continue;
                        if (s(m, "mode").equals("add") && !holds(f, vRid)) f.getAsJsonArray("rests").add(o("v_rid", vRid, "memo", "", "date", Store.now()));
                        if (s(m, "mode").equals("del")) remove(f, List.of(vRid));
                    }
                    return folderList(me, vRid, "");
                }
                case "rest_list": {
                    JsonObject f = folder(me, q.p("v_bfid"));
                    return f == null ? fail("001", "없는 폴더") : restList(f, u, q);
                }
                case "rest_list_for_map": {
                    JsonObject f = folder(me, q.p("v_bfid"));
                    List<JsonObject> fs = f != null ? List.of(f) : st.foldersOf(me);
                    JsonArray l = new JsonArray();
                    List<String> seen = new ArrayList<>();
                    for (JsonObject x : fs)
                        for (JsonElement e : x.getAsJsonArray("rests"))
                            if (!seen.contains(s(e.getAsJsonObject(), "v_rid"))) {
                                seen.add(s(e.getAsJsonObject(), "v_rid"));
                                l.add(rest(x, e.getAsJsonObject(), u, 0, 0));
                            }
                    return ok(o("total_cnt", String.valueOf(l.size()), "list", l));
                }
                case "rest_info": {
                    for (JsonObject x : st.foldersOf(me))
                        for (JsonElement e : x.getAsJsonArray("rests"))
                            if (s(e.getAsJsonObject(), "v_rid").equals(q.p("v_rid"))) return ok(rest(x, e.getAsJsonObject(), u, 0, 0));
                    return fail("001", "저장하지 않은 식당이에요");
                }
                case "rest_mod": {
                    JsonObject f = folder(me, q.p("v_bfid"));
                    if (f == null) return fail("001", "없는 폴더");
                    remove(f, split(q.p("delete_rest")));
                    List<String> order = split(q.p("order_rest"));
                    if (!order.isEmpty()) {
                        JsonArray sorted = new JsonArray();
                        for (String id : order) for (JsonElement e : f.getAsJsonArray("rests")) if (s(e.getAsJsonObject(), "v_rid").equals(id)) sorted.add(e);
                        for (JsonElement e : f.getAsJsonArray("rests")) if (!order.contains(s(e.getAsJsonObject(), "v_rid"))) sorted.add(e);
                        f.add("rests", sorted);
                    }
                    return restList(f, u, q);
                }
                case "rest_copy": {
                    JsonObject src = folder(me, q.p("source_id"));
                    List<String> ids = split(q.p("v_rid"));
                    int copied = 0;
                    for (String t : split(q.p("target_id"))) {
                        JsonObject f = folder(me, t);
                        if (f == null) continue;
                        for (String id : ids)
                            if (st.restaurants.containsKey(id) && !holds(f, id)) {
                                f.getAsJsonArray("rests").add(o("v_rid", id, "memo", "", "date", Store.now()));
                                copied++;
                            }
                    }
                    if (src != null && (q.p("move_flag").equalsIgnoreCase("Y") || q.p("move_flag").equals("1"))) remove(src, ids);
                    return ok(o("total_cnt", copied));
                }
                case "rest_memo": {
                    JsonObject f = folder(me, q.p("v_bfid"));
                    if (f == null) return fail("001", "없는 폴더");
                    for (JsonElement e : f.getAsJsonArray("rests"))
                        if (s(e.getAsJsonObject(), "v_rid").equals(q.p("v_rid"))) {
                            e.getAsJsonObject().addProperty("memo", q.p("memo"));
                            return ok(o("memo", q.p("memo")));
                        }
                    return fail("001", "폴더에 없는 식당이에요");
                }
                default:
                    return fail("400", "unknown mode " + q.p("mode"));
            }
        }
    }

    private static List<String> split(String v) {
        List<String> l = new ArrayList<>();
        for (String x : Arrays.asList(v.split(","))) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static void remove(JsonObject f, List<String> ids) {
        JsonArray keep = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("rests")) if (!ids.contains(s(e.getAsJsonObject(), "v_rid"))) keep.add(e);
        f.add("rests", keep);
    }

    /** The old my-page bucket summary (BUCKET_URL_LAST, func get_bk_list). */
    JsonObject oldList(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        JsonArray l = new JsonArray();
        if (u != null) for (JsonObject f : st.foldersOf(s(u, "v_uid"))) {
            JsonArray rests = f.getAsJsonArray("rests");
            String img = "";
            if (rests.size() > 0) {
                List<String> ph = strs(st.restaurants.get(s(rests.get(0).getAsJsonObject(), "v_rid")), "photos");
                img = ph.isEmpty() ? "" : st.img(ph.get(0));
            }
            l.add(o("id", s(f, "v_bfid"), "title", s(f, "name"), "count", rests.size(), "description", s(f, "memo"), "r_abstract", o("img", img)));
        }
        return o("result_code", "100", "data", o("bucket", o("count", l.size(), "list", l)));
    }
}
