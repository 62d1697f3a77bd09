/*
 * Stand-in for the app's backend (the "mccn/v1/..." HTTP API of L/retrofit/BaseNetApi.kt behind BaseUrl.getUrl(),
 * and the real-time websocket "HR-R/{sn}?token="), which cannot be had here. A MockWebServer on 127.0.0.1 that keeps
 * accounts, tokens, devices and their shares, messages, sleep reports, firmware and shop data in memory and computes
 * every answer from the requests it got, in the envelope the app reads: {"code":..,"msg":..,"data":..}, code 0 = success
 * (askDirect answers with 200, as AiSleepManagerViewModel expects). A missing or unknown "token" header on a call that
 * needs one is answered with code 401 (NetModule's forced-logout code). Used by the Robolectric tests and the start
 * command; SMS codes, app/firmware versions, day reports, messages, products and real-time frames are given by a test.
 */
package com.melrirex.mianchongsleep.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ServerStandIn {

    private static final String API = "/mccn/v1/";
    private static final String WS = "/HR-R/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Endpoints answered without a token. */
    private static final Set<String> PUBLIC = Set.of("app/getLatestVersion", "accounts/phoneNumberExist",
            "accounts/registerSms", "accounts/pushCaptchaSms", "accounts/login", "accounts/forgotPwdSms",
            "device/typeList", "firmware/getLastVersion", "api/recommend/page", "api/recommend/suggest");

    /** Device types: typeCode, category typeCode, category name, model name, linkWay, Bluetooth names (comma-separated). */
    private static final String[][] TYPES = {
            {"1501", "15", "睡眠监测", "睡眠监测带", "蓝牙", "MC_1501"},
            {"1201", "12", "智能床架", "智能电动床架", "蓝牙", "Bedstead_L,Bedstead_R"},
            {"1301", "13", "智能床垫", "M30智能床垫", "WiFi", "BLUFI_DEVICE"},
            {"1303", "13", "智能床垫", "M30S智能床垫", "WiFi", "BLUFI_DEVICE"},
    };

    private static final class Account {
        final String phone;
        final long userId;
        String password; // MD5, as the app sends it
        String nickname;

        Account(String phone, long userId, String password, String nickname) {
            this.phone = phone;
            this.userId = userId;
            this.password = password;
            this.nickname = nickname;
        }
    }

    private static final class Device {
        final String sn;
        final String mac;
        final String model;
        final String owner;
        final Set<String> shares = new LinkedHashSet<>();
        String name;
        String version;
        String localCode;

        Device(String sn, String mac, String model, String owner) {
            this.sn = sn;
            this.mac = mac;
            this.model = model;
            this.owner = owner;
        }
    }

    private static final class Message {
        String id, phone, title, content, pushTime, readTime, promotionLink, model, prefixVersion;
        int subType;
        boolean read;
    }

    private final MockWebServer server = new MockWebServer();
    private final Random random = new Random();

    private final Map<String, Account> accounts = new LinkedHashMap<>();       // phone -> account
    private final Map<String, String> tokens = new HashMap<>();                // token -> phone
    private final Map<String, String> lastTokens = new HashMap<>();            // phone -> latest token
    private final Map<String, String[]> captchas = new HashMap<>();            // phone -> {uuid, code}
    private final Map<String, Device> devices = new LinkedHashMap<>();         // sn -> device
    private final Map<String, Boolean> online = new HashMap<>();               // mac key -> online
    private final Map<String, String> localCodes = new HashMap<>();            // mac key -> time zone id
    private final Map<String, JsonObject> firmware = new HashMap<>();          // model|prefixVersion -> answer
    private final Map<String, byte[]> bins = new HashMap<>();                  // encoded path -> bin bytes
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, TreeMap<LocalDate, JsonObject>> reports = new HashMap<>(); // sn -> day -> report
    private final List<JsonObject> uploads = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final Map<String, List<JsonObject>> products = new LinkedHashMap<>(); // tab -> items
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();      // sn -> open sockets
    private String latestVersion;
    private String latestUrl;
    private long nextId = 1;

    public ServerStandIn() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    // ===== lifecycle =====

    public void start() throws IOException {
        start(0);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port). */
    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void stop() throws IOException {
        reset();
        server.shutdown();
    }

    public int port() {
        return server.getPort();
    }

    /** Base URL of the API, ending in "/" (what BaseUrl.getUrl() should return). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Base URL of the websocket; the app connects to wsUrl() + "HR-R/{sn}?token={token}". */
    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** Forgets everything (accounts, devices, messages, reports, shop, versions) and closes open websockets. */
    public void reset() {
        List<WebSocket> open = new ArrayList<>();
        synchronized (this) {
            accounts.clear();
            tokens.clear();
            lastTokens.clear();
            captchas.clear();
            devices.clear();
            online.clear();
            localCodes.clear();
            firmware.clear();
            bins.clear();
            messages.clear();
            reports.clear();
            uploads.clear();
            banners.clear();
            products.clear();
            latestVersion = null;
            latestUrl = null;
            sockets.values().forEach(open::addAll);
            sockets.clear();
        }
        open.forEach(ws -> ws.close(1001, "reset"));
    }

    // ===== seeds and reads for tests =====

    /** Creates an account; password is the plain one (stored as the MD5 the app sends). */
    public synchronized void addAccount(String phone, String password, String nickname) {
        accounts.put(phone, new Account(phone, nextId++, md5(password), nickname));
    }

    public synchronized boolean hasAccount(String phone) {
        return accounts.containsKey(phone);
    }

    /** Whether phone's account has this plain password (as login would check it). */
    public synchronized boolean passwordMatches(String phone, String password) {
        Account a = accounts.get(phone);
        return a != null && a.password.equals(md5(password));
    }

    /** The nickname getAccountInfo answers for phone, or null when there is no such account. */
    public synchronized String nicknameOf(String phone) {
        Account a = accounts.get(phone);
        return a == null ? null : a.nickname;
    }

    /** Whether token is one the server still accepts (not logged out, account not deleted). */
    public synchronized boolean isTokenValid(String token) {
        return tokens.containsKey(token);
    }

    /** The latest token handed out to phone (login / forgotPwdSms); issues one if none was. */
    public synchronized String tokenOf(String phone) {
        if (!accounts.containsKey(phone)) throw new IllegalArgumentException("no account " + phone);
        String token = lastTokens.get(phone);
        return token != null ? token : issueToken(phone);
    }

    /** The code the last pushCaptchaSms made for phone (the "SMS"), or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = captchas.get(phone);
        return c == null ? null : c[1];
    }

    /** What app/getLatestVersion answers (null version = no data). */
    public synchronized void setLatestVersion(String version, String url) {
        latestVersion = version;
        latestUrl = url;
    }

    /** Binds a device to phone's account as device/bind would; returns its sn. */
    public synchronized String addDevice(String phone, String typeCode, String mac, String version) {
        if (!accounts.containsKey(phone) || type(typeCode) == null) throw new IllegalArgumentException(phone + "/" + typeCode);
        return bind(phone, mac, typeCode, version, null).sn;
    }

    /** Shares device sn with phone's account, as the owner's device/share would. */
    public synchronized void shareDevice(String sn, String phone) {
        if (!devices.containsKey(sn) || !accounts.containsKey(phone)) throw new IllegalArgumentException(sn + "/" + phone);
        devices.get(sn).shares.add(phone);
    }

    /** The device as device/list shows it (DeviceBean JSON), or null when no account has it bound. */
    public synchronized String deviceJson(String sn) {
        Device d = devices.get(sn);
        return d == null ? null : deviceBean(d).toString();
    }

    /** Whether mc/device/isOnline reports the mattress with this mac as online. */
    public synchronized void setOnline(String mac, boolean isOnline) {
        online.put(macKey(mac), isOnline);
    }

    /** The time zone id mc/device/updateLocalCode (or device/bind) stored for mac, or null. */
    public synchronized String localCodeOf(String mac) {
        return localCodes.get(macKey(mac));
    }

    /**
     * The latest firmware for model: firmware/getLastVersion answers it for devices whose prefixVersion (the version
     * up to its last '.') equals this version's; its url points at this server, which serves bin there.
     */
    public synchronized void setFirmware(String model, String version, byte[] bin) {
        HttpUrl url = HttpUrl.get(url()).newBuilder().addPathSegment("firmware").addPathSegment(model)
                .addPathSegment(version + ".bin").build();
        bins.put(url.encodedPath(), bin.clone());
        JsonObject f = new JsonObject();
        f.addProperty("version", version);
        f.addProperty("url", url.toString());
        f.addProperty("remark", "Firmware " + version + " (" + bin.length + " bytes)");
        firmware.put(model + "|" + prefixVersion(version), f);
    }

    /** A message for phone's account; pushTime "yyyy-MM-dd HH:mm:ss" (null = now). Returns its id. */
    public String addMessage(String phone, int subType, String title, String content, String pushTime) {
        return addMessage(phone, subType, title, content, pushTime, null, null, null);
    }

    /** As above with a promotion link (subType 5) and the firmware it is about (subType 4: model, prefixVersion). */
    public synchronized String addMessage(String phone, int subType, String title, String content, String pushTime,
                                          String promotionLink, String model, String prefixVersion) {
        Message m = new Message();
        m.id = String.valueOf(nextId++);
        m.phone = phone;
        m.subType = subType;
        m.title = title;
        m.content = content;
        m.pushTime = pushTime != null ? pushTime : LocalDateTime.now().format(TIME);
        m.promotionLink = promotionLink;
        m.model = model;
        m.prefixVersion = prefixVersion;
        messages.add(m);
        return m.id;
    }

    public synchronized boolean isRead(String messageId) {
        return messages.stream().anyMatch(m -> m.id.equals(messageId) && m.read);
    }

    /**
     * A day report of device sn (JSON with the fields of DaySleepReportResponse; "date" "yyyy-MM-dd[ HH:mm:ss]" is
     * required; durations in minutes). Replaces that day's report. Returns its id (the one askDirect takes).
     */
    public synchronized int addDayReport(String sn, String reportJson) {
        JsonObject r = JsonParser.parseString(reportJson).getAsJsonObject();
        String date = r.get("date").getAsString();
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        if (date.length() != 19) r.addProperty("date", day + " 00:00:00");
        if (!r.has("reportType")) r.addProperty("reportType", 1);
        if (!r.has("id")) r.addProperty("id", nextId++);
        r.addProperty("deviceId", sn);
        reports.computeIfAbsent(sn, k -> new TreeMap<>()).put(day, r);
        return r.get("id").getAsInt();
    }

    /** What report/upload received for sn (one UploadSleepData JSON each), oldest first. */
    public synchronized List<String> uploads(String sn) {
        List<String> out = new ArrayList<>();
        for (JsonObject u : uploads) {
            if (u.has("sn") && sn.equals(u.get("sn").getAsString())) out.add(u.toString());
        }
        return out;
    }

    /** A banner of the shop page (type 1). */
    public synchronized void addBanner(String name, String imageUrl, String linkUrl) {
        banners.add(selectItem(1, name, imageUrl, linkUrl, null, null, banners.size() + 1));
    }

    /** A product under the shop tab named tab (type 2 sections, tabs in the order first given). */
    public synchronized void addProduct(String tab, String name, String imageUrl, String linkUrl, String detail, String slogan) {
        List<JsonObject> items = products.computeIfAbsent(tab, k -> new ArrayList<>());
        items.add(selectItem(2, name, imageUrl, linkUrl, detail, slogan, items.size() + 1));
    }

    /** Sends a real-time frame (RealTimeResponse JSON) to every websocket open on sn; returns how many got it. */
    public int sendRealTime(String sn, String json) {
        List<WebSocket> open;
        synchronized (this) {
            open = new ArrayList<>(sockets.getOrDefault(sn, List.of()));
        }
        int sent = 0;
        for (WebSocket ws : open) {
            if (ws.send(json)) sent++;
        }
        return sent;
    }

    // ===== HTTP =====

    private synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        if (path.startsWith(WS)) return webSocket(path.substring(WS.length()), url.queryParameter("token"));
        byte[] bin = bins.get(path);
        if (bin != null && "GET".equals(request.getMethod())) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(bin));
        }
        if (!path.startsWith(API)) return json(404, error(404, "not found"));
        String endpoint = path.substring(API.length());
        String body = request.getBody().readUtf8();
        JsonElement parsed;
        try {
            parsed = body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        } catch (JsonParseException e) {
            return json(200, error(10000, "参数错误"));
        }
        JsonObject b = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String lang = request.getHeader("Accept-Language");
        boolean en = lang != null && lang.startsWith("en");
        String me = null;
        if (!PUBLIC.contains(endpoint)) {
            String token = request.getHeader("token");
            me = token == null ? null : tokens.get(token);
            if (me == null) return json(200, error(401, "登录已失效，请重新登录"));
        }
        JsonObject answer = route(request.getMethod() + " " + endpoint, url, b, parsed, me, request.getHeader("token"), en);
        return answer == null ? json(404, error(404, "not found")) : json(200, answer);
    }

    private JsonObject route(String call, HttpUrl url, JsonObject b, JsonElement body, String me, String token, boolean en) {
        switch (call) {
            // ----- app -----
            case "GET app/getLatestVersion": {
                if (latestVersion == null) return ok(null);
                JsonObject v = new JsonObject();
                v.addProperty("version", latestVersion);
                v.addProperty("url", latestUrl);
                return ok(v);
            }
            // ----- accounts -----
            case "POST accounts/phoneNumberExist":
                return ok(object("exist", accounts.containsKey(s(b, "phoneNumber"))));
            case "POST accounts/pushCaptchaSms": {
                String phone = s(b, "phoneNumber");
                if (phone.isEmpty()) return error(10000, "手机号不能为空");
                String uuid = UUID.randomUUID().toString().replace("-", "");
                captchas.put(phone, new String[]{uuid, String.format("%06d", random.nextInt(1_000_000))});
                return ok(object("uuid", uuid));
            }
            case "POST accounts/registerSms": {
                String phone = s(b, "phoneNumber");
                if (phone.isEmpty() || s(b, "password").isEmpty()) return error(10000, "参数错误");
                if (accounts.containsKey(phone)) return error(10004, "该手机号已注册");
                if (!checkCaptcha(phone, b)) return error(10003, "验证码错误");
                String nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                accounts.put(phone, new Account(phone, nextId++, s(b, "password"), nickname));
                return ok(null);
            }
            case "POST accounts/login": {
                Account a = accounts.get(s(b, "mobile"));
                if (a == null) return error(10001, "该手机号未注册");
                if (!a.password.equals(s(b, "password"))) return error(10002, "密码错误");
                return ok(object("token", issueToken(a.phone)));
            }
            case "POST accounts/forgotPwdSms": {
                String phone = s(b, "phoneNumber");
                if (!accounts.containsKey(phone)) return error(10001, "该手机号未注册");
                if (!checkCaptcha(phone, b)) return error(10003, "验证码错误");
                JsonObject t = object("token", issueToken(phone));
                t.addProperty("expire", "1800");
                return ok(t);
            }
            case "POST accounts/forgotPwd/updatePwd": {
                if (s(b, "password").isEmpty()) return error(10000, "密码不能为空");
                accounts.get(me).password = s(b, "password");
                return ok(null);
            }
            case "POST accounts/updatePwd": {
                Account a = accounts.get(me);
                if (!a.password.equals(s(b, "oldPassword"))) return error(10002, "原密码错误");
                if (s(b, "newPassword").isEmpty()) return error(10000, "密码不能为空");
                a.password = s(b, "newPassword");
                return ok(null);
            }
            case "POST accounts/updateAccount": {
                if (s(b, "nickName").isEmpty()) return error(10000, "昵称不能为空");
                accounts.get(me).nickname = s(b, "nickName");
                return ok(object("nickName", accounts.get(me).nickname));
            }
            case "GET accounts/getAccountInfo":
                return ok(object("nickName", accounts.get(me).nickname));
            case "DELETE accounts/logout":
                tokens.remove(token);
                lastTokens.remove(me, token);
                return ok(null);
            case "DELETE accounts/delAccount":
                deleteAccount(me);
                return ok(null);
            // ----- devices -----
            case "GET device/list": {
                JsonArray own = new JsonArray();
                JsonArray shared = new JsonArray();
                for (Device d : devices.values()) {
                    if (d.owner.equals(me)) own.add(deviceBean(d));
                    else if (d.shares.contains(me)) shared.add(deviceBean(d));
                }
                JsonObject list = new JsonObject();
                list.add("deviceList", own);
                list.add("shareDeviceList", shared);
                return ok(list);
            }
            case "GET device/typeList":
                return ok(typeList());
            case "POST device/bind": {
                String mac = s(b, "mac");
                String typeCode = s(b, "typeCode");
                if (mac.isEmpty() || type(typeCode) == null) return error(10000, "设备信息错误");
                Device bound = deviceByMac(mac);
                if (bound != null && !bound.owner.equals(me)) return error(10030, "该设备已被其他账号绑定");
                return ok(deviceBean(bind(me, mac, typeCode, s(b, "version"), s(b, "localCode"))));
            }
            case "POST device/updateInfo": {
                Device d = devices.get(s(b, "sn"));
                if (!canSee(d, me)) return error(10084, "该设备已不属于您");
                if (b.has("name")) d.name = s(b, "name");
                if (b.has("version")) d.version = s(b, "version");
                return ok(null);
            }
            case "POST device/unbind": {
                Device d = devices.get(s(b, "sn"));
                if (d == null || !d.owner.equals(me)) return error(10084, "该设备已不属于您");
                devices.remove(d.sn);
                return ok(null);
            }
            case "GET mc/device/isOnline":
                return ok(object("online", online.getOrDefault(macKey(q(url, "mac")), false)));
            case "POST mc/device/updateLocalCode": {
                String mac = s(b, "mac");
                if (mac.isEmpty()) return error(10000, "mac不能为空");
                localCodes.put(macKey(mac), s(b, "localCode"));
                Device d = deviceByMac(mac);
                if (d != null && canSee(d, me)) d.localCode = s(b, "localCode");
                return ok(null);
            }
            case "POST device/share": {
                Device d = devices.get(s(b, "sn"));
                String phone = s(b, "email");
                if (d == null || !d.owner.equals(me)) return error(10084, "该设备已不属于您");
                if (phone.equals(me)) return error(10000, "不能邀请自己");
                if (!accounts.containsKey(phone)) return error(10001, "该用户不存在");
                if (!d.shares.add(phone)) return error(10031, "已邀请该用户");
                return ok(null);
            }
            case "GET device/share/search": {
                JsonArray found = new JsonArray();
                Account a = accounts.get(q(url, "email"));
                if (a != null && !a.phone.equals(me)) found.add(invitee(a));
                return ok(found);
            }
            case "GET device/share/userList": {
                Device d = devices.get(q(url, "sn"));
                if (d == null || !d.owner.equals(me)) return error(10084, "该设备已不属于您");
                JsonArray users = new JsonArray();
                for (String phone : d.shares) users.add(invitee(accounts.get(phone)));
                return ok(users);
            }
            case "DELETE device/share/del": {
                Device d = devices.get(s(b, "sn"));
                String phone = s(b, "email");
                if (d == null || !(d.owner.equals(me) || phone.equals(me))) return error(10084, "该设备已不属于您");
                if (!d.shares.remove(phone)) return error(10032, "未邀请该用户");
                return ok(null);
            }
            case "GET firmware/getLastVersion": {
                JsonObject f = firmware.get(q(url, "model") + "|" + q(url, "prefixVersion"));
                return ok(f == null ? null : f.deepCopy());
            }
            // ----- messages -----
            case "GET msg/history": {
                int page = Math.max(1, intQ(url, "pageNum", 1));
                int size = Math.max(1, intQ(url, "pageSize", 10));
                List<Message> mine = new ArrayList<>();
                for (Message m : messages) if (m.phone.equals(me)) mine.add(m);
                mine.sort((x, y) -> y.pushTime.compareTo(x.pushTime));
                JsonArray records = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) records.add(record(mine.get(i)));
                JsonObject p = new JsonObject();
                p.addProperty("total", String.valueOf(mine.size()));
                p.addProperty("current", String.valueOf(page));
                p.addProperty("size", String.valueOf(size));
                p.add("records", records);
                return ok(p);
            }
            case "POST msg/read": {
                Message m = message(s(b, "id"), me);
                if (m == null) return error(10040, "消息不存在");
                if (!m.read) {
                    m.read = true;
                    m.readTime = LocalDateTime.now().format(TIME);
                }
                return ok(null);
            }
            case "POST msg/detail": {
                Message m = message(s(b, "id"), me);
                if (m == null) return error(10040, "消息不存在");
                JsonObject detail = record(m);
                detail.remove("targetUserId");
                if (m.promotionLink == null) detail.remove("promotionLink");
                if (m.model != null) {
                    JsonObject another = object("model", m.model);
                    another.addProperty("prefixVersion", m.prefixVersion);
                    detail.add("another", another);
                }
                return ok(detail);
            }
            case "GET msg/haveNoRead":
                return ok(object("haveNoRead", messages.stream().anyMatch(m -> m.phone.equals(me) && !m.read)));
            // ----- reports -----
            case "GET report/getSleepReport":
                return sleepReport(q(url, "sn"), q(url, "type"), q(url, "date"), me, en);
            case "GET report/dataExistDist": {
                String sn = q(url, "sn");
                if (!canSee(devices.get(sn), me)) return error(10084, "该设备已不属于您");
                LocalDate start = day(q(url, "date")).withDayOfYear(1);
                TreeMap<LocalDate, JsonObject> days = reports.getOrDefault(sn, new TreeMap<>());
                JsonArray list = new JsonArray();
                for (LocalDate d = start; d.getYear() == start.getYear(); d = d.plusDays(1)) {
                    JsonObject e = object("dataDate", d.toString());
                    e.addProperty("hasData", days.containsKey(d) ? 1 : 0);
                    list.add(e);
                }
                return ok(list);
            }
            case "POST report/upload": {
                if (!body.isJsonArray()) return error(10000, "参数错误");
                for (JsonElement e : body.getAsJsonArray()) uploads.add(e.getAsJsonObject());
                return ok(null);
            }
            case "POST report/ai/askDirect": {
                JsonObject r = reportById(s(b, "reportId"), me);
                if (r == null) return error(10037, "报告不存在");
                String question = b.has("question") ? s(b, "question") : null;
                return envelope(200, "success", new JsonPrimitive(SleepReports.answer(r, question, en)));
            }
            case "POST report/ai/askReset":
                return ok(null);
            // ----- shop -----
            case "GET api/recommend/page": {
                JsonArray page = new JsonArray();
                if (!banners.isEmpty()) page.add(section(1, "banner", banners));
                products.forEach((tab, items) -> page.add(section(2, tab, items)));
                return ok(page);
            }
            case "GET api/recommend/suggest": {
                int num = intQ(url, "num", 5);
                Set<String> names = new LinkedHashSet<>();
                products.values().forEach(items -> items.forEach(i -> names.add(i.get("name").getAsString())));
                JsonArray words = new JsonArray();
                names.stream().limit(Math.max(0, num)).forEach(words::add);
                return ok(words);
            }
            default:
                return null;
        }
    }

    private JsonObject sleepReport(String sn, String type, String date, String me, boolean en) {
        if (!canSee(devices.get(sn), me)) return error(10084, "该设备已不属于您");
        TreeMap<LocalDate, JsonObject> days = reports.get(sn);
        switch (type) {
            case "1": {
                JsonObject r = days == null ? null
                        : date.isEmpty() ? (days.isEmpty() ? null : days.lastEntry().getValue()) : days.get(day(date));
                return r == null ? error(10037, "暂无睡眠报告") : ok(r.deepCopy());
            }
            case "2":
            case "3": {
                boolean month = type.equals("3");
                JsonArray list = SleepReports.periodList(days, SleepReports.periodStart(day(date), month), month);
                List<JsonObject> withData = SleepReports.withReport(list);
                if (withData.isEmpty()) return error(10037, "暂无睡眠报告");
                JsonObject period = new JsonObject();
                period.addProperty("advice", SleepReports.advice(withData, month, en));
                period.add("reportList", list);
                return ok(period);
            }
            default:
                return error(10000, "参数错误");
        }
    }

    private MockResponse webSocket(String sn, String token) {
        String phone = token == null ? null : tokens.get(token);
        if (phone == null || !canSee(devices.get(sn), phone)) {
            return json(200, error(401, "登录已失效，请重新登录"));
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (ServerStandIn.this) {
                    sockets.computeIfAbsent(sn, k -> new ArrayList<>()).add(webSocket);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                drop(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                drop(webSocket);
            }

            private void drop(WebSocket webSocket) {
                synchronized (ServerStandIn.this) {
                    List<WebSocket> open = sockets.get(sn);
                    if (open != null) open.remove(webSocket);
                }
            }
        });
    }

    // ===== state helpers =====

    private String issueToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        lastTokens.put(phone, token);
        return token;
    }

    /** The code must be the last one pushCaptchaSms made for phone, with its uuid; it is used up on success. */
    private boolean checkCaptcha(String phone, JsonObject b) {
        String[] c = captchas.get(phone);
        if (c == null || !c[0].equals(s(b, "uuid")) || !c[1].equals(s(b, "captcha"))) return false;
        captchas.remove(phone);
        return true;
    }

    private void deleteAccount(String phone) {
        accounts.remove(phone);
        tokens.values().removeIf(phone::equals);
        lastTokens.remove(phone);
        devices.values().removeIf(d -> d.owner.equals(phone));
        devices.values().forEach(d -> d.shares.remove(phone));
        messages.removeIf(m -> m.phone.equals(phone));
    }

    private Device bind(String phone, String mac, String typeCode, String version, String localCode) {
        Device d = deviceByMac(mac);
        if (d == null) {
            d = new Device(typeCode + macKey(mac), mac, typeCode, phone);
            d.name = type(typeCode)[3];
            devices.put(d.sn, d);
        }
        if (version != null && !version.isEmpty()) d.version = version;
        if (localCode != null && !localCode.isEmpty()) localCodes.put(macKey(mac), localCode);
        d.localCode = localCodes.get(macKey(mac));
        return d;
    }

    private Device deviceByMac(String mac) {
        String key = macKey(mac);
        for (Device d : devices.values()) if (macKey(d.mac).equals(key)) return d;
        return null;
    }

    private static boolean canSee(Device d, String phone) {
        return d != null && (d.owner.equals(phone) || d.shares.contains(phone));
    }

    private Message message(String id, String phone) {
        for (Message m : messages) if (m.id.equals(id) && m.phone.equals(phone)) return m;
        return null;
    }

    private JsonObject reportById(String id, String phone) {
        for (Map.Entry<String, TreeMap<LocalDate, JsonObject>> e : reports.entrySet()) {
            if (!canSee(devices.get(e.getKey()), phone)) continue;
            for (JsonObject r : e.getValue().values()) if (r.get("id").getAsString().equals(id)) return r;
        }
        return null;
    }

    // ===== JSON shapes =====

    private JsonObject deviceBean(Device d) {
        String[] t = type(d.model);
        String version = d.version == null ? "" : d.version;
        JsonObject o = new JsonObject();
        o.addProperty("model", d.model);
        o.addProperty("modelName", t[3]);
        o.addProperty("type", t[1]);
        o.addProperty("typeName", t[2]);
        o.addProperty("devicename", d.name);
        o.addProperty("sn", d.sn);
        o.addProperty("mac", d.mac);
        o.addProperty("version", version);
        o.addProperty("prefixVersion", prefixVersion(version));
        o.addProperty("bluetoothName", t[5]);
        o.addProperty("linkWayCode", "蓝牙".equals(t[4]) ? 1 : 2);
        return o;
    }

    private static JsonArray typeList() {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (String[] t : TYPES) {
            JsonObject category = categories.computeIfAbsent(t[1], code -> {
                JsonObject c = object("id", code);
                c.addProperty("name", t[2]);
                c.addProperty("typeCode", code);
                c.add("children", new JsonArray());
                return c;
            });
            JsonObject child = object("id", t[0]);
            child.addProperty("parentId", t[1]);
            child.addProperty("name", t[3]);
            child.addProperty("typeCode", t[0]);
            child.addProperty("linkWay", t[4]);
            child.addProperty("remake", t[3]);
            child.addProperty("bluetoothName", t[5]);
            category.getAsJsonArray("children").add(child);
        }
        JsonArray list = new JsonArray();
        categories.values().forEach(list::add);
        return list;
    }

    private JsonObject record(Message m) {
        JsonObject o = object("id", m.id);
        o.addProperty("msgType", m.subType == 5 ? 3 : Arrays.asList(1, 2, 4).contains(m.subType) ? 1 : 2);
        o.addProperty("isRead", m.read ? 1 : 0);
        o.addProperty("subType", m.subType);
        o.addProperty("readTime", m.readTime);
        o.addProperty("pushTime", m.pushTime);
        o.addProperty("title", m.title);
        o.addProperty("content", m.content);
        Account a = accounts.get(m.phone);
        o.addProperty("targetUserId", a == null ? "" : String.valueOf(a.userId));
        o.addProperty("promotionLink", m.promotionLink == null ? "" : m.promotionLink);
        return o;
    }

    private static JsonObject invitee(Account a) {
        JsonObject o = object("nickName", a.nickname);
        o.addProperty("email", a.phone);
        return o;
    }

    private static JsonObject selectItem(int type, String name, String imageUrl, String linkUrl, String detail,
                                         String slogan, int sortOrder) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("imageUrl", imageUrl);
        o.addProperty("linkUrl", linkUrl);
        o.addProperty("detail", detail);
        o.addProperty("sortOrder", sortOrder);
        o.addProperty("status", 1);
        o.addProperty("slogan", slogan);
        return o;
    }

    private static JsonObject section(int type, String name, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        JsonArray array = new JsonArray();
        items.forEach(i -> array.add(i.deepCopy()));
        o.add("items", array);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "success", data);
    }

    private static JsonObject error(int code, String msg) {
        return envelope(code, msg, null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject object(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) o.addProperty(name, (Boolean) value);
        else o.addProperty(name, String.valueOf(value));
        return o;
    }

    /** NetModule only reads bodies whose Content-Type is application/json. */
    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setBody(new Buffer().writeString(body.toString(), StandardCharsets.UTF_8));
    }

    // ===== small parsers =====

    private static String s(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String q(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        return v == null ? "" : v;
    }

    private static int intQ(HttpUrl url, String name, int fallback) {
        try {
            return Integer.parseInt(q(url, name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** "yyyy-MM-dd[ HH:mm:ss]" -> that day; empty -> today. */
    private static LocalDate day(String date) {
        return date == null || date.length() < 10 ? LocalDate.now() : LocalDate.parse(date.substring(0, 10));
    }

    private static String[] type(String typeCode) {
        for (String[] t : TYPES) if (t[0].equals(typeCode)) return t;
        return null;
    }

    private static String macKey(String mac) {
        return mac == null ? "" : mac.replace(":", "").replace("-", "").toUpperCase();
    }

    /** A firmware line: the version up to its last '.' ("V1.0.3" -> "V1.0"). */
    private static String prefixVersion(String version) {
        int dot = version.lastIndexOf('.');
        return dot > 0 ? version.substring(0, dot) : version;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
