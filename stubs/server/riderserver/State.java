// Stand-in for the rider backend, which can't be had here: its in-memory data, seeded from seed.json.
package riderserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class State {

    static class Rider {
        String riderId, cellphone, loginCode, password, payPassword, realName, riderType, companyId;
        String idNumber, idCardFace, idCardBack, avatarUrl, healthCertificateUrl;
        String alipayAccount, wechatAccount, registrationId, deviceType, deviceName, osVersion;
        int onlineStatus;
        double balance;
        List<Ledger> ledger = new ArrayList<>();
    }

    /** One balance change; kind 0 withdrawal, 1 order income. */
    static class Ledger {
        String orderNum;
        int kind;
        String withdrawApplyId, transactionalNum, change, createDateStr, balance, descr;
    }

    static class Company {
        String companyId, companyName;
    }

    static class Item {
        String commodityName;
    }

    /** deliveryStatus 0 waiting, 1 taken, 2 picked up, 3 delivered. */
    static class Order {
        String orderId, orderNum, orderFrom;
        int assignMode;
        String assignDate, assignRiderId, riderId, riderName;
        int deliveryStatus;
        String fromName, fromLocationName, fromAddress, fromCellphone;
        String toName, toLocationName, toAddress, toCellphone;
        String distance, rewardAmount, orderSubtotal, remarks, takeMealNumber;
        String createDate, expireDate, processDate, pickingDate, completeDate;
        List<Item> comList = new ArrayList<>();
        transient Set<String> refusedBy = new HashSet<>();
    }

    List<Rider> riders = new ArrayList<>();
    List<Company> companies = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    transient Map<String, String> tokens = new HashMap<>();     // token -> riderId
    transient Map<String, String> codes = new HashMap<>();      // phone -> unused SMS code
    transient Map<String, String> lastCodes = new HashMap<>();  // phone -> last SMS code sent
    transient List<String[]> applies = new ArrayList<>();       // {riderId, date}
    transient int serial;

    static final String DATE = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    /** Seed times are written relative to the start, e.g. "now-2d-30m"; others stay as they are. */
    static String when(String s) {
        if (s == null || !s.startsWith("now")) {
            return s;
        }
        long t = System.currentTimeMillis();
        Matcher m = Pattern.compile("([+-])(\\d+)([dhms])").matcher(s);
        while (m.find()) {
            long unit = "d".equals(m.group(3)) ? 86400000L : "h".equals(m.group(3)) ? 3600000L
                    : "m".equals(m.group(3)) ? 60000L : 1000L;
            t += ("-".equals(m.group(1)) ? -1 : 1) * Long.parseLong(m.group(2)) * unit;
        }
        return new SimpleDateFormat(DATE).format(new Date(t));
    }

    static State load() {
        State st = new Gson().fromJson(new InputStreamReader(
                State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), State.class);
        for (Order o : st.orders) {
            o.assignDate = when(o.assignDate);
            o.createDate = when(o.createDate);
            o.expireDate = when(o.expireDate);
            o.processDate = when(o.processDate);
            o.pickingDate = when(o.pickingDate);
            o.completeDate = when(o.completeDate);
        }
        for (Rider r : st.riders) {
            for (Ledger l : r.ledger) {
                l.createDateStr = when(l.createDateStr);
            }
        }
        return st;
    }

    Rider rider(String riderId) {
        for (Rider r : riders) {
            if (r.riderId.equals(riderId)) {
                return r;
            }
        }
        return null;
    }

    Rider riderBy(String phoneOrCode, boolean byLoginCode) {
        for (Rider r : riders) {
            if ((byLoginCode ? r.loginCode : r.cellphone).equals(phoneOrCode)) {
                return r;
            }
        }
        return null;
    }

    Order order(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** A waiting order the rider may see: not refused by them and not assigned to someone else. */
    boolean waitingFor(Order o, Rider r) {
        return o.deliveryStatus == 0 && !o.refusedBy.contains(r.riderId)
                && (o.assignRiderId == null || o.assignRiderId.equals(r.riderId));
    }

    List<Order> sort(Rider r, String orderSort) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if ("wait".equals(orderSort) ? waitingFor(o, r) : r.riderId.equals(o.riderId)
                    && o.deliveryStatus == ("picking".equals(orderSort) ? 1 : 2)) {
                list.add(o);
            }
        }
        return list;
    }

    String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial);
    }
}
