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

import java.time.LocalDateTime;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import server.ZenrarixServer.Req;

/**
 * Stand-in search, home curation and restaurant-page answers (test stand-in): isearch, autocomplete,
 * recommend, rest_near, related, favorites, list, profile, photo viewer, native ad.
 */
class SearchApi {

    private final Store st;

    SearchApi(Store st) {
        this.st = st;
    }

    // ---- matching ----

    private String text(JsonObject r) {
        List<String> parts = new ArrayList<>(Arrays.asList(s(r, "rn"), s(r, "branch"), s(r, "main_food"), s(r, "area"), s(r, "district")));
        parts.addAll(strs(r, "categories"));
        parts.addAll(strs(r, "keywords"));
        parts.addAll(strs(r, "facility"));
        for (JsonElement m : r.getAsJsonArray("menus")) parts.add(s(m.getAsJsonObject(), "menu"));
        parts.addAll(layers(st.reviewsOf(s(r, "v_rid"), "")));
        return String.join(" ", parts).toLowerCase();
    }

    /** The reviewers' user layers: age decade by birth year ("30대") and gender ("1" 여성, "0" 남성). */
    private Set<String> layers(List<JsonObject> reviews) {
        Set<String> l = new TreeSet<>();
        for (JsonObject rv : reviews) {
            JsonObject u = st.user(s(rv, "v_uid"));
            if (u == null) continue;
            if (s(u, "birth").matches("\\d{4}.*")) l.add((Year.now().getValue() - Integer.parseInt(s(u, "birth").substring(0, 4))) / 10 * 10 + "대");
            if (s(u, "gender").matches("[01]")) l.add(s(u, "gender").equals("1") ? "여성" : "남성");
        }
        return l;
    }

    private static final String DAYS = "월화수목금토일";
    private static final List<String> DAY_CODES = List.of("mon", "tue", "wed", "thu", "fri", "sat", "sun");

    /**
     * Whether the seed's hours (duration "매일" or "월-토", time "HH:MM - HH:MM", past midnight when the end is
     * earlier) hold the asked time: "now" (the server's clock), "24h" (00:00 - 24:00) or "day@hour" ("mon@18:00").
     */
    private static boolean open(JsonObject r, String bhour) {
        LocalDateTime now = LocalDateTime.now();
        int day = now.getDayOfWeek().getValue() - 1, min = now.getHour() * 60 + now.getMinute();
        if (bhour.contains("@")) {
            day = DAY_CODES.indexOf(bhour.split("@")[0]);
            min = minutes(bhour.split("@")[1]);
        }
        for (JsonElement e : r.getAsJsonArray("bhour")) {
            String[] t = s(e.getAsJsonObject(), "time").split("\\s*-\\s*");
            int from = minutes(t[0]), to = minutes(t[1]);
            if (bhour.equals("24h")) {
                if (from == 0 && to == 24 * 60) return true;
                continue;
            }
            String dur = s(e.getAsJsonObject(), "duration");
            boolean today = onDay(dur, day), yesterday = onDay(dur, (day + 6) % 7);
            if (from < to ? today && from <= min && min < to : today && min >= from || yesterday && min < to) return true;
        }
        return false;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    private static boolean onDay(String duration, int day) {
        if (duration.equals("매일")) return true;
        String[] p = duration.split("-");
        int from = DAYS.indexOf(p[0]), to = DAYS.indexOf(p[p.length - 1]);
        return from <= to ? from <= day && day <= to : day >= from || day <= to;
    }

    /** A district or area named by the word ("강남", "강남구", "역삼동"), or null. */
    private String region(String word) {
        if (word.length() < 2) return null;
        for (JsonObject dd : st.districts) {
            String dn = s(dd, "name");
            if (dn.equals(word) || dn.startsWith(word) && word.length() >= dn.length() - 1) return dn;
            for (String a : strs(dd, "areas")) if (a.equals(word) || a.startsWith(word) && word.length() >= a.length() - 1) return a;
        }
        return null;
    }

    private boolean inRegion(JsonObject r, String region) {
        return region == null || region.isEmpty() || region.equals(s(r, "district")) || region.equals(s(r, "area"));
    }

    /** Filters the restaurants by query words, region, filter keywords, distance and map rectangle. */
    private List<JsonObject> find(Req q, boolean nameOnly, List<String> regionsOut, List<String> wordsOut) {
        String region = null;
        List<String> words = new ArrayList<>();
        for (String w : q.p("query").trim().split("\\s+")) {
            // "내주변" (near me) names no region nor word: the sent location and distance decide (handed on for the title)
            if (w.equals("내주변") && !nameOnly && regionsOut != null) regionsOut.add(w);
            if (w.isEmpty() || w.equals("내주변")) continue;
            String reg = nameOnly ? null : region(w);
            if (reg != null && region == null) region = reg; else words.add(w.toLowerCase());
        }
        for (String a : q.p("addr").split("[,\\s]+")) {
            String reg = region(a.trim());
            if (reg != null) region = reg;
        }
        List<String> filters = new ArrayList<>();
        for (String k : q.p("keyword").split("[,|]")) if (!k.trim().isEmpty()) filters.add(k.trim().toLowerCase());
        double lat = q.dbl("lat"), lng = q.dbl("lng"), dist = q.dbl("distance") > 0 ? q.dbl("distance") : q.dbl("dis");
        double[] rect = null;
        String[] rp = q.p("rect").split(",");
        if (rp.length == 4) {
            try {
                rect = new double[]{Double.parseDouble(rp[0]), Double.parseDouble(rp[1]), Double.parseDouble(rp[2]), Double.parseDouble(rp[3])};
            } catch (NumberFormatException ignored) {
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : st.restaurants.values()) {
            if (!inRegion(r, region)) continue;
            String full = text(r), t = nameOnly ? (s(r, "rn") + " " + s(r, "branch")).toLowerCase() : full;
            boolean all = true;
            for (String w : words) all &= t.contains(w);
            for (String f : filters) all &= full.contains(f);
            if (!all || !q.p("bhour").isEmpty() && !open(r, q.p("bhour"))) continue;
            if (dist > 0 && (lat != 0 || lng != 0) && region == null && Store.distance(lat, lng, d(r, "lat"), d(r, "lng")) > dist) continue;
            if (rect != null) {
                double la = d(r, "lat"), ln = d(r, "lng");
                // the map sends longitude, latitude of one corner, then of the other
                if (ln < Math.min(rect[0], rect[2]) || ln > Math.max(rect[0], rect[2]) || la < Math.min(rect[1], rect[3]) || la > Math.max(rect[1], rect[3])) continue;
            }
            out.add(r);
        }
        sort(out, q.p("order"), lat, lng);
        if (regionsOut != null && region != null) regionsOut.add(region);
        if (wordsOut != null) wordsOut.addAll(words);
        return out;
    }

    private void sort(List<JsonObject> l, String order, double lat, double lng) {
        if ((order.equals("dist") || order.equals("distance")) && (lat != 0 || lng != 0))
            l.sort(Comparator.comparingDouble(r -> Store.distance(lat, lng, d(r, "lat"), d(r, "lng"))));
        else if (order.startsWith("review")) l.sort((a, b) -> st.reviewsOf(s(b, "v_rid"), "").size() - st.reviewsOf(s(a, "v_rid"), "").size());
        else l.sort((a, b) -> Double.compare(d(b, "score"), d(a, "score")));
    }

    private JsonArray summaries(List<JsonObject> l, Req q) {
        JsonObject viewer = st.userByToken(q.p("token"));
        JsonArray a = new JsonArray();
        for (JsonObject r : l) a.add(st.restSummary(r, viewer, q.dbl("lat"), q.dbl("lng")));
        return a;
    }

    // ---- isearch ----

    JsonObject isearch(Req q) {
        switch (q.p("mode")) {
            case "form":
                return ok(o("search_hint", st.seed.get("search_hints"), "popular_keyword", st.seed.get("search_hints")));
            case "district":
                return ok(o("district", districtTree()));
            case "poi":
            case "portal":
                return poi(q, false);
            case "poi_rn":
                return poi(q, true);
            default:
                return fail("400", "unknown mode " + q.p("mode"));
        }
    }

    /** Restaurant ids sent as a JSON array string (["r101","r103"]) or comma-separated. */
    private static List<String> ids(String v) {
        List<String> l = new ArrayList<>();
        if (v.trim().startsWith("[")) for (JsonElement e : com.google.gson.JsonParser.parseString(v).getAsJsonArray()) l.add(e.getAsString().trim());
        else for (String id : v.split(",")) l.add(id.trim());
        return l;
    }

    JsonArray districtTree() {
        Map<String, JsonArray> cities = new LinkedHashMap<>();
        for (JsonObject dd : st.districts) {
            JsonArray areas = new JsonArray();
            for (String a : strs(dd, "areas")) areas.add(a);
            cities.computeIfAbsent(s(dd, "city"), c -> new JsonArray()).add(o("name", s(dd, "name"), "child", areas));
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> c : cities.entrySet()) a.add(o("name", c.getKey(), "child", c.getValue()));
        return a;
    }

    /** A name or an address as typed: single-spaced, lower case. */
    private static String norm(String t) {
        return t.trim().replaceAll("\\s+", " ").toLowerCase();
    }

    private static boolean isName(JsonObject r, String query) {
        return norm(query).equals(norm(s(r, "rn"))) || norm(query).equals(norm(s(r, "rn") + " " + s(r, "branch")));
    }

    private static boolean isAddress(JsonObject r, String query) {
        return norm(query).equals(norm(s(r, "addr"))) || norm(query).equals(norm(s(r, "road_addr")));
    }

    /**
     * How the query is searched (the answer's search_type): "rn_search" (by restaurant name) for the name search (mode
     * poi_rn, or the list's and map's pages asked with s_type force_rn) and for a query that is a restaurant's name, with
     * or without its branch; "addr_search" for a query that is a restaurant's address (lot or road); else "poi".
     */
    private String searchType(Req q, boolean nameOnly) {
        if (nameOnly || q.p("s_type").equals("force_rn")) return "rn_search";
        if (q.p("query").trim().isEmpty()) return "poi";
        for (JsonObject r : st.restaurants.values()) if (isName(r, q.p("query"))) return "rn_search";
        for (JsonObject r : st.restaurants.values()) if (isAddress(r, q.p("query"))) return "addr_search";
        return "poi";
    }

    private JsonObject poi(Req q, boolean nameOnly) {
        String searchType = searchType(q, nameOnly);
        boolean rn = searchType.equals("rn_search"), addr = searchType.equals("addr_search");
        List<String> regions = new ArrayList<>(), words = new ArrayList<>();
        List<JsonObject> found = addr ? new ArrayList<>() : find(q, rn, regions, words);
        // an address search finds the restaurants at that address
        if (addr) {
            for (JsonObject r : st.restaurants.values()) if (isAddress(r, q.p("query"))) found.add(r);
            sort(found, q.p("order"), q.dbl("lat"), q.dbl("lng"));
            words.add(q.p("query").trim());
        }
        int size = q.i("size", 20), page = q.i("page", 1);
        boolean nearMe = regions.removeIf("내주변"::equals);
        String region = regions.isEmpty() ? "" : regions.get(0);
        String query = String.join(" ", words);
        String type = !region.isEmpty() ? "region" : (q.dbl("lat") != 0 ? "nearby" : "all");
        JsonObject section = o("type", type, "search_type", searchType, "distance", q.i("distance", -1), "lat", q.p("lat"), "lng", q.p("lng"),
                "total_cnt", found.size(), "mini_profile_flag", false, "order", !q.p("order").isEmpty() ? q.p("order") : rn ? "r_score" : "score",
                "region", region.isEmpty() ? (nearMe ? "내주변" : "전국") : region, "keyword", query, "region_keywords", region, "related_keywords", "", "related_regions", "",
                "sub_type", new JsonArray(), "full_title", ((nearMe ? "내주변" : region) + " " + query).trim(), "query_only_title", query, "title_ending_flag", 0,
                "params", o("search_type", searchType, "query_region", region, "query_keyword", words, "ranking_params", o("bhour", q.p("bhour"))),
                "list", summaries(Store.page(found, page, size), q));
        // a name search's chips ask by position: the first for "dist", any other for "r_score" (the score order)
        JsonObject data = o("search_filter", filters(), "search_order", rn ? List.of(o("display", "거리순", "order", "dist"), o("display", "추천순", "order", "r_score"))
                : List.of(o("display", "추천순", "order", "score"), o("display", "거리순", "order", "dist"), o("display", "리뷰순", "order", "review")), "poi_section", section);
        List<JsonObject> byName = new ArrayList<>();
        for (JsonObject r : st.restaurants.values()) if (!query.isEmpty() && s(r, "rn").toLowerCase().contains(query)) byName.add(r);
        // the restaurants named with the query follow the results as their own section (a name or address search has none)
        if (!rn && !addr && (found.isEmpty() || !byName.isEmpty())) {
            data.add("poi_sub_section", o("total_cnt", byName.size(), "search_type", "rn", "rn_search_flag", "1", "order", "score",
                    "title", "'" + query + "' 이름의 식당", "title_highlight", List.of(query), "list", summaries(byName, q)));
        }
        return ok(data);
    }

    private JsonArray filters() {
        Set<String> cat = new LinkedHashSet<>(), fac = new LinkedHashSet<>();
        for (JsonObject r : st.restaurants.values()) {
            cat.add(strs(r, "categories").get(0));
            fac.addAll(strs(r, "facility"));
        }
        JsonObject kw = st.seed.getAsJsonObject("review_keywords");
        JsonArray a = new JsonArray();
        a.add(group("카테고리", cat));
        a.add(group("방문목적", strs(kw, "purpose")));
        a.add(group("분위기", strs(kw, "mood")));
        a.add(group("편의기능", fac));
        a.add(group("이용자층", layers(st.reviewsOf("", ""))));
        return a;
    }

    private static JsonObject group(String name, java.util.Collection<String> values) {
        JsonArray l = new JsonArray();
        for (String v : values) l.add(o("display", v, "query", v));
        return o("group", name, "list", l);
    }

    /** SEARCH_PREVIEW_URL (legacy preview): the same search, as a plain list. */
    JsonObject preview(Req q) {
        return ok(o("list", summaries(find(q, false, null, null), q)));
    }

    /** autocomp_comb: restaurants whose name starts with or holds the text, and matching keywords. */
    JsonObject autocomplete(Req q) {
        String t = (q.p("text").isEmpty() ? q.p("q") : q.p("text")).trim().toLowerCase();
        JsonArray rest = new JsonArray(), kw = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        if (!t.isEmpty()) for (JsonObject r : st.restaurants.values()) {
            if ((s(r, "rn") + " " + s(r, "branch")).toLowerCase().contains(t))
                rest.add(o("main_name", s(r, "rn"), "branch", s(r, "branch"), "addr", s(r, "addr"), "road_addr", s(r, "road_addr"),
                        "main_food", s(r, "main_food"), "rest_id", s(r, "v_rid"), "gps", o("lat", d(r, "lat"), "lon", d(r, "lng"))));
            List<String> words = new ArrayList<>(strs(r, "categories"));
            words.addAll(strs(r, "keywords"));
            words.add(s(r, "main_food"));
            for (String w : words) if (w.toLowerCase().contains(t) && seen.add(w + "|" + s(r, "district"))) kw.add(o("main_name", w, "sigungu", s(r, "district")));
        }
        return o("rest", rest, "keyword", kw);
    }

    // ---- recommend ----

    private JsonObject nearestDistrict(double lat, double lng) {
        JsonObject best = st.districts.get(0);
        for (JsonObject dd : st.districts)
            if (Store.distance(lat, lng, d(dd, "lat"), d(dd, "lng")) < Store.distance(lat, lng, d(best, "lat"), d(best, "lng"))) best = dd;
        return best;
    }

    private JsonObject districtOf(String region, double lat, double lng) {
        String reg = region.isEmpty() ? null : region(region.trim().replaceAll(".* ", ""));
        for (JsonObject dd : st.districts) if (s(dd, "name").equals(reg) || strs(dd, "areas").contains(reg)) return dd;
        return nearestDistrict(lat, lng);
    }

    JsonObject recommend(Req q) {
        double lat = q.dbl("lat"), lng = q.dbl("lng");
        switch (q.p("mode")) {
            case "district":
                return ok(o("district", districtTree()));
            case "location":
                return ok(o("region", s(nearestDistrict(lat, lng), "name")));
            case "home_rk":
                return homeRk(q, districtOf(q.p("region"), lat, lng));
            case "detail": {
                List<JsonObject> l = new ArrayList<>();
                for (String id : ids(q.p("v_rid"))) if (st.restaurants.containsKey(id)) l.add(st.restaurants.get(id));
                if (!q.p("order").isEmpty()) sort(l, q.p("order"), lat, lng);
                return ok(summaries(l, q));
            }
            case "share": {
                synchronized (st) {
                    JsonObject sh = st.shares.get(q.p("shid"));
                    if (sh == null) for (JsonObject c : st.curations) if (s(c, "shid").equals(q.p("shid"))) sh = c;
                    if (sh == null && q.p("shid").isEmpty()) {
                        sh = o("shid", "s" + st.nextId(), "title", q.p("title"), "description", q.p("description"), "v_rids", ids(q.p("v_rid")));
                        st.shares.put(s(sh, "shid"), sh);
                    }
                    if (sh == null) return fail("001", "공유된 목록이 없어요");
                    List<JsonObject> l = new ArrayList<>();
                    for (String id : strs(sh, "v_rids")) if (st.restaurants.containsKey(id)) l.add(st.restaurants.get(id));
                    return ok(o("shid", s(sh, "shid"), "title", s(sh, "title"), "description", s(sh, "description"), "rest_list", summaries(l, q),
                            "url", "https://share.app.example/?shid=" + s(sh, "shid") + "&type=recomDetail"));
                }
            }
            default:
                return fail("400", "unknown mode " + q.p("mode"));
        }
    }

    /** Curations of one district: the seed's, then one per keyword shared by two or more restaurants there. */
    private JsonObject homeRk(Req q, JsonObject dd) {
        String dn = s(dd, "name");
        List<JsonObject> curations = new ArrayList<>();
        for (JsonObject c : st.curations) if (s(c, "district").equals(dn)) curations.add(o("title", s(c, "title"), "v_rids", c.get("v_rids")));
        Map<String, List<String>> byKeyword = new LinkedHashMap<>();
        for (JsonObject r : st.restaurants.values())
            if (s(r, "district").equals(dn)) for (String k : strs(r, "keywords")) byKeyword.computeIfAbsent(k, x -> new ArrayList<>()).add(s(r, "v_rid"));
        for (Map.Entry<String, List<String>> e : byKeyword.entrySet())
            if (e.getValue().size() >= 2) curations.add(o("title", dn + " #" + e.getKey(), "v_rids", e.getValue()));
        JsonArray result = new JsonArray();
        int rank = 0;
        for (JsonObject c : Store.page(curations, q.i("page", 1), 4)) {
            JsonArray rl = new JsonArray();
            List<JsonObject> rs = new ArrayList<>();
            for (String id : strs(c, "v_rids")) if (st.restaurants.containsKey(id)) rs.add(st.restaurants.get(id));
            sort(rs, "score", 0, 0);
            for (JsonObject r : rs) {
                JsonObject sm = st.restSummary(r, null, q.dbl("lat"), q.dbl("lng"));
                rl.add(o("v_rid", s(sm, "v_rid"), "rest_nm", s(sm, "rest_nm"), "rest_img", s(sm, "rest_img"), "user_score", sm.get("user_score"),
                        "r_score", sm.get("r_score"), "distance", s(sm, "distance")));
            }
            result.add(o("type", "curation", "title", s(c, "title"), "rest_cnt", rs.size(), "rank", ++rank, "rest_list", rl));
        }
        List<String> others = new ArrayList<>();
        for (JsonObject o : st.districts) if (o != dd) others.add(s(o, "name"));
        return ok(o("location", dn, "current_region", dn, "full_location", s(dd, "city") + " " + dn, "region", dn,
                "region_main_keyword", dn, "near_keyword", strs(dd, "areas"),
                "region_keyword", new ArrayList<>(byKeyword.keySet()), "near_location", others,
                "session", q.p("session").isEmpty() ? "sess-" + st.nextId() : q.p("session"), "result", result));
    }

    // ---- restaurant neighbours ----

    JsonObject near(Req q) {
        JsonObject me = st.restaurants.get(q.p("v_rid"));
        if (me == null) return fail("001", "없는 식당");
        boolean cafe = q.p("sort_type").equals("cafe");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st.restaurants.values())
            if (r != me && strs(r, "categories").contains("카페") == cafe && Store.distance(d(me, "lat"), d(me, "lng"), d(r, "lat"), d(r, "lng")) < 3000) l.add(r);
        sort(l, "dist", d(me, "lat"), d(me, "lng"));
        return ok(neighbours(l, me, false));
    }

    JsonObject related(Req q) {
        JsonObject me = st.restaurants.get(q.p("v_rid"));
        if (me == null) return fail("001", "없는 식당");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st.restaurants.values()) if (r != me && similarity(me, r) > 0) l.add(r);
        if (q.p("sort_type").equals("sim")) l.sort((a, b) -> Double.compare(similarity(me, b), similarity(me, a)));
        else sort(l, "dist", d(me, "lat"), d(me, "lng"));
        return ok(neighbours(l, me, true));
    }

    private double similarity(JsonObject a, JsonObject b) {
        Set<String> x = new LinkedHashSet<>(strs(a, "categories")), y = new LinkedHashSet<>(strs(b, "categories"));
        x.addAll(strs(a, "keywords"));
        y.addAll(strs(b, "keywords"));
        int both = 0;
        for (String k : x) if (y.contains(k)) both++;
        return both / (double) Math.max(1, x.size());
    }

    private JsonArray neighbours(List<JsonObject> l, JsonObject me, boolean flat) {
        JsonArray a = new JsonArray();
        for (JsonObject r : l) {
            JsonObject sm = st.restSummary(r, null, d(me, "lat"), d(me, "lng"));
            sm.addProperty("sim", Math.round(similarity(me, r) * 100) / 100.0);
            sm.addProperty("review", st.reviewsOf(s(r, "v_rid"), "").isEmpty() ? "" : s(st.reviewsOf(s(r, "v_rid"), "").get(0), "contents"));
            sm.addProperty("area", s(r, "area"));
            if (flat) sm.addProperty("main_photo", s(sm, "image"));
            a.add(sm);
        }
        return a;
    }

    /**
     * A restaurant's mark by the user: on favorites/ (mode restaurant) "Y" likes it, "U" marks it not tasty, "N" clears
     * the mark (no value toggles the like) and "checked" answers the new mark; on restaurant/ (mode favorites) "Y" likes
     * it, an empty value clears it, and "checked" is empty when it is not liked.
     */
    JsonObject favorite(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        String vRid = q.p("v_rid");
        if (u == null) return fail("001", "로그인이 필요해요");
        if (!st.restaurants.containsKey(vRid)) return fail("001", "없는 식당");
        synchronized (st) {
            String cur = st.favoriteState(s(u, "v_uid"), vRid);
            String want = q.p("favorites");
            boolean legacy = q.p("mode").equals("favorites");
            String next = want.equals("Y") || want.equals("U") && !legacy ? want : legacy || q.p.containsKey("favorites") ? "N" : cur.equals("Y") ? "N" : "Y";
            st.favorites.removeIf(f -> s(f, "v_uid").equals(s(u, "v_uid")) && s(f, "v_rid").equals(vRid));
            st.favorites.add(o("v_uid", s(u, "v_uid"), "v_rid", vRid, "state", next, "date", Store.now()));
            for (JsonObject likelist : st.foldersOf(s(u, "v_uid")))
                if (s(likelist, "v_bfid").equals("likelist")) {
                    BucketApi.remove(likelist, List.of(vRid));
                    if (next.equals("Y")) likelist.getAsJsonArray("rests").add(o("v_rid", vRid, "memo", "", "date", Store.now()));
                }
            String checked = legacy && !next.equals("Y") ? "" : next;
            return ok(o("checked", checked, "favorites", checked, "count", st.favoriteCount(vRid), "has_bucket_flag", st.inBucket(s(u, "v_uid"), vRid)));
        }
    }

    /** API_LIST and the widget's list (REQUEST_LIST_URL_1.2): restaurants by query near a point. */
    JsonObject list(Req q) {
        List<JsonObject> found = find(q, false, null, null);
        if (found.isEmpty() && !q.p("query").isEmpty()) {
            Req all = new Req();
            all.p.putAll(q.p);
            all.p.put("query", "");
            found = find(all, false, null, null);
        }
        sort(found, "dist", q.dbl("lat"), q.dbl("lng"));
        JsonArray body = new JsonArray();
        for (JsonObject r : found) {
            JsonArray cat = new JsonArray();
            for (String c : strs(r, "categories")) cat.add(o("term", c));
            body.add(o("v_rid", s(r, "v_rid"), "rn", List.of(s(r, "rn")), "area", List.of(s(r, "area")), "category", cat,
                    "r_image", strs(r, "photos").isEmpty() ? List.of() : List.of("/" + strs(r, "photos").get(0) + ".png"),
                    "distance", Store.distText(Store.distance(q.dbl("lat"), q.dbl("lng"), d(r, "lat"), d(r, "lng")))));
        }
        JsonObject res = ok(o("list", summaries(found, q), "total_cnt", found.size()));
        res.add("body", body);
        return res;
    }

    // ---- restaurant page ----

    JsonObject profile(Req q) {
        JsonObject r = st.restaurants.get(q.p("v_rid"));
        if (r == null) return fail("001", "없는 식당");
        JsonObject viewer = st.userByToken(q.p("token"));
        String vRid = s(r, "v_rid"), me = viewer == null ? "" : s(viewer, "v_uid");
        if (q.p("mode").equals("blog")) return ok(blogs(vRid, q.i("page", 1), q.i("rows", 5)));
        if (q.p("mode").equals("favorites")) {
            JsonArray l = new JsonArray();
            for (JsonObject f : st.favorites) if (s(f, "v_rid").equals(vRid) && s(f, "state").equals("Y")) l.add(st.userInfo(st.user(s(f, "v_uid")), viewer));
            return ok(o("list", l, "total_cnt", l.size()));
        }
        List<JsonObject> photos = st.photosOf(vRid);
        List<JsonObject> rv = st.reviewsOf(vRid, "");
        List<JsonObject> ck = st.checkinsOf(vRid, "");
        JsonObject mine = null;
        for (JsonObject x : rv) if (s(x, "v_uid").equals(me)) mine = x;
        String fav = viewer == null ? "N" : st.favoriteState(me, vRid);
        String name = s(r, "rn") + (s(r, "branch").isEmpty() ? "" : " " + s(r, "branch"));
        JsonArray sections = new JsonArray();
        sections.add(o("key", "restaurant", "images", o("total", photos.size(), "list", photos), "name", name,
                "rn", s(r, "rn"), "branch", s(r, "branch"), "area", s(r, "area"), "categories", r.get("categories"), "score", r.get("score"),
                "favorite_flag", fav, "has_bucket_flag", viewer != null && st.inBucket(me, vRid),
                "review", o("count", rv.size(), "checked", mine != null ? "Y" : "N", "myreview_score", mine == null ? "" : s(mine.getAsJsonObject("score"), "total"), "rating", st.userScore(vRid)),
                "user_photo", o("count", photos.size(), "checked", "N"), "check_in", o("count", ck.size(), "checked", st.checkinsOf(vRid, me).isEmpty() || me.isEmpty() ? "N" : "Y")));
        List<String> favPhotos = new ArrayList<>();
        for (JsonObject f : st.favorites) if (s(f, "v_rid").equals(vRid) && s(f, "state").equals("Y")) favPhotos.add(st.img(s(st.user(s(f, "v_uid")), "photo")));
        sections.add(o("key", "favorites", "total", favPhotos.size(), "photo", favPhotos));
        sections.add(o("key", "photo", "type_cnt", List.of(o("key", "total", "title", "전체", "total", photos.size())), "total", photos.size(), "list", photos, "title", "사진", "name", name));
        JsonArray menus = new JsonArray();
        for (JsonElement m : r.getAsJsonArray("menus"))
            menus.add(o("menu", s(m.getAsJsonObject(), "menu"), "price", s(m.getAsJsonObject(), "price"), "best", s(m.getAsJsonObject(), "best"), "favorite", s(m.getAsJsonObject(), "best")));
        JsonArray menuPhotos = new JsonArray();
        for (String p : strs(r, "menu_photos")) menuPhotos.add(st.photo(p, p, null, s(r, "created"), "", ""));
        sections.add(o("key", "menu", "list", menus, "image", o("total", String.valueOf(menuPhotos.size()), "list", menuPhotos)));
        JsonArray ckl = new JsonArray();
        for (JsonObject c : ck) {
            JsonObject u = st.user(s(c, "v_uid"));
            boolean anon = s(c, "anonymous_yn").equals("Y");
            ckl.add(o("user_nm", anon || u == null ? "익명" : s(u, "name"), "user_profile_img", anon || u == null ? "" : st.img(s(u, "photo")), "v_uid", s(c, "v_uid"),
                    "anonymous_yn", s(c, "anonymous_yn"), "check_in_id", s(c, "check_in_id"), "check_in_dt", Store.day(s(c, "date")),
                    "check_in_memo_flag", s(c, "memo").isEmpty() ? "N" : "Y", "check_in_img_flag", strs(c, "photo").isEmpty() ? "N" : "Y"));
        }
        sections.add(o("key", "check_in", "check_in", o("list", ckl, "total_cnt", ck.size())));
        JsonArray rvl = new JsonArray();
        for (JsonObject x : Store.page(rv, 1, 5)) rvl.add(st.reviewItem(x, viewer));
        sections.add(o("key", "review", "page", 1, "total_cnt", rv.size(), "total_page", (rv.size() + 4) / 5, "list", rvl));
        sections.add(o("key", "detail", "road_address", s(r, "road_addr"), "address", s(r, "addr"),
                "distance", q.dbl("lat") == 0 ? "" : Store.distText(Store.distance(q.dbl("lat"), q.dbl("lng"), d(r, "lat"), d(r, "lng"))),
                "phone", s(r, "phone"), "tag", r.get("keywords"), "facility", r.get("facility"), "status", o("is_open", "영업중", "color", "#2E7D32"),
                "bhour", bhour(r)));
        sections.add(blogs(vRid, 1, 5));
        sections.add(o("key", "gps", "lat", s(r, "lat"), "lng", s(r, "lng")));
        sections.add(o("key", "tag", "word", String.join(",", strs(r, "keywords")), "word_w", String.join(",", strs(r, "categories")), "word_m", String.join(",", strs(r, "categories"))));
        JsonObject score = st.scoreInfo(vRid);
        sections.add(o("key", "score", "score", score, "keyword", score.get("keyword"), "info_text", s(score, "info_text")));
        Req nq = new Req();
        nq.p.put("v_rid", vRid);
        JsonArray nearList = near(nq).getAsJsonArray("result_data");
        sections.add(o("key", "rest_near", "rest_near", List.of(o("title", "근처 식당", "type", "rest", "rest_cnt", nearList.size(), "options", new JsonArray(), "rest_list", nearList))));
        JsonArray rel = related(nq).getAsJsonArray("result_data");
        sections.add(o("key", "rel", "related", List.of(o("title", "연관 식당", "type", "sim", "rest_cnt", rel.size(), "options", new JsonArray(), "rest_list", rel))));
        sections.add(o("key", "sim", "similar", List.of(o("title", "비슷한 식당", "type", "sim", "rest_cnt", rel.size(), "options", new JsonArray(), "rest_list", rel))));
        return ok(sections);
    }

    private JsonObject blogs(String vRid, int page, int rows) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("blogs")) if (s(e.getAsJsonObject(), "v_rid").equals(vRid)) all.add(e.getAsJsonObject());
        JsonArray l = new JsonArray();
        int n = (page - 1) * rows;
        for (JsonObject b : Store.page(all, page, rows))
            l.add(o("title", s(b, "title"), "url", s(b, "url"), "image", st.img(s(b, "image")), "nickname", s(b, "nickname"), "rownum", ++n,
                    "date", Store.day(s(b, "date")), "site", s(b, "site"), "p_id", s(b, "p_id"), "blog_id", s(b, "p_id"), "contents", s(b, "contents")));
        return o("key", "blog", "page", page, "total_page", (all.size() + rows - 1) / rows, "list", l);
    }

    private JsonArray bhour(JsonObject r) {
        JsonArray a = new JsonArray();
        for (JsonElement b : r.getAsJsonArray("bhour"))
            a.add(o("duration", s(b.getAsJsonObject(), "duration"), "time", s(b.getAsJsonObject(), "time"),
                    "text", s(b.getAsJsonObject(), "duration") + " " + s(b.getAsJsonObject(), "time"), "today", true));
        return a;
    }

    /** API_PHOTO viewer: "101" with tabs by kind and one page of photos. */
    JsonObject photoList(Req q) {
        List<JsonObject> all = st.photosOf(q.p("v_rid"));
        Map<String, List<JsonObject>> byKind = new LinkedHashMap<>();
        for (JsonObject p : all) byKind.computeIfAbsent(!s(p, "v_rvid").isEmpty() ? "review" : !s(p, "v_ciid").isEmpty() ? "check_in" : "food", k -> new ArrayList<>()).add(p);
        JsonArray tabs = new JsonArray();
        tabs.add(o("key", "total", "title", "전체", "total", all.size()));
        Map<String, String> titles = Map.of("food", "음식", "review", "리뷰", "check_in", "체크인");
        for (Map.Entry<String, List<JsonObject>> e : byKind.entrySet()) tabs.add(o("key", e.getKey(), "title", titles.get(e.getKey()), "total", e.getValue().size()));
        List<JsonObject> shown = q.p("type").isEmpty() || q.p("type").equals("total") ? all : byKind.getOrDefault(q.p("type"), List.of());
        int page = q.i("page", 1);
        List<JsonObject> pg = Store.page(shown, page, 30);
        // the photo screens read this answer under code 101
        return o("result_code", "101", "result_msg", "",
                "result_data", o("tab", tabs, "list", pg, "total", shown.size(), "total_cnt", shown.size(), "total_page", (shown.size() + 29) / 30));
    }

    /** images.example/API/photo/ (type, image_id, place_id): who posted a photo, with its review or check-in. */
    JsonObject photoDetail(Req q) {
        String id = q.p("image_id").isEmpty() ? q.p("photo_id") : q.p("image_id");
        JsonObject viewer = st.userByToken(q.p("token"));
        List<String> places = q.p("place_id").isEmpty() ? new ArrayList<>(st.restaurants.keySet()) : List.of(q.p("place_id"));
        for (String vRid : places)
            for (JsonObject p : st.photosOf(vRid)) {
                if (!s(p, "photo_id").equals(id)) continue;
                JsonObject rv = st.review(s(p, "v_rvid")), ck = st.checkin(s(p, "v_ciid"));
                JsonObject u = st.user(s(p, "user_v_uid"));
                JsonObject user = u == null ? o("user_id", "", "user_nm", s(st.restaurants.get(vRid), "rn"), "user_profile_img", "") : st.userInfo(u, viewer);
                user.addProperty("user_id", s(user, "v_uid"));
                JsonObject review = null, checkin = null;
                if (rv != null) {
                    review = st.reviewItem(rv, viewer).getAsJsonObject("review_info");
                    review.addProperty("review_id", s(rv, "rv_id"));
                    review.add("review_order_menu", review.get("order_menu"));
                    review.addProperty("review_my_favorites", s(review, "my_favorites"));
                }
                if (ck != null) {
                    checkin = new ReviewApi(st).checkinItem(ck, viewer).getAsJsonObject("check_in_info");
                    checkin.addProperty("check_in_my_favorites", s(checkin, "my_favorites"));
                }
                return ok(o("user_info", user, "review_info", review, "check_in_info", checkin, "photo", p));
            }
        return fail("001", "없는 사진");
    }

    /** NATIVE_AD: the seed's ads for the asked inventory; a click record is stored as a log. */
    JsonObject nativeAd(Req q) {
        if (q.p("rtype").equals("record_ad_click")) {
            synchronized (st) {
                st.logs.add(o("host", "ad", "params", q.p));
            }
            return ok(o("stored", true));
        }
        JsonArray l = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            String inven = q.p("inven").isEmpty() ? q.p("inven_id") : q.p("inven");
            if (!inven.isEmpty() && !inven.equals(s(ad, "inven"))) continue;
            l.add(o("dcad_id", s(ad, "dcad_id"), "ad_id", s(ad, "ad_id"), "landing_type", "url", "url_open_type", "inapp", "v_rid", "",
                    "d_url", s(ad, "link"), "m_url", s(ad, "link"), "app_page", "", "area_text", "", "title_text", s(ad, "title"), "category_text", "",
                    "stat_text", "", "theme_text", "", "addr_text", "", "phone_text", "", "score", 0, "like", 0, "like_check", "N", "review", 0,
                    "ad_image", st.img(s(ad, "image"))));
        }
        JsonObject res = ok(o("dcad_list", l));
        res.add("dcad_list", l);
        return res;
    }
}
