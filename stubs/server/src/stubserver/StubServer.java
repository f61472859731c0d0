// Stands in for the app's backend (ApiService hosts 1 and 2): in-memory state seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Keeps all backend state as Gson JSON objects in the maps and lists below. HTTP handlers run
 * inside synchronized(this) in serve, and the public hooks are synchronized methods, so a test
 * driving the customer side never interleaves with a request. The helpers further down are
 * unsynchronized and are called from inside those locked paths.
 */
public class StubServer {
    /**
     * Request header whose value is looked up in tokens to find the calling master's id.
     */
    public static final String TOKEN_HEADER = "token";
    /**
     * serializeNulls makes null values appear as JSON null instead of being dropped, so env still
     * writes a "data" key when data is null.
     */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A route handler. serve sends a returned Raw unchanged, sends a Bare as a JSON body without
     * the envelope, and wraps anything else as data in an "ok" envelope.
     */
    interface H { Object run(Req q) throws Exception; }
    /**
     * segs is the route path split on '/'. A segment written as {name} captures the request's
     * segment under that name. An open route skips the token check.
     */
    record Route(String method, String[] segs, boolean open, H h) {}
    record Raw(int status, String type, byte[] bytes) {}
    record Bare(JsonElement body) {}
    /**
     * Thrown by handlers or by Req.me. serve turns it into HTTP 200 with this code and message in
     * the envelope and null data.
     */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /**
     * serve scans routes in insertion order and takes the first match. Where "a/{x}" and "a/b"
     * share a method, whichever was added first answers a request for "a/b".
     */
    final List<Route> routes = new ArrayList<>();
    /**
     * Later read by placeOrder, memberConfig and addMaster. The live maps get deep copies of seed
     * entries, so changes made to them do not reach the seed.
     */
    final JsonObject seed;
    final Map<Integer, JsonObject> masters = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Maps a phone to a code array. lastSmsCode reads element 0 as the code.
     */
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> releases = new LinkedHashMap<>();
    final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    final Map<String, JsonObject> withdrawals = new LinkedHashMap<>();
    final Map<String, Raw> files = new HashMap<>();
    final List<JsonObject> purchases = new ArrayList<>();
    final List<JsonObject> versions = new ArrayList<>();
    /**
     * A single counter shared by ledger entry ids, message ids and the numeric part of new order
     * numbers. addMaster raises it past every master id it adds, so a master with id 7000 moves it
     * to at least 7001.
     */
    int nextId = 5000;
    private final int requestedPort;
    private HttpServer http;

    /**
     * Fills state from the seed in a fixed order: masters, orders, releases, purchases, versions.
     * Gson's getAsJsonArray gives null for an absent key, so a seed without any of these arrays,
     * or without "messages" (read by addMaster), makes the constructor throw.
     */
    public StubServer(int port) {
        requestedPort = port;
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("masters")) addMaster(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("orders")) addOrder(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            // def only fills keys that are absent or null, so seeded status and worker counts win.
            // Every release starts with an empty joined list.
            def(r, "releaseStatus", "IN_PROGRESS"); def(r, "takeOrdersWorkersNum", 0); r.add("joined", new JsonArray());
            releases.put(s(r, "releaseNum"), r);
        }
        for (JsonElement e : seed.getAsJsonArray("purchases")) purchases.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("versions")) versions.add(e.getAsJsonObject().deepCopy());
        // Api.register receives the instance only after all seed state is loaded.
        Api.register(this);
    }

    /**
     * Fills defaults, then always replaces logs and increases with fresh empty arrays. A second
     * order with the same orderNum replaces the first in orders.
     */
    JsonObject addOrder(JsonObject o) {
        def(o, "orderStatus", "CREATED"); def(o, "orderTakerBy", 0); def(o, "teamId", -1); def(o, "callMade", "0");
        def(o, "paymentFlag", false); def(o, "evaluateFlag", false); def(o, "score", 0); def(o, "specifiedMaster", 0);
        o.add("logs", new JsonArray()); o.add("increases", new JsonArray());
        orders.put(s(o, "orderNum"), o);
        return o;
    }

    /**
     * The stubserver.seed system property wins. Otherwise the search starts at the working
     * directory and checks each parent up to the filesystem root. Run from /x/stubs/server, it
     * tries /x/stubs/server/stubs/server/seed.json, then /x/stubs/stubs/server/seed.json, then
     * finds /x/stubs/server/seed.json.
     */
    private static JsonObject loadSeed() {
        String prop = System.getProperty("stubserver.seed");
        Path p = prop != null ? Paths.get(prop) : null;
        for (Path d = Paths.get("").toAbsolutePath(); p == null && d != null; d = d.getParent()) {
            Path c = d.resolve("stubs/server/seed.json");
            if (Files.exists(c)) p = c;
        }
        if (p == null) throw new IllegalStateException("stubs/server/seed.json not found (set -Dstubserver.seed)");
        // If the property names a missing file, Files.readString throws an IOException, which is
        // rethrown unchecked.
        try { return JsonParser.parseString(Files.readString(p)).getAsJsonObject(); }
        catch (IOException ex) { throw new UncheckedIOException(ex); }
    }

    /**
     * Seeded ledger entries are rebuilt through ledgerEntry, so each gets a fresh id, signed
     * amount text and this master's userId. Each master gets its own copies of the seed messages
     * as SYSTEM messages.
     */
    JsonObject addMaster(JsonObject m) {
        def(m, "name", ""); def(m, "avatar", ""); def(m, "gender", ""); def(m, "age", 0); def(m, "address", "");
        def(m, "provinceCode", ""); def(m, "cityCode", ""); def(m, "districtCode", ""); def(m, "idCard", "");
        def(m, "certificationStatus", false); def(m, "memberStatus", "UNPURCHASED"); def(m, "pwd", "");
        def(m, "amount", 0); def(m, "freezeAmount", 0); def(m, "insuranceStatus", "UNINSURED");
        def(m, "registrationTime", now()); def(m, "riskControlStatus", "NORMAL"); def(m, "status", true);
        def(m, "workType", "FULL_TIME"); def(m, "openOff", "0"); def(m, "outletsId", 0); def(m, "freeClaimed", false);
        // 32 hex characters: a random UUID with its dashes removed.
        def(m, "imToken", UUID.randomUUID().toString().replace("-", ""));
        if (!m.has("jobTypes")) m.add("jobTypes", new JsonArray());
        JsonArray ledger = new JsonArray();
        if (m.has("ledger")) for (JsonElement e : m.getAsJsonArray("ledger")) ledger.add(ledgerEntry(m, e.getAsJsonObject()));
        m.add("ledger", ledger);
        JsonArray sys = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("messages")) sys.add(message(e.getAsJsonObject().deepCopy(), "SYSTEM"));
        m.add("sysMessages", sys);
        m.add("orderMessages", new JsonArray());
        m.add("certs", new JsonObject());
        masters.put(i(m, "id"), m);
        nextId = Math.max(nextId, i(m, "id") + 1);
        return m;
    }

    /**
     * Mutates e in place. The numeric transactionAmount becomes signed text with two decimals, so
     * -12.5 gives "-12.50" and 0 gives "+0.00". transactionTime copies createTime.
     */
    JsonObject ledgerEntry(JsonObject m, JsonObject e) {
        e.addProperty("id", nextId++);
        double amt = d(e, "transactionAmount");
        e.addProperty("transactionAmount", (amt >= 0 ? "+" : "-") + String.format("%.2f", Math.abs(amt)));
        def(e, "createTime", now());
        e.addProperty("transactionTime", s(e, "createTime"));
        def(e, "payType", "BALANCE"); def(e, "referenceId", ""); e.addProperty("userId", i(m, "id"));
        return e;
    }

    /**
     * Mutates msg in place: a fresh id, status 0 and userType MASTER. Callers pass SYSTEM or ORDER
     * as the level.
     */
    JsonObject message(JsonObject msg, String level) {
        msg.addProperty("id", nextId++); def(msg, "createTime", now());
        msg.addProperty("level", level); msg.addProperty("status", 0); msg.addProperty("userType", "MASTER");
        return msg;
    }

    // ---- public API for tests and the start command ----
    public synchronized void start() throws IOException {
        // Binds to loopback only. A port of 0 lets the system choose a free port, which port()
        // then reports.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        // One context catches every path, and serve does its own routing.
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * stop(0) does not wait for exchanges in progress. A second call does nothing.
     */
    public synchronized void stop() { if (http != null) { http.stop(0); http = null; } }

    /**
     * Works only between start and stop, since http is null otherwise.
     */
    public int port() { return http.getAddress().getPort(); }

    /** The code the SMS gateway last sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) { String[] c = sms.get(phone); return c == null ? null : c[0]; }

    /** Billing: the payer has paid this pay order (pyOrderNum); the membership is granted. */
    public synchronized boolean markPaid(String pyOrderNum) {
        JsonObject p = payments.get(pyOrderNum);
        // Only a pay order still in NOTPAY can be settled, so a repeated call returns false.
        if (p == null || !"NOTPAY".equals(s(p, "transStat"))) return false;
        JsonObject m = masters.get(i(p, "masterId"));
        double amount = d(p, "amount");
        if ("BALANCE".equals(s(p, "payType"))) {
            // A balance payment that the balance cannot cover marks the pay order PAYERROR and
            // grants nothing. Other pay types leave the balance untouched.
            if (d(m, "amount") < amount) { p.addProperty("transStat", "PAYERROR"); return false; }
            m.addProperty("amount", d(m, "amount") - amount);
            m.getAsJsonArray("ledger").add(ledgerEntry(m, o("description", "购买会员", "transactionAmount", -amount, "transactionType", "MEMBER", "referenceId", pyOrderNum)));
        }
        p.addProperty("transStat", "SUCCESS");
        // The tier is looked up by rollId. For an unknown id, tier is null and the null-safe
        // helpers give 0, so 0 months are granted.
        JsonObject tier = memberConfig(i(p, "rollId"));
        grantMembership(m, Calendar.MONTH, i(tier, "months"));
        // expireTime is read after grantMembership, so it holds the extended expiry.
        purchases.add(o("phone", s(m, "phoneNum"), "amount", fmt(amount), "payType", s(p, "payType"), "purchaseTime", now(),
                "memberConfigId", i(tier, "id"), "orderNumber", s(p, "orderNum"), "userId", i(m, "id"), "expireTime", s(m, "memberExpire")));
        m.getAsJsonArray("sysMessages").add(message(o("title", "会员开通成功", "content", s(tier, "title") + "已开通，有效期至" + s(m, "memberExpire")), "SYSTEM"));
        return true;
    }

    /** The customer pays a completed order: the amount goes to the taker's balance. */
    public synchronized boolean clientPays(String orderNum) {
        JsonObject o = orders.get(orderNum);
        // An order can be paid once (paymentFlag), and only after SERVICE_COMPLETED. The order
        // amount is credited to the master in orderTakerBy.
        if (o == null || !"SERVICE_COMPLETED".equals(s(o, "orderStatus")) || b(o, "paymentFlag")) return false;
        o.addProperty("paymentFlag", true);
        JsonObject m = masters.get(i(o, "orderTakerBy"));
        m.addProperty("amount", d(m, "amount") + d(o, "orderAmount"));
        m.getAsJsonArray("ledger").add(ledgerEntry(m, o("description", "订单收入 " + orderNum, "transactionAmount", d(o, "orderAmount"), "transactionType", "ORDER_INCOME", "referenceId", orderNum)));
        orderMessage(o, "订单已支付", "订单" + orderNum + "客户已支付" + fmt(d(o, "orderAmount")) + "元");
        return true;
    }

    /** The customer rates a paid order (score 1..5). */
    public synchronized boolean clientEvaluates(String orderNum, int score) {
        JsonObject o = orders.get(orderNum);
        // The order must be paid and not yet rated. Scores outside 1..5 are refused.
        if (o == null || !b(o, "paymentFlag") || b(o, "evaluateFlag") || score < 1 || score > 5) return false;
        o.addProperty("evaluateFlag", true); o.addProperty("score", score);
        return true;
    }

    /** The customer accepts or rejects the order's pending price increase. */
    public synchronized boolean answerPriceIncrease(String orderNum, boolean accept) {
        JsonObject o = orders.get(orderNum);
        // Only the newest increase is considered. If it was already answered, older pending ones
        // are never reached.
        JsonObject inc = o == null ? null : last(o.getAsJsonArray("increases"));
        if (inc == null || !"PENDING".equals(s(inc, "status"))) return false;
        inc.addProperty("status", accept ? "ACCEPTED" : "REJECTED"); inc.addProperty("updateTime", now());
        if (accept) {
            // An accepted increase raises orderAmount and is appended as an extra amountDetails
            // line.
            o.addProperty("orderAmount", d(o, "orderAmount") + d(inc, "amount"));
            o.getAsJsonArray("amountDetails").add(o("content", "加价", "orderAmount", d(inc, "amount"), "remark", s(inc, "remark")));
        }
        orderMessage(o, "加价" + (accept ? "已同意" : "已拒绝"), "订单" + orderNum + "加价" + fmt(d(inc, "amount")) + "元" + (accept ? "客户已同意" : "客户已拒绝"));
        return true;
    }

    /** A customer places a new order with the content of a seeded one; returns its orderNum. */
    public synchronized String placeOrder(String seedOrderNum) {
        // Linear search of the seed orders. Only the listed content fields are copied, so status,
        // taker and flags start from addOrder's defaults. The new number is "WO" plus the counter,
        // e.g. WO5123.
        for (JsonElement e : seed.getAsJsonArray("orders")) if (s(e.getAsJsonObject(), "orderNum").equals(seedOrderNum)) {
            JsonObject o = pick(e.getAsJsonObject(), "orderType", "employmentType", "specification", "cityCode", "workHours", "orderAmount", "pricingModelType",
                    "outletsInfoId", "outletsName", "address", "amountDetails", "content", "remark", "client");
            o.addProperty("orderNum", "WO" + nextId++); o.addProperty("createTime", now());
            return s(addOrder(o), "orderNum");
        }
        return null;
    }

    /** The customer cancels an order that is not completed yet. */
    public synchronized boolean cancelOrder(String orderNum) {
        JsonObject o = orders.get(orderNum);
        // Completed and cancelled orders stay as they are. Any other status, taken or not, becomes
        // CANCELLED and is logged by setStatus.
        if (o == null || Set.of("SERVICE_COMPLETED", "CANCELLED").contains(s(o, "orderStatus"))) return false;
        setStatus(o, "CANCELLED");
        // An orderTakerBy of 0 means no taker, so nobody is notified.
        if (i(o, "orderTakerBy") != 0) orderMessage(o, "订单已取消", "订单" + orderNum + "已被客户取消");
        return true;
    }

    /** The platform reviews a job certification (IN_REVIEW -> APPROVED / REJECTED). */
    public synchronized boolean reviewCertification(String phone, String orderType, boolean approve) {
        JsonObject m = masterByPhone(phone);
        // Certifications are keyed by orderType inside the master's certs object.
        JsonObject c = m == null ? null : m.getAsJsonObject("certs").getAsJsonObject(orderType);
        if (c == null || !"IN_REVIEW".equals(s(c, "status"))) return false;
        c.addProperty("status", approve ? "APPROVED" : "REJECTED"); c.addProperty("updateTime", now());
        if (approve) addJobType(m, c);
        m.getAsJsonArray("sysMessages").add(message(o("title", "工种认证结果", "content", "您的工种认证" + (approve ? "已通过" : "未通过")), "SYSTEM"));
        return true;
    }

    /** Gives the master a work type (orderType / employmentType) unless it has it already. */
    static void addJobType(JsonObject m, JsonObject type) {
        // Counts as a duplicate only when both orderType and employmentType match. pick copies
        // just those two keys.
        for (JsonElement h : m.getAsJsonArray("jobTypes"))
            if (s(h.getAsJsonObject(), "orderType").equals(s(type, "orderType")) && s(h.getAsJsonObject(), "employmentType").equals(s(type, "employmentType"))) return;
        m.getAsJsonArray("jobTypes").add(pick(type, "orderType", "employmentType"));
    }

    /** The transfer service settles a withdrawal: success keeps the money out, failure returns it. */
    public synchronized boolean settleWithdrawal(String outBillNo, boolean success) {
        JsonObject w = withdrawals.get(outBillNo);
        if (w == null || !"PROCESSING".equals(s(w, "status"))) return false;
        JsonObject m = masters.get(i(w, "masterId"));
        double amt = d(w, "amount");
        // freezeAmount loses the withdrawal amount in both outcomes. On failure, amount also gets
        // it back: balance 100, frozen 50 and a failed 50 give balance 150 and frozen 0.
        m.addProperty("freezeAmount", d(m, "freezeAmount") - amt);
        w.addProperty("status", success ? "SUCCESS" : "FAIL");
        if (!success) {
            m.addProperty("amount", d(m, "amount") + amt);
            m.getAsJsonArray("ledger").add(ledgerEntry(m, o("description", "提现失败退回", "transactionAmount", amt, "transactionType", "WITHDRAWAL_REFUND", "referenceId", outBillNo)));
        }
        return true;
    }

    /** The platform sends a system notice to one master. */
    public synchronized boolean publishNotice(String phone, String title, String content) {
        JsonObject m = masterByPhone(phone);
        if (m == null) return false;
        m.getAsJsonArray("sysMessages").add(message(o("title", title, "content", content), "SYSTEM"));
        return true;
    }

    /** The platform dispatches a hall order (still CREATED, untaken) to this master. */
    public synchronized boolean dispatch(String orderNum, String phone) {
        JsonObject o = orders.get(orderNum), m = masterByPhone(phone);
        if (o == null || m == null || !"CREATED".equals(s(o, "orderStatus"))) return false;
        // Only records the master as specifiedMaster. The order stays CREATED.
        o.addProperty("specifiedMaster", i(m, "id"));
        return true;
    }

    /** Another worker's sign-up to a release starts (join-order answers "RETRY" meanwhile) or completes (one more worker). */
    public synchronized boolean otherWorkerSignUp(String releaseNum, boolean inProgress) {
        JsonObject r = releases.get(releaseNum);
        if (r == null || !"IN_PROGRESS".equals(s(r, "releaseStatus"))) return false;
        // signingUp stays true until a call with inProgress false, which also counts the worker.
        r.addProperty("signingUp", inProgress);
        if (!inProgress) addWorker(r);
        return true;
    }

    /**
     * With workersNum 3 and two workers taken, the third makes the count 3 and the release becomes
     * FULLY_BOOKED. A missing workersNum reads as 0, so the first worker already fills it.
     */
    void addWorker(JsonObject r) {
        r.addProperty("takeOrdersWorkersNum", i(r, "takeOrdersWorkersNum") + 1);
        if (i(r, "takeOrdersWorkersNum") >= i(r, "workersNum")) r.addProperty("releaseStatus", "FULLY_BOOKED");
    }

    /** Customer service unbinds a master's withdrawal account (platform ALIPAY / WECHAT). */
    public synchronized boolean unbindAccount(String phone, String platform) {
        JsonObject m = masterByPhone(phone);
        // Removes the key "oauth_" plus the platform. Returns false when there is no such key.
        return m != null && m.remove("oauth_" + platform) != null;
    }

    /** Publishes a new app version for the upgrade check. */
    public synchronized void addVersion(int versionCode, String versionName, String description) {
        versions.add(o("versionCode", versionCode, "versionName", versionName, "description", description));
    }

    /** A copy of the master's state (for assertions), or null. */
    public synchronized JsonObject master(String phone) { JsonObject m = masterByPhone(phone); return m == null ? null : m.deepCopy(); }

    /** A copy of an order's state, or null. */
    public synchronized JsonObject order(String orderNum) { JsonObject o = orders.get(orderNum); return o == null ? null : o.deepCopy(); }

    public static void main(String[] args) throws IOException {
        // Port 8080 unless the first argument gives one. The printed URL uses the port actually
        // bound.
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- shared state helpers ----
    JsonObject masterByPhone(String phone) {
        // Returns the first master whose phoneNum matches. A missing phoneNum reads as "".
        for (JsonObject m : masters.values()) if (s(m, "phoneNum").equals(phone)) return m;
        return null;
    }

    JsonObject memberConfig(int id) {
        // Returns the seed object itself, not a copy, or null when no config has that id.
        for (JsonElement e : seed.getAsJsonArray("memberConfigs")) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * memberStatus runs first and downgrades an expired membership. A still-valid membership is
     * extended from its current expiry; otherwise the extension counts from now. Three months
     * added to an expiry two months ahead give five months ahead; on an expired one, they give now
     * plus three months.
     */
    void grantMembership(JsonObject m, int field, int amount) {
        Calendar c = Calendar.getInstance();
        Date exp = parse(s(m, "memberExpire"));
        if ("PURCHASED".equals(memberStatus(m)) && exp != null) c.setTime(exp);
        c.add(field, amount);
        m.addProperty("memberExpire", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        m.addProperty("memberStatus", "PURCHASED");
    }

    String memberStatus(JsonObject m) {
        Date exp = parse(s(m, "memberExpire"));
        // As a side effect, rewrites memberStatus on the master once memberExpire is in the past.
        // Readers of this method see the rewritten value.
        if ("PURCHASED".equals(s(m, "memberStatus")) && exp != null && exp.before(new Date())) m.addProperty("memberStatus", "EXPIPED");
        return s(m, "memberStatus");
    }

    /**
     * Each change appends a log entry that snapshots the order's fields at that moment.
     */
    void setStatus(JsonObject o, String status) {
        o.addProperty("orderStatus", status);
        o.getAsJsonArray("logs").add(o("orderNum", s(o, "orderNum"), "orderStatus", status, "createTime", now(), "content", status,
                "orderType", s(o, "orderType"), "employmentType", s(o, "employmentType"), "specification", s(o, "specification"),
                "orderAmount", d(o, "orderAmount"), "teamId", i(o, "teamId"), "masterType", "MASTER", "remark", "", "workHours", s(o, "workHours")));
    }

    void orderMessage(JsonObject order, String title, String content) {
        // Nothing is sent when no master has the id in orderTakerBy, such as an untaken order.
        JsonObject m = masters.get(i(order, "orderTakerBy"));
        if (m != null) m.getAsJsonArray("orderMessages").add(message(o("title", title, "content", content), "ORDER"));
    }

    /**
     * Builds a zip holding one entry with the version code and name. The fixed entry time keeps
     * the bytes, and so md5, identical for the same version. The stream must close before
     * toByteArray so the zip's central directory is written.
     */
    Raw apk(JsonObject v) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            ZipEntry e = new ZipEntry("assets/version.txt");
            e.setTime(0);
            z.putNextEntry(e);
            z.write(("versionCode=" + i(v, "versionCode") + "\nversionName=" + s(v, "versionName") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(200, "application/vnd.android.package-archive", bo.toByteArray());
    }

    /**
     * Lowercase hex, two digits per byte, 32 characters in total.
     */
    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req q = new Req(this, ex);
            Route r = null;
            // Route lookup runs outside the lock. match fills q.params only when it succeeds, so
            // the params belong to the chosen route.
            for (Route c : routes) if (q.match(c)) { r = c; break; }
            synchronized (this) {
                if (r == null) out = new Raw(404, "application/json", env("not-found", null, "no such api: " + q.path));
                else {
                    // A route that is not open needs a known token. me() throws Fail before the
                    // handler runs.
                    if (!r.open()) q.me();
                    out = r.h().run(q);
                }
            }
        } catch (Fail f) {
            // A Fail is an application error and still answers HTTP 200.
            out = new Raw(200, "application/json", env(f.code, null, f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception gives HTTP 500 with code "error" and the exception's toString as
            // msg.
            out = new Raw(500, "application/json", env("error", null, String.valueOf(e)));
        }
        Raw raw = out instanceof Raw x ? x : out instanceof Bare b ? new Raw(200, "application/json", GSON.toJson(b.body()).getBytes(StandardCharsets.UTF_8))
                : new Raw(200, "application/json", env("ok", out, "success"));
        // JSON types always get an explicit utf-8 charset. Other types are passed through.
        ex.getResponseHeaders().set("Content-Type", raw.type().startsWith("application/json") ? "application/json; charset=utf-8" : raw.type());
        // A length of -1 tells HttpServer that no body follows when the bytes are empty.
        ex.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes()); }
    }

    static byte[] env(String code, Object data, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        // A JsonElement is used as is, and anything else goes through Gson. Null becomes JSON
        // null, which serializeNulls keeps.
        e.add("data", data instanceof JsonElement j ? j : GSON.toJsonTree(data));
        e.addProperty("msg", msg);
        return GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    static class Req {
        final StubServer srv; final String method, path, base; final String[] segs;
        final Map<String, List<String>> query = new HashMap<>(); final Map<String, String> params = new HashMap<>();
        final byte[] body; final String contentType, token;
        Req(StubServer srv, HttpExchange ex) throws IOException {
            this.srv = srv;
            method = ex.getRequestMethod();
            // Leading slashes are stripped, so "/a/b" gives segs ["a","b"] and the root path gives
            // [""].
            path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            segs = path.split("/");
            String rq = ex.getRequestURI().getRawQuery();
            // Splits the raw query, so an encoded '&' inside a value does not split it.
            // "a=1&a=2&b" gives a=[1,2] and b=[""].
            if (rq != null) for (String kv : rq.split("&")) {
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            body = ex.getRequestBody().readAllBytes();
            // String.valueOf turns a missing header into the text "null", so contentType is never
            // a null reference.
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            String host = ex.getRequestHeaders().getFirst("Host");
            // Built from the Host header so that URLs returned to the client use the address it
            // called.
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        }
        static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
        boolean match(Route r) {
            // Method and segment count must both match. Literal segments are compared with the
            // raw, undecoded request segment. A route "a/{id}" matched against "a/x%20y" captures
            // id = "x y".
            if (!r.method().equals(method) || r.segs().length != segs.length) return false;
            Map<String, String> p = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String t = r.segs()[i];
                if (t.startsWith("{")) p.put(t.substring(1, t.length() - 1), dec(segs[i]));
                else if (!t.equals(segs[i])) return false;
            }
            params.clear(); params.putAll(p);
            return true;
        }
        String p(String k) { return params.get(k); }
        String q(String k) { List<String> l = query.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        /**
         * A missing or empty value, or the text "null", gives the default. Other non-numeric text
         * throws, which serve answers with 500.
         */
        double qd(String k, double def) { String v = q(k); return v == null || v.isEmpty() || v.equals("null") ? def : Double.parseDouble(v); }
        /**
         * Unlike qd, the text "null" is not treated as missing here.
         */
        int qi(String k, int def) { String v = q(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        /**
         * A blank body counts as an empty JSON object.
         */
        JsonElement json() { String t = new String(body, StandardCharsets.UTF_8); return t.isBlank() ? new JsonObject() : JsonParser.parseString(t); }
        JsonObject obj() { return json().getAsJsonObject(); }
        JsonObject me() {
            Integer id = token == null ? null : srv.tokens.get(token);
            if (id == null) throw new Fail("token-invalid", "登录已失效，请重新登录");
            return srv.masters.get(id);
        }
    }

    // ---- JSON helpers ----
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        // Reads alternating key and value arguments. JsonElement values are added as they are, and
        // any other value is converted by Gson.
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return j;
    }
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject j = new JsonObject();
        // Deep copies, so the result shares no elements with src. Absent keys are skipped.
        for (String k : keys) if (src.has(k)) j.add(k, src.get(k).deepCopy());
        return j;
    }
    /**
     * Sets the value only when the key is absent or holds JSON null.
     */
    static void def(JsonObject j, String k, Object v) { if (!j.has(k) || j.get(k).isJsonNull()) j.add(k, GSON.toJsonTree(v)); }
    /**
     * s, i, d and b treat a null object, an absent key or JSON null as "", 0, 0 and false.
     */
    static String s(JsonObject j, String k) { return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : ""; }
    static int i(JsonObject j, String k) { return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsInt() : 0; }
    static double d(JsonObject j, String k) { return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsDouble() : 0; }
    static boolean b(JsonObject j, String k) { return j != null && j.has(k) && !j.get(k).isJsonNull() && j.get(k).getAsBoolean(); }
    /**
     * Returns null for a null or empty array.
     */
    static JsonObject last(JsonArray a) { return a == null || a.isEmpty() ? null : a.get(a.size() - 1).getAsJsonObject(); }
    /**
     * Whole numbers print without decimals, so 50.0 gives "50" and 12.5 gives "12.50".
     */
    static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v); }
    /**
     * Local time in the same pattern that parse and grantMembership use.
     */
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static Date parse(String t) {
        // Empty or unparsable text gives null instead of throwing.
        try { return t.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t); } catch (Exception e) { return null; }
    }
    /**
     * n random decimal digits, which may start with 0.
     */
    static String code(int n) { StringBuilder sb = new StringBuilder(); for (int k = 0; k < n; k++) sb.append(RANDOM.nextInt(10)); return sb.toString(); }
}
