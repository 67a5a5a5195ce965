// Stand-in for the rider backend, which can't be had here: answers every endpoint of the app's
// utils/api/Api.java on loopback from in-memory state (State, seeded from seed.json).
package riderserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class RiderServer {

    /** The reply envelope the app's HttpResult reads. */
    static class Reply {
        int status;
        String msg;
        Object data;
        int total;

        Reply(int status, String msg, Object data, int total) {
            this.status = status;
            this.msg = msg;
            this.data = data;
            this.total = total;
        }
    }

    /** A refusal: status -1/-2 with a message, or 4 for a missing or ended login. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private HttpServer http;
    private State st = State.load();
    private final File files;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private RiderServer(int port) throws IOException {
        files = Files.createTempDirectory("rider-uploads").toFile();
        files.deleteOnExit();
        listen(port);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given port, 0 for a free one. */
    public static RiderServer start(int port) {
        try {
            return new RiderServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        InetAddress a = http.getAddress().getAddress();
        String host = a instanceof Inet6Address ? "[" + a.getHostAddress() + "]" : a.getHostAddress();
        return "http://" + host + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs {@code whileDown} with nothing listening on the server's port, then listens there again. */
    public void down(Runnable whileDown) {
        int port = http.getAddress().getPort();
        stop();
        try {
            whileDown.run();
        } finally {
            try {
                listen(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Back to the seeded data: logins, codes and every change since the start are dropped. */
    public synchronized void reset() {
        st = State.load();
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String lastCode(String phone) {
        return st.lastCodes.get(phone);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod())) {
            File f = new File(files, path.substring(path.lastIndexOf('/') + 1));
            if (path.startsWith("/files/") && f.isFile()) {
                send(ex, HttpURLConnection.HTTP_OK, URLConnection.guessContentTypeFromName(f.getName()), Files.readAllBytes(f.toPath()));
            } else {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        byte[] body = read(ex.getRequestBody());
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            f.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        Reply reply;
        try {
            reply = route(path, f, body, type);
        } catch (Refused r) {
            reply = new Reply(r.status, r.getMessage(), null, 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(-500, "服务器异常", null, 0);
        }
        if (reply == null) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, HttpURLConnection.HTTP_OK, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply route(String path, Map<String, String> f, byte[] body, String type) {
        switch (path) {
            case "/api/miniapp/validationCodes/send": return sendCode(f);
            case "/api/custom/login": return login(f);
            case "/api/custom/mobilePhone": return loginByPhone(f);
            case "/api/custom/logout": return logout(f);
            case "/api/custom/password": return resetPassword(f);
            case "/api/custom/register": return register(f);
            case "/api/custom/findErrand": return findErrand(f);
            case "/api/custom/upload":
            case "/api/custom/uploadHeadPic":
            case "/api/custom/uploadHealthPic": return upload(path, f, body, type);
            case "/api/rider/detail": return ok(detail(me(f), f.get("accessToken")));
            case "/api/rider/status": return status(f);
            case "/api/rider/apply": return apply(f);
            case "/api/rider/deviceTokens": return deviceTokens(f);
            case "/api/rider/changePassword": return changePassword(f);
            case "/api/rider/payPassword": return payPassword(f);
            case "/api/rider/countOrder": return countOrder(f);
            case "/api/rider/orders": return orders(f);
            case "/api/rider/orders/grab":
            case "/api/rider/orders/pickup":
            case "/api/rider/orders/finish":
            case "/api/rider/refuse": return move(path, f);
            case "/api/rider/statistics/getPerformance": return performance(f);
            case "/api/rider/orderDetail": return orderDetail(f);
            case "/api/rider/balance": return balance(f);
            case "/api/rider/statistics/riderBalance": return riderBalance(f);
            case "/api/rider/withdrawals/findMyAccountRider": return accounts(f);
            case "/api/rider/withdrawals/deleteAccount": return deleteAccount(f);
            case "/api/rider/withdrawals/wechatWithdraw": return withdraw(f);
            case "/api/rider/withdrawals/wechatBind": return wechatBind(f);
            case "/api/rider/withdrawals/aliPayBind": return aliPayBind(f);
            default: return null;
        }
    }

    // ---- login, codes, passwords, registration ----

    private Reply sendCode(Map<String, String> f) {
        String phone = phone(f.get("cellphone"));
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        st.codes.put(phone, code);
        st.lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok();
    }

    private Reply login(Map<String, String> f) {
        State.Rider r = st.riderBy(need(f, "loginCode", "请输入账号"), true);
        if (r == null) {
            throw new Refused(-1, "用户不存在");
        }
        if (!r.password.equals(f.get("password"))) {
            throw new Refused(-1, "用户名或密码错误");
        }
        return token(r);
    }

    private Reply loginByPhone(Map<String, String> f) {
        String phone = phone(f.get("cellphone"));
        State.Rider r = st.riderBy(phone, false);
        if (r == null) {
            throw new Refused(-1, "该手机号未注册");
        }
        useCode(phone, f.get("validateCode"));
        return token(r);
    }

    private Reply token(State.Rider r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, r.riderId);
        return ok(map("token", token));
    }

    private Reply logout(Map<String, String> f) {
        State.Rider r = st.rider(need(f, "riderId", "用户不存在"));
        if (r == null) {
            throw new Refused(-1, "用户不存在");
        }
        endLogins(r);
        return ok();
    }

    private Reply resetPassword(Map<String, String> f) {
        String phone = phone(f.get("cellphone"));
        State.Rider r = st.riderBy(phone, false);
        if (r == null) {
            throw new Refused(-1, "用户不存在");
        }
        String pw = newPassword(f.get("newPassword"), f.get("checkPassword"));
        useCode(phone, f.get("validationCode"));
        r.password = pw;
        endLogins(r);
        return ok();
    }

    private Reply changePassword(Map<String, String> f) {
        State.Rider r = me(f);
        if (!r.password.equals(f.get("oldPassword"))) {
            throw new Refused(-1, "旧密码错误");
        }
        r.password = newPassword(f.get("newPassword"), f.get("checkPassword"));
        endLogins(r);
        return ok();
    }

    private Reply payPassword(Map<String, String> f) {
        State.Rider r = me(f);
        String pw = f.get("payPassword");
        if (pw == null || !pw.matches("\\d{6}")) {
            throw new Refused(-1, "请输入6位数字密码");
        }
        if (!pw.equals(f.get("checkPayPassword"))) {
            throw new Refused(-1, "两次密码输入不一致");
        }
        useCode(r.cellphone, f.get("validationCode"));
        r.payPassword = pw;
        return ok();
    }

    private Reply register(Map<String, String> f) {
        String phone = phone(f.get("cellphone"));
        if (st.riderBy(phone, false) != null || st.riderBy(phone, true) != null) {
            throw new Refused(-1, "该手机号已注册");
        }
        State.Company company = null;
        for (State.Company c : st.companies) {
            if (c.companyId.equals(f.get("companyId"))) {
                company = c;
            }
        }
        if (company == null) {
            throw new Refused(-1, "公司不存在");
        }
        String pw = f.get("password");
        if (pw == null || pw.length() < 6) {
            throw new Refused(-1, "请输入6位或以上含数字、字母");
        }
        State.Rider r = new State.Rider();
        r.realName = need(f, "realName", "请输入真实姓名");
        r.idNumber = need(f, "idNumber", "请输入身份证号码");
        useCode(phone, f.get("validateCode"));
        r.riderId = st.nextId("R");
        r.cellphone = phone;
        r.loginCode = phone;
        r.password = pw;
        r.riderType = f.containsKey("riderType") ? f.get("riderType") : "2";
        r.companyId = company.companyId;
        r.idCardFace = link(f.get("idCardFace"));
        r.idCardBack = link(f.get("idCardBack"));
        r.healthCertificateUrl = link(f.get("healthCertificate"));
        r.onlineStatus = 2;
        st.riders.add(r);
        return ok();
    }

    private Reply findErrand(Map<String, String> f) {
        String name = f.containsKey("companyName") ? f.get("companyName").trim() : "";
        List<State.Company> found = new ArrayList<>();
        for (State.Company c : st.companies) {
            if (c.companyName.contains(name)) {
                found.add(c);
            }
        }
        return ok(map("data", found));
    }

    private Reply upload(String path, Map<String, String> f, byte[] body, String type) {
        State.Rider r = null;
        if (!path.endsWith("/upload")) {
            r = st.rider(f.get("riderId"));
            if (r == null) {
                throw new Refused(-1, "用户不存在");
            }
        }
        String boundary = type == null || !type.contains("boundary=") ? null
                : type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        byte[] file = null;
        String name = "upload.jpg";
        if (boundary != null) {
            byte[] end = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = find(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
            while (at >= 0 && file == null) {
                int head = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
                int next = head < 0 ? -1 : find(body, end, head + 4);
                if (next < 0) {
                    break;
                }
                String headers = new String(body, at, head - at, StandardCharsets.UTF_8);
                if (headers.contains("name=\"file\"")) {
                    file = Arrays.copyOfRange(body, head + 4, next);
                    int fn = headers.indexOf("filename=\"");
                    if (fn >= 0) {
                        name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                    }
                }
                at = next + 2;
            }
        }
        if (file == null || file.length == 0) {
            throw new Refused(-2, "请选择上传的图片");
        }
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        File saved = new File(files, UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.A-Za-z0-9]", ""));
        try {
            Files.write(saved.toPath(), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        saved.deleteOnExit();
        String picUrl = url() + "/files/" + saved.getName();
        if (path.endsWith("HeadPic")) {
            r.avatarUrl = picUrl;
        } else if (path.endsWith("HealthPic")) {
            r.healthCertificateUrl = picUrl;
        }
        return ok(map("filePath", "/files/" + saved.getName(), "picUrl", picUrl));
    }

    // ---- rider ----

    private Map<String, Object> detail(State.Rider r, String token) {
        return map("accessToken", token, "canWithdrawBalance", r.balance, "cellphone", r.cellphone,
                "healthCertificateUrl", r.healthCertificateUrl, "onlineStatus", r.onlineStatus,
                "realName", r.realName, "riderId", r.riderId, "loginCode", r.loginCode,
                "avatarUrl", r.avatarUrl, "registrationId", r.registrationId, "riderType", r.riderType);
    }

    private Reply status(Map<String, String> f) {
        State.Rider r = me(f);
        String action = f.get("action");
        if (!"online".equals(action) && !"offline".equals(action)) {
            throw new Refused(-2, "参数错误");
        }
        r.onlineStatus = "online".equals(action) ? 1 : 2;
        return ok(map("status", action));
    }

    private Reply apply(Map<String, String> f) {
        st.applies.add(new String[]{me(f).riderId, State.now()});
        return ok();
    }

    private Reply deviceTokens(Map<String, String> f) {
        State.Rider r = me(f);
        r.registrationId = need(f, "jRegistrationId", "参数错误");
        r.deviceType = f.get("deviceType");
        r.deviceName = f.get("deviceName");
        r.osVersion = f.get("osVersion");
        return ok();
    }

    // ---- orders ----

    private Reply countOrder(Map<String, String> f) {
        State.Rider r = me(f);
        return ok(map("wait", st.sort(r, "wait").size(), "picking", st.sort(r, "picking").size(),
                "delivering", st.sort(r, "delivering").size()));
    }

    private Reply orders(Map<String, String> f) {
        State.Rider r = me(f);
        String sort = f.get("orderSort");
        if (!Arrays.asList("wait", "picking", "delivering").contains(sort)) {
            throw new Refused(-2, "参数错误");
        }
        return page(st.sort(r, sort), f);
    }

    private Reply move(String path, Map<String, String> f) {
        State.Rider r = me(f);
        State.Order o = st.order(need(f, "orderId", "参数错误"));
        if (o == null) {
            throw new Refused(-1, "订单不存在");
        }
        if (path.endsWith("/grab") || path.endsWith("/refuse")) {
            if (!st.waitingFor(o, r)) {
                throw new Refused(-1, o.deliveryStatus == 0 ? "该订单不能操作" : "订单已被接单");
            }
            if (path.endsWith("/refuse")) {
                o.refusedBy.add(r.riderId);
                if (r.riderId.equals(o.assignRiderId)) {
                    o.assignRiderId = null;
                    o.assignDate = null;
                    o.assignMode = 0;
                    o.orderFrom = "0";
                }
                return ok();
            }
            if (r.riderId.equals(o.assignRiderId) && o.assignDate != null
                    && System.currentTimeMillis() - parse(o.assignDate) >= 120000) {
                throw new Refused(-1, "订单已失效");
            }
            o.riderId = r.riderId;
            o.riderName = r.realName;
            o.deliveryStatus = 1;
            o.processDate = State.now();
            return ok();
        }
        boolean pickup = path.endsWith("/pickup");
        if (!r.riderId.equals(o.riderId) || o.deliveryStatus != (pickup ? 1 : 2)) {
            throw new Refused(-1, "订单状态已变更");
        }
        if (pickup) {
            o.deliveryStatus = 2;
            o.pickingDate = State.now();
            return ok();
        }
        o.deliveryStatus = 3;
        o.completeDate = State.now();
        book(r, 1, Double.parseDouble(o.rewardAmount), "订单收入").orderNum = o.orderNum;
        return ok();
    }

    /** The rider's delivered orders whose completeDate is in [beginDate, endDate]. */
    private List<State.Order> finished(State.Rider r, Map<String, String> f, boolean overtimeOnly) {
        String begin = f.get("beginDate");
        String end = f.get("endDate");
        String pattern = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";
        if (begin == null || end == null || !begin.matches(pattern) || !end.matches(pattern)) {
            throw new Refused(-2, "日期格式错误");
        }
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : st.orders) {
            if (r.riderId.equals(o.riderId) && o.deliveryStatus == 3 && o.completeDate.compareTo(begin) >= 0
                    && o.completeDate.compareTo(end) <= 0 && (!overtimeOnly || overtime(o))) {
                list.add(o);
            }
        }
        Collections.sort(list, (a, b) -> b.completeDate.compareTo(a.completeDate));
        return list;
    }

    private static boolean overtime(State.Order o) {
        return o.expireDate != null && o.completeDate.compareTo(o.expireDate) > 0;
    }

    private static long minutes(State.Order o) {
        return (parse(o.completeDate) - parse(o.processDate)) / 60000;
    }

    private Reply performance(Map<String, String> f) {
        List<State.Order> list = finished(me(f), f, false);
        int overtime = 0;
        long duration = 0;
        double amount = 0;
        double distance = 0;
        for (State.Order o : list) {
            overtime += overtime(o) ? 1 : 0;
            duration += minutes(o);
            amount += Double.parseDouble(o.rewardAmount);
            distance += Double.parseDouble(o.distance);
        }
        int n = list.size();
        return ok(map("orderCount", String.valueOf(n), "overtimeOrderCount", String.valueOf(overtime),
                "totalAmount", money(amount), "orderTotalDuration", duration + "分钟",
                "avgDurationPerOrder", (n == 0 ? 0 : duration / n) + "分钟",
                "totalDistance", String.format(Locale.US, "%.1fkm", distance),
                "avgDistancePerOrder", String.format(Locale.US, "%.1fkm", n == 0 ? 0 : distance / n)));
    }

    private Reply orderDetail(Map<String, String> f) {
        State.Rider r = me(f);
        String action = f.get("action");
        if (!"finished".equals(action) && !"overtime".equals(action)) {
            throw new Refused(-2, "参数错误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Order o : finished(r, f, "overtime".equals(action))) {
            rows.add(map("orderId", o.orderId, "orderNum", o.orderNum, "completeDate", o.completeDate,
                    "fromName", o.fromName, "fromLocationName", o.fromLocationName, "fromAddress", o.fromAddress,
                    "toLocationName", o.toLocationName, "toAddress", o.toAddress, "rewardAmount", o.rewardAmount,
                    "orderSpendTime", String.valueOf(minutes(o)), "riderType", r.riderType));
        }
        return page(rows, f);
    }

    // ---- money ----

    private Reply balance(Map<String, String> f) {
        State.Rider r = me(f);
        double waiting = 0;
        for (State.Order o : st.orders) {
            if (r.riderId.equals(o.riderId) && (o.deliveryStatus == 1 || o.deliveryStatus == 2)) {
                waiting += Double.parseDouble(o.rewardAmount);
            }
        }
        return ok(map("canWithdrawBalance", money(r.balance), "waitBalance", money(waiting)));
    }

    private Reply riderBalance(Map<String, String> f) {
        State.Rider r = me(f);
        String kind = f.containsKey("kind") ? f.get("kind") : "3";
        if (!Arrays.asList("0", "1", "3").contains(kind)) {
            throw new Refused(-2, "参数错误");
        }
        List<State.Ledger> rows = new ArrayList<>();
        for (State.Ledger l : r.ledger) {
            if ("3".equals(kind) || String.valueOf(l.kind).equals(kind)) {
                rows.add(l);
            }
        }
        return page(rows, f);
    }

    private Reply accounts(Map<String, String> f) {
        State.Rider r = me(f);
        return ok(map("alipayAccount", r.alipayAccount, "wechatAccount", r.wechatAccount));
    }

    private Reply deleteAccount(Map<String, String> f) {
        State.Rider r = me(f);
        String kind = f.get("kind");
        if (!"alipay".equals(kind) && !"wechat".equals(kind)) {
            throw new Refused(-2, "参数错误");
        }
        if (account(r, kind) == null) {
            throw new Refused(-1, "未绑定该账户");
        }
        checkPayPassword(r, f.get("payPassword"));
        if ("alipay".equals(kind)) {
            r.alipayAccount = null;
        } else {
            r.wechatAccount = null;
        }
        return ok();
    }

    private Reply withdraw(Map<String, String> f) {
        State.Rider r = me(f);
        String kind = f.get("kind");
        String account = account(r, kind);
        if (account == null) {
            throw new Refused(-1, "未绑定该提现账户");
        }
        double amount;
        try {
            amount = cents(Double.parseDouble(need(f, "money", "请输入提现金额")));
        } catch (NumberFormatException e) {
            throw new Refused(-2, "提现金额有误");
        }
        if (amount <= 0) {
            throw new Refused(-1, "提现金额有误");
        }
        if (amount > r.balance) {
            throw new Refused(-1, "余额不足");
        }
        checkPayPassword(r, f.get("payPassword"));
        book(r, 0, -amount, ("alipay".equals(kind) ? "提现到支付宝 " : "提现到微信 ") + account);
        return ok();
    }

    private Reply wechatBind(Map<String, String> f) {
        State.Rider r = me(f);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appId", "YOUR_WECHAT_APP_ID");
        data.put("partnerId", "1900000000");
        data.put("prepayId", st.nextId("wx") + r.riderId);
        data.put("packageValue", "Sign=WXPay");
        data.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is the upper-cased SHA-256 hex of the map's toString form, unlike WeChat
        // Pay, where the sign is computed over the parameters as sorted key=value pairs joined
        // with the merchant key.
        data.put("sign", sign(data.toString()).toUpperCase(Locale.US));
        return ok(data);
    }

    private Reply aliPayBind(Map<String, String> f) {
        State.Rider r = me(f);
        try {
            String biz = "{\"out_trade_no\":\"" + st.nextId("B") + r.riderId
                    + "\",\"total_amount\":\"0.01\",\"subject\":\"绑定支付宝账户\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String order = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(State.now(), "UTF-8") + "&version=1.0";
            // The sign appended here is a hex SHA-256 digest of the order string, unlike Alipay,
            // where sign_type RSA2 means a Base64 SHA256withRSA signature made with the merchant's
            // private key, so Alipay would not accept this order string.
            return ok(map("result", order + "&sign=" + sign(order)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Changes the balance and puts the row on top of the ledger: kind 1 income, 0 withdrawal. */
    private State.Ledger book(State.Rider r, int kind, double change, String descr) {
        r.balance = cents(r.balance + change);
        State.Ledger l = new State.Ledger();
        l.kind = kind;
        if (kind == 1) {
            l.transactionalNum = st.nextId("T");
        } else {
            l.withdrawApplyId = st.nextId("W");
        }
        l.change = (change > 0 ? "+" : "-") + money(Math.abs(change));
        l.createDateStr = State.now();
        l.balance = money(r.balance);
        l.descr = descr;
        r.ledger.add(0, l);
        return l;
    }

    private static String account(State.Rider r, String kind) {
        String a = "alipay".equals(kind) ? r.alipayAccount : "wechat".equals(kind) ? r.wechatAccount : null;
        return a == null || a.isEmpty() ? null : a;
    }

    private static void checkPayPassword(State.Rider r, String payPassword) {
        if (r.payPassword == null || r.payPassword.isEmpty()) {
            throw new Refused(-1, "请先设置支付密码");
        }
        if (!r.payPassword.equals(payPassword)) {
            throw new Refused(-1, "支付密码错误");
        }
    }

    // ---- helpers ----

    private State.Rider me(Map<String, String> f) {
        String riderId = st.tokens.get(f.get("accessToken"));
        State.Rider r = riderId == null ? null : st.rider(riderId);
        if (r == null) {
            throw new Refused(4, "登陆失效需要重登录");
        }
        return r;
    }

    private void endLogins(State.Rider r) {
        for (Iterator<String> it = st.tokens.values().iterator(); it.hasNext(); ) {
            if (it.next().equals(r.riderId)) {
                it.remove();
            }
        }
    }

    private void useCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Refused(-1, "请输入验证码");
        }
        if (!code.equals(st.codes.get(phone))) {
            throw new Refused(-1, "验证码错误");
        }
        st.codes.remove(phone);
    }

    private static String phone(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Refused(-1, "请输入手机号码");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(-1, "请输入正确的手机号码");
        }
        return phone;
    }

    private static String newPassword(String pw, String check) {
        if (pw == null || pw.length() < 6) {
            throw new Refused(-1, "请输入6位或以上含数字、字母");
        }
        if (!pw.equals(check)) {
            throw new Refused(-1, "两次密码输入不一致");
        }
        return pw;
    }

    private static String need(Map<String, String> f, String key, String msg) {
        String v = f.get(key);
        if (v == null || v.isEmpty()) {
            throw new Refused(-2, msg);
        }
        return v;
    }

    /** Turns a path returned by upload into the URL it is served at. */
    private String link(String path) {
        return path != null && path.startsWith("/") ? url() + path : path;
    }

    private static Reply ok() {
        return ok(new HashMap<>());
    }

    /** A JSON object from key, value pairs. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Reply ok(Object data) {
        return new Reply(1, "成功", data, 0);
    }

    /** One page (pageNumber from 1, pageSize) of rows in data.data, the row count in total. */
    private static Reply page(List<?> all, Map<String, String> f) {
        int number;
        int size;
        try {
            number = Math.max(1, Integer.parseInt(f.containsKey("pageNumber") ? f.get("pageNumber") : "1"));
            size = Math.max(1, Integer.parseInt(f.containsKey("pageSize") ? f.get("pageSize") : "20"));
        } catch (NumberFormatException e) {
            throw new Refused(-2, "参数错误");
        }
        int from = (int) Math.min(all.size(), (long) (number - 1) * size);
        Reply reply = ok(map("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
        reply.total = all.size();
        return reply;
    }

    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static long parse(String date) {
        try {
            return new SimpleDateFormat(State.DATE).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static int find(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
