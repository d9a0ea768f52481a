// Stand-in for the app's backend HTTP service (not available): serves the paths the app calls,
// in the JSON envelopes its models parse ({status, msg, model, ext}), with per-user state kept in
// memory. Plain JDK only (com.sun.net.httpserver). Request signatures are not checked.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.Base64;
import java.util.zip.ZipOutputStream;
import java.util.*;

public class BackendStub {

    /** Ad types by index as the app numbers them: 0 feed, 1 splash, 2 banner, 3 interaction, 4 reward, 5 fullscreen. */
    static final String[] TYPES = {"feed", "splash", "banner", "interaction", "reward", "fullscreen"};
    static final String[] DEVICE_KEYS = {"_imei2", "deviceId", "androidId", "androidid", "_imei", "imei", "oaid"};
    static final Set<String> PATHS = Set.of("init", "eventreport", "Jbhuowa", "DefenceBrushConfig",
            "DefenceBrushIsRisk", "CheckIsMatch", "binduser", "Ads/List", "SaveSensorsProperties", "withdrawlist",
            "blank", "appupdate", "GetThreeDayNoInstallList", "Home/GetCheckinSetting", "Home/Checkin",
            "Charge/MultipleDo", "Home/DoFirst", "Home/UmengDeviceToken", "v1/getuser", "v1/bindsharecode",
            "share/bindwechat", "WeiXin/GetUserInfo", "v1/OtherTabs", "home/Recommend2Summary0602",
            "api/hong-bao-withdraw/withdraw-list", "api/hong-bao-withdraw/is-award",
            "api/hong-bao-withdraw/first-award", "api/hong-bao-withdraw/sign-award",
            "api/hong-bao-withdraw/my-wallet-award", "api/hong-bao-withdraw/award-float-hong-bao",
            "api/hong-bao-withdraw/is-show-float-hong-bao", "api/hong-bao-withdraw/verification-code",
            "api/hong-bao-withdraw/withdraw-detail", "Withdraw/Withdraw", "Vipc/GetVerifyCode", "Vipc/Verify");
    /** Default settings (see set): one CSJ slot per ad type, normal (non-review) tabs. */
    static final String DEFAULTS = "slot.0=csj:900000000 slot.1=csj:900000001 slot.2=csj:900000002 "
            + "slot.3=csj:900000003 slot.4=csj:900000004 slot.5=csj:900000005 appid.csj=5000001 app.id=1001 turn=1 "
            + "tab.url=http://web-staging.example/ wechat.appid=wx0000000000000000 update.version=1.0.0 "
            + "update.apk=http://web-staging.example/app.apk update.must=0 withdraw.options=3000,10000,50000,100000 "
            + "checkin.coins=100,150,200,250,300,350,500 newcomer.coin=3000 video.times=5 video.coin=100 "
            + "splash.bottom=900000001 splash.position1=1 splash.position2=1 ex.ad.turn=0 manual.ad.open=0 ad.freeze=30";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class User {
        String id, token, regTime, openId, nickname = "", icon = "", inviter = "", pushToken, verifyCode;
        LocalDate regDay = LocalDate.now();
        long regMillis = System.currentTimeMillis();
        boolean risky, wechat, firstAwarded, verified;
        int coin, today, keepDays, checkinTimes, videosLeft;
        String lastCheckin = "", day = "";
        final Map<String, Integer> multiples = new HashMap<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final Map<String, Object> properties = new HashMap<>();
        final Map<String, Integer> stats = new HashMap<>();
    }

    private final HttpServer server;
    private final Properties conf = new Properties();
    private final Map<String, User> users = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 10001;

    BackendStub(int port) throws IOException {
        for (String kv : DEFAULTS.split(" ")) conf.setProperty(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) try (Reader r = new FileReader(args[1], StandardCharsets.UTF_8)) {
            stub.conf.load(r); // optional settings file, keys as for set()
        }
        System.out.println("BackendStub listening on 127.0.0.1:" + stub.port());
    }

    public void stop() { server.stop(0); }
    public int port() { return server.getAddress().getPort(); }

    /**
     * Changes one setting. Keys: slot.TYPE=platform:slotId[,slotId] (TYPE 0-5; platform csj, gdt, ks,
     * dk, to, official, ow or the united top_un / csj_un), position.CODE=TYPE,platform:slotId,
     * appid.PLATFORM, appkey.PLATFORM, app.id, turn (0 = review tabs), tab.url, wechat.appid,
     * update.version/apk/must (the apk URL's path is served as a small archive), withdraw.options,
     * checkin.coins (7 values), newcomer.coin, video.times, video.coin, splash.bottom (csj_un's
     * fallback CSJ splash slot), splash.position1/2 (1 = the channel's own splash, 0/2/3 = the
     * template's), ex.ad.turn, manual.ad.open (1 = on), ad.freeze (minutes that turning the ad switch off
     * lasts). An empty value removes a slot or position.
     */
    public synchronized BackendStub set(String key, String value) {
        conf.setProperty(key, value);
        return this;
    }

    /** The event reports received so far, each as "userId json". */
    public synchronized List<String> events() { return new ArrayList<>(events); }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().equals(URI.create(conf.getProperty("update.apk")).getPath())) {
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            new ZipOutputStream(apk).close(); // an empty archive: a small file for the installer
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.size());
            ex.getResponseBody().write(apk.toByteArray());
            ex.close();
            return;
        }
        int code = 200;
        String out;
        try {
            Map<String, Object> q = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), q);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) ((Map<?, ?>) new Json(body).value()).forEach((k, v) -> q.put(k.toString(), v));
            else form(body, q);
            String route = route(ex.getRequestURI().getPath());
            if (route == null) {
                code = 404;
                out = "{\"status\":404,\"msg\":\"not found\"}";
            } else {
                out = toJson(answer(route, q));
            }
        } catch (RuntimeException e) {
            code = 400;
            out = toJson(map("status", 400, "msg", String.valueOf(e)));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Finds the known path the request path ends with, so host prefixes such as "v1/" or "v2/" are skipped. */
    static String route(String path) {
        String p = path.replaceAll("^/+", "");
        while (true) {
            if (PATHS.contains(p)) return p;
            int i = p.indexOf('/');
            if (i < 0) return null;
            p = p.substring(i + 1);
        }
    }

    private synchronized Map<String, Object> answer(String route, Map<String, Object> q) {
        User u = user(q, route.equals("binduser") ? str(q, "id") : "");
        newDay(u);
        switch (route) {
            case "init", "blank":
                return ok(u, map());
            case "eventreport":
                events.add(u.id + " " + toJson(q));
                return ok(u, map());
            case "Jbhuowa":
                return ok(u, adConfig(u, q));
            case "DefenceBrushConfig": {
                Object ext = q.get("ext");
                Map<?, ?> d = ext instanceof Map ? (Map<?, ?>) ext
                        : str(q, "ext").startsWith("{") ? (Map<?, ?>) new Json(str(q, "ext")).value() : map();
                u.risky = Boolean.TRUE.equals(d.get("isRoot")) || Boolean.TRUE.equals(d.get("isHook"))
                        || Boolean.TRUE.equals(d.get("isSimulator")) || Boolean.TRUE.equals(d.get("runInXposed"));
                return ok(u, map("isImplement", u.risky));
            }
            case "DefenceBrushIsRisk":
                return ok(u, map("isImplement", u.risky));
            case "CheckIsMatch":
                return ok(u, map("isMatch", true));
            case "binduser":
                return ok(u, map("id", u.id, "time", u.regTime, "isNewMember", u.regDay.equals(LocalDate.now()),
                        "icon", u.icon, "nickname", u.nickname, "shareCode", u.inviter, "wechat", u.wechat ? 1 : 0));
            case "v1/getuser":
                return ok(u, map("icon", u.icon, "nickname", u.nickname, "isNewMember", u.regDay.equals(LocalDate.now()),
                        "shareCode", u.inviter, "wechat", u.wechat ? 1 : 0));
            case "Ads/List": {
                String codeId = str(q, "codeId");
                return ok(u, map("adsList", List.of(map("id", codeId, "type", 0, "title", "推荐",
                        "content", "", "banner", "", "url", conf.getProperty("tab.url"), "width", 690, "height", 388))));
            }
            case "SaveSensorsProperties":
                u.properties.putAll(q);
                return ok(u, map());
            case "withdrawlist", "api/hong-bao-withdraw/withdraw-list":
                return ok(u, withdrawList(u));
            case "appupdate": {
                String av = first(q, "_av", "av", "appVersion", "version");
                String latest = conf.getProperty("update.version");
                if (av.isEmpty() || compareVersions(latest, av) <= 0) return ok(u, map());
                return ok(u, map("must", num(conf.getProperty("update.must")), "version", latest,
                        "content", "发现新版本 " + latest, "apk", conf.getProperty("update.apk"), "ignore", 0));
            }
            case "GetThreeDayNoInstallList":
                return ok(u, map("list", List.of(), "awakenSeconds", 180));
            case "Home/GetCheckinSetting":
                return ok(u, homeSetting(u));
            case "Home/Checkin", "api/hong-bao-withdraw/sign-award": {
                if (u.lastCheckin.equals(LocalDate.now().toString())) return fail(u, "今天已签到");
                boolean normal = route.equals("Home/Checkin") && num(str(q, "checkinType")) == 0;
                int coin = normal ? checkinCoin(u) / 2 : checkinCoin(u);
                u.keepDays = streak(u) + 1;
                u.lastCheckin = LocalDate.now().toString();
                u.checkinTimes++;
                earn(u, coin);
                if (!normal) return ok(u, map("coin", coin));
                String key = "m" + Integer.toHexString(random.nextInt());
                u.multiples.put(key, coin);
                return ok(u, map("coin", coin, "mutiple", map("mutiple", coin, "key", key)));
            }
            case "Charge/MultipleDo": {
                Integer coin = u.multiples.remove(str(q, "code"));
                if (coin == null) return fail(u, "奖励已领取");
                earn(u, coin);
                return ok(u, map("coin", coin));
            }
            case "Home/DoFirst", "api/hong-bao-withdraw/first-award": {
                if (u.firstAwarded) return fail(u, "新人奖励已领取");
                u.firstAwarded = true;
                int coin = num(conf.getProperty("newcomer.coin"));
                earn(u, coin);
                return ok(u, map("coin", coin));
            }
            case "api/hong-bao-withdraw/is-award":
                return ok(u, map("hasFirstAward", u.firstAwarded,
                        "hasSignAward", u.lastCheckin.equals(LocalDate.now().toString()), "isSupportSign", true));
            case "api/hong-bao-withdraw/my-wallet-award", "api/hong-bao-withdraw/award-float-hong-bao": {
                if (u.videosLeft <= 0) return fail(u, "今天次数已用完，请明天再来");
                u.videosLeft--;
                int coin = num(conf.getProperty("video.coin"));
                earn(u, coin);
                return ok(u, map("coin", coin));
            }
            case "api/hong-bao-withdraw/is-show-float-hong-bao":
                return ok(u, map("isShowMyWallet", u.videosLeft > 0, "isShowFloatHongBao", u.videosLeft > 0));
            case "api/hong-bao-withdraw/verification-code":
                return ok(u, map("isNeedVerificationCode", !u.verified));
            case "api/hong-bao-withdraw/withdraw-detail":
                return ok(u, map("list", u.withdrawals));
            case "Withdraw/Withdraw": {
                int coin = num(str(q, "coin"));
                if (coin <= 0) return fail(u, "提现金额无效");
                if (!u.wechat) return fail(u, "请先绑定微信");
                if (!u.verified) return fail(u, "请先完成验证");
                if (u.coin < coin) return fail(u, "您账户金币余额不足");
                u.coin -= coin;
                u.withdrawals.add(0, map("text", String.format("提现%.2f元", coin / 10000.0),
                        "time", LocalDateTime.now().format(TIME), "status", "提现成功"));
                return ok(u, map("coin", coin));
            }
            case "Vipc/GetVerifyCode": {
                u.verifyCode = String.format("%04d", random.nextInt(10000));
                String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"120\" height=\"40\">"
                        + "<text x=\"12\" y=\"30\" font-size=\"28\">" + u.verifyCode + "</text></svg>";
                return ok(u, map("base64", "data:image/svg+xml;base64,"
                        + Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8))));
            }
            case "Vipc/Verify": {
                boolean good = u.verifyCode != null && u.verifyCode.equals(str(q, "code"));
                u.verifyCode = null;
                if (good) u.verified = true;
                return ok(u, map("ok", good));
            }
            case "Home/UmengDeviceToken":
                u.pushToken = str(q, "deviceToken");
                return ok(u, u.pushToken);
            case "v1/bindsharecode": {
                String code = str(q, "shareCode");
                if (!u.inviter.isEmpty()) return fail(u, "已绑定邀请码");
                User inviter = users.values().stream().filter(x -> shareCode(x).equals(code)).findFirst().orElse(null);
                if (inviter == null || inviter == u) return fail(u, "邀请码无效");
                u.inviter = code;
                return ok(u, map("shareCode", code));
            }
            case "share/bindwechat": {
                String openId = str(q, "openId");
                if (openId.isEmpty()) return fail(u, "缺少openId");
                User owner = users.get("o:" + openId);
                if (owner != null && owner != u) return fail(u, "该微信号已绑定其他账号");
                if (u.wechat && openId.equals(u.openId)) return fail(u, "该微信号已绑定，无需重复绑定");
                u.wechat = true;
                u.openId = openId;
                u.nickname = str(q, "nickname");
                u.icon = str(q, "headImgUrl");
                users.put("o:" + openId, u);
                return ok(u, map("wechat", 1));
            }
            case "WeiXin/GetUserInfo": {
                String code = str(q, "code");
                if (code.isEmpty()) return fail(u, "code无效");
                String h = String.format("%08x", code.hashCode());
                return ok(u, map("openid", "owx" + h, "unionid", "uwx" + h,
                        "nickname", "微信用户" + h.substring(0, 4), "sex", 0, "province", "", "city", "",
                        "country", "CN", "headimgurl", "", "language", "zh_CN"));
            }
            case "v1/OtherTabs": {
                String flags = str(q, "flags").isEmpty() ? "usercenter" : str(q, "flags");
                Map<String, Object> task = map("id", 1, "icon", "", "title", "每日任务", "subtitle", "",
                        "desc", "看视频领金币", "action", 6,
                        "actionSetting", map("url", conf.getProperty("tab.url") + "task", "name", "每日任务"));
                return ok(u, map("tabs", map(flags, List.of(task))));
            }
            case "home/Recommend2Summary0602":
                u.stats.merge(str(q, "statisticid"), 1, Integer::sum);
                return ok(u, map());
            default:
                throw new IllegalStateException(route);
        }
    }

    /** Finds the caller by token, WeChat openid (binduser "id") or device id; unknown callers become new users. */
    private User user(Map<String, Object> q, String openId) {
        User u = users.get("t:" + first(q, "_token", "token"));
        if (u == null && !openId.isEmpty()) u = users.get("o:" + openId);
        List<String> ids = new ArrayList<>();
        for (String k : DEVICE_KEYS) {
            String v = str(q, k);
            if (!v.replaceAll("[0:\\-]", "").isEmpty()) ids.add(v);
        }
        for (int i = 0; u == null && i < ids.size(); i++) u = users.get("d:" + ids.get(i));
        if (u == null && ids.isEmpty()) u = users.get("d:"); // callers sending no id share one user
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextId++);
            u.token = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            u.regTime = LocalDateTime.now().format(TIME);
            users.put("t:" + u.token, u);
            if (ids.isEmpty()) users.put("d:", u);
        }
        for (String id : ids) users.putIfAbsent("d:" + id, u);
        if (!openId.isEmpty() && u.openId == null) {
            u.openId = openId;
            users.put("o:" + openId, u);
        }
        return u;
    }

    private void newDay(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.day)) {
            u.day = today;
            u.today = 0;
            u.videosLeft = num(conf.getProperty("video.times"));
        }
    }

    private void earn(User u, int coin) {
        u.coin += coin;
        u.today += coin;
    }

    /** Consecutive check-in days that still count today: the streak breaks after a missed day. */
    private int streak(User u) {
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        return u.lastCheckin.equals(today) || u.lastCheckin.equals(yesterday) ? u.keepDays : 0;
    }

    private int checkinCoin(User u) {
        String[] coins = conf.getProperty("checkin.coins").split(",");
        return num(coins[(streak(u) % coins.length)].trim());
    }

    private Map<String, Object> homeSetting(User u) {
        boolean done = u.lastCheckin.equals(LocalDate.now().toString());
        List<Integer> coins = new ArrayList<>();
        for (String c : conf.getProperty("checkin.coins").split(",")) coins.add(num(c.trim()));
        long toMidnight = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        return map("firstStatus", u.firstAwarded ? 0 : 1, "firstReward", num(conf.getProperty("newcomer.coin")),
                "firstTitle", "新人红包", "firstCountdown", 5, "npVideoType", 1,
                "checkinIsOpen", true, "ischeckin", true, "checkinRemain", done ? 0 : 1,
                "checkinCountdown", done ? toMidnight : 0, "checkinKeepDays", streak(u), "checkinTimes", u.checkinTimes,
                "checkinCoinList", coins, "checkinFromGeneral", done ? 0 : checkinCoin(u) / 2,
                "isautocheckin", false, "isAutoEjectWindow", true, "isDisplayRPBtn", true, "checkinCloseAble", 1,
                "countdown", 8, "isAutoGetVideo", false, "noticeList", List.of());
    }

    private Map<String, Object> withdrawList(User u) {
        List<Object> list = new ArrayList<>();
        for (String s : conf.getProperty("withdraw.options").split(",")) {
            int coin = num(s.trim());
            list.add(map("coin", coin, "status", u.coin < coin ? 1 : 0, "isMeetViewCount", true,
                    "message", u.coin < coin ? "还差" + (coin - u.coin) + "金币" : ""));
        }
        return map("wechat", u.wechat ? 1 : 0, "todayVideoTime", u.videosLeft, "list", list);
    }

    /** The ad config (QfqAdConfig.AdConfigModel) built from the slot.* and position.* settings. */
    private Map<String, Object> adConfig(User u, Map<String, Object> q) {
        Map<String, Map<String, Object>> platforms = new LinkedHashMap<>();
        Map<String, Map<String, Object>> united = new HashMap<>();
        List<Object> priority = new ArrayList<>();
        List<Object> positions = new ArrayList<>();
        for (int t = 0; t < TYPES.length; t++) {
            String v = conf.getProperty("slot." + t, "");
            if (v.isEmpty()) continue;
            String[] cs = v.split(":", 2);
            platform(platforms, cs[0]).put(TYPES[t], cs.length > 1 ? cs[1] : "");
            if (cs[0].endsWith("_un")) united.computeIfAbsent(cs[0], k -> new LinkedHashMap<>(cs[0].equals("csj_un")
                    ? map("splashBottomCode", conf.getProperty("splash.bottom")) : map())).put(TYPES[t] + "Enable", 1);
            else priority.add(map("type", t, cs[0], 1));
        }
        for (String k : new TreeSet<>(conf.stringPropertyNames())) {
            if (!k.startsWith("position.") || conf.getProperty(k).isEmpty()) continue;
            String[] a = conf.getProperty(k).split("[,:]", 3);
            int t = num(a[0].trim());
            String ch = a[1].trim();
            platform(platforms, ch);
            positions.add(map("type", t, "code", k.substring(9), "desc", "", "cache", 0, ch, a.length > 2 ? a[2] : "",
                    "top_unEnable", ch.equals("top_un") ? 1 : 0, "csj_unEnable", ch.equals("csj_un") ? 1 : 0,
                    "priority2020", map("type", t, ch, 1), "originalities", map(), "csjRenderType", 1, "gdtRenderType", 1,
                    "ksRenderType", 1, "officialRenderType", 1));
        }
        int turn = num(conf.getProperty("turn"));
        return map("turn", turn, "adTurn", turn, "exAdTurn", num(conf.getProperty("ex.ad.turn")), "off", 0, "adPopConfirm", 0, "isForceWaterfall", 0,
                "channel", str(q, "_ch"), "appId", num(conf.getProperty("app.id")), "register_time", u.regMillis,
                "day", (int) Duration.between(u.regDay.atStartOfDay(), LocalDate.now().atStartOfDay()).toDays(),
                "platform_str", String.join(",", platforms.keySet()), "csite", "", "aid", "", "activity_platform", "",
                "ab_test_groups", "", "dimension", map(), "platform", new ArrayList<>(platforms.values()),
                "priority", priority, "position", positions, "top_unEnable", united.get("top_un"),
                "csj_unEnable", united.get("csj_un"), "template", template());
    }

    private Map<String, Object> platform(Map<String, Map<String, Object>> platforms, String ch) {
        return platforms.computeIfAbsent(ch, k -> map("id", conf.getProperty("appid." + k, "5000001"),
                "channel", k, "appKey", conf.getProperty("appkey." + k, ""), "interactionRenderType", 1, "bannerRenderType", 1));
    }

    /**
     * The global config (QfqTemplate). Tab names are the app's modules: QFQ_WEB and QFQ_MINE (built into
     * ModuleManager), QFQ_WIFI, QFQ_ACCOUNT, QFQ_HABIT, QFQ_WEIGHT, QFQ_ABOUT (its module registries).
     */
    private Map<String, Object> template() {
        String url = conf.getProperty("tab.url");
        Map<String, Object> wifi = map("name", "QFQ_WIFI", "title", "WiFi", "statistics", "qfq_wifi", "ext", map());
        Map<String, Object> tabs = map("defaultIndex", 0, "defaultIndexV2", 0, "list", List.of(
                map("name", "QFQ_WEB", "title", "首页", "url", url, "action", 0, "statistics", "qfq_web_home", "ext", map()),
                wifi, map("name", "QFQ_ACCOUNT", "title", "账户", "statistics", "qfq_account", "ext", map()),
                map("name", "QFQ_MINE", "title", "我的", "statistics", "qfq_mine", "ext", map())));
        Map<String, Object> verifyTabs = map("defaultIndex", 0, "defaultIndexV2", 0, "list", List.of(wifi,
                map("name", "QFQ_HABIT", "title", "习惯", "statistics", "qfq_habit", "ext", map()),
                map("name", "QFQ_WEIGHT", "title", "体重", "statistics", "qfq_weight", "ext", map()),
                map("name", "QFQ_ABOUT", "title", "关于", "statistics", "qfq_about", "ext", map())));
        return map("bottomNavigationList", tabs, "verifyBottomNavigationList", verifyTabs,
                "splashOption", map("splashPosition1", num(conf.getProperty("splash.position1")),
                        "splashPosition2", num(conf.getProperty("splash.position2"))),
                "timingEject", map("onoff", false), "powerWarn", map("onoff", false), "lockScreen", map("onoff", false),
                "desktop", map("onoff", false), "download", map("onoff", false, "list", List.of()),
                "masterControl", map("freezeExAdMin", num(conf.getProperty("ad.freeze")), "installActiveMin", 0, "isManualAdOpen", num(conf.getProperty("manual.ad.open")) > 0),
                "weChatAppID", conf.getProperty("wechat.appid"), "xiQuAppID", "", "ksDownloadGuide", "0",
                "requirePrivacyAgreement", "1", "umengAppkey", "", "umengMessageSecret", "",
                "isWifiWarn", "0", "isChargeWarn", "0");
    }

    private Map<String, Object> ok(User u, Object model) {
        return map("status", 0, "msg", "ok", "model", model, "ext", ext(u));
    }

    private Map<String, Object> fail(User u, String msg) { return map("status", 1, "msg", msg, "ext", ext(u)); }

    private Map<String, Object> ext(User u) {
        double cash = u.coin / 10000.0;
        return map("token", u.token, "uid", u.id, "sc", shareCode(u), "coin", u.coin, "cash", cash, "bonusCash", cash,
                "today", u.today, "ltype", 0, "systime", LocalDateTime.now().format(TIME),
                "ts", String.valueOf(System.currentTimeMillis()));
    }

    private static String shareCode(User u) { return "S" + u.id; }

    // ---- small helpers: parameters, JSON ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Map<String, Object> q, String key) { return Objects.toString(q.get(key), ""); }

    static String first(Map<String, Object> q, String... keys) {
        for (String k : keys) if (!str(q, k).isEmpty()) return str(q, k);
        return "";
    }

    static int num(String s) {
        try { return (int) Double.parseDouble(s); } catch (RuntimeException e) { return 0; }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, r = i < y.length ? num(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    static void form(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static String toJson(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    static void write(StringBuilder b, Object o) {
        if (o instanceof Map || o instanceof Collection) {
            boolean isMap = o instanceof Map;
            b.append(isMap ? '{' : '[');
            String sep = "";
            for (Object x : isMap ? ((Map<?, ?>) o).entrySet() : (Collection<?>) o) {
                Object v = isMap ? ((Map.Entry<?, ?>) x).getValue() : x;
                if (isMap && v == null) continue;
                b.append(sep);
                sep = ",";
                if (isMap) write(b, ((Map.Entry<?, ?>) x).getKey().toString());
                if (isMap) b.append(':');
                write(b, v);
            }
            b.append(isMap ? '}' : ']');
        } else if (o == null || o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** Minimal JSON reader for request bodies: objects, arrays, strings, numbers, true/false/null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == (c == '{' ? '}' : ']')) i++;
                else do {
                    ws();
                    if (c == '[') l.add(value());
                    else {
                        String k = string();
                        ws();
                        i++; // ':'
                        m.put(k, value());
                    }
                    ws();
                } while (s.charAt(i++) == ',');
                return c == '{' ? m : l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"}) {
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return n.matches("-?\\d{1,18}") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i = i + 1); c != '"'; c = s.charAt(++i)) {
                if (c == '\\') {
                    c = s.charAt(++i);
                    if (c == 'u') c = (char) Integer.parseInt(s.substring(i + 1, (i += 4) + 1), 16);
                    else if ("bfnrt".indexOf(c) >= 0) c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                }
                b.append(c);
            }
            i++;
            return b.toString();
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
