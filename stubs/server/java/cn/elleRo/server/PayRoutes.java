// Replacement for the app's backend and its billing, which can't be had here: PayService. Orders
// (table orders {pay_sn, uid, name, amount, kind, status "0" unpaid / "1" paid, pay_type,
// pay_time, invoice_id}) are opened by the routes that sell something (newOrder). get_pay_data
// pays an order: pay_type "1" WeChat and "2" Alipay answer the signed order data the app hands to
// those SDKs, and the order stays unpaid (no payment provider can confirm it here); any other
// pay_type pays from the user's balance (table wallets {id = uid, balance}), refused when the
// balance can't cover it. Also the wallet, withdrawals (kept pending: payouts are made by hand)
// and invoices for paid orders.
package cn.elleRo.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;

public class PayRoutes {
    static final int PAGE_SIZE = 10;
    /** The WeChat app id the app registers with the WeChat SDK. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MCH_ID = "1900000109";
    private static final String ALI_APP_ID = "2021000000000000";
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The WeChat signing key is random bytes drawn anew each time this class is constructed, while
     * WeChat Pay checks app-pay signatures against the API key the merchant sets on its merchant
     * platform, so no key WeChat holds matches the sign made here.
     */
    private final byte[] wxKey = new byte[16];
    private KeyPair aliKeys;
    private final Store store;

    PayRoutes(StubServer server) {
        this.store = server.store();
        RANDOM.nextBytes(wxKey);
    }

    void register(Router r) {
        r.on("commonApi/wallet/my_wallet", this::wallet);
        r.on("commonApi/wallet/add_withdraw", this::withdraw);
        r.on("commonApi/wallet/my_withdraw_log", this::withdrawLog);
        r.on("commonApi/wallet/get_invoice_list", this::invoiceable);
        r.on("commonApi/wallet/push_invoice", this::pushInvoice);
        r.on("commonApi/wallet/get_involiced_log", this::invoices);
        r.on("commonApi/pay/get_pay_data", this::payData);
    }

    // ---- orders, for the routes that sell something ----

    /** Opens an unpaid order for the user; amount in yuan ("600", "19.9"). */
    public static Map<String, Object> newOrder(Store store, String uid, String name, String amount, String kind) {
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", RANDOM.nextInt(1_000_000));
        return store.insert("orders", rec("pay_sn", sn, "uid", uid, "name", name, "amount", money(amount).toPlainString(),
                "kind", kind, "status", "0", "pay_type", "", "pay_time", "", "invoice_id", "", "create_time", LoginRoutes.now()));
    }

    public static Map<String, Object> order(Store store, String paySn) {
        return paySn == null || paySn.isEmpty() ? null : store.first("orders", o -> paySn.equals(str(o, "pay_sn")));
    }

    public static boolean isPaid(Map<String, Object> order) {
        return order != null && "1".equals(str(order, "status"));
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private Map<String, Object> wallet(String uid) {
        Map<String, Object> w = store.get("wallets", uid);
        if (w == null) w = store.insert("wallets", rec("id", uid, "balance", "0.00"));
        return w;
    }

    private BigDecimal pending(String uid) {
        return store.find("withdrawals", w -> uid.equals(str(w, "uid")) && "0".equals(str(w, "status"))).stream()
                .map(w -> money(str(w, "money"))).reduce(BigDecimal.ZERO.setScale(2), BigDecimal::add);
    }

    // ---- wallet ----

    /** PayService.MyWallet. */
    private Reply wallet(Req r) {
        String uid = str(r.user(), "id");
        BigDecimal balance = money(str(wallet(uid), "balance"));
        BigDecimal spent = store.find("orders", o -> uid.equals(str(o, "uid")) && isPaid(o)).stream()
                .map(o -> money(str(o, "amount"))).reduce(BigDecimal.ZERO.setScale(2), BigDecimal::add);
        return Reply.ok(rec("balance", balance.toPlainString(), "withdraw_money", balance.toPlainString(),
                "freeze_money", pending(uid).toPlainString(), "pay_money", spent.toPlainString()));
    }

    /** PayService.Withdrawals: money (whole yuan), ali_account, type, user_name. */
    private Reply withdraw(Req r) {
        String uid = str(r.user(), "id");
        int amount = r.intParam("money", 0);
        String account = r.param("ali_account").trim();
        String name = r.param("user_name").trim();
        if (amount <= 0) return Reply.error("请输入提现金额");
        if (account.isEmpty() || name.isEmpty()) return Reply.error("请填写收款账户和姓名");
        Map<String, Object> w = wallet(uid);
        BigDecimal balance = money(str(w, "balance"));
        BigDecimal money = new BigDecimal(amount).setScale(2);
        if (balance.compareTo(money) < 0) return Reply.error("余额不足");
        w.put("balance", balance.subtract(money).toPlainString());
        store.insert("withdrawals", rec("uid", uid, "money", money.toPlainString(), "ali_account", account,
                "type", r.param("type").trim(), "user_name", name, "status", "0", "time", LoginRoutes.now()));
        return Reply.ok("提现申请已提交", null);
    }

    /** PayService.WithdrawalsLog: page. status 0 pending, 1 paid out, 2 refused. */
    private Reply withdrawLog(Req r) {
        String uid = str(r.user(), "id");
        List<Map<String, Object>> list = store.find("withdrawals", w -> uid.equals(str(w, "uid")));
        list.sort(MainRoutes.newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(w -> rec("time", str(w, "time"),
                "money", str(w, "money"), "status", str(w, "status"))).collect(Collectors.toList()));
    }

    // ---- invoices ----

    private static Map<String, Object> invoiceRow(String name, BigDecimal amount, String time, String paySn) {
        Map<String, Object> m = rec("name", name);
        m.put("amount", amount.doubleValue());
        m.put("time", time);
        m.put("pay_sn", paySn);
        return m;
    }

    /** PayService.InvoiceList: page. The user's paid orders not yet invoiced. */
    private Reply invoiceable(Req r) {
        String uid = str(r.user(), "id");
        List<Map<String, Object>> list = store.find("orders", o -> uid.equals(str(o, "uid")) && isPaid(o)
                && str(o, "invoice_id").isEmpty() && money(str(o, "amount")).signum() > 0);
        list.sort(MainRoutes.newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(o -> invoiceRow(str(o, "name"),
                money(str(o, "amount")), str(o, "pay_time"), str(o, "pay_sn"))).collect(Collectors.toList()));
    }

    /**
     * PayService.PushInvoice: pay_sn ("a,b"), type (1 personal, 2 company), taitou, tax_number,
     * email, remarks, address_phone, bnak. One e-invoice request for the listed paid orders.
     */
    private Reply pushInvoice(Req r) {
        String uid = str(r.user(), "id");
        String type = r.param("type").trim();
        String title = r.param("taitou").trim();
        String email = r.param("email").trim();
        String tax = r.param("tax_number").trim();
        if (title.isEmpty()) return Reply.error("请填写发票抬头");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error("请填写正确的邮箱");
        if (type.equals("2") && tax.isEmpty()) return Reply.error("请填写税号");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (String sn : r.param("pay_sn").split(",")) {
            if (sn.trim().isEmpty()) continue;
            Map<String, Object> o = order(store, sn.trim());
            if (o == null || !uid.equals(str(o, "uid")) || !isPaid(o)) return Reply.error("订单不存在或未支付");
            if (!str(o, "invoice_id").isEmpty()) return Reply.error("订单已开票");
            if (!orders.contains(o)) orders.add(o);
        }
        if (orders.isEmpty()) return Reply.error("请选择订单");
        BigDecimal total = orders.stream().map(o -> money(str(o, "amount"))).reduce(BigDecimal.ZERO.setScale(2), BigDecimal::add);
        Map<String, Object> inv = store.insert("invoices", rec("uid", uid, "type", type, "taitou", title,
                "tax_number", tax, "email", email, "remarks", r.param("remarks").trim(),
                "address_phone", r.param("address_phone").trim(), "bank", r.param("bnak").trim(),
                "amount", total.toPlainString(), "pay_sn", orders.stream().map(o -> str(o, "pay_sn")).collect(Collectors.joining(",")),
                "name", orders.size() == 1 ? str(orders.get(0), "name") : str(orders.get(0), "name") + "等" + orders.size() + "笔",
                "status", "0", "time", LoginRoutes.now()));
        for (Map<String, Object> o : orders) o.put("invoice_id", str(inv, "id"));
        return Reply.ok("提交成功", rec("invoice_id", str(inv, "id"), "amount", total.toPlainString()));
    }

    /** PayService.GetInvolicedLog: page. The user's invoice requests. */
    private Reply invoices(Req r) {
        String uid = str(r.user(), "id");
        List<Map<String, Object>> list = store.find("invoices", i -> uid.equals(str(i, "uid")));
        list.sort(MainRoutes.newestFirst());
        return Reply.list(Store.page(list, r.page(), PAGE_SIZE).stream().map(i -> invoiceRow(str(i, "name"),
                money(str(i, "amount")), str(i, "time"), str(i, "pay_sn"))).collect(Collectors.toList()));
    }

    // ---- paying ----

    /** PayService.getWxPayType / getAliPayType / getYuEPayType: pay_sn, pay_type. */
    private Reply payData(Req r) throws Exception {
        String uid = str(r.user(), "id");
        Map<String, Object> o = order(store, r.param("pay_sn").trim());
        if (o == null || !uid.equals(str(o, "uid"))) return Reply.error("订单不存在");
        if (isPaid(o)) return Reply.error("订单已支付");
        String type = r.param("pay_type").trim();
        BigDecimal amount = money(str(o, "amount"));
        if (type.equals("1")) return Reply.ok(wxOrder());
        if (type.equals("2")) return Reply.ok(rec("order_string", aliOrder(o, amount)));
        Map<String, Object> w = wallet(uid);
        BigDecimal balance = money(str(w, "balance"));
        if (balance.compareTo(amount) < 0) return Reply.error("余额不足");
        w.put("balance", balance.subtract(amount).toPlainString());
        o.put("status", "1");
        o.put("pay_type", "balance");
        o.put("pay_time", LoginRoutes.now());
        store.insert("balance_logs", rec("uid", uid, "money", amount.negate().toPlainString(),
                "pay_sn", str(o, "pay_sn"), "name", str(o, "name"), "time", LoginRoutes.now()));
        return Reply.ok("支付成功", rec("pay_sn", str(o, "pay_sn"), "balance", balance.subtract(amount).toPlainString()));
    }

    /** The WeChat app-pay request (PayReq fields), signed MD5 over the sorted fields and the key. */
    private Map<String, Object> wxOrder() throws Exception {
        // The prepay id is built here from the local time and random bytes, whereas WeChat's app
        // pay takes a prepayid that WeChat's unified order API issued for the order.
        String prepay = "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + hex(randomBytes(10));
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", WX_APP_ID);
        p.put("partnerid", WX_MCH_ID);
        p.put("prepayid", prepay);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", hex(randomBytes(16)));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        s.append("key=").append(hex(wxKey));
        String sign = hex(MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase();
        Map<String, Object> m = rec();
        m.putAll(p);
        m.put("sign", sign);
        return m;
    }

    /** The Alipay app-pay order string: the request fields, RSA2-signed, values URL-encoded. */
    private String aliOrder(Map<String, Object> o, BigDecimal amount) throws Exception {
        // The RSA key pair is generated in memory on first use and lost when the server stops.
        // Alipay instead checks RSA2 signatures with the public key registered for the app id, and
        // this key pair is never registered with it.
        if (aliKeys == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            aliKeys = g.generateKeyPair();
        }
        String biz = Reply.GSON.toJson(rec("out_trade_no", str(o, "pay_sn"), "total_amount", amount.toPlainString(),
                "subject", str(o, "name"), "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m"));
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", ALI_APP_ID);
        p.put("biz_content", biz);
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        p.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
                encoded.append('&');
            }
            content.append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(aliKeys.getPrivate());
        sig.update(content.toString().getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(sig.sign());
        return encoded + "&sign=" + URLEncoder.encode(sign, "UTF-8");
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
