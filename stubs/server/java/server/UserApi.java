// Stand-in for the app's backend hosts, used by the start and the tests (stubs/server); not the real service.
package server;

import static server.Store.d;
import static server.Store.dec;
import static server.Store.enc;
import static server.Store.o;
import static server.Store.s;
import static server.Store.strs;
import static server.ZenrarixServer.fail;
import static server.ZenrarixServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.ZenrarixServer.Req;

/**
 * Stand-in accounts, follow, points, alarms, push and reports (test stand-in). A code that the real
 * service would text or mail is printed to stdout, where a user here reads it. Personal fields come
 * and go encoded as the app's EncryptionUtil does.
 */
class UserApi {

    private final Store st;
    private final Random random = new Random();
    private static final String[] PROHIBITED = {"관리자", "운영자", "admin"};
    /** Nickname changes an account may make (check_name answers what is left). */
    private static final int NAME_CHANGES = 3;

    UserApi(Store st) {
        this.st = st;
    }

    private static final JsonObject LOGIN = fail("001", "로그인이 필요해요");

    private String code(String to, String kind) {
        String c = String.format("%06d", random.nextInt(1000000));
        st.codes.put(to, c);
        System.out.println("[" + kind + "] code for " + to + ": " + c);
        return c;
    }

    private boolean codeOk(String to, String c) {
        return !c.isEmpty() && c.equals(st.codes.get(to));
    }

    /** The account the way login and info answer it, personal fields encoded. */
    private JsonObject account(JsonObject u) {
        return o("v_uid", s(u, "v_uid"), "email", enc(s(u, "email")), "pw", "", "photo", st.img(s(u, "photo")), "name", enc(s(u, "name")),
                "birth", enc(s(u, "birth")), "gender", enc(s(u, "gender")), "email_check", u.has("email_check") ? s(u, "email_check") : "1",
                "level", s(u, "level"), "fb_flag", u.has("fb_id") ? "1" : "0", "intro", s(u, "intro"), "memo", s(u, "memo"), "phone", enc(s(u, "phone")),
                "adult", s(u, "adult"), "device", "android", "version", "", "is_partner", "N", "partner", o("v_rid", new JsonArray()),
                "token", s(u, "token"), "point", u.get("point"), "agree_check", u.has("agree_sms") ? "y" : "n");
    }

    private JsonObject loggedIn(JsonObject u) {
        if (s(u, "token").isEmpty()) u.addProperty("token", "tok-" + s(u, "v_uid") + "-" + st.nextId());
        return ok(o("user", account(u), "is_partner", "N"));
    }

    /** Birth is kept as the year and gender as "0"/"1", whichever form a screen sends ("1990-01-01", "19900101"; "01"/"02"). */
    private static void setBirthGender(JsonObject u, String birth, String gender) {
        if (!birth.isEmpty()) u.addProperty("birth", birth.substring(0, Math.min(4, birth.length())));
        if (!gender.isEmpty()) u.addProperty("gender", gender.length() == 2 ? (gender.equals("01") ? "0" : "1") : gender);
    }

    JsonObject user(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        String phone = dec(q.p("phone")).replace("-", ""), email = dec(q.p("email"));
        synchronized (st) {
            switch (q.p("mode")) {
                // ---- phone / e-mail codes (service.example) ----
                case "sendPhoneAuthCode":
                    if (phone.isEmpty()) return fail("001", "전화번호를 입력해주세요");
                    code(phone, "sms");
                    return ok("");
                case "verifyPhoneAuthCode": {
                    if (!codeOk(phone, q.p("authCode"))) return fail("001", "유효하지 않은 인증번호예요. 다시 입력해주세요.");
                    st.codes.remove(phone);
                    // after the e-mail check (number changed), the account of that e-mail takes the new number
                    JsonObject known = email.isEmpty() ? st.userBy("phone", phone) : st.userBy("email", email);
                    if (known != null && !email.isEmpty()) known.addProperty("phone", phone);
                    if (known == null) return o("result_code", "101", "result_msg", "가입되지 않은 번호예요", "result_data", null);
                    // an account whose session is on another device waits for updateDeviceId (verifyBirth answers 0001 meanwhile)
                    if (!q.p("device_id").isEmpty()) known.addProperty(s(known, "device_id").isEmpty() ? "device_id" : "pending_device", q.p("device_id"));
                    return ok(o("v_uid", s(known, "v_uid"), "name", s(known, "name"), "user_nm", s(known, "name"),
                            "profile_image_url", st.img(s(known, "photo")), "profile_img", st.img(s(known, "photo")), "photo", st.img(s(known, "photo")),
                            "reg_dt", s(known, "created").isEmpty() ? "2024.01.01" : s(known, "created"), "token", s(known, "token")));
                }
                case "sendEmailAuthCode":
                    if (email.isEmpty()) return fail("001", "이메일을 입력해주세요");
                    code(email, "mail");
                    return ok("");
                case "verifyEmailAuthCode":
                    return codeOk(email, q.p("authCode")) ? ok("") : fail("001", "유효하지 않은 인증번호예요. 다시 입력해주세요.");
                case "verifyNickname":
                case "check_name": {
                    // check_name (my info, join) answers the nickname changes left on 001 and 100; its own current name is "in use"
                    String name = dec(q.p("name")), why = name.trim().isEmpty() ? "닉네임을 입력해주세요" : "";
                    for (String p : PROHIBITED) if (why.isEmpty() && name.toLowerCase().contains(p)) why = "사용할 수 없는 단어가 있어요";
                    boolean check = q.p("mode").equals("check_name");
                    JsonObject other = st.userBy("name", name);
                    if (why.isEmpty() && other != null && (check || other != u)) why = "이미 사용 중인 닉네임이에요";
                    Object data = check ? o("cnt", NAME_CHANGES - (int) d(u, "name_changes")) : why.isEmpty() ? "" : null;
                    return o("result_code", why.isEmpty() ? "100" : "001", "result_data", data, "result_msg", why);
                }
                case "prohibited":
                    return ok(o("prohibited", String.join(",", PROHIBITED)));
                case "verifyBirth": {
                    JsonObject known = st.userBy("phone", phone);
                    if (known == null) return fail("002", "가입되지 않은 번호예요");
                    if (known.has("pending_device")) return fail("0001", "다른 기기에서 로그인되어 있어요");
                    return s(known, "birth").equals(dec(q.p("birth"))) ? ok("") : fail("001", "출생년도가 일치하지 않아요");
                }
                case "join": {
                    if (phone.isEmpty() || dec(q.p("name")).isEmpty()) return fail("001", "가입 정보가 모자라요");
                    JsonObject known = st.userBy("phone", phone);
                    if (known != null && !q.p("overwrite").equals("1")) return fail("101", "이미 가입된 번호예요");
                    if (known != null) known.addProperty("deactivated", "Y");
                    JsonObject nu = o("v_uid", "u" + st.nextId(), "name", dec(q.p("name")), "email", "", "phone", phone, "pw", "", "birth", dec(q.p("birth")),
                            "gender", dec(q.p("gender")), "photo", q.p("photo"), "intro", "", "level", "1", "point", 0, "adult", "Y",
                            "device_id", q.p("device_id"), "created", Store.day(Store.now()));
                    nu.addProperty("token", "tok-" + s(nu, "v_uid"));
                    st.users.add(nu);
                    System.out.println("[user] joined " + s(nu, "v_uid") + " " + s(nu, "name"));
                    return ok(s(nu, "token"));
                }
                case "updateDeviceId": {
                    JsonObject known = st.userBy("phone", phone);
                    if (known == null) return fail("001", "가입되지 않은 번호예요");
                    known.addProperty("device_id", known.has("pending_device") ? s(known, "pending_device") : "android");
                    known.remove("pending_device");
                    return ok("");
                }
                case "login": {
                    JsonObject known;
                    if (!q.p("login_id").isEmpty()) {
                        known = st.userBy("email", dec(q.p("login_id")));
                        if (known == null || !Store.pwMatches(known, q.p("pw"))) return fail("001", "이메일 또는 비밀번호가 맞지 않아요");
                    } else if (!q.p("fb_id").isEmpty()) {
                        known = st.userBy("fb_id", q.p("fb_id"));
                        if (known == null) known = st.userBy("email", dec(q.p("fb_email")));
                        if (known == null) return fail("001", "가입되지 않은 계정이에요");
                        // a Facebook account without a password yet: a notice whose link opens the page that sets one
                        if (s(known, "pw").isEmpty()) return o("result_code", "111", "result_msg", "",
                                "result_data", o("msg_title", "비밀번호를 설정해 주세요", "msg", "페이스북 로그인 대신 이메일과 비밀번호로 로그인해요", "url", "https://m.foodguide.example/m_pw_set.php?v_uid=" + s(known, "v_uid")));
                    } else {
                        known = st.userBy("phone", phone);
                        if (known == null) known = u;
                        if (known == null) return fail("001", "가입되지 않은 번호예요");
                    }
                    return loggedIn(known);
                }
                // ---- name authentication (KCP) ----
                case "checkOtherUser": {
                    // 001 another account holds the number; 101 it is the user's own; 103 the user has none yet; 100 a new number
                    JsonObject other = st.userBy("phone", phone);
                    if (other != null && other != u) return fail("001", "다른 계정에서 쓰는 번호예요");
                    String code = other != null ? "101" : u == null || s(u, "phone").isEmpty() ? "103" : "100";
                    return o("result_code", code, "result_data", "", "result_msg", "");
                }
                case "kcpAuth": {
                    if (phone.isEmpty()) return fail("001", "전화번호를 입력해주세요");
                    String cert = "cert" + st.nextId();
                    code(cert, "sms " + phone);
                    st.codes.put(cert + ":who", phone + "|" + dec(q.p("name")));
                    return ok(o("per_cert_no", cert, "comm_id", q.p("comm_id")));
                }
                case "kcpVerifyAuth": {
                    String cert = q.p("per_cert_no");
                    if (!codeOk(cert, q.p("auth_code"))) return fail("001", "인증번호가 맞지 않아요");
                    String[] who = st.codes.getOrDefault(cert + ":who", "|").split("\\|", -1);
                    if (u != null) {
                        u.addProperty("phone", who[0]);
                        u.addProperty("real_name", who[1]);
                        setBirthGender(u, dec(q.p("birth")), dec(q.p("gender")));
                        u.addProperty("name_auth", "Y");
                    }
                    return ok("");
                }
                // ---- API_USER ----
                case "password":
                case "change": {
                    // a temporary password, "mailed" (or "texted" when asked by phone) as printed in the log
                    JsonObject known = email.isEmpty() ? st.userBy("phone", phone) : st.userBy("email", email);
                    if (known == null) return fail("001", "가입되지 않은 계정이에요");
                    String temp = "tmp" + code(email.isEmpty() ? phone : email, email.isEmpty() ? "sms password" : "mail password");
                    known.addProperty("pw", temp);
                    return ok("");
                }
                case "check": {
                    String e = email.isEmpty() ? dec(q.p("fb_email")) : email;
                    if (!q.p("fb_id").isEmpty() && st.userBy("fb_id", q.p("fb_id")) != null) return fail("001", "이미 가입된 계정이에요");
                    return st.userBy("email", e) != null ? fail("001", "이미 가입된 이메일이에요") : ok("");
                }
                case "activate": {
                    JsonObject nu = o("v_uid", "u" + st.nextId(), "name", dec(q.p("name")), "email", email, "phone", phone, "pw", q.p("pw"),
                            "birth", dec(q.p("birth")), "gender", dec(q.p("gender")), "photo", q.p("photo"), "intro", "", "level", "1", "point", 0, "adult", "Y");
                    if (!q.p("fb_id").isEmpty()) nu.addProperty("fb_id", q.p("fb_id"));
                    st.users.add(nu);
                    return loggedIn(nu);
                }
                case "email":
                    if (u == null) return LOGIN;
                    code(s(u, "email"), "mail");
                    return ok("");
                case "update": {
                    // the end of find-password sends no token: the account is the one of the certified phone
                    if (u == null && q.p("token").isEmpty()) u = st.userBy("phone", phone);
                    if (u == null) return LOGIN;
                    for (String k : new String[]{"intro", "memo", "photo", "pw"}) if (q.p.containsKey(k)) u.addProperty(k, q.p(k));
                    if (!q.p("name").isEmpty() && !dec(q.p("name")).equals(s(u, "name"))) u.addProperty("name_changes", (int) d(u, "name_changes") + 1);
                    if (!email.isEmpty() && !email.equals(s(u, "email"))) u.addProperty("email_check", "0");
                    for (String k : new String[]{"name", "email"}) if (!q.p(k).isEmpty()) u.addProperty(k, dec(q.p(k)));
                    if (!phone.isEmpty()) u.addProperty("phone", phone);
                    setBirthGender(u, dec(q.p("birth")), dec(q.p("gender")));
                    if (!q.p("change_phone").isEmpty()) u.addProperty("phone", dec(q.p("change_phone")));
                    return ok(o("user", account(u)));
                }
                case "deactivate": {
                    if (u == null) return LOGIN;
                    u.addProperty("deactivated", "Y");
                    JsonObject done = ok("");
                    done.addProperty("result_msg", "탈퇴 처리되었습니다. 그동안 이용해 주셔서 감사합니다.");
                    return done;
                }
                case "info": {
                    if (u == null) return LOGIN;
                    JsonObject a = account(u);
                    a.add("user", account(u));
                    a.addProperty("is_verified", u.has("name_auth"));
                    return ok(a);
                }
                case "logout":
                    if (u != null) u.addProperty("push_token", "");
                    return ok("");
                case "agree": {
                    if (u == null) return LOGIN;
                    if (q.p("type").equals("save")) {
                        u.addProperty("agree_sms", q.p("sms"));
                        u.addProperty("agree_email", q.p("email"));
                    }
                    return ok(o("agree_check", u.has("agree_sms") ? "y" : "n", "sms", s(u, "agree_sms"), "email", s(u, "agree_email")));
                }
                case "home":
                    return u == null ? LOGIN : ok(myPage(u));
                case "profile": {
                    JsonObject who = st.user(q.p("v_uid"));
                    if (who == null) return fail("001", "없는 사용자");
                    JsonObject data = st.userInfo(who, u);
                    data.add("brain_info", tastes(who, "BRAIN"));
                    data.add("area_info", tastes(who, "AREA"));
                    data.addProperty("ban_flag", u != null && st.bans.contains(s(u, "v_uid") + ">" + s(who, "v_uid")) ? 1 : 0);
                    return ok(o("data", data));
                }
                case "ban": {
                    if (u == null) return LOGIN;
                    String key = s(u, "v_uid") + ">" + q.p("v_uid");
                    boolean now = !st.bans.remove(key);
                    if (now) st.bans.add(key);
                    return ok(o("ban_flag", now ? 1 : 0));
                }
                case "list":
                    return userList(q, u);
                case "give_favorites": {
                    // likes on the user's reviews and check-ins, newest first, rows a page after the order_dtm last_dtm
                    JsonObject who = q.p("v_uid").isEmpty() ? u : st.user(q.p("v_uid"));
                    if (who == null) return LOGIN;
                    List<JsonObject> all = new ArrayList<>();
                    List<JsonObject> liked = new ArrayList<>(st.reviewsOf("", s(who, "v_uid")));
                    liked.addAll(st.checkinsOf("", s(who, "v_uid")));
                    for (JsonObject it : liked) {
                        JsonArray likes = it.getAsJsonArray("likes");
                        JsonObject r = st.restaurants.get(s(it, "v_rid"));
                        for (int i = 0; i < likes.size(); i++) {
                            JsonObject liker = st.user(likes.get(i).getAsString());
                            if (liker == null) continue;
                            all.add(o("type", it.has("rv_id") ? "review" : "check_in", "v_uid", s(liker, "v_uid"), "user_nm", s(liker, "name"),
                                    "user_profile_img", st.img(s(liker, "photo")), "v_rid", s(r, "v_rid"), "rest_nm", s(r, "rn"),
                                    "img", strs(r, "photos").isEmpty() ? "" : st.img(strs(r, "photos").get(0)), "reg_dtm", Store.day(s(it, "date")),
                                    "order_dtm", s(it, "date") + "." + (100 + i), "rv_id", s(it, "rv_id"), "check_in_id", s(it, "check_in_id")));
                        }
                    }
                    all.sort((a, b) -> s(b, "order_dtm").compareTo(s(a, "order_dtm")));
                    int total = all.size(), rows = q.i("rows", 20);
                    if (!q.p("last_dtm").isEmpty()) all.removeIf(x -> s(x, "order_dtm").compareTo(q.p("last_dtm")) >= 0);
                    return ok(o("data", Store.page(all, 1, rows), "total_cnt", total, "total_page", (total + rows - 1) / rows));
                }
                case "sendFeedback":
                    System.out.println("[feedback] " + (u == null ? "guest" : s(u, "v_uid")) + ": " + q.p("feedback"));
                    if (u != null) u.addProperty("feedback", q.p("feedback"));
                    return ok("");
                case "push": {
                    if (u == null) return LOGIN;
                    String f = q.p("flag");
                    // my page names the follow kinds in the plural ("follows")
                    if (!q.p("type").isEmpty()) u.addProperty("push_" + q.p("type").replaceAll("^(follow|follower)s$", "$1"), f.equals("1") || f.equalsIgnoreCase("Y") || f.equals("true") ? 1 : 0);
                    return ok(pushSettings(u));
                }
                case "find": {
                    JsonObject known = email.isEmpty() ? st.userBy("phone", phone) : st.userBy("email", email);
                    if (known == null) return fail("001", "일치하는 계정이 없어요");
                    System.out.println("[mail] account for " + (email.isEmpty() ? phone : email) + ": " + s(known, "email"));
                    return ok(o("email", enc(s(known, "email")), "email_hint", s(known, "email").replaceAll("(?<=..)[^@](?=[^@]*@)", "*"), "fb_flag", known.has("fb_id") ? "1" : "0"));
                }
                case "phone_check":
                    return st.userBy("phone", phone) != null ? ok(o("exist", "Y")) : fail("001", "가입되지 않은 번호예요");
                case "link":
                case "logging":
                    return ok("");
                case "review": {
                    JsonArray l = new JsonArray();
                    if (u != null) for (JsonObject rv : st.reviewsOf("", s(u, "v_uid"))) l.add(st.reviewItem(rv, u));
                    return ok(o("list", l, "total_cnt", l.size()));
                }
                default:
                    if (q.p("mode").contains("favorites")) return favoritesList(q, u);
                    return fail("400", "unknown mode " + q.p("mode"));
            }
        }
    }

    private JsonObject favoritesList(Req q, JsonObject u) {
        JsonObject who = q.p("v_uid").isEmpty() ? u : st.user(q.p("v_uid"));
        if (who == null) return LOGIN;
        JsonArray l = new JsonArray();
        for (JsonObject f : st.favorites) {
            if (!s(f, "v_uid").equals(s(who, "v_uid")) || !s(f, "state").equals("Y")) continue;
            JsonObject r = st.restaurants.get(s(f, "v_rid"));
            String img = strs(r, "photos").isEmpty() ? "" : st.img(strs(r, "photos").get(0));
            l.add(o("custom_date", Store.day(s(f, "date")), "v_rid", s(r, "v_rid"), "rn", s(r, "rn"), "area", s(r, "area"),
                    "category", String.join(",", strs(r, "categories")), "image", o("thumb", img, "origin", img)));
        }
        return ok(o("list", l, "total_cnt", l.size()));
    }

    private JsonObject userList(Req q, JsonObject viewer) {
        String type = q.p("type"), vUid = q.p("v_uid").isEmpty() && viewer != null ? s(viewer, "v_uid") : q.p("v_uid");
        List<String> ids = new ArrayList<>();
        if (!q.p("rv_id").isEmpty() && st.review(q.p("rv_id")) != null) ids.addAll(strs(st.review(q.p("rv_id")), "likes"));
        else if (!q.p("check_in_id").isEmpty() && st.checkin(q.p("check_in_id")) != null) ids.addAll(strs(st.checkin(q.p("check_in_id")), "likes"));
        else if (!q.p("v_rid").isEmpty()) {
            for (JsonObject f : st.favorites) if (s(f, "v_rid").equals(q.p("v_rid")) && s(f, "state").equals("Y")) ids.add(s(f, "v_uid"));
        } else if (type.contains("following")) {
            for (JsonObject f : st.follows) if (s(f, "from").equals(vUid)) ids.add(s(f, "to"));
        } else if (type.contains("follower")) {
            for (JsonObject f : st.follows) if (s(f, "to").equals(vUid)) ids.add(s(f, "from"));
        } else for (JsonObject x : st.users) if (!s(x, "v_uid").equals(vUid) && !x.has("deactivated") && (viewer == null || !st.follows(s(viewer, "v_uid"), s(x, "v_uid")))) ids.add(s(x, "v_uid"));
        int rows = q.i("rows", 20), page = q.i("page", 1);
        JsonArray l = new JsonArray();
        for (String id : Store.page(ids, page, rows)) {
            JsonObject x = st.user(id);
            if (x == null) continue;
            JsonObject item = st.userInfo(x, viewer);
            item.addProperty("order_dtm", Store.now());
            l.add(item);
        }
        return ok(o("total_cnt", ids.size(), "total_page", (ids.size() + rows - 1) / rows, "data_cnt", l.size(), "list", l));
    }

    private JsonArray pushSettings(JsonObject u) {
        JsonArray a = new JsonArray();
        String[][] kinds = {{"review", "리뷰 알림", "내 리뷰에 좋아요"}, {"follow", "팔로우 알림", "새 팔로워"}, {"event", "이벤트 알림", "혜택과 이벤트"}};
        for (String[] k : kinds) a.add(o("type", k[0], "title", k[1], "desc", k[2], "flag", u.has("push_" + k[0]) ? u.get("push_" + k[0]).getAsInt() : 1));
        return a;
    }

    /** The user's taste (BRAIN: categories of the reviewed restaurants) or areas (AREA), from the reviews. */
    private JsonObject tastes(JsonObject who, String kind) {
        List<String> l = new ArrayList<>();
        for (JsonObject rv : st.reviewsOf("", s(who, "v_uid"))) {
            JsonObject r = st.restaurants.get(s(rv, "v_rid"));
            for (String k : kind.equals("BRAIN") ? strs(r, "categories") : List.of(s(r, "area"))) if (!l.contains(k)) l.add(k);
        }
        JsonObject t = o("view_type", kind, "title", kind.equals("BRAIN") ? "나의 입맛" : "나의 활동 지역", "produce_flag", l.isEmpty() ? 0 : 1, "keyword_list", l);
        if (kind.equals("BRAIN")) t.addProperty("display_type", "keyword");
        return t;
    }

    /** My page (API_USER home): profile card, counts, recently viewed, taste, areas, folders, push settings, referral code. */
    private JsonArray myPage(JsonObject u) {
        String me = s(u, "v_uid");
        JsonArray a = new JsonArray();
        a.add(o("view_type", "USER_PROFILE", "data", st.userInfo(u, u)));
        JsonArray counts = new JsonArray();
        // an entry opens its list by the type in link_query
        counts.add(o("text", "내가 쓴 리뷰", "cnt", st.reviewsOf("", me).size(), "link_scheme", "", "link_query", "type=review&v_uid=" + me));
        counts.add(o("text", "체크인한 맛집", "cnt", st.checkinsOf("", me).size(), "link_scheme", "", "link_query", "type=check_in&v_uid=" + me));
        a.add(o("view_type", "MYDACO", "title", "나의 활동", "data", counts, "data_cnt", counts.size(), "max_cnt", counts.size(),
                "more_link", o("link_scheme", "", "link_query", "")));
        // recently viewed restaurants: the app fills this page from its own database
        a.add(o("view_type", "SMALL", "pages", List.of(o("type", "LATEST_SHOW_REST", "title", "최근 본 맛집", "max_cnt", 10, "data", new JsonArray(),
                "empty_msg", o(), "more_link", o("link_scheme", "latest_show_list", "link_query", "")))));
        JsonArray temps = new JsonArray();
        for (JsonObject rv : st.reviews) {
            if (!rv.has("temp") || !s(rv, "v_uid").equals(me)) continue;
            JsonObject r = st.restaurants.get(s(rv, "v_rid"));
            temps.add(o("v_rid", s(r, "v_rid"), "rest_nm", s(r, "rn"), "rest_category", r.get("categories"), "rest_area", s(r, "area"),
                    "rest_img", strs(r, "photos").isEmpty() ? "" : st.img(strs(r, "photos").get(0)), "rest_score", r.get("score"),
                    "rest_lat", s(r, "lat"), "rest_lng", s(r, "lng"), "link_scheme", "review_form", "link_query", "v_rid=" + s(r, "v_rid") + "&rv_id=" + s(rv, "rv_id")));
        }
        a.add(o("view_type", "SMALL", "pages", List.of(o("type", "REVIEW_TEMP", "title", "임시저장한 리뷰", "max_cnt", 10, "data_cnt", temps.size(), "data", temps,
                "empty_msg", o(), "more_link", o("link_scheme", "review_temp_list", "link_query", "")))));
        a.add(tastes(u, "BRAIN"));
        a.add(tastes(u, "AREA"));
        JsonArray fl = new JsonArray();
        int rests = 0;
        for (JsonObject f : st.foldersOf(me)) {
            rests += f.getAsJsonArray("rests").size();
            fl.add(o("v_bfid", s(f, "v_bfid"), "name", s(f, "name"), "type", Store.folderType(f), "color", f.get("color"), "rest_cnt", f.getAsJsonArray("rests").size(),
                    "pin_flag", f.get("pin_flag"), "formatted_enter_date", Store.day(s(f, "date"))));
        }
        a.add(o("view_type", "BUCKET_FOLDER", "title", "저장한 곳", "max_cnt", 10, "data_cnt", fl.size(), "total_cnt", fl.size(), "total_rest_cnt", rests, "data", fl, "list", fl));
        a.add(o("view_type", "PUSH_SETTING", "title", "알림 설정", "data", pushSettings(u)));
        a.add(o("view_type", "REFERRAL_CODE", "title", "친구 초대 코드", "point", 1000, "data", "REF-" + me.toUpperCase()));
        return a;
    }

    JsonObject follow(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return LOGIN;
        String to = q.p("v_uid");
        if (st.user(to) == null || to.equals(s(u, "v_uid"))) return fail("001", "팔로우할 수 없어요");
        synchronized (st) {
            st.follows.removeIf(f -> s(f, "from").equals(s(u, "v_uid")) && s(f, "to").equals(to));
            boolean on = q.p("follow_yn").equalsIgnoreCase("Y");
            if (on) {
                st.follows.add(o("from", s(u, "v_uid"), "to", to));
                st.alerts.add(o("v_uid", to, "type", "follow", "rn", "", "text", s(u, "name") + "님이 회원님을 팔로우합니다", "date", Store.now(), "read", "N", "v_rid", ""));
            }
            return ok(o("v_uid", to, "checked", on ? "Y" : "N", "total_cnt", st.followerCount(to), "total_y", st.followerCount(to)));
        }
    }

    JsonObject point(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return LOGIN;
        String me = s(u, "v_uid");
        synchronized (st) {
            switch (q.p("mode")) {
                case "list": {
                    // newest first, 20 a page; status "deny" keeps the refused and partly refused ones; a review row
                    // carries what its text, photos and menus earned
                    int add = 0, use = 0;
                    List<JsonObject> rows = new ArrayList<>();
                    for (int i = st.points.size() - 1; i >= 0; i--) {
                        JsonObject p = st.points.get(i);
                        if (!s(p, "v_uid").equals(me)) continue;
                        int v = p.get("point").getAsInt();
                        if (v > 0) add += v; else use -= v;
                        if (q.p("status").equals("deny") && !s(p, "status").contains("거절") && !s(p, "status").startsWith("부분")) continue;
                        if (q.p("status").equals("add") && v < 0 || q.p("status").equals("use") && v > 0 || q.p("status").equals("wait") && !s(p, "status").contains("대기")) continue;
                        JsonObject row = o("title", s(p, "title"), "type", s(p, "type"), "id", s(p, "rv_id"), "point", Math.abs(v), "status", s(p, "status"),
                                "date", Store.day(s(p, "date")), "feedback", s(p, "feedback"), "check_flag", "Y", "blind_flag", "N", "update_request_flag", "N",
                                "v_rid", s(p, "v_rid"), "rn", s(st.restaurants.get(s(p, "v_rid")), "rn"));
                        JsonObject parts = p.getAsJsonObject("parts");
                        if (parts != null) for (String k : new String[]{"contents", "photo", "menu"}) row.add(k, o("point", s(parts, k), "deny", ""));
                        rows.add(row);
                    }
                    return ok(o("point", o("total", u.get("point"), "stb_point", 0, "add_point", add, "use_point", use), "popup", o("add", add, "use", use),
                            "list", Store.page(rows, q.i("page", 1), 20)));
                }
                case "change":
                    return ok(o("point", u.get("point"), "is_verified", u.has("name_auth"), "phone", enc(s(u, "phone")), "user", o("point", u.get("point"))));
                case "pay": {
                    int want;
                    try {
                        want = Integer.parseInt(q.p("point").replace(",", ""));
                    } catch (NumberFormatException e) {
                        return fail("001", "전환할 포인트를 골라주세요");
                    }
                    int have = u.get("point").getAsInt();
                    if (want < 1000 || want > have) return fail("001", "포인트가 모자라요");
                    u.addProperty("point", have - want);
                    st.points.add(o("v_uid", me, "title", "네이버페이 전환", "type", "naverpay", "point", -want, "status", "사용", "date", Store.now(), "v_rid", ""));
                    System.out.println("[pay] " + me + " exchanged " + want + " points (" + q.p("type") + ")");
                    JsonObject done = ok(o("point", have - want, "user", o("point", have - want)));
                    done.addProperty("result_msg", String.format("%,d포인트를 네이버페이로 전환했어요", want));
                    return done;
                }
                default:
                    return fail("400", "unknown mode " + q.p("mode"));
            }
        }
    }

    JsonObject home(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        synchronized (st) {
            switch (q.p("mode")) {
                case "alert_badge": {
                    int n = 0, feed = 0;
                    if (u != null) for (JsonObject a : st.alerts) if (s(a, "v_uid").equals(s(u, "v_uid")) && s(a, "read").equals("N")) n++;
                    // the feed's entries (reviews and check-ins of the people the user follows) since the user last opened the feed
                    List<JsonObject> entries = new ArrayList<>(st.reviewsOf("", ""));
                    entries.addAll(st.checkinsOf("", ""));
                    if (u != null) for (JsonObject e : entries) if (st.follows(s(u, "v_uid"), s(e, "v_uid")) && s(e, "date").compareTo(s(u, "feed_seen")) > 0) feed++;
                    return ok(o("count", n, "feed_count", feed));
                }
                case "alert_list": {
                    if (u == null) return LOGIN;
                    JsonArray l = new JsonArray();
                    List<JsonObject> mine = new ArrayList<>();
                    for (JsonObject a : st.alerts) if (s(a, "v_uid").equals(s(u, "v_uid"))) mine.add(a);
                    mine.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
                    for (JsonObject a : mine) {
                        l.add(o("type", s(a, "type"), "rn", s(a, "rn"), "text", s(a, "text"), "date", Store.day(s(a, "date")), "read", s(a, "read"), "v_rid", s(a, "v_rid")));
                        a.addProperty("read", "Y");
                    }
                    // the alarm list reads only code 101
                    return o("result_code", "101", "result_data", o("list", l), "result_msg", "");
                }
                case "restaurant_add": {
                    if (q.p("rn").trim().isEmpty()) return fail("001", "식당 이름을 입력해주세요");
                    st.reports.add(o("mode", "restaurant_add", "v_uid", u == null ? "" : s(u, "v_uid"), "rn", q.p("rn"), "addr", q.p("addr"), "date", Store.now()));
                    System.out.println("[restaurant_add] " + q.p("rn") + " / " + q.p("addr"));
                    return ok(o("count", st.reports.size()));
                }
                default:
                    return ok(new JsonArray());
            }
        }
    }

    JsonObject push(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return LOGIN;
        synchronized (st) {
            u.addProperty("push_token", q.p("push_token"));
        }
        return ok("");
    }

    /** Reports of restaurants, reviews, check-ins and users; one per reporter and target. */
    JsonObject report(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        boolean claim = q.p("mode").startsWith("report_");
        if (u == null && !claim) return LOGIN;
        if (claim && q.p("rid").isEmpty() && q.p("v_rid").isEmpty()) return fail("001", "식당을 알 수 없어요");
        String who = u == null ? q.p("sender") : s(u, "v_uid");
        String target = q.p("v_rid") + q.p("rid") + "|" + q.p("rv_id") + q.p("v_rvid") + "|" + q.p("check_in_id") + q.p("v_ciid") + "|" + q.p("v_uid");
        synchronized (st) {
            for (JsonObject r : st.reports)
                if (s(r, "mode").equals(q.p("mode")) && s(r, "v_uid").equals(who) && s(r, "target").equals(target) && !claim)
                    return fail("001", "이미 신고했어요");
            Map<String, String> all = new LinkedHashMap<>(q.p);
            all.remove("token");
            st.reports.add(o("mode", q.p("mode"), "v_uid", who, "target", target, "params", Store.j(all.toString()), "date", Store.now()));
            System.out.println("[report] " + q.p("mode") + " by " + who + ": " + all);
            JsonObject res = ok(o("report_cnt", st.reports.size()));
            // the restaurant claim screen reads "state" from the top of the reply
            if (claim) res.addProperty("state", "true");
            return res;
        }
    }

    /** partner.service.example/api/msg/send: a KakaoTalk message, printed; the account keeps the last one's code. */
    JsonObject alimtalk(Req q) {
        System.out.println("[alimtalk] " + q.p);
        synchronized (st) {
            JsonObject to = st.user(q.p("u_id"));
            if (to != null) to.addProperty("alimtalk", q.p("code"));
        }
        return ok("");
    }
}
