// Backend stand-in (see Server), buying: VIP products and banner, combination packages, orders
// (confirmOrder creates an unpaid order and answers the Alipay order string / WeChat Pay parameters;
// a free order is settled at once and answers 201), the order list, detail and cancel, and the payment
// providers' notifications /app/notify/alipay and /app/notify/wxpay, which alone mark an order paid and
// grant the product. Nothing in the app or its stand-ins calls them; tests playing the provider do.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Db.i;
import static backend.Db.obj;
import static backend.Db.s;
import static backend.Server.fail;
import static backend.Server.ok;

class Orders {

    static void register() {
        Server.API.put("vipsApi/getData", Orders::vips);
        Server.API.put("vipbannersApi/getData", q -> ok(Db.arr(Db.list("vipBanners"))));
        Server.API.put("vipsApi/getDetail", Orders::vipDetail);
        Server.API.put("combinationpackagesApi/getDetail", q -> packageDetail(q, "packages", 6));
        Server.API.put("combinationpackagesApi/getEnglishDetail", q -> packageDetail(q, "englishPackages", 8));
        Server.API.put("purchaseRecordsApi/confirmOrder", Orders::confirm);
        Server.API.put("purchaseRecordsApi/unpaidPayment", Orders::unpaidPayment);
        Server.API.put("purchaseRecordsApi/getMyOrders", Orders::myOrders);
        Server.API.put("purchaseRecordsApi/getOrderDetail", Orders::detail);
        Server.API.put("purchaseRecordsApi/cancelOrder", Orders::cancel);
        Server.API.put("uploadFile/upToken", Orders::upToken);
        Server.RAW.put("/app/notify/alipay", Orders::alipayNotify);
        Server.RAW.put("/app/notify/wxpay", Orders::wxpayNotify);
    }

    // --- VIP and packages ------------------------------------------------------------------------

    static JsonObject vipOut(JsonObject v, int uid) {
        JsonObject o = Db.pick(v, "title", "brief", "number", "pic", "price");
        o.addProperty("id", i(v, "id"));
        o.addProperty("levelId", i(v, "levelId"));
        o.addProperty("isPurchase", Db.bought(uid, 4, i(v, "id")));
        return o;
    }

    static JsonObject vips(Server.Req q) {
        int level = q.i("levelId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Db.list("vips")) {
            if (level <= 0 || i(v, "levelId") == level) out.add(vipOut(v, q.uid()));
        }
        return ok(Db.page(out, new Server.Req()));
    }

    static JsonObject vipDetail(Server.Req q) {
        JsonObject v = Db.byId("vips", q.i("id", 0));
        if (v == null) return fail("VIP不存在");
        JsonObject o = vipOut(v, q.uid());
        o.addProperty("detailed", s(v, "detailed"));
        return ok(o);
    }

    static JsonObject packageDetail(Server.Req q, String coll, int type) {
        JsonObject p = Db.byId(coll, q.i("id", 0));
        if (p == null) return fail("套餐不存在");
        return ok(Db.packageOut(p, type, q.uid()));
    }

    // --- orders ----------------------------------------------------------------------------------

    static final String[] PRODUCTS = {"", "handouts", "pointBooks", "englishBooks", "vips", "itembanks", "packages",
            "englishBanks", "englishPackages"};

    static JsonObject product(int type, int id) {
        return type >= 1 && type <= 8 ? Db.byId(PRODUCTS[type], id) : null;
    }

    static String money(JsonObject product) {
        return new BigDecimal(s(product, "price").isEmpty() ? "0" : s(product, "price")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static JsonObject order(int id) {
        for (JsonObject o : Db.orders) {
            if (i(o, "id") == id) return o;
        }
        return null;
    }

    static JsonObject orderByNo(String no) {
        for (JsonObject o : Db.orders) {
            if (s(o, "orderno").equals(no)) return o;
        }
        return null;
    }

    static JsonObject confirm(Server.Req q) throws Exception {
        int uid = q.uid();
        if (Db.user(uid) == null) return fail("请先登录");
        int payType = q.i("payType", 1);
        if (payType != 1 && payType != 2) return fail("不支持的支付方式");
        JsonObject o;
        int orderId = q.i("id", 0);
        if (orderId > 0) {
            o = order(orderId);
            if (o == null || i(o, "userId") != uid) return fail("订单不存在");
            if (i(o, "state") != 0) return fail("订单已支付或已关闭");
        } else {
            int type = q.i("type", 0);
            int productId = q.i("productId", 0);
            JsonObject p = product(type, productId);
            if (p == null) return fail("商品不存在");
            if (Db.bought(uid, type, productId) != 0) return fail("您已购买过该商品");
            String intro = s(p, "brief").isEmpty() ? Db.stripHtml(s(p, "introduce")) : s(p, "brief");
            if (intro.isEmpty()) intro = s(p, "professionalName");
            if (intro.isEmpty()) intro = Db.stripHtml(s(p, "detailed"));
            String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (Db.nextId + 1);
            o = obj("id", Db.newId(), "orderno", no, "userId", uid, "type", type, "productId", productId,
                    "productName", s(p, "name").isEmpty() ? s(p, "title") : s(p, "name"), "introduce", intro,
                    "pic", s(p, "pic"), "money", money(p), "consigneeName", q.s("consigneeName"),
                    "consigneeTel", q.s("consigneeTel"), "consigneeAddress", q.s("consigneeAddress"), "remark", q.s("remark"),
                    "state", 0, "date", Db.now(), "logisticsCompany", "", "logisticsNumber", "");
            Db.orders.add(o);
        }
        o.addProperty("payType", payType);
        if (new BigDecimal(s(o, "money")).signum() == 0) {
            settle(o);
            return okState(201, "支付成功", null);
        }
        if (payType == 1) return ok("下单成功", Db.str(alipayOrder(o)));
        return ok("下单成功", wxpayOrder(o));
    }

    static JsonObject okState(int state, String message, com.google.gson.JsonElement data) {
        JsonObject r = Server.ok(message, data);
        r.addProperty("state", state);
        return r;
    }

    /** The signed order string the Alipay SDK takes (PayTask.payV2). */
    static String alipayOrder(JsonObject o) throws Exception {
        JsonObject biz = obj("out_trade_no", s(o, "orderno"), "total_amount", s(o, "money"), "subject", s(o, "productName"),
                "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m");
        String content = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                + URLEncoder.encode(Db.host + "/app/notify/alipay", "UTF-8") + "&sign_type=RSA2&timestamp="
                + URLEncoder.encode(Db.now() + ":00", "UTF-8") + "&version=1.0";
        // Here the sign is only a Base64 SHA-256 digest of the content string. With
        // sign_type=RSA2, Alipay expects an SHA256withRSA signature made with the merchant's RSA
        // private key.
        String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                .digest(content.getBytes(StandardCharsets.UTF_8)));
        return content + "&sign=" + URLEncoder.encode(sign, "UTF-8");
    }

    /** The WeChat Pay parameters the app hands to PayReq. */
    static JsonObject wxpayOrder(JsonObject o) throws Exception {
        String prepay = "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + s(o, "orderno");
        o.addProperty("prepayid", prepay);
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // This stub signs noncestr, package, partnerid, prepayid and timestamp, with no appid and
        // no API key. WeChat Pay's APP payment sign is an MD5 over the sorted parameters, appid
        // included, with "&key=" and the merchant's API key appended.
        String plain = "noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + ts;
        byte[] d = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : d) sign.append(String.format("%02X", b));
        return obj("noncestr", nonce, "package", "Sign=WXPay", "partnerid", "1900000109", "prepayid", prepay,
                "timestamp", ts, "sign", sign.toString());
    }

    static JsonObject unpaidPayment(Server.Req q) throws Exception {
        JsonObject o = order(q.i("id", 0));
        if (o == null) return fail("订单不存在");
        if (i(o, "state") != 0) return fail("订单已支付或已关闭");
        return ok("下单成功", Db.str(alipayOrder(o)));
    }

    /** Marks the order paid and grants its product. */
    static void settle(JsonObject o) {
        int uid = i(o, "userId");
        int type = i(o, "type");
        int productId = i(o, "productId");
        o.addProperty("state", 1);
        o.addProperty("payDate", Db.now());
        Db.purchases.add(type + ":" + uid + ":" + productId);
        if (type == 4) {
            JsonObject u = Db.user(uid);
            JsonObject v = Db.byId("vips", productId);
            String from = Db.vipActive(u) ? s(u, "vipExpirationDate") : Db.today();
            u.addProperty("vipExpirationDate", Db.addMonths(from, Math.max(1, i(v, "months"))));
        }
        Db.message(uid, 2, "您的订单" + s(o, "orderno") + "（" + s(o, "productName") + "）已支付成功。");
    }

    static JsonObject orderOut(JsonObject o) {
        JsonObject r = Db.pick(o, "orderno", "productName", "introduce", "money", "pic", "consigneeName", "consigneeTel",
                "consigneeAddress", "remark", "date", "payDate", "logisticsCompany", "logisticsNumber");
        r.addProperty("id", i(o, "id"));
        r.addProperty("type", i(o, "type"));
        r.addProperty("productId", i(o, "productId"));
        r.addProperty("state", i(o, "state"));
        r.addProperty("payType", i(o, "payType"));
        return r;
    }

    static JsonObject myOrders(Server.Req q) {
        int state = q.i("state", -1);
        List<JsonObject> out = new ArrayList<>();
        for (int k = Db.orders.size() - 1; k >= 0; k--) {
            JsonObject o = Db.orders.get(k);
            if (i(o, "userId") == q.uid() && (state < 0 || i(o, "state") == state)) out.add(orderOut(o));
        }
        return ok(Db.page(out, q));
    }

    static JsonObject detail(Server.Req q) {
        JsonObject o = order(q.i("id", 0));
        if (o == null) return fail("订单不存在");
        return ok(orderOut(o));
    }

    static JsonObject cancel(Server.Req q) {
        JsonObject o = order(q.i("id", 0));
        if (o == null) return fail("订单不存在");
        if (i(o, "state") != 0) return fail("只能取消未支付的订单");
        o.addProperty("state", 2);
        Db.message(i(o, "userId"), 2, "您的订单" + s(o, "orderno") + "（" + s(o, "productName") + "）已取消。");
        return ok("订单已取消", Db.str(""));
    }

    // --- payment notifications -------------------------------------------------------------------

    /** Alipay's asynchronous notification: out_trade_no, trade_status, total_amount. Answers success / failure. */
    static Server.Reply alipayNotify(Server.Req q) {
        JsonObject o = orderByNo(q.s("out_trade_no"));
        String status = q.s("trade_status");
        // This stub settles on out_trade_no, trade_status and total_amount alone and never reads a
        // sign parameter. Alipay's asynchronous notifications carry a sign that the merchant
        // verifies with Alipay's public key before acting on them.
        boolean good = o != null && (status.equals("TRADE_SUCCESS") || status.equals("TRADE_FINISHED"))
                && (!q.has("total_amount") || new BigDecimal(q.s("total_amount")).compareTo(new BigDecimal(s(o, "money"))) == 0);
        if (good && i(o, "state") == 0) settle(o);
        boolean done = good && i(o, "state") == 1;
        return new Server.Reply(200, "text/plain; charset=utf-8", done ? "success" : "failure");
    }

    static String xml(String body, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + tag + ">", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1).trim() : "";
    }

    /** WeChat Pay's notification: XML with out_trade_no, result_code, total_fee (fen); form fields also accepted. */
    static Server.Reply wxpayNotify(Server.Req q) {
        String body = new String(q.body, StandardCharsets.UTF_8);
        String no = q.has("out_trade_no") ? q.s("out_trade_no") : xml(body, "out_trade_no");
        String result = q.has("result_code") ? q.s("result_code") : xml(body, "result_code");
        String fee = q.has("total_fee") ? q.s("total_fee") : xml(body, "total_fee");
        JsonObject o = orderByNo(no);
        // This stub checks result_code only and ignores return_code and the sign field. Real
        // WeChat Pay notifications carry both, and merchants verify the sign before settling.
        boolean good = o != null && result.equals("SUCCESS")
                && (fee.isEmpty() || new BigDecimal(fee).compareTo(new BigDecimal(s(o, "money")).movePointRight(2)) == 0);
        if (good && i(o, "state") == 0) settle(o);
        boolean done = good && i(o, "state") == 1;
        String answer = "<xml><return_code><![CDATA[" + (done ? "SUCCESS" : "FAIL") + "]]></return_code><return_msg><![CDATA["
                + (done ? "OK" : "order not paid") + "]]></return_msg></xml>";
        return new Server.Reply(200, "text/xml; charset=utf-8", answer);
    }

    // --- uploads ---------------------------------------------------------------------------------

    static JsonObject upToken(Server.Req q) {
        // This stub hands out a random string. A real Qiniu upload token has the form
        // AccessKey:EncodedSign:EncodedPutPolicy, signed with the account's secret key.
        String token = "up-" + UUID.randomUUID().toString().replace("-", "");
        Db.upTokens.add(token);
        return ok(obj("token", token, "domain", Db.host + "/files/up"));
    }
}
