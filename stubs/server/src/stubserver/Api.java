// Stands in for the backend's endpoints (paths of com.galnotia.master.net.ApiService), computed from StubServer's state.
package stubserver;

import com.google.gson.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.imageio.ImageIO;
import static stubserver.StubServer.*;

/**
 * All handlers are registered here as Route entries on the server's route list. Each handler reads
 * the request, checks its rules, changes the server's shared maps (masters, orders, releases,
 * teams, payments, withdrawals, files) and returns a value, or aborts by throwing a Fail.
 * Instances are only created inside register(), so all state lives on the StubServer.
 */
final class Api {
    /**
     * The server whose maps every handler reads and changes; Api itself keeps no other state.
     */
    private final StubServer S;
    private Api(StubServer s) { S = s; }

    /**
     * The path is split on '/' into segments for Route. open differs from r only in passing true
     * instead of false as Route's third argument; the login, payment page, OCR check, upgrade and
     * file-read routes go through open.
     */
    private void r(String method, String path, StubServer.H h) { S.routes.add(new Route(method, path.split("/"), false, h)); }
    private void open(String method, String path, StubServer.H h) { S.routes.add(new Route(method, path.split("/"), true, h)); }
    /**
     * Rule violations in this class surface as a Fail with the code "error" and a message for the
     * user; the SMS checks throw their own "error-sms-code" instead.
     */
    private static Fail fail(String msg) { return new Fail("error", msg); }

    /**
     * Routes are appended in the order of these calls and, within each group, in the order they
     * are written.
     */
    static void register(StubServer s) {
        Api a = new Api(s);
        a.login(); a.user(); a.home(); a.orders(); a.oddJobs(); a.wallet(); a.member(); a.team(); a.workTypes(); a.certification(); a.content(); a.files();
    }

    // ---------- login / SMS ----------
    private String sendSms(String phone) {
        // S.sms keeps, per phone, the last code and its send time in milliseconds as text. A new
        // send within 60 seconds is refused: a send at 0 ms and another at 59,999 ms fails, while
        // 60,000 ms passes because the test is strictly less than.
        String[] old = S.sms.get(phone);
        if (old != null && System.currentTimeMillis() - Long.parseLong(old[1]) < 60_000) throw new Fail("error-sms-code", "验证码已发送，请60秒后再试");
        String c = code(6);
        // put replaces the previous entry, so only the latest code sent can pass checkSms, and the
        // send time restarts.
        S.sms.put(phone, new String[]{c, String.valueOf(System.currentTimeMillis())});
        // Within this method the console line is the only place the code appears outside S.sms.
        System.out.println("[stubserver] SMS to " + phone + ": " + c);
        return c;
    }

    private void checkSms(String phone, String c) {
        // Fails when no code was sent, the code is null or different, or more than 300,000 ms have
        // passed since sending; exactly 300,000 ms still passes.
        String[] sent = S.sms.get(phone);
        if (sent == null || c == null || !sent[0].equals(c) || System.currentTimeMillis() - Long.parseLong(sent[1]) > 300_000) throw new Fail("error-sms-code", "验证码错误或已过期");
        // A correct code is removed, so it works only once; a failed check leaves it in place for
        // another try.
        S.sms.remove(phone);
    }

    private String tokenFor(String phone) {
        // A phone with no master yet gets a new master built from the next id and the phone, so a
        // first login also registers. Each call issues a new 32-character token (a random UUID
        // without dashes) mapped to the master's id.
        JsonObject m = S.masterByPhone(phone);
        if (m == null) m = S.addMaster(o("id", S.nextId++, "phoneNum", phone));
        String t = UUID.randomUUID().toString().replace("-", "");
        S.tokens.put(t, i(m, "id"));
        return t;
    }

    private void login() {
        // Only eleven digits starting with 1 are accepted, so 13800000000 passes and 23800000000
        // fails; the 60-second limit of sendSms then applies.
        open("POST", "galnotia-api/master/login/master-sms-code", q -> {
            String phone = s(q.obj(), "phoneNum");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            sendSms(phone);
            return true;
        });
        open("POST", "galnotia-api/master/login/master-user-login", q -> {
            // The empty check runs before checkSms, so an empty field gets its own message and
            // leaves any stored code untouched; checkSms consumes the code before the token is
            // issued.
            JsonObject b = q.obj();
            if (s(b, "phoneNum").isEmpty() || s(b, "smsCode").isEmpty()) throw fail("手机号和验证码不能为空");
            checkSms(s(b, "phoneNum"), s(b, "smsCode"));
            return tokenFor(s(b, "phoneNum"));
        });
        open("POST", "galnotia-api/master/login/master-user-simple-login", q -> {
            // The token value is only required to be non-empty and the phone well formed; the
            // master and token are then handled as in the SMS login.
            JsonObject b = q.obj();
            if (!s(b, "phoneNum").matches("1\\d{10}") || s(b, "token").isEmpty()) throw fail("一键登录失败");
            return tokenFor(s(b, "phoneNum"));
        });
        // Only the token of this request is removed from S.tokens; other tokens of the same master
        // stay mapped.
        r("POST", "galnotia-api/mobile/master-info/log-out", q -> { S.tokens.remove(q.token); return true; });
    }

    // ---------- user ----------
    JsonObject userInfo(JsonObject m) {
        // memberStatus runs before the fields are copied; its return value is discarded here.
        S.memberStatus(m);
        // pwd and amount are part of the picked fields; the master search route removes pwd and
        // masterImInfo from this result afterwards.
        JsonObject u = pick(m, "id", "name", "avatar", "phoneNum", "gender", "age", "address", "provinceCode", "cityCode", "districtCode",
                "certificationStatus", "memberStatus", "insuranceStatus", "registrationTime", "riskControlStatus", "status", "workType", "pwd", "amount");
        // The IM account id is "master" followed by the numeric id, so master 7 gets "master7".
        u.add("masterImInfo", o("accountId", "master" + i(m, "id"), "name", s(m, "name"), "token", s(m, "imToken"), "avatar", s(m, "avatar")));
        return u;
    }

    private void user() {
        r("GET", "galnotia-api/mobile/master-info/get-master-info", q -> userInfo(q.me()));
        // The id in the path must equal the master's own id as text, so a master can only change
        // itself; only the avatar is changed and an empty one is refused.
        r("PUT", "galnotia-api/mobile/master-info/{id}", q -> {
            JsonObject m = q.me();
            if (!String.valueOf(i(m, "id")).equals(q.p("id"))) throw fail("无权修改");
            String avatar = s(q.obj(), "avatar");
            if (avatar.isEmpty()) throw fail("头像不能为空");
            m.addProperty("avatar", avatar);
            return true;
        });
        // A master in no team is PERSONAL; otherwise roleIn gives LEADER for the team's leader or
        // the role stored on the member entry.
        r("GET", "galnotia-api/mobile/master-info/master-role", q -> {
            JsonObject t = teamOf(i(q.me(), "id"));
            return t == null ? "PERSONAL" : roleIn(t, i(q.me(), "id"));
        });
        r("GET", "galnotia-api/mobile/master-info/add-registration-id/{registrationId}", q -> { q.me().addProperty("registrationId", q.p("registrationId")); return true; });
        // The SMS for a pay password change goes only to the master's own phone; the phone value
        // must match it exactly.
        r("GET", "galnotia-api/mobile/master-info/get-up-pay-pwd-sms-code", q -> {
            if (!s(q.me(), "phoneNum").equals(q.q("phone"))) throw fail("手机号与登录账号不一致");
            sendSms(q.q("phone"));
            return true;
        });
        r("GET", "galnotia-api/mobile/master-info/up-pay-pwd", q -> {
            JsonObject m = q.me();
            // A null payPwd becomes the text "null" through String.valueOf and then fails the
            // six-digit rule rather than throwing.
            String pwd = String.valueOf(q.q("payPwd"));
            // The format is checked before the SMS code, so a malformed password does not consume
            // the code; checkSms removes it only when it matches.
            if (!pwd.matches("\\d{6}")) throw fail("支付密码必须为6位数字");
            checkSms(s(m, "phoneNum"), q.q("smsCode"));
            m.addProperty("pwd", pwd);
            return true;
        });
        r("GET", "galnotia-api/mobile/master-info/get-master-open-off-order", q -> s(q.me(), "openOff"));
        // Only "0" and "1" are stored, as text in openOff, which the GET route above returns
        // unchanged.
        r("POST", "galnotia-api/mobile/master-info/set-master-open-off-order", q -> {
            String st = q.q("status");
            if (!"0".equals(st) && !"1".equals(st)) throw fail("状态错误");
            q.me().addProperty("openOff", st);
            return true;
        });
        r("GET", "galnotia-api/mobile/master-info/get-master-rating-info", q -> {
            // Counts every order this master took. Done means SERVICE_COMPLETED, rated means
            // evaluateFlag set, good means a score of 4 or more. averageRating uses integer
            // division, so scores 5, 4, 4 give 13 / 3 = 4, and 2 done out of 3 taken gives rate(2,
            // 3) = 66.67.
            int id = i(q.me(), "id");
            List<JsonObject> mine = S.orders.values().stream().filter(o -> i(o, "orderTakerBy") == id).toList();
            long done = mine.stream().filter(o -> "SERVICE_COMPLETED".equals(s(o, "orderStatus"))).count();
            List<JsonObject> rated = mine.stream().filter(o -> b(o, "evaluateFlag")).toList();
            int total = rated.stream().mapToInt(o -> i(o, "score")).sum();
            long good = rated.stream().filter(o -> i(o, "score") >= 4).count();
            return o("id", id, "masterId", id, "totalOrder", mine.size(), "finishOrder", done, "finishRate", mine.isEmpty() ? 0.0 : rate(done, mine.size()),
                    "totalReviews", rated.size(), "totalRating", total, "averageRating", rated.isEmpty() ? 0 : total / rated.size(),
                    "ratingRate", rated.isEmpty() ? 0.0 : rate(good, rated.size()), "createTime", now());
        });
        r("GET", "galnotia-api/mobile/master-info/master-income-order-statistics", q -> {
            JsonObject m = q.me();
            // A ledger entry counts for today when its createTime starts with the first ten
            // characters of now(); only ORDER_INCOME entries enter either sum.
            String today = now().substring(0, 10);
            double total = 0, day = 0;
            for (JsonElement e : m.getAsJsonArray("ledger")) {
                JsonObject l = e.getAsJsonObject();
                if (!"ORDER_INCOME".equals(s(l, "transactionType"))) continue;
                double v = Double.parseDouble(s(l, "transactionAmount"));
                total += v;
                if (s(l, "createTime").startsWith(today)) day += v;
            }
            // totalOrder counts every order taken by this master except CANCELLED ones,
            // independent of the ledger. The int casts truncate the sums, so 150.9 is sent as 150.
            long count = S.orders.values().stream().filter(o -> i(o, "orderTakerBy") == i(m, "id") && !"CANCELLED".equals(s(o, "orderStatus"))).count();
            return o("id", i(m, "id"), "totalRevenue", (int) total, "dayRevenue", (int) day, "totalOrder", count, "createTime", now());
        });
    }

    // ---------- home / messages / stations ----------
    private List<JsonElement> seedList(String key, String field, String value) {
        // Works on deep copies, so the seed is never changed. Ids are given as 1, 2, 3 by seed
        // position before filtering, so an item keeps the same id whatever filter is used; a null
        // value keeps every item. The result is sorted by createTime as text, newest first.
        List<JsonElement> l = new ArrayList<>();
        int n = 1;
        for (JsonElement e : S.seed.getAsJsonArray(key)) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            j.addProperty("id", n++);
            if (value == null || value.equals(s(j, field))) l.add(j);
        }
        l.sort(Comparator.comparing((JsonElement e) -> s(e.getAsJsonObject(), "createTime")).reversed());
        return l;
    }

    static JsonObject page(List<? extends JsonElement> all, int current, int size) {
        // current counts from 1: 25 items with size 10 and current 3 give items 20 to 24 and pages
        // 3. A current of 0 or less starts at the first item through Math.max, a current past the
        // end gives empty records, and a size of 0 throws ArithmeticException when pages is
        // computed.
        JsonArray rec = new JsonArray();
        int from = Math.max(0, (current - 1) * size);
        for (int k = from; k < Math.min(all.size(), from + size); k++) rec.add(all.get(k));
        return o("records", rec, "total", all.size(), "size", size, "current", current, "pages", (all.size() + size - 1) / size,
                "orders", new JsonArray(), "optimizeCountSql", true, "optimizeJoinOfCountSql", true, "searchCount", true, "countId", null);
    }

    /** part out of whole as a percentage with at most two decimals, as the backend sends its rates. */
    private static double rate(long part, int whole) { return Math.round(part * 10000.0 / whole) / 100.0; }

    private static List<JsonElement> newestFirst(JsonArray a) {
        // The copy leaves the master's array in its stored order. List.sort is stable, so
        // reversing first makes entries with equal createTime come out last-appended first.
        List<JsonElement> l = new ArrayList<>(a.asList());
        Collections.reverse(l);
        l.sort(Comparator.comparing((JsonElement e) -> s(e.getAsJsonObject(), "createTime")).reversed());
        return l;
    }

    static boolean inCity(String code, String param) {
        // Trailing zeros of the parameter are stripped and the rest is used as a prefix, so 440300
        // matches codes starting with 4403 and 440000 matches every code starting with 44; a null
        // or empty parameter matches every code.
        String p = param == null ? "" : param.replaceAll("0+$", "");
        return p.isEmpty() || code.startsWith(p);
    }

    static String distance(StubServer.Req q, double lat, double lng) {
        // Haversine distance on a sphere of radius 6,371,000 m from the request's latitude and
        // longitude to the given point; if either coordinate comes back NaN the result is an empty
        // string.
        double la = q.qd("latitude", Double.NaN), lo = q.qd("longitude", Double.NaN);
        if (Double.isNaN(la) || Double.isNaN(lo)) return "";
        double dLa = Math.toRadians(lat - la), dLo = Math.toRadians(lng - lo);
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLo / 2), 2);
        double m = 2 * 6371000 * Math.asin(Math.sqrt(h));
        // Under 1 km the result is whole metres, such as "850m"; otherwise one decimal, so 2,345 m
        // gives "2.3km". String.format uses the default locale, so the decimal separator follows
        // it.
        return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }

    private JsonObject outlet(int id) {
        // Linear search over the seeded outlets; the seed object itself is returned, not a copy,
        // and an unknown id gives null.
        for (JsonElement e : S.seed.getAsJsonArray("outlets")) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject outletView(JsonObject st, StubServer.Req q) {
        // The copy keeps the per-request distance and the default values out of the seed, so the
        // same outlet shows a different distance to each caller.
        JsonObject v = st.deepCopy();
        v.addProperty("distance", distance(q, d(st, "latitude"), d(st, "longitude")));
        for (String k : new String[]{"contractFile", "doorPhoto", "franchiseFeeCertificate", "otherFile", "createTime"}) def(v, k, "");
        def(v, "amount", 0); def(v, "provinceOperateId", 0); def(v, "responsible", 0);
        return v;
    }

    private void home() {
        r("GET", "galnotia-api/dynamic-bar/all", q -> seedList("bars", "type", q.q("type")));
        // Besides the type filter of seedList, only notices whose status is true are kept.
        r("GET", "galnotia-api/sys/notice-board-config/all", q -> seedList("notices", "type", q.q("type")).stream()
                .filter(e -> b(e.getAsJsonObject(), "status")).collect(Collectors.toList()));
        // Both message lists are paged newest first, with current 1 and size 10 when they are not
        // given.
        r("GET", "galnotia-api/sys/message/page", q -> page(newestFirst(q.me().getAsJsonArray("sysMessages")), q.qi("current", 1), q.qi("size", 10)));
        r("GET", "galnotia-api/master/worker-order/order-message", q -> page(newestFirst(q.me().getAsJsonArray("orderMessages")), q.qi("current", 1), q.qi("size", 10)));
        r("GET", "galnotia-api/outlets/info/master-nearest-outlets", q -> {
            List<JsonObject> l = new ArrayList<>();
            // Missing coordinates count as 0 for sorting. The sort key is a flat approximation:
            // the longitude difference is scaled by the cosine of the latitude before squaring,
            // which keeps the order of true distances over short spans without the haversine cost.
            double la = q.qd("latitude", 0), lo = q.qd("longitude", 0);
            for (JsonElement e : S.seed.getAsJsonArray("outlets"))
                if (inCity(s(e.getAsJsonObject(), "cityCode"), q.q("cityCode"))) l.add(e.getAsJsonObject());
            l.sort(Comparator.comparingDouble(st -> Math.pow(d(st, "latitude") - la, 2) + Math.pow((d(st, "longitude") - lo) * Math.cos(Math.toRadians(la)), 2)));
            // The page size is 10 or the number of matching outlets, whichever is larger, so every
            // match comes back on page 1; distance is computed with haversine only for the view.
            return page(l.stream().map(st -> outletView(st, q)).toList(), 1, Math.max(10, l.size()));
        });
        r("GET", "galnotia-api/mobile/master-info/master-bind-outlets/{outletsId}", q -> {
            JsonObject m = q.me();
            // Integer.parseInt throws NumberFormatException for a non-numeric outletsId.
            JsonObject st = outlet(Integer.parseInt(q.p("outletsId")));
            if (st == null) throw fail("站点不存在");
            // A non-zero outletsId means already bound, so a master binds only once; binding the
            // same outlet again gets a different message from binding another.
            if (i(m, "outletsId") != 0) throw fail(i(m, "outletsId") == i(st, "id") ? "您已绑定该站点" : "您已绑定站点，如需更换请联系站点");
            m.addProperty("outletsId", i(st, "id"));
            return true;
        });
        r("GET", "galnotia-api/mobile/master-info/get-master-bind-outlets", q -> {
            // An unbound master has outletsId 0, which finds no outlet, so the answer is null.
            JsonObject st = outlet(i(q.me(), "outletsId"));
            return st == null ? null : outletView(st, q);
        });
    }

    // ---------- orders ----------
    JsonObject teamOf(int masterId) {
        // Returns the first team in S.teams where the master is leader or member; team creation
        // and add-member both refuse masters already in a team.
        for (JsonObject t : S.teams.values()) if (roleIn(t, masterId) != null) return t;
        return null;
    }

    static String roleIn(JsonObject t, int masterId) {
        // leaderId is checked before the member list, since the creator is never put into members;
        // a member gets the role stored on the entry (MEMBER or TEMP_LEADER), and null means not
        // in this team.
        if (i(t, "leaderId") == masterId) return "LEADER";
        for (JsonElement e : t.getAsJsonArray("members")) if (i(e.getAsJsonObject(), "masterId") == masterId) return s(e.getAsJsonObject(), "role");
        return null;
    }

    private JsonObject orderView(JsonObject o, StubServer.Req q) {
        // Builds the client-facing order from the stored one: picked fields, distance to the first
        // address, content as a JSON string with media URLs, a copy of the logs, and a summary of
        // the taker.
        JsonObject v = pick(o, "orderNum", "orderType", "employmentType", "specification", "createTime", "workHours", "orderAmount", "pricingModelType",
                "orderStatus", "orderTakerBy", "teamId", "paymentFlag", "evaluateFlag", "score", "callMade", "address", "amountDetails", "outletsInfoId", "outletsName");
        // The address array must have at least one entry, or get(0) throws.
        JsonObject a0 = o.getAsJsonArray("address").get(0).getAsJsonObject();
        v.addProperty("distance", distance(q, d(a0, "latitude"), d(a0, "longitude")));
        // The content is sent as a JSON string inside orderDetails, not as a nested object.
        v.add("orderDetails", o("content", GSON.toJson(withMedia(o.getAsJsonObject("content"), q)), "remark", s(o, "remark")));
        v.add("orderLogs", o.get("logs").deepCopy());
        JsonObject t = S.masters.get(i(o, "orderTakerBy"));
        // When the taker is not in S.masters, masterInfo is an empty object. orderCount counts
        // every order taken by the same master; positiveReviewRate and score are fixed values.
        v.add("masterInfo", t == null ? new JsonObject() : o("masterName", s(t, "name"), "masterPicture", s(t, "avatar"), "phone", s(t, "phoneNum"),
                "orderCount", S.orders.values().stream().filter(x -> i(x, "orderTakerBy") == i(t, "id")).count(), "positiveReviewRate", 100, "score", 5));
        JsonObject c = o.getAsJsonObject("client");
        v.add("clientImInfo", pick(c, "accountId", "token", "name", "avatar"));
        // masterImInfo is filled from the client's accountId and token.
        v.add("masterImInfo", o("id", s(c, "accountId"), "token", s(c, "token")));
        v.addProperty("masterType", "MASTER"); v.addProperty("orderBelongs", "PLATFORM"); v.addProperty("invoicingFlag", false);
        return v;
    }

    /** The content with its fileList names (seeded pictures) as URLs of this server's media. */
    static JsonObject withMedia(JsonObject content, StubServer.Req q) {
        // Works on a copy, so the stored content keeps its plain names. Entries starting with http
        // stay as they are; other names get the request's base plus media/ in front, so a.png
        // becomes base + "media/a.png", which the media route serves. A null content gives an
        // object with an empty fileList.
        JsonObject c = content == null ? new JsonObject() : content.deepCopy();
        JsonArray files = new JsonArray();
        if (c.has("fileList")) for (JsonElement e : c.getAsJsonArray("fileList")) files.add(e.getAsString().startsWith("http") ? e.getAsString() : q.base + "media/" + e.getAsString());
        c.add("fileList", files);
        return c;
    }

    private JsonObject order(String num) {
        JsonObject o = S.orders.get(num);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private JsonObject myOrder(StubServer.Req q, String num) {
        // The taker may always act. Anyone else needs the order to be a team order (teamId not -1)
        // of their own team and the role LEADER or TEMP_LEADER there; a MEMBER of that team passes
        // the first check and fails the second. The first check ensures t is non-null before
        // roleIn is called in the second.
        JsonObject o = order(num);
        int me = i(q.me(), "id");
        JsonObject t = teamOf(me);
        if (i(o, "orderTakerBy") != me && (i(o, "teamId") == -1 || t == null || i(t, "teamId") != i(o, "teamId"))) throw fail("无权操作该订单");
        if (i(o, "orderTakerBy") != me && !Set.of("LEADER", "TEMP_LEADER").contains(roleIn(t, me))) throw fail("暂无操作权限");
        return o;
    }

    private void requireStatus(JsonObject o, String... st) {
        // Accepts any of the listed statuses; any other status, including one changed by another
        // route meanwhile, asks the client to refresh.
        if (!Arrays.asList(st).contains(s(o, "orderStatus"))) throw fail("订单状态已变更，请刷新");
    }

    private void gate(JsonObject m, String orderType) {
        // Checks run in this order, and the first failing one decides the message: certification,
        // a PURCHASED membership, then a jobTypes entry whose orderType matches.
        if (!b(m, "certificationStatus")) throw fail("你的认证资料尚未上传，无法接单");
        if (!"PURCHASED".equals(S.memberStatus(m))) throw fail("接单前，请开通会员，否则无法接单");
        boolean has = false;
        for (JsonElement e : m.getAsJsonArray("jobTypes")) has |= orderType.equals(s(e.getAsJsonObject(), "orderType"));
        if (!has) throw fail("请先认证该工种");
    }

    private void take(JsonObject o, JsonObject m) {
        // The order becomes a team order only when the taker is the leader of a team; otherwise
        // teamId is -1, which the personal list and myOrder treat as personal. callMade is reset
        // to "0", so master-set-off needs a new call record.
        JsonObject t = teamOf(i(m, "id"));
        o.addProperty("orderTakerBy", i(m, "id"));
        o.addProperty("teamId", t != null && "LEADER".equals(roleIn(t, i(m, "id"))) ? i(t, "teamId") : -1);
        o.addProperty("callMade", "0"); o.addProperty("takenAt", now());
        S.setStatus(o, "ORDER_ACCEPTED");
        S.orderMessage(o, "接单成功", "您已接到订单" + s(o, "orderNum") + "，请尽快联系客户");
    }

    private List<JsonElement> orderList(StubServer.Req q, java.util.function.Predicate<JsonObject> who) {
        // Besides the predicate, filters on any of several orderStatus values and on evaluateFlag
        // and paymentFlag when present. Boolean.parseBoolean counts any text other than "true"
        // (ignoring case) as false. Every match is turned into a view before paging, newest
        // createTime first.
        List<String> st = q.qs("orderStatus");
        String ev = q.q("evaluateFlag"), pay = q.q("paymentFlag");
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject o : S.orders.values())
            if (who.test(o) && (st.isEmpty() || st.contains(s(o, "orderStatus"))) && (ev == null || Boolean.parseBoolean(ev) == b(o, "evaluateFlag"))
                    && (pay == null || Boolean.parseBoolean(pay) == b(o, "paymentFlag"))) l.add(orderView(o, q));
        l.sort(Comparator.comparing((JsonElement e) -> s(e.getAsJsonObject(), "createTime")).reversed());
        return l;
    }

    private void orders() {
        String w = "galnotia-api/master/worker-order/";
        r("GET", w + "master-loading-unloading-forklift-order-hall-page", q -> {
            JsonArray l = new JsonArray();
            // Lists orders still CREATED, not offered to a specific master (specifiedMaster 0), in
            // the requested city, and not TEMPORARY_WORKERS, which go through the odd-job hall.
            // The list is not paged or sorted and follows the iteration order of S.orders.
            for (JsonObject o : S.orders.values())
                if ("CREATED".equals(s(o, "orderStatus")) && i(o, "specifiedMaster") == 0 && inCity(s(o, "cityCode"), q.q("cityCode"))
                        && !"TEMPORARY_WORKERS".equals(s(o, "orderType"))) l.add(orderView(o, q));
            return l;
        });
        // True only while the order is still CREATED; an unknown order number throws.
        r("GET", "galnotia-api/worker-order/{orderNum}/order-check-status", q -> "CREATED".equals(s(order(q.p("orderNum")), "orderStatus")));
        r("GET", w + "{orderNum}/master-takes-order", q -> {
            JsonObject o = order(q.p("orderNum")), m = q.me();
            // The status is checked before gate, so an order already taken reports that even to a
            // master who would fail gate.
            if (!"CREATED".equals(s(o, "orderStatus"))) throw fail("订单已被抢");
            gate(m, s(o, "orderType"));
            take(o, m);
            return true;
        });
        r("GET", w + "{orderNum}/order-details", q -> orderView(order(q.p("orderNum")), q));
        r("GET", w + "master-personal-order-page", q -> {
            int me = i(q.me(), "id");
            // Personal orders are the ones this master took with teamId -1; team orders are listed
            // by the next route.
            return page(orderList(q, o -> i(o, "orderTakerBy") == me && i(o, "teamId") == -1), q.qi("current", 1), q.qi("size", 10));
        });
        r("GET", w + "master-team-order-page", q -> {
            // Without a teamId value the -1 default never matches a real team, so the request
            // fails; the list holds every order of the team, whoever took it.
            int teamId = q.qi("teamId", -1);
            JsonObject t = teamOf(i(q.me(), "id"));
            if (t == null || i(t, "teamId") != teamId) throw fail("您不在该团队中");
            return page(orderList(q, o -> i(o, "teamId") == teamId), q.qi("current", 1), q.qi("size", 10));
        });
        r("GET", w + "master-specify-order-page", q -> {
            int me = i(q.me(), "id");
            String st = q.q("orderStatus");
            // Offers to this master not yet taken. The optional orderStatus is checked here as a
            // single value and again by the list filter in orderList.
            return page(orderList(q, o -> i(o, "specifiedMaster") == me && i(o, "orderTakerBy") == 0 && (st == null || st.isEmpty() || st.equals(s(o, "orderStatus")))),
                    q.qi("current", 1), q.qi("size", 10));
        });
        r("POST", w + "send-order-decision", q -> {
            // A null orderNum becomes the text "null" and fails the lookup. Only the specified
            // master may decide, and only while CREATED; agree takes the order as take() does, and
            // reject sets specifiedMaster to 0, which lets the order appear in the hall.
            JsonObject o = order(String.valueOf(q.q("orderNum"))), m = q.me();
            if (i(o, "specifiedMaster") != i(m, "id") || !"CREATED".equals(s(o, "orderStatus"))) throw fail("该派单已失效");
            if ("agree".equals(q.q("type"))) take(o, m);
            else if ("reject".equals(q.q("type"))) o.addProperty("specifiedMaster", 0);
            else throw fail("操作类型错误");
            return true;
        });
        r("GET", w + "recent-order", q -> {
            int me = i(q.me(), "id");
            // Picks the taken order with the latest takenAt, or createTime where takenAt is empty,
            // compared as text; a master who took no order gets null.
            return S.orders.values().stream().filter(o -> i(o, "orderTakerBy") == me)
                    .max(Comparator.comparing(o -> s(o, "takenAt").isEmpty() ? s(o, "createTime") : s(o, "takenAt"))).map(o -> {
                        JsonObject v = orderView(o, q);
                        // The int cast truncates the coordinates of each address in the view, so
                        // 22.54 becomes 22 and -0.5 becomes 0.
                        for (JsonElement a : v.getAsJsonArray("address")) for (String k : new String[]{"latitude", "longitude"}) a.getAsJsonObject().addProperty(k, (int) d(a.getAsJsonObject(), k));
                        return v;
                    }).orElse(null);
        });
        r("GET", w + "{orderNum}/records-calls-made", q -> {
            JsonObject o = myOrder(q, q.p("orderNum"));
            // callMade "1" is allowed only while ORDER_ACCEPTED and is what master-set-off
            // requires next.
            requireStatus(o, "ORDER_ACCEPTED");
            o.addProperty("callMade", "1");
            return true;
        });
        r("GET", w + "{orderNum}/master-set-off", q -> {
            JsonObject o = myOrder(q, q.p("orderNum"));
            // The step from ORDER_ACCEPTED to DEPARTED requires a recorded call.
            requireStatus(o, "ORDER_ACCEPTED");
            if (!"1".equals(s(o, "callMade"))) throw fail("请先与客户确认订单");
            S.setStatus(o, "DEPARTED");
            return true;
        });
        r("POST", w + "{orderNum}/master-start-service", q -> {
            JsonObject o = myOrder(q, q.p("orderNum")), b = q.obj();
            // DEPARTED to SERVICE_STARTED needs non-empty cargo and work photos; the whole request
            // body is stored as startPhotos.
            requireStatus(o, "DEPARTED");
            if (s(b, "cargoPhotos").isEmpty() || s(b, "workPhotos").isEmpty()) throw fail("工作照和货物照必须上传");
            o.add("startPhotos", b);
            S.setStatus(o, "SERVICE_STARTED");
            return true;
        });
        r("POST", w + "{orderNum}/master-service-completed", q -> {
            JsonObject o = myOrder(q, q.p("orderNum")), b = q.obj();
            // SERVICE_STARTED to SERVICE_COMPLETED needs the photos under orderNodeLivePhotos, and
            // team orders need at least one participant. paymentFlag and evaluateFlag are reset to
            // false, which the list filters and the rating statistics read.
            requireStatus(o, "SERVICE_STARTED");
            JsonObject ph = b.has("orderNodeLivePhotos") ? b.getAsJsonObject("orderNodeLivePhotos") : new JsonObject();
            if (s(ph, "cargoPhotos").isEmpty() || s(ph, "workPhotos").isEmpty()) throw fail("工作照和货物照必须上传");
            if (i(o, "teamId") != -1) {
                if (!b.has("teamParticipants") || b.getAsJsonArray("teamParticipants").isEmpty()) throw fail("请至少选择一位师傅");
                o.add("participants", b.get("teamParticipants"));
            }
            o.add("completePhotos", ph);
            o.addProperty("paymentFlag", false); o.addProperty("evaluateFlag", false);
            S.setStatus(o, "SERVICE_COMPLETED");
            return true;
        });
        String p = "galnotia-api/worker-order-price-increase/";
        r("GET", p + "{orderNum}/master-adds-money-ask", q -> {
            JsonObject o = myOrder(q, q.p("orderNum"));
            // Allowed while DEPARTED or SERVICE_STARTED. The amount must be a positive whole
            // number: 50 passes, 50.5 and 0 fail, and a missing amount counts as 0. A new ask is
            // refused while the last one is still PENDING.
            requireStatus(o, "DEPARTED", "SERVICE_STARTED");
            double amount = q.qd("amount", 0);
            if (amount <= 0 || amount != Math.rint(amount)) throw fail("加价金额须为正整数");
            JsonObject lastInc = last(o.getAsJsonArray("increases"));
            if (lastInc != null && "PENDING".equals(s(lastInc, "status"))) throw fail("已有待客户确认的加价");
            // The amount is stored as a double and a missing remark becomes the text "null"; the
            // latest-increase route sends the amount as an int.
            o.getAsJsonArray("increases").add(o("id", S.nextId++, "orderNum", s(o, "orderNum"), "amount", amount, "remark", String.valueOf(q.q("remark")),
                    "status", "PENDING", "createTime", now(), "publishedBy", i(q.me(), "id"), "receptionBy", 0, "userType", "MASTER",
                    "priceIncreaseType", "MASTER_ASK", "paymentType", "", "transactionId", ""));
            return true;
        });
        r("GET", p + "master-latest-price-increase/{orderNum}", q -> {
            // null when the order has no increase; the int cast is applied to a copy, so the
            // stored amount keeps its decimals.
            JsonObject inc = last(myOrder(q, q.p("orderNum")).getAsJsonArray("increases"));
            if (inc == null) return null;
            JsonObject v = inc.deepCopy();
            v.addProperty("amount", (int) d(inc, "amount"));
            return v;
        });
    }

    // ---------- odd jobs ----------
    private JsonObject release(String num) {
        // Same lookup as order(), for odd-job releases keyed by releaseNum.
        JsonObject r = S.releases.get(num);
        if (r == null) throw fail("订单不存在");
        return r;
    }

    private JsonObject releaseView(JsonObject r, StubServer.Req q) {
        // Each address copy is tagged with the releaseNum; the first address gives the distance,
        // so an empty address list throws on get(0).
        JsonObject v = pick(r, "releaseNum", "orderType", "employmentType", "specification", "cityCode", "districtCode", "createTime", "workHours",
                "orderAmount", "pricingModelType", "releaseStatus", "workersNum", "takeOrdersWorkersNum", "outletsName", "publishedBy");
        JsonArray addr = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("address")) { JsonObject a = e.getAsJsonObject().deepCopy(); a.addProperty("releaseNum", s(r, "releaseNum")); addr.add(a); }
        v.add("addressResponseList", addr);
        JsonObject a0 = addr.get(0).getAsJsonObject();
        v.addProperty("distance", distance(q, d(a0, "latitude"), d(a0, "longitude")));
        v.add("detailsResponse", o("content", GSON.toJson(withMedia(r.getAsJsonObject("content"), q)), "remark", s(r, "remark"), "releaseNum", s(r, "releaseNum")));
        v.addProperty("orderBelongs", "PLATFORM"); v.addProperty("paymentModels", "ONLINE");
        return v;
    }

    private void oddJobs() {
        String t = "galnotia-api/master-temporary-worker-posting/";
        r("GET", t + "master-glitter-hall", q -> {
            JsonArray l = new JsonArray();
            // Releases in the city that are IN_PROGRESS or FULLY_BOOKED are listed, unpaged, in
            // the iteration order of S.releases.
            for (JsonObject r : S.releases.values())
                if (inCity(s(r, "cityCode"), q.q("cityCode")) && Set.of("IN_PROGRESS", "FULLY_BOOKED").contains(s(r, "releaseStatus"))) l.add(releaseView(r, q));
            return l;
        });
        r("GET", t + "{releaseNum}/release-details", q -> releaseView(release(q.p("releaseNum")), q));
        r("GET", "galnotia-api/temporary-worker-order-theme/{releaseNum}/order-check-status", q -> {
            JsonObject r = release(q.p("releaseNum"));
            // Open while IN_PROGRESS with fewer takers than workersNum; otherwise it answers with
            // a Raw of status 200 built from env(...) instead of throwing a Fail.
            if ("IN_PROGRESS".equals(s(r, "releaseStatus")) && i(r, "takeOrdersWorkersNum") < i(r, "workersNum")) return true;
            return new Raw(200, "application/json", env("ok", false, "报名已结束"));
        });
        r("GET", t + "join-order/{releaseNum}", q -> {
            // Steps: the release must be IN_PROGRESS, the master must pass gate and not be in
            // joined yet, and while signingUp is set the answer is RETRY with nothing changed.
            // Then a new order is built from the release fields and numbered "WO", the yyyyMMdd
            // date and the next id.
            JsonObject r = release(q.p("releaseNum")), m = q.me();
            if (!"IN_PROGRESS".equals(s(r, "releaseStatus"))) throw fail("报名已结束");
            gate(m, s(r, "orderType"));
            for (JsonElement e : r.getAsJsonArray("joined")) if (e.getAsInt() == i(m, "id")) throw fail("您已报名该订单");
            if (b(r, "signingUp")) return "RETRY";
            String num = "WO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (S.nextId++);
            JsonObject o = pick(r, "orderType", "employmentType", "specification", "cityCode", "workHours", "orderAmount", "pricingModelType", "outletsName", "address", "content", "remark", "client");
            o.addProperty("orderNum", num); o.addProperty("createTime", now()); o.addProperty("releaseNum", s(r, "releaseNum"));
            // amountDetails holds a single base entry built from the release's specification and
            // orderAmount.
            o.add("amountDetails", GSON.toJsonTree(List.of(o("content", s(r, "specification"), "orderAmount", d(r, "orderAmount"), "remark", "基础费用"))));
            o.addProperty("outletsInfoId", 0); o.addProperty("specifiedMaster", 0); o.addProperty("paymentFlag", false); o.addProperty("evaluateFlag", false);
            o.addProperty("score", 0); o.add("logs", new JsonArray()); o.add("increases", new JsonArray());
            S.orders.put(num, o);
            // The order is put into S.orders before take(), which records the taker, sets
            // ORDER_ACCEPTED and adds the order message.
            take(o, m);
            // take() would make a team leader's order a team order; an odd-job order is kept
            // personal by overwriting teamId afterwards.
            o.addProperty("teamId", -1);
            // The master's id goes into joined, which blocks a second sign-up, and S.addWorker is
            // called with the release.
            r.getAsJsonArray("joined").add(i(m, "id"));
            S.addWorker(r);
            return num;
        });
    }

    // ---------- wallet / accounts ----------
    private void wallet() {
        r("GET", "galnotia-api/mobile/master-info/get-master-balance", q -> o("amount", d(q.me(), "amount"), "freezeAmount", d(q.me(), "freezeAmount")));
        // The ledger is paged newest first with a default size of 20.
        r("GET", "galnotia-api/master-balance-details/page", q -> page(newestFirst(q.me().getAsJsonArray("ledger")), q.qi("current", 1), q.qi("size", 20)));
        r("POST", "galnotia-api/mobile/master-info/master-withdrawal", q -> {
            // Checks in order: type ALIPAY or WECHAT, a pay password set and matching, an oauth_
            // binding for that type, and 0.1 ≤ amount ≤ balance.
            JsonObject m = q.me(), b = q.obj();
            double amount = d(b, "amount");
            String type = s(b, "withdrawalType");
            if (!Set.of("ALIPAY", "WECHAT").contains(type)) throw fail("提现方式错误");
            if (s(m, "pwd").isEmpty()) throw fail("请先设置支付密码");
            if (!s(m, "pwd").equals(s(b, "pwd"))) throw fail("支付密码错误");
            if (!m.has("oauth_" + type)) throw fail("请先绑定提现账户");
            if (amount < 0.1 || amount > d(m, "amount")) throw fail("提现金额有误");
            String no = "TX" + System.currentTimeMillis() + (S.nextId++);
            // The amount moves from amount to freezeAmount: balance 100 and a withdrawal of 30
            // leave amount 70 and freezeAmount 30. A negative ledger entry and a PROCESSING record
            // are stored under the TX number.
            m.addProperty("amount", d(m, "amount") - amount);
            m.addProperty("freezeAmount", d(m, "freezeAmount") + amount);
            m.getAsJsonArray("ledger").add(S.ledgerEntry(m, o("description", "提现", "transactionAmount", -amount, "transactionType", "WITHDRAWAL", "payType", type, "referenceId", no)));
            S.withdrawals.put(no, o("outBillNo", no, "masterId", i(m, "id"), "amount", amount, "type", type, "status", "PROCESSING", "createTime", now()));
            // The response shape follows the type, and the other platform's key is null.
            return "ALIPAY".equals(type)
                    ? o("alipayFundTransferResponse", o("outBizNo", no, "orderId", no, "payFundOrderId", no, "status", "PROCESSING", "transDate", now()), "weChatTransferResponse", null)
                    : o("weChatTransferResponse", o("outBillNo", no, "transferBillNo", no, "state", "ACCEPTED", "createTime", now(), "failReason", "", "packageInfo", ""), "alipayFundTransferResponse", null);
        });
        r("POST", "galnotia-api/mobile/master-info/master-quire-withdrawal", q -> {
            // Only the owner finds a record. SUCCESS and FAIL get their own messages, and every
            // other status, including PROCESSING, reads as in progress; no route in this class
            // changes the status.
            JsonObject w = S.withdrawals.get(s(q.obj(), "outBillNo"));
            if (w == null || i(w, "masterId") != i(q.me(), "id")) throw fail("提现记录不存在");
            String st = s(w, "status");
            return o("alStatus", "ALIPAY".equals(s(w, "type")) ? st : "", "wxStatus", "WECHAT".equals(s(w, "type")) ? st : "",
                    "message", switch (st) { case "SUCCESS" -> "提现成功"; case "FAIL" -> "提现失败"; default -> "处理中"; });
        });
        // The same two routes are registered for both platforms; pf is a fresh variable each
        // iteration, so each handler keeps its own prefix and type. check-oauth is registered
        // before the {code} route of the same prefix.
        for (String[] pf : new String[][]{{"app-wechat-oauth", "WECHAT"}, {"app-zfb-oauth", "ALIPAY"}}) {
            r("GET", "galnotia-api/" + pf[0] + "/check-oauth", q -> q.me().has("oauth_" + pf[1]) ? q.me().get("oauth_" + pf[1]) : null);
            r("GET", "galnotia-api/" + pf[0] + "/{code}", q -> {
                JsonObject m = q.me();
                String c = q.p("code");
                if (c.isBlank()) throw fail("授权失败");
                // The binding is stored as oauth_ plus the platform, and binding again replaces
                // it; unionId is the first 16 characters of md5 of the code's UTF-8 bytes. A blank
                // code is refused.
                m.add("oauth_" + pf[1], o("id", String.valueOf(S.nextId++), "platform", pf[1], "unionId", md5(c.getBytes(StandardCharsets.UTF_8)).substring(0, 16),
                        "userId", String.valueOf(i(m, "id")), "userType", "MASTER", "userInfo", s(m, "name"), "defaultSelect", true, "createTime", now(), "deleted", "0", "version", "0"));
                return true;
            });
        }
    }

    // ---------- membership / billing ----------
    private JsonObject tierView(JsonObject t) { JsonObject v = t.deepCopy(); v.remove("months"); v.addProperty("createTime", "2024-01-01 00:00:00"); return v; }

    /**
     * Eligible only while freeClaimed is unset and memberStatus is UNPURCHASED; claiming sets
     * freeClaimed, so the free tier can be claimed once per master.
     */
    private boolean freeEligible(JsonObject m) { return !b(m, "freeClaimed") && "UNPURCHASED".equals(S.memberStatus(m)); }

    private void member() {
        // Each tier is sent through tierView, which drops months and sets a fixed createTime on a
        // copy.
        r("GET", "galnotia-api/sys/member-config/all", q -> S.seed.getAsJsonArray("memberConfigs").asList().stream().map(e -> tierView(e.getAsJsonObject())).toList());
        r("GET", "galnotia-api/master/member-config/get-biggest-discount", q -> {
            JsonObject best = null;
            // The comparison is strict, so among equal discounts the first tier wins; an empty
            // tier list leaves best null and tierView then throws.
            for (JsonElement e : S.seed.getAsJsonArray("memberConfigs")) if (best == null || d(e.getAsJsonObject(), "discountAmount") > d(best, "discountAmount")) best = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            // Every value of the winning tier is sent as text through fmtEl.
            for (Map.Entry<String, JsonElement> en : tierView(best).entrySet()) v.addProperty(en.getKey(), fmtEl(en.getValue()));
            return v;
        });
        r("GET", "galnotia-api/mobile/member-purchase-record-log/top-five", q -> {
            JsonArray l = new JsonArray();
            // Walks the purchases from the last one back, at most five. ids are list position plus
            // one, and phones are masked to the first 3 and last 4 digits, so 13812345678 becomes
            // 138****5678.
            for (int k = S.purchases.size() - 1; k >= 0 && l.size() < 5; k--) {
                JsonObject p = S.purchases.get(k).deepCopy(), m = S.masterByPhone(s(p, "phone"));
                p.addProperty("id", k + 1); p.addProperty("phone", s(p, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                // createTime falls back to purchaseTime when missing.
                p.addProperty("avatar", s(m, "avatar")); def(p, "createTime", s(p, "purchaseTime"));
                l.add(p);
            }
            return l;
        });
        r("GET", "galnotia-api/master/member-config/examine-free-membership", q -> freeEligible(q.me()));
        r("GET", "galnotia-api/master/member-config/get-free-membership", q -> {
            JsonObject m = q.me();
            if (!freeEligible(m)) throw fail("您已不符合免费领取条件");
            m.addProperty("freeClaimed", true);
            // The free term is the seeded freeMemberDays counted in days.
            S.grantMembership(m, Calendar.DAY_OF_MONTH, S.seed.get("freeMemberDays").getAsInt());
            return true;
        });
        r("POST", "galnotia-api/order-pay/create-pay-link", q -> {
            // Only channelType HYGM is accepted. rollId selects the tier, and paymentAmount must
            // equal its amount within 0.001; BALANCE also needs the pay password and a balance of
            // at least that amount.
            JsonObject m = q.me(), b = q.obj();
            if (!"HYGM".equals(s(b, "channelType"))) throw fail("不支持的支付业务");
            JsonObject tier = S.memberConfig(i(b, "rollId"));
            if (tier == null) throw fail("会员套餐不存在");
            double amount = d(b, "paymentAmount");
            if (Math.abs(amount - d(tier, "amount")) > 0.001) throw fail("支付金额有误");
            String type = s(b, "payType");
            if (!Set.of("ALIPAY", "WECHAT", "BALANCE").contains(type)) throw fail("支付方式错误");
            if ("BALANCE".equals(type)) {
                if (s(m, "pwd").isEmpty() || !s(m, "pwd").equals(s(b, "pwd"))) throw fail("支付密码错误");
                if (d(m, "amount") < amount) throw fail("余额不足");
            }
            // The HY order number and the PY pay number share the same suffix (milliseconds plus
            // the next id). The payment is stored as NOTPAY under the PY number, and qrCode points
            // at the open h5 page for it.
            String orderNum = "HY" + System.currentTimeMillis() + (S.nextId++), py = "PY" + orderNum.substring(2);
            S.payments.put(py, o("orderNum", orderNum, "pyOrderNum", py, "masterId", i(m, "id"), "rollId", i(tier, "id"), "amount", amount, "payType", type, "transStat", "NOTPAY"));
            return o("orderNum", orderNum, "pyOrderNum", py, "qrCode", q.base + "galnotia-api/order-pay/h5/" + py);
        });
        r("GET", "galnotia-api/order-pay/get-order-state/{payNum}", q -> {
            // Only the owner sees a payment; SUCCESS and PAYERROR get their own names and every
            // other state reads as unpaid.
            JsonObject p = S.payments.get(q.p("payNum"));
            if (p == null || i(p, "masterId") != i(q.me(), "id")) throw fail("支付订单不存在");
            String st = s(p, "transStat");
            return o("amount", d(p, "amount"), "transStat", st, "transStatName", switch (st) { case "SUCCESS" -> "支付成功"; case "PAYERROR" -> "支付失败"; default -> "未支付"; }, "paymentResponse", "");
        });
        open("GET", "galnotia-api/order-pay/h5/{payNum}", q -> {
            // The page route is open and does no owner check; it shows the amount through fmt and
            // the order number.
            JsonObject p = S.payments.get(q.p("payNum"));
            if (p == null) throw fail("支付订单不存在");
            return new Raw(200, "text/html; charset=utf-8", ("<html><body>待支付 " + fmt(d(p, "amount")) + " 元，订单 " + s(p, "orderNum") + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * JSON null becomes empty text, numbers go through fmt and other primitives give their string;
     * a nested object or array throws in getAsJsonPrimitive.
     */
    private static String fmtEl(JsonElement e) { return e.isJsonNull() ? "" : e.getAsJsonPrimitive().isNumber() ? fmt(e.getAsDouble()) : e.getAsString(); }

    // ---------- team ----------
    private JsonObject myTeam(StubServer.Req q, int teamId, boolean leaderOnly) {
        // A missing team and a caller outside it get the same not-found message. LEADER always
        // passes, TEMP_LEADER passes only when leaderOnly is false, and MEMBER never passes.
        JsonObject t = S.teams.get(teamId);
        String role = t == null ? null : roleIn(t, i(q.me(), "id"));
        if (role == null) throw fail("团队不存在");
        if (!"LEADER".equals(role) && (leaderOnly || !"TEMP_LEADER".equals(role))) throw fail("暂无操作权限");
        return t;
    }

    private JsonObject detail(JsonObject t, int id) {
        // Looks for the member entry by its own entry id first and by masterId second, so a
        // request may name either; an entry id equal to some masterId wins.
        for (JsonElement e : t.getAsJsonArray("members")) { JsonObject d = e.getAsJsonObject(); if (i(d, "id") == id) return d; }
        for (JsonElement e : t.getAsJsonArray("members")) { JsonObject d = e.getAsJsonObject(); if (i(d, "masterId") == id) return d; }
        throw fail("成员不存在");
    }

    private void team() {
        r("POST", "galnotia-api/master-team-info", q -> {
            JsonObject m = q.me();
            // The creator is recorded only as leaderId and the members array starts empty, which
            // is why roleIn checks leaderId on its own. The team id comes from S.nextId and the
            // name is the master's name plus a fixed suffix.
            if (teamOf(i(m, "id")) != null) throw fail("您已在团队中");
            int id = S.nextId++;
            S.teams.put(id, o("teamId", id, "leaderId", i(m, "id"), "teamName", s(m, "name") + "的团队", "members", new JsonArray()));
            return true;
        });
        r("GET", "galnotia-api/master-team-info", q -> {
            int me = i(q.me(), "id");
            JsonObject t = teamOf(me);
            // A master in no team gets null. personal marks the caller's own entry and whether the
            // caller is the leader.
            if (t == null) return null;
            JsonObject l = S.masters.get(i(t, "leaderId"));
            JsonArray det = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("members")) {
                JsonObject d = e.getAsJsonObject(), mm = S.masters.get(i(d, "masterId"));
                det.add(o("id", i(d, "id"), "masterId", i(d, "masterId"), "masterName", s(mm, "name"), "phoneNum", s(mm, "phoneNum"), "avatar", s(mm, "avatar"),
                        "role", s(d, "role"), "teamId", i(t, "teamId"), "personal", i(d, "masterId") == me));
            }
            return o("teamId", i(t, "teamId"), "teamLeaderId", i(l, "id"), "teamName", s(t, "teamName"), "avatar", s(l, "avatar"), "phoneNum", s(l, "phoneNum"),
                    "personal", i(l, "id") == me, "role", roleIn(t, me), "score", 5, "insuranceStatus", s(l, "insuranceStatus"), "masterTeamInfoDetails", det);
        });
        r("PUT", "galnotia-api/master-team-info/dissolution-team/{teamId}", q -> {
            // Leader only; orders keep their teamId because this route does not touch them.
            JsonObject t = myTeam(q, Integer.parseInt(q.p("teamId")), true);
            S.teams.remove(i(t, "teamId"));
            return true;
        });
        String d = "galnotia-api/master-team-info-details/";
        r("POST", d + "add-team-member/{teamId}", q -> {
            // Every entry is checked before any is added, so one unknown or already-placed master
            // adds none. The same masterId twice in one request passes the checks and is added
            // twice, since nobody joins before the second loop.
            JsonObject t = myTeam(q, Integer.parseInt(q.p("teamId")), false);
            JsonArray list = q.json().getAsJsonArray();
            if (list.isEmpty()) throw fail("请选择成员");
            for (JsonElement e : list) {
                JsonObject mm = S.masters.get(i(e.getAsJsonObject(), "masterId"));
                if (mm == null) throw fail("师傅不存在");
                if (teamOf(i(mm, "id")) != null) throw fail(s(mm, "name") + "已在团队中");
            }
            for (JsonElement e : list) t.getAsJsonArray("members").add(o("id", S.nextId++, "masterId", i(e.getAsJsonObject(), "masterId"), "role", "MEMBER"));
            return true;
        });
        r("POST", d + "delete", q -> {
            JsonObject t = teamOf(i(q.me(), "id"));
            if (t == null) throw fail("团队不存在");
            // Ids may be entry ids or master ids. Removing exactly one entry that is the caller's
            // own, which is leaving the team, needs no rights; anything else needs LEADER or
            // TEMP_LEADER. All ids are resolved first, so an unknown id removes nothing.
            JsonArray ids = q.json().getAsJsonArray();
            if (ids.isEmpty()) throw fail("请选择成员");
            List<JsonObject> gone = new ArrayList<>();
            for (JsonElement e : ids) gone.add(detail(t, e.getAsInt()));
            if (gone.size() != 1 || i(gone.get(0), "masterId") != i(q.me(), "id")) myTeam(q, i(t, "teamId"), false);
            // asList() is a view backed by the JsonArray, so removeAll takes the entries out of
            // the team itself.
            t.getAsJsonArray("members").asList().removeAll(gone);
            return true;
        });
        r("PUT", d + "temporary-captain/{teamId}/{id}", q -> {
            // Leader only. Every member is reset to MEMBER before the target is raised, so a team
            // has at most one TEMP_LEADER after this call.
            JsonObject t = myTeam(q, Integer.parseInt(q.p("teamId")), true);
            JsonObject m = detail(t, Integer.parseInt(q.p("id")));
            for (JsonElement e : t.getAsJsonArray("members")) e.getAsJsonObject().addProperty("role", "MEMBER");
            m.addProperty("role", "TEMP_LEADER");
            return true;
        });
        r("PUT", d + "release-temporary-captain/{teamId}/{id}", q -> {
            JsonObject t = teamOf(i(q.me(), "id"));
            if (t == null || i(t, "teamId") != Integer.parseInt(q.p("teamId"))) throw fail("团队不存在");
            JsonObject m = detail(t, Integer.parseInt(q.p("id")));
            // A temporary leader may release themselves; releasing anyone else needs the leader
            // role, and the target must currently be TEMP_LEADER.
            if (i(m, "masterId") != i(q.me(), "id")) myTeam(q, i(t, "teamId"), true);
            if (!"TEMP_LEADER".equals(s(m, "role"))) throw fail("该成员不是临时队长");
            m.addProperty("role", "MEMBER");
            return true;
        });
        r("GET", "galnotia-api/web/master-info/page", q -> {
            // A substring match on the phone that excludes the caller; an absent phoneNum gives an
            // empty substring and matches everyone. The page size is fixed at 10.
            String kw = q.q("phoneNum") == null ? "" : q.q("phoneNum").trim();
            int me = i(q.me(), "id");
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject m : S.masters.values())
                if (i(m, "id") != me && s(m, "phoneNum").contains(kw)) {
                    JsonObject v = userInfo(m);
                    v.remove("pwd"); v.remove("masterImInfo");
                    v.addProperty("outletsInfoId", i(m, "outletsId")); v.addProperty("outletsInfoName", s(outlet(i(m, "outletsId")), "name"));
                    v.addProperty("idCard", ""); v.add("orderTypes", m.get("jobTypes").deepCopy());
                    l.add(v);
                }
            return page(l, q.qi("current", 1), 10);
        });
    }

    // ---------- work types / job certification ----------
    private static String icon(StubServer.Req q, String name) {
        // Builds the file-list JSON string the client takes for an image: one entry with name.png,
        // a media URL and a uid from the low 24 bits of the name's hash, so the same name always
        // gets the same uid.
        return GSON.toJson(List.of(o("name", name + ".png", "url", q.base + "media/" + name + ".png", "uid", (long) name.hashCode() & 0xffffffL, "status", "done")));
    }

    private void workTypes() {
        r("GET", "galnotia-api/sys-order-type/get-job-cache", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : S.seed.getAsJsonArray("workTypes")) {
                JsonObject wt = e.getAsJsonObject().deepCopy();
                // Works on deep copies. An employment type is dropped when its closedCities text
                // contains the requested cityCode in quotes, and a missing cityCode looks for the
                // quoted text null. remove() both reads and strips closedCities, so it never
                // reaches the response.
                wt.getAsJsonArray("employmentTypeResponses").asList().removeIf(et -> et.getAsJsonObject().has("closedCities") && et.getAsJsonObject().remove("closedCities").toString().contains("\"" + q.q("cityCode") + "\""));
                for (JsonElement et : wt.getAsJsonArray("employmentTypeResponses")) {
                    JsonObject x = et.getAsJsonObject();
                    x.addProperty("icon", icon(q, s(x, "icon"))); x.addProperty("orderTypeId", i(wt, "id"));
                    x.addProperty("description", s(x, "name")); x.addProperty("selectedTag", false);
                    for (JsonElement sp : x.getAsJsonArray("specifications")) {
                        JsonObject y = sp.getAsJsonObject();
                        y.addProperty("employmentTypeId", i(x, "id")); y.addProperty("description", s(y, "name"));
                        y.addProperty("selectIcon", icon(q, "spec_" + i(y, "id") + "_on")); y.addProperty("notSelectIcon", icon(q, "spec_" + i(y, "id") + "_off"));
                        y.addProperty("createTime", "2024-01-01 00:00:00"); y.addProperty("deleted", 0); y.addProperty("version", 0);
                    }
                }
                out.add(wt);
            }
            return out;
        });
        r("GET", "galnotia-api/mobile/master-info/get-job-types", q -> {
            JsonArray out = new JsonArray();
            JsonObject m = q.me();
            for (JsonElement e : m.getAsJsonArray("jobTypes")) {
                // Entries without an id get one on first read, written to the master's own entry,
                // so the ids stay the same on later reads; the response holds copies with
                // defaults.
                if (!e.getAsJsonObject().has("id")) e.getAsJsonObject().addProperty("id", S.nextId++);
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("masterInfoId", i(m, "id")); def(v, "specification", ""); def(v, "createTime", s(m, "registrationTime"));
                v.addProperty("deleted", 0); v.addProperty("version", 0);
                out.add(v);
            }
            return out;
        });
        r("POST", "galnotia-api/mobile/master-info/adding-job-types", q -> {
            JsonArray list = q.json().getAsJsonArray();
            if (list.isEmpty()) throw fail("请选择工种");
            for (JsonElement e : list) addJobType(q.me(), e.getAsJsonObject());
            return true;
        });
        r("POST", "galnotia-api/master/job-certification", q -> {
            JsonObject m = q.me(), b = q.obj();
            // Certifications are kept per orderType under certs, so a new application replaces the
            // last one for that type; FORKLIFT also needs a picture, and every application starts
            // IN_REVIEW.
            JsonObject st = outlet(i(b, "outletsInfoId"));
            if (st == null) throw fail("请选择站点");
            if (s(b, "orderType").isEmpty() || s(b, "employmentType").isEmpty()) throw fail("请选择工种");
            if ("FORKLIFT".equals(s(b, "orderType")) && s(b, "picture").isEmpty()) throw fail("请上传叉车证");
            m.getAsJsonObject("certs").add(s(b, "orderType"), o("id", S.nextId++, "masterId", i(m, "id"), "orderType", s(b, "orderType"), "employmentType", s(b, "employmentType"),
                    "specification", "", "outletsInfoId", i(st, "id"), "outletsInfoName", s(st, "name"), "picture", s(b, "picture"), "status", "IN_REVIEW",
                    "name", s(m, "name"), "idCard", s(m, "idCard"), "age", i(m, "age"), "gender", s(m, "gender"), "phoneNum", s(m, "phoneNum"),
                    "insuranceStatus", s(m, "insuranceStatus"), "remark", "", "createTime", now(), "deleted", 0, "version", 0));
            return true;
        });
        // Returns the stored certification for that orderType, or null if there is none.
        r("GET", "galnotia-api/master/job-certification/new-job-certification/{orderType}", q -> q.me().getAsJsonObject("certs").get(q.p("orderType")));
        String sp = "-spec-prices/all";
        // Six routes share one handler; k is a fresh variable each iteration, so each route reads
        // its own seed list. Entries match when their specId as text equals the specId value, and
        // each copy gets a fixed cityCode.
        for (String[] k : new String[][]{{"loading-unloading-car", "car"}, {"loading-unloading-cabinet", "cabinet"}, {"loading-unloading-discharge", "discharge"},
                {"loading-unloading-plate", "plate"}, {"glitter-work", "glitter"}, {"forklift", "forklift"}})
            r("GET", "galnotia-api/" + k[0] + sp, q -> {
                JsonArray out = new JsonArray();
                for (JsonElement e : S.seed.getAsJsonObject("specPrices").getAsJsonArray(k[1]))
                    if (String.valueOf(i(e.getAsJsonObject(), "specId")).equals(q.q("specId"))) { JsonObject v = e.getAsJsonObject().deepCopy(); v.addProperty("cityCode", "440300"); out.add(v); }
                return out;
            });
        r("GET", "galnotia-api/forklift-spec-scope-prices/{specPricesId}", q -> {
            // The seed's pricesList element itself is returned, not a copy; an unknown id gives an
            // empty array.
            for (JsonElement e : S.seed.getAsJsonObject("specPrices").getAsJsonArray("forklift"))
                if (String.valueOf(i(e.getAsJsonObject(), "id")).equals(q.p("specPricesId"))) return e.getAsJsonObject().get("pricesList");
            return new JsonArray();
        });
    }

    // ---------- real-name certification, OCR, liveness ----------
    private JsonObject identity(JsonObject m) {
        // The identity is found by the master's phone among the seeded identities; null when there
        // is none.
        for (JsonElement e : S.seed.getAsJsonArray("identities")) if (s(e.getAsJsonObject(), "phone").equals(s(m, "phoneNum"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject ocr(JsonObject m) {
        JsonObject id = identity(m);
        if (id == null) throw fail("身份证识别失败，请重新拍摄");
        // The recognized data come from the seeded identity, not from any image. The birth date is
        // read from the ID number at 0-based positions 6 to 13, and the digit at position 16 sets
        // gender: odd gives 男, even 女.
        String no = s(id, "idNo"), birth = no.substring(6, 10) + "-" + no.substring(10, 12) + "-" + no.substring(12, 14);
        Calendar c = Calendar.getInstance();
        // One year is taken off when today's MM-dd from now() sorts before the birthday's MM-dd,
        // so a birthday not yet reached this year lowers the age by one. Each call uses a new id
        // and a new verifyId.
        int age = c.get(Calendar.YEAR) - Integer.parseInt(no.substring(6, 10)) - (now().substring(5, 10).compareTo(birth.substring(5)) < 0 ? 1 : 0);
        return o("id", S.nextId++, "name", s(id, "name"), "idNo", no, "gender", (no.charAt(16) - '0') % 2 == 1 ? "男" : "女", "birthDay", birth, "age", age,
                "address", s(id, "address"), "nation", s(id, "nation"), "issuedBy", s(id, "issuedBy"), "validityPeriod", s(id, "validityPeriod"),
                "verifyId", UUID.randomUUID().toString(), "createTime", now());
    }

    private void certification() {
        String mi = "galnotia-api/mobile/master-info/";
        r("POST", mi + "master-id-card-ocr", q -> {
            JsonObject m = q.me(), b = q.obj();
            // Both image URLs must point at an uploaded file: the id is taken from the
            // galnotia-api/file/<id>/ part of the URL and looked up in S.files; a URL without that
            // part is looked up whole.
            for (String k : new String[]{"infoImg", "emblemImg"})
                if (!S.files.containsKey(s(b, k).replaceAll(".*/galnotia-api/file/([^/]+)/.*", "$1"))) throw fail("请上传身份证正反面照片");
            JsonObject r = ocr(m);
            // The stored ocr result is what the liveness and certification routes compare against.
            m.add("ocr", r);
            return r;
        });
        r("POST", mi + "master-liveperson-audit", q -> {
            // Needs a prior OCR and a non-empty token; cardNo and name must equal the OCR values
            // exactly. livenessPassed is then set, which master-certification requires.
            JsonObject m = q.me(), b = q.obj(), r = m.getAsJsonObject("ocr");
            if (r == null) throw fail("请先完成身份证识别");
            if (s(b, "token").isEmpty()) throw fail("活体检测未通过");
            if (!s(r, "idNo").equals(s(b, "cardNo")) || !s(r, "name").equals(s(b, "name"))) throw fail("身份信息与证件不一致");
            m.addProperty("livenessPassed", true);
            return o("code", 200, "msg", "ok", "result", o("status", 1, "faceMatched", 1, "similarityScore", 1.0, "taskId", s(b, "token"), "isPayed", 1, "picType", 0,
                    "reasonType", 0, "avatar", s(m, "avatar"), "actionImages", new JsonArray()));
        });
        r("POST", mi + "master-certification", q -> {
            JsonObject m = q.me(), b = q.obj(), r = m.getAsJsonObject("ocr");
            // Needs both OCR and liveness, and the idCard and name must match the OCR. Only the
            // listed fields present in the body are copied; certificationStatus true is what gate
            // checks.
            if (r == null || !b(m, "livenessPassed")) throw fail("请先完成身份证识别和人脸识别");
            if (!s(r, "idNo").equals(s(b, "idCard")) || !s(r, "name").equals(s(b, "name"))) throw fail("身份信息与证件不一致");
            for (String k : new String[]{"address", "provinceCode", "cityCode", "districtCode", "name", "age", "gender", "workType"}) if (b.has(k)) m.add(k, b.get(k));
            m.addProperty("idCard", s(b, "idCard"));
            m.addProperty("certificationStatus", true);
            return true;
        });
        open("POST", "v1/ocr/check", q -> {
            // Registered open, so the master is found from the token here; a missing token,
            // unknown master, missing identity or empty body gives a Bare with code 400 rather
            // than a Fail.
            Integer id = q.token == null ? null : S.tokens.get(q.token);
            JsonObject m = id == null ? null : S.masters.get(id);
            if (m == null || identity(m) == null || q.body.length == 0) return new Bare(o("code", 400, "msg", "识别失败"));
            JsonObject r = ocr(m);
            return new Bare(o("code", 200, "msg", "ok", "result", o("status", 1, "isPayed", 1, "taskId", s(r, "verifyId"), "ocrResponseDetail",
                    o("ocrName", s(r, "name"), "ocrCardNo", s(r, "idNo"), "gender", s(r, "gender"), "birthday", s(r, "birthDay"), "address", s(r, "address"),
                            "nation", s(r, "nation"), "authority", s(r, "issuedBy"), "expireDate", s(r, "validityPeriod"), "age", String.valueOf(i(r, "age"))))));
        });
    }

    // ---------- study, FAQ, upgrade ----------
    private void content() {
        r("GET", "galnotia-api/sys/platform-rules/all", q -> {
            JsonArray out = new JsonArray();
            // Ids are given by seed position before the category filter, so a rule keeps its id in
            // every category. The icon loses .png before icon() adds it back, and contentLink
            // becomes the same one-entry file list as icon().
            int n = 1;
            for (JsonElement e : S.seed.getAsJsonArray("rules")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("id", String.valueOf(n++));
                if (!s(v, "category").equals(q.q("category"))) continue;
                v.addProperty("icon", icon(q, s(v, "icon").replace(".png", "")));
                String link = s(v, "contentLink");
                v.addProperty("contentLink", GSON.toJson(List.of(o("name", link, "url", q.base + "media/" + link, "uid", (long) link.hashCode() & 0xffffffL, "status", "done"))));
                v.addProperty("createTime", "2024-01-01 00:00:00");
                out.add(v);
            }
            return out;
        });
        // Only FAQs whose level equals the level value are kept, and each copy gets parentId "0".
        r("GET", "galnotia-api/faqs/all", q -> S.seed.getAsJsonArray("faqs").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(f -> s(f, "level").equals(q.q("level"))).map(f -> { JsonObject v = f.deepCopy(); v.addProperty("parentId", "0"); return v; }).toList());
        r("POST", "galnotia-api/faq-feedback", q -> {
            JsonObject b = q.obj();
            // The FAQ must exist and the type must be ACCEPTED or REJECTED; feedback is stored per
            // faqId on the master, so a later answer replaces an earlier one.
            String type = s(b, "feedbackType");
            if (S.seed.getAsJsonArray("faqs").asList().stream().noneMatch(f -> s(f.getAsJsonObject(), "id").equals(s(b, "faqId")))) throw fail("问题不存在");
            if (!Set.of("ACCEPTED", "REJECTED").contains(type)) throw fail("反馈类型错误");
            JsonObject m = q.me();
            if (!m.has("feedback")) m.add("feedback", new JsonObject());
            m.getAsJsonObject("feedback").addProperty(s(b, "faqId"), type);
            return true;
        });
        open("POST", "upgrade/strategy", q -> {
            // The version with the highest versionCode is offered only when it is above
            // customParams.currentVersionCode: current 5 with highest 6 gets an offer, current 6
            // gets null. apkSize and apkMd5 come from the same bytes apk() serves at the download
            // URL.
            JsonObject v = S.versions.stream().max(Comparator.comparingInt(x -> i(x, "versionCode"))).orElse(null);
            JsonObject cp = q.obj().has("customParams") ? q.obj().getAsJsonObject("customParams") : new JsonObject();
            if (v == null || i(v, "versionCode") <= i(cp, "currentVersionCode")) return null;
            byte[] apk = S.apk(v).bytes();
            return o("apkBasicInfo", o("versionName", s(v, "versionName"), "versionCode", i(v, "versionCode"), "apkSize", apk.length, "apkMd5", StubServer.md5(apk),
                    "downloadUrl", q.base + "upgrade/apk/" + i(v, "versionCode")), "clientInfo", o("title", "发现新版本", "description", s(v, "description")));
        });
        open("GET", "upgrade/apk/{versionCode}", q -> {
            // The version is matched by its code as text; an unknown code gives 404 with an empty
            // body.
            for (JsonObject v : S.versions) if (String.valueOf(i(v, "versionCode")).equals(q.p("versionCode"))) return S.apk(v);
            return new Raw(404, "text/plain", new byte[0]);
        });
    }

    // ---------- files ----------
    private void files() {
        r("POST", "galnotia-api/file/upload", q -> {
            // The boundary may be quoted; without one the upload is refused.
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.contentType);
            if (!bm.find()) throw fail("上传格式错误");
            // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the string
            // splitting unchanged.
            String all = new String(q.body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                // Each part's header ends at the first blank line; only a part named file is
                // stored, and only the first such part, since the loop returns.
                if (h < 0 || !part.substring(0, h).matches("(?s).*name=\"file\".*")) continue;
                Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                // The filename is turned back into its bytes and decoded as UTF-8, so non-ASCII
                // names come out right; no filename gives "file".
                String name = fm.find() ? new String(fm.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
                // The CRLF that ends the part before the next boundary is removed from the data.
                String data = part.substring(h + 4).replaceAll("\r\n$", "");
                if (data.isEmpty()) throw fail("文件为空");
                String id = String.valueOf(S.nextId++);
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
                // The content type follows the extension, case-insensitively: jpg and jpeg give
                // image/jpeg, png gives image/png, anything else application/octet-stream.
                S.files.put(id, new Raw(200, Set.of("jpg", "jpeg").contains(ext) ? "image/jpeg" : "png".equals(ext) ? "image/png" : "application/octet-stream", data.getBytes(StandardCharsets.ISO_8859_1)));
                // The URL is base + galnotia-api/file/<id>/ + the URL-encoded type, an underscore
                // and the name; a missing type gives "null_". The download route serves by id
                // alone, and the OCR route pulls the id from this URL.
                return q.base + "galnotia-api/file/" + id + "/" + URLEncoder.encode(String.valueOf(q.q("type")) + "_" + name, StandardCharsets.UTF_8);
            }
            throw fail("未找到上传文件");
        });
        // Unknown ids give 404 with an empty body.
        open("GET", "galnotia-api/file/{id}/{name}", q -> S.files.getOrDefault(q.p("id"), new Raw(404, "text/plain", new byte[0])));
        open("GET", "media/{name}", q -> {
            String name = q.p("name");
            // Any name ending in .png gets a generated picture; other names get 404.
            if (!name.endsWith(".png")) return new Raw(404, "text/plain", new byte[0]);
            boolean tall = name.contains("long");
            // Names containing "long" get a 360×1600 image, all others 96×96. The fill colour is
            // the low 24 bits of the name's hash, so a name always gets the same picture.
            BufferedImage img = new BufferedImage(tall ? 360 : 96, tall ? 1600 : 96, BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            g.setColor(new Color(name.hashCode() & 0xffffff));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            return new Raw(200, "image/png", bo.toByteArray());
        });
    }
}
