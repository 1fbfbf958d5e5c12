/*
 * Drives the app's VIP and order screens under Robolectric against a local backend, checking what
 * each screen shows and which orders the server then holds. Each test builds an activity directly
 * or from the intent the previous screen started, clicks real views, and waits on conditions,
 * because the screens fill from server answers that come later. The tests share two stores: the
 * "appSeeting" preferences, which setUp resets to a logged-in user 1, and the backend's orders,
 * which orders() reads and post() changes. post() also sends payment notifications the way a
 * provider would. Every click goes through click(), which first asserts that the view is shown.
 */
package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendabex.android.tuohui_android.EventBean.SharedMess;
import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.PayOrderActivity;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.GouMaijiluActivity;
import com.zendabex.android.tuohui_android.act.vip.VipJieShaoActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.wxapi.WXEntryActivity;
import com.zendabex.android.tuohui_android.wxapi.WXPayEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** VIP tab and detail, checkout, paying (the test plays the payment provider), orders, sharing. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {

    /**
     * Clears the preferences before writing the login keys, so no value from an earlier test
     * survives, such as buyTemp, fenxiang or a guest flag; userid 1 matches the userId=1 used by
     * orders() and the direct confirmOrder posts.
     */
    @Before
    public void setUp() throws Exception {
        Screens.server();
        prefs().edit().clear().commit();
        // The guest flag is written false on purpose; vipBuyGates later sets it true with userid 0
        // to reach the login path.
        prefs().edit().putInt(Key.userid, 1).putBoolean(Key.login, true).putBoolean(Key.youkeTemp, false).commit();
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    // VIP tab: levels, the packages of each, banner.
    @Test
    public void vipTab() throws Exception {
        Activity main = vipTabOpen();
        RecyclerView list = main.findViewById(R.id.recy_vip);
        // The first level holds one package, and its price appears as two separate texts, the
        // currency sign and the amount.
        assertEquals("[高起专VIP全科班, 全部讲义、考点、题库一年畅学, ¥, 199, 查看详情]", Screens.texts(list).toString());
        // The banner's first child is taken as its ViewPager; the wait for two pages is needed
        // because the adapter may be missing or empty until its answer is handled.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_vip)).getChildAt(0);
        Screens.until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // Switching level reloads the same RecyclerView, so the test waits on the item count
        // rather than reading rows at once; the second level holds two packages.
        click(main.findViewById(R.id.ll_zhuanshengben));
        Screens.until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("专升本VIP全科班", "299", "专升本VIP半年班", "169")));
        click(main.findViewById(R.id.ll_zhuanben_liandu));
        // The third level has one package, so a count of one also proves that both rows of the
        // previous level are gone.
        Screens.until(() -> Screens.texts(list).contains("专本连读VIP全程班") && list.getAdapter().getItemCount() == 1);
    }

    // VIP detail: content, price, not bought; buy through the purchase notice to the pay screen.
    @Test
    public void vipDetailAndBuy() throws Exception {
        Activity main = vipTabOpen();
        // The first row is the package checked in vipTab, so the detail opened from it shows the
        // price 199.
        click(((RecyclerView) main.findViewById(R.id.recy_vip)).getChildAt(0));
        Activity vip = Screens.openNext();
        Screens.until(() -> text(vip, R.id.tv_vip_kecheng_price).equals("199"));
        assertTrue(html(vip.findViewById(R.id.webview_vip_jieshao)).contains("VIP会员有效期内可学习全部讲义"));
        // A shown buy button is how the test reads "not bought".
        assertTrue(vip.findViewById(R.id.tv_lijigoumai).isShown());
        Activity pay = buy(vip);
        assertEquals("高起专VIP全科班", text(pay, R.id.tv_order_pay_name));
        assertEquals("确认支付 ¥199", text(pay, R.id.tv_pay_money));
        // setUp cleared buyTemp, so the 1 read here was written by this purchase and not by an
        // earlier test.
        assertEquals(1, prefs().getInt(Key.buyTemp, 0));
    }

    // Checkout of a (free) handout: address, the two agreements, the tick, then pay; the server settles it (201).
    @Test
    public void checkout() throws Exception {
        // The book screen reads its arguments as strings from a bundle under "ebookBundle"; id 3
        // is the free handout whose name and ¥0 price the checkout shows.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BookJieShaoActivity.class);
        Bundle b = new Bundle();
        b.putString("kaotiType", "1");
        b.putString("titleType", "0");
        b.putString("id", "3");
        b.putString("isCollection", "0");
        in.putExtra("ebookBundle", b);
        Activity book = Robolectric.buildActivity(BookJieShaoActivity.class, in).setup().get();
        // Waiting for the name ensures the book's details have arrived before the third button is
        // pressed.
        Screens.until(() -> text(book, R.id.tv_ebook_jianjie_name).length() > 0);
        click(book.findViewById(R.id.btn_three));
        Activity order = Screens.openNext();
        assertEquals("新生入学指南（免费）", text(order, R.id.tv_taocanmingcheng));
        assertEquals("¥0", text(order, R.id.tv_taocan_price));
        click(order.findViewById(R.id.include_address));
        Activity address = Screens.openNext();
        ((EditText) address.findViewById(R.id.ed_add_name)).setText("李四");
        ((EditText) address.findViewById(R.id.ed_add_phone)).setText("13900000000");
        ((EditText) address.findViewById(R.id.ed_add_address)).setText("北京市海淀区1号");
        // tvRight saves the typed address and finishes the address screen; the checkout then shows
        // the three values in its include block.
        click(address.findViewById(R.id.tvRight));
        assertTrue(address.isFinishing());
        assertEquals("李四 13900000000 北京市海淀区1号", text(order, R.id.tv_include_order_name) + " "
                + text(order, R.id.tv_include_order_phone) + " " + text(order, R.id.tv_include_order_address));
        // userXuZhi is filled by a server answer that shows nothing on screen, so the test waits
        // on the field before opening the agreements.
        arrived(order, "userXuZhi");
        click(order.findViewById(R.id.tv_xieyi_goumai));
        Activity deal = Screens.openNext();
        assertEquals("购买协议", text(deal, R.id.tvTitle));
        assertTrue(html(deal.findViewById(R.id.webview_xieyi)).contains("不支持退款"));
        // Both agreement links open a screen with the same WebView id; only the title and the
        // loaded text tell them apart.
        click(order.findViewById(R.id.tv_xueyuan_xuzhi));
        Activity notice = Screens.openNext();
        assertEquals("学员须知", text(notice, R.id.tvTitle));
        assertTrue(html(notice.findViewById(R.id.webview_xieyi)).contains("账号仅限本人使用"));
        // The tick has to be set before commit; checkoutRules shows that commit is refused without
        // it.
        click(order.findViewById(R.id.iv_select_xieyi));
        click(order.findViewById(R.id.tv_commit_login));
        Activity pay = Screens.openNext();
        // Even at ¥0 the order passes through the pay screen, and the success toast comes without
        // any notification being posted, unlike the paid cases.
        click(pay.findViewById(R.id.tv_pay_money));
        Screens.until(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the checkout along with the pay screen, and the book page switches its
        // third button to the bought label.
        assertTrue(order.isFinishing());
        Screens.until(() -> text(book, R.id.btn_three).equals("已购买"));
        // orders(1) is newest first, so index 0 is this handout; the joined string checks that the
        // typed recipient and address reached the server with the order.
        JsonObject paid = orders(1).get(0).getAsJsonObject();
        assertEquals("新生入学指南（免费）|李四|北京市海淀区1号", paid.get("productName").getAsString() + "|"
                + paid.get("consigneeName").getAsString() + "|" + paid.get("consigneeAddress").getAsString());
    }

    // Pay by Alipay and by WeChat Pay: the stand-ins answer unpaid; the test plays the provider.
    @Test
    public void payAlipayAndWechat() throws Exception {
        // The controller is kept so the detail can be paused and resumed later, which makes it
        // show the bought state.
        ActivityController<VipJieShaoActivity> vip = vipDetail("1");
        Activity pay = buy(vip.get());
        // The default pay method is used here; the pay call reports unpaid, so the screen finishes
        // with a failure toast and the order stays unpaid.
        click(pay.findViewById(R.id.tv_pay_money));
        Screens.until(pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Newest first, so index 0 is the order just created; money comes back formatted with two
        // decimals.
        JsonObject order = orders(0).get(0).getAsJsonObject();
        assertEquals("199.00", order.get("money").getAsString());
        // Posting the form fields a provider sends marks the order paid, and the endpoint answers
        // with the plain word success.
        assertEquals("success", post("/app/notify/alipay", "out_trade_no=" + order.get("orderno").getAsString()
                + "&trade_status=TRADE_SUCCESS&total_amount=199.00"));
        // The test relies on the resume refreshing the detail, which then hides ll_vip for the
        // now-bought package.
        vip.pause().resume();
        Screens.until(() -> !vip.get().findViewById(R.id.ll_vip).isShown());

        ActivityController<VipJieShaoActivity> vip2 = vipDetail("2");
        Activity wxPay = buy(vip2.get());
        // ll_weichat_logo selects the second pay method before paying.
        click(wxPay.findViewById(R.id.ll_weichat_logo));
        click(wxPay.findViewById(R.id.tv_pay_money));
        // A one-slot array lets the lambda store the intent it sees, since a lambda may only read
        // effectively final locals.
        Intent[] started = new Intent[1];
        Screens.until(() -> (started[0] = Screens.nextStarted()) != null);
        // The started intent is handed to WXPayEntryActivity by hand; its result gives a failure
        // toast ending in -2, and the entry screen finishes while the pay screen stays open.
        Activity wx = Robolectric.buildActivity(WXPayEntryActivity.class, started[0]).setup().get();
        assertEquals("支付失败-2", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        assertFalse(wxPay.isFinishing());
        order = orders(0).get(0).getAsJsonObject();
        // total_fee is in the smallest currency unit, so 29900 is 299.00; the reply is only
        // checked for containing SUCCESS.
        assertTrue(post("/app/notify/wxpay", "<xml><out_trade_no>" + order.get("orderno").getAsString()
                + "</out_trade_no><result_code>SUCCESS</result_code><total_fee>29900</total_fee></xml>").contains("SUCCESS"));
        // A fresh PayResp, with its fields left at their defaults and written into a bundle, makes
        // the entry screen report success; that closes both the pay screen and the detail screen.
        PayResp paid = new PayResp();
        Bundle extras = new Bundle();
        paid.toBundle(extras);
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(extras)).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(wxPay.isFinishing());
        assertTrue(vip2.get().isFinishing());
        // Both orders, the one paid through the form notify and the one paid through the XML
        // notify, are now among the paid ones.
        assertEquals(2, orders(1).size());
    }

    // Purchase records (paid, unpaid, closed): cancel one from its row; pay one from its detail.
    @Test
    public void ordersPayAndCancel() throws Exception {
        // Two unpaid orders are created on the server before the app opens, types 4 and 5 for
        // product 1; being newest, the type 5 order heads the unpaid list.
        post("/app/purchaseRecordsApi/confirmOrder", "userId=1&payType=1&id=0&type=4&productId=1");
        post("/app/purchaseRecordsApi/confirmOrder", "userId=1&payType=1&id=0&type=5&productId=1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        Screens.until(() -> main.findViewById(R.id.ll_goumaijilu) != null);
        click(main.findViewById(R.id.ll_goumaijilu));
        // nextController builds the records screen from the intent the mine tab started and keeps
        // the controller for the pause and resume further down.
        ActivityController<Activity> records = nextController();
        RecyclerView list = records.get().findViewById(R.id.recy_goumaijilu);
        EbookTest.answered(); // the first tab's list has come, so it cannot replace the unpaid one
        click(records.get().findViewById(R.id.ll_weizhifu));
        Screens.until(() -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("未支付", "管理学原理题库", "¥39.90", "去支付")));
        // Cancelling from the row drops it from the unpaid list, and the server then holds that
        // order as closed, state 2.
        click(list.getChildAt(0).findViewById(R.id.ll_quxiao));
        Screens.until(() -> list.getChildCount() == 1);
        assertEquals("管理学原理题库", orders(2).get(0).getAsJsonObject().get("productName").getAsString());
        click(records.get().findViewById(R.id.ll_yiguanbi));
        Screens.until(() -> list.getChildCount() == 1 && Screens.texts(list).contains("已关闭"));
        // Back on the unpaid tab, only the VIP order is left, so its row is the first child.
        click(records.get().findViewById(R.id.ll_weizhifu));
        Screens.until(() -> Screens.texts(list).contains("高起专VIP全科班"));
        click(list.getChildAt(0));
        Activity info = Screens.openNext();
        Screens.until(() -> text(info, R.id.tv_zixun_shijian).equals("¥199.00"));
        // The address block stays hidden for a VIP order, unlike the book order in orderRules.
        assertFalse(info.findViewById(R.id.ll_mine_info).isShown());
        click(info.findViewById(R.id.tv_pay_xiangqing));
        Activity pay = Screens.openNext();
        click(pay.findViewById(R.id.tv_pay_money));
        Screens.until(pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JsonObject order = orders(0).get(0).getAsJsonObject();
        // Only one unpaid order exists afterwards, so paying from the detail used the listed order
        // and did not add another.
        assertEquals(1, orders(0).size());
        // This notification leaves out total_amount, and the empty unpaid list below shows the
        // order was still marked paid.
        post("/app/notify/alipay", "out_trade_no=" + order.get("orderno").getAsString() + "&trade_status=TRADE_SUCCESS");
        // The pause and resume makes the records screen ask again, so the paid order leaves the
        // unpaid tab.
        records.pause().resume();
        Screens.until(() -> list.getChildCount() == 0);
        click(records.get().findViewById(R.id.ll_yizhifu));
        Screens.until(() -> Screens.texts(list).containsAll(java.util.Arrays.asList("已完成", "高起专VIP全科班", "VIP")));
    }

    /**
     * Counts the SharedMess events posted on the default EventBus while this instance is
     * registered; share() compares the count before and after each share.
     */
    public static class Shares {
        int count;

        /**
         * With no thread mode given, EventBus delivers on the posting thread, so the count is
         * already up to date when the click returns.
         */
        @Subscribe
        public void onShared(SharedMess mess) {
            count++;
        }
    }

    // Share a VIP package to QQ, WeChat friends and the WeChat timeline through the stand-ins.
    @Test
    public void share() throws Exception {
        Shares shares = new Shares();
        // Registered before the screen opens so no event of the share flow is missed; the finally
        // block unregisters it, so later tests' events do not reach this instance.
        EventBus.getDefault().register(shares);
        try {
            Activity vip = vipDetail("1").get();
            click(vip.findViewById(R.id.ll_fenxiang));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The QQ target finishes without starting another screen: the dialog closes, the
            // fenxiang flag is set and at least one event is posted.
            click(dialog.findViewById(R.id.ll_qq));
            assertFalse(dialog.isShowing());
            assertTrue(prefs().getBoolean(Key.fenxiang, false));
            assertTrue(shares.count > 0);
            // Both WeChat targets start WXEntryActivity; the test runs that activity from the
            // started intent, and it finishes at once after posting exactly one event.
            for (int target : new int[]{R.id.ll_wei_geren, R.id.ll_wei_quan}) {
                int before = shares.count;
                click(vip.findViewById(R.id.ll_fenxiang));
                click(ShadowDialog.getLatestDialog().findViewById(target));
                Intent started = Screens.nextStarted();
                assertEquals(WXEntryActivity.class.getName(), started.getComponent().getClassName());
                assertTrue(Robolectric.buildActivity(WXEntryActivity.class, started).setup().get().isFinishing());
                assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
                assertEquals(before + 1, shares.count);
            }
        } finally {
            EventBus.getDefault().unregister(shares);
        }
    }

    // Gates of buying a VIP package: the purchase notice can be declined; a guest is sent to login.
    @Test
    public void vipBuyGates() throws Exception {
        // Type 999 names no package, so the screen shows the not-found toast and holds no details
        // to buy.
        Activity none = Robolectric.buildActivity(VipJieShaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipJieShaoActivity.class).setType("999")).setup().get();
        Screens.until(() -> "VIP不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(none.findViewById(R.id.tv_lijigoumai)); // no VIP details: no notice
        // No dialog has been opened in this test yet, so the latest dialog is still null.
        assertEquals(null, ShadowDialog.getLatestDialog());
        Activity vip = vipDetail("1").get();
        // The notice's text comes from the buyXieyi answer, so the test waits for it before the
        // button is pressed.
        arrived(vip, "buyXieyi");
        click(vip.findViewById(R.id.tv_lijigoumai));
        Dialog notice = ShadowDialog.getLatestDialog();
        // Declining closes the notice and starts no screen.
        click(notice.findViewById(R.id.tv_jujue));
        assertFalse(notice.isShowing());
        assertEquals(null, Screens.nextStarted());
        // Turning the user into a guest with id 0 changes the outcome of the next click: the buy
        // button starts login instead of opening the notice again.
        prefs().edit().putBoolean(Key.youkeTemp, true).putInt(Key.userid, 0).commit();
        click(vip.findViewById(R.id.tv_lijigoumai));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The latest dialog is still the declined notice, which proves no new notice was built for
        // the guest.
        assertEquals(notice, ShadowDialog.getLatestDialog());
    }

    // Checkout rules: books ("1") need the address, banks ("2") do not; the agreement tick is needed and toggles.
    @Test
    public void checkoutRules() throws Exception {
        // Kind "1" shows the address block, and with no address saved, commit is refused first for
        // the missing recipient.
        Activity order = payOrder("1", 1, 1, "29.9");
        click(order.findViewById(R.id.tv_commit_login));
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.include_address));
        Activity address = Screens.openNext();
        ((EditText) address.findViewById(R.id.ed_add_name)).setText("李四");
        ((EditText) address.findViewById(R.id.ed_add_phone)).setText("13900000000");
        ((EditText) address.findViewById(R.id.ed_add_address)).setText("北京");
        click(address.findViewById(R.id.tvRight));
        // Two clicks leave the tick off, which shows that it toggles and that commit then needs
        // it.
        click(order.findViewById(R.id.iv_select_xieyi));
        click(order.findViewById(R.id.iv_select_xieyi));
        click(order.findViewById(R.id.tv_commit_login));
        assertEquals("请阅读协议须知并同意", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.nextStarted());
        // Kind "2" with type 5 opens the bank checkout without the address block, where one tick
        // is enough to start the pay screen.
        Activity bank = payOrder("2", 5, 1, "39.9");
        assertFalse(bank.findViewById(R.id.include_address).isShown());
        click(bank.findViewById(R.id.iv_select_xieyi));
        click(bank.findViewById(R.id.tv_commit_login));
        // The joined string checks the type, bookId and price passed on from the checkout, an
        // empty useraddress, and the order id "0".
        Bundle b = Screens.nextStarted().getBundleExtra("bundle");
        assertEquals("5|1|39.9||0", b.getInt("type") + "|" + b.getInt("bookId") + "|" + b.getString("price") + "|"
                + b.getString("useraddress") + "|" + b.getString("orderid"));
        // a name saved empty shows the placeholder "请填写地址", which is no recipient
        click(order.findViewById(R.id.iv_select_xieyi));
        // The first checkout is still open with its address; reopening the address with the name
        // cleared shows that the tick alone does not let commit through.
        click(order.findViewById(R.id.include_address));
        address = Screens.openNext();
        ((EditText) address.findViewById(R.id.ed_add_name)).setText("");
        click(address.findViewById(R.id.tvRight));
        assertEquals("请填写地址", text(order, R.id.tv_include_order_name));
        click(order.findViewById(R.id.tv_commit_login));
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.nextStarted());
    }

    // Order rules: a book order's detail shows its address; cancelling in the detail closes it; a closed order
    // can no longer be paid from a pay screen opened before.
    @Test
    public void orderRules() throws Exception {
        // The consignee fields are URL-encoded form values; this book order is the only unpaid one
        // and is priced ¥29.90.
        post("/app/purchaseRecordsApi/confirmOrder", "userId=1&payType=2&id=0&type=1&productId=1"
                + "&consigneeName=%E7%8E%8B%E4%BA%94&consigneeTel=13700000000&consigneeAddress=%E4%B8%8A%E6%B5%B7");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GouMaijiluActivity.class).setType("");
        // The records screen is built directly, with an empty type on its intent, rather than
        // reached through the main screen.
        Activity records = Robolectric.buildActivity(GouMaijiluActivity.class, in).setup().get();
        RecyclerView list = records.findViewById(R.id.recy_goumaijilu);
        EbookTest.answered(); // the first tab's list has come, so it cannot replace the unpaid one
        click(records.findViewById(R.id.ll_weizhifu));
        Screens.until(() -> list.getChildCount() == 1);
        // The pay screen opened from the row is kept open while the order is cancelled elsewhere.
        click(list.getChildAt(0).findViewById(R.id.ll_pay));
        Activity pay = Screens.openNext();
        assertEquals("确认支付 ¥29.90", text(pay, R.id.tv_pay_money));
        click(list.getChildAt(0));
        Activity info = Screens.openNext();
        Screens.until(() -> Screens.texts(info.findViewById(R.id.ll_mine_info)).contains("王五"));
        Screens.leftEarly(info);
        // Cancelling in the detail finishes it, and the server then holds exactly one closed
        // order.
        click(info.findViewById(R.id.tv_quxiao_xiangqing));
        Screens.until(info::isFinishing);
        assertEquals(1, orders(2).size());
        // The pay screen opened before the cancel still holds the order; paying now gets the
        // refusal toast, and the screen stays open.
        click(pay.findViewById(R.id.tv_pay_money));
        Screens.until(() -> "订单已支付或已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    /**
     * Opens the main screen on its VIP tab and waits until the list exists and has rows, so
     * callers can read or click the first package.
     */
    private static Activity vipTabOpen() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_vip));
        Screens.until(() -> main.findViewById(R.id.recy_vip) != null);
        RecyclerView list = main.findViewById(R.id.recy_vip);
        // The list view can exist before its data, so the row count is awaited separately.
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The checkout as the product pages open it: "1" with the address block (books, packages), "2" without. */
    private static Activity payOrder(String kind, int type, int id, String price) throws Exception {
        // bookId and type go in as ints and the price as a string, the same types checkoutRules
        // reads back from the pay screen's bundle; the kind goes in the intent's type, not in the
        // bundle.
        Bundle b = new Bundle();
        b.putString("bookprice", price);
        b.putString("bookname", "商品");
        b.putInt("bookId", id);
        b.putInt("type", type);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).setType(kind);
        return Robolectric.buildActivity(PayOrderActivity.class, in.putExtra("bookBundle", b)).setup().get();
    }

    /**
     * Builds whichever activity the last start named, loading its class by name; the cast is
     * unchecked because the class comes from a string.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> nextController() throws Exception {
        Intent intent = Screens.nextStarted();
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** VipJieShaoActivity as the VIP tab opens it (the VIP id as the intent's type), after its answers came. */
    private static ActivityController<VipJieShaoActivity> vipDetail(String id) throws Exception {
        // Waits for a non-empty price, since an empty one means the detail answer has not been
        // shown yet.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VipJieShaoActivity.class).setType(id);
        ActivityController<VipJieShaoActivity> c = Robolectric.buildActivity(VipJieShaoActivity.class, in).setup();
        Screens.until(() -> text(c.get(), R.id.tv_vip_kecheng_price).length() > 0);
        return c;
    }

    /** 立即购买, then 同意并购买 in the purchase notice (once its text has come): the pay screen. */
    private static Activity buy(Activity vip) throws Exception {
        // Without this wait the notice's WebView could lack the refund sentence asserted below.
        arrived(vip, "buyXieyi");
        click(vip.findViewById(R.id.tv_lijigoumai));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(html(notice.findViewById(R.id.webview_dialog)).contains("购买后的虚拟商品不支持退款"));
        click(notice.findViewById(R.id.tv_tongyi));
        assertFalse(notice.isShowing());
        return Screens.openNext();
    }

    /** Waits until the screen's field (filled by a server answer that shows nothing by itself) is set. */
    private static void arrived(Activity a, String field) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // there and not inherited; a wrong name throws NoSuchFieldException.
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        // setAccessible lets the lambda read a private field on every check.
        f.setAccessible(true);
        Screens.until(() -> f.get(a) != null);
    }

    /**
     * performClick on a hidden view would still run its listener, so visibility is asserted first,
     * with the view in the failure message.
     */
    private static void click(View v) throws Exception {
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        // A condition that is already true still passes each click through the same Screens.until
        // wait the tests use elsewhere.
        Screens.until(() -> true);
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass of it; an id the screen
     * lacks ends in a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads only what the WebView was last given through loadDataWithBaseURL; content loaded any
     * other way is not seen here.
     */
    private static String html(View webView) {
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * setUp and every assertion go through this one file, so the login keys and the buyTemp and
     * fenxiang checks all use the same store.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
    }

    /** The orders of user 1 the server holds in this state (0 unpaid, 1 paid, 2 closed), newest first. */
    private static JsonArray orders(int state) throws Exception {
        // Asks for page 1 with a limit of 30, so a state holding more than 30 orders would come
        // back as a partial list.
        String res = post("/app/purchaseRecordsApi/getMyOrders", "userId=1&page=1&limit=30&state=" + state);
        // The answer nests the order array as data.data inside the top-level object.
        return JsonParser.parseString(res).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data");
    }

    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Server.host() + path).openConnection();
        c.setDoOutput(true);
        // A body starting with '<' is the XML notification and is sent as text/xml; every other
        // body goes as form fields.
        c.setRequestProperty("Content-Type", body.startsWith("<") ? "text/xml" : "application/x-www-form-urlencoded");
        // With doOutput set, asking for the output stream makes this request a POST.
        c.getOutputStream().write(body.getBytes("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws for an error status, so a failing endpoint fails the test instead
        // of returning a body.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; the 4096-byte buffer
            // is filled and copied in turn until then.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        // Decodes as UTF-8 to match the encoding used for the request body.
        return out.toString("UTF-8");
    }
}
