/*
 * Drives the student FAQ, question-asking, message and customer-service screens through
 * Robolectric against the backend replacement, and checks both what the screens show and what the
 * backend stored, read back through HomeTest.ask. Most tests log in through HomeTest.login, tap by
 * visible text and wait with Screens.until, so held requests answer between turns of the main
 * looper. The last test instead writes the guest flag and user id into the "appSeeting"
 * preferences and builds each screen itself. Teardown runs Screens.quiet so that no request from
 * one test answers into the next.
 */
package com.zendabex.android.tuohui_android;

import static com.zendabex.android.tuohui_android.HomeTest.ask;
import static com.zendabex.android.tuohui_android.HomeTest.open;
import static com.zendabex.android.tuohui_android.HomeTest.see;
import static com.zendabex.android.tuohui_android.HomeTest.tap;
import static com.zendabex.android.tuohui_android.HomeTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zendabex.android.tuohui_android.act.home.FaQiTiwenActivity;
import com.zendabex.android.tuohui_android.act.home.StudentWenActivity;
import com.zendabex.android.tuohui_android.act.home.WenTiInfoActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

/** Student FAQ, asking a question, messages, customer service, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ServiceTest {

    /**
     * Screens.server resets the backend data before every test, so the counts asserted below (2
     * comments, 1 question record) always start from the seeded state.
     */
    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    /**
     * Sets the field's text directly, without key events; the screens read it only when their send
     * or submit button is tapped.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits instead of asserting at once, because the toast appears only after a request's
     * callback runs on the main looper; until fails the test after 30 s if this text never becomes
     * the latest toast.
     */
    private static void toast(String text) throws Exception {
        Screens.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Expects the list nested as data.data; getJSONObject throws a JSONException when either level
     * is missing, which fails the test.
     */
    private static JSONArray rows(String path, String... params) throws Exception {
        return ask(path, params).getJSONObject("data").getJSONArray("data");
    }

    @Test
    public void studentFaq() throws Exception {
        Activity main = HomeTest.login("13800000001");
        tap(main, "学生常问");
        Activity faq = open("可以跨专业报考吗？");
        see(faq, "全部问题"); // the types have come (a question row also shows "学习问题")
        tap(faq, "学习问题");
        // Choosing a type reloads the list, so the wait ends once the row "可以跨专业报考吗？" is gone from
        // the filtered list.
        Screens.until(() -> !Screens.texts(faq.getWindow().getDecorView()).contains("可以跨专业报考吗？"));
        tap(faq, "全部问题");
        see(faq, "成人高考需要什么学历？");
        tap(faq, "成人高考需要什么学历？");
        Activity info = open("我是高中学历，可以报高起专。");
        // The answer body is drawn in a web view, so its text is read through HomeTest.web rather
        // than Screens.texts.
        Screens.until(() -> web(info.getWindow().getDecorView()).contains("报考专升本需已取得专科毕业证书"));
        see(info, "共2条评论");
        type(info, R.id.et_shuru, "说得很明白");
        tap(info, "发送");
        toast("评论成功");
        // The comment just sent comes back at index 0 of getData.
        assertEquals("说得很明白", rows("oftenaskquestionsApi/getData", "oftenaskId", "1").getJSONObject(0).getString("content"));
        tap(info, "查看全部2条评论");
        Activity all = open("说得很明白");
        type(all, R.id.et_jingxuan_shuru, "再补充一句");
        tap(all, "发送");
        toast("评论成功");
        // The two seeded comments plus the two sent in this test give a count of 4.
        assertEquals(4, ask("oftenaskquestionsApi/getData", "oftenaskId", "1").getJSONObject("data").getInt("count"));
    }

    @Test
    public void askQuestion() throws Exception {
        Activity main = HomeTest.login("13800000001");
        main.findViewById(R.id.tv_tab_mine).performClick();
        // An always-true condition runs exactly one round of answers and looper, so the mine tab
        // has loaded before it is tapped by text.
        Screens.until(() -> true);
        tap(main, "提问记录");
        Activity records = open("计划职能怎么理解？");
        tap(records, "我要提问");
        Activity form = open("提交");
        type(form, R.id.et_tiwen_title, "专升本考几门？");
        type(form, R.id.et_tiwen_info, "想知道专升本统考科目。");
        tap(form, "提交");
        toast("提问成功，请耐心等待老师解答");
        // A successful submit finishes the form, and the records list then shows the new title.
        assertTrue(form.isFinishing());
        see(records, "专升本考几门？");
        assertEquals("专升本考几门？", rows("questionrecordsApi/getDataApi", "userId", "1").getJSONObject(0).getString("title"));
        tap(records, "专升本考几门？");
        Activity mine = open("想知道专升本统考科目。");
        // The reply box on the user's own new question starts empty.
        assertEquals("", ((EditText) mine.findViewById(R.id.et_huifu)).getText().toString());
        tap(records, "计划职能怎么理解？");
        open("决策是计划的核心，计划是决策的具体化。");
    }

    @Test
    public void messages() throws Exception {
        Activity main = HomeTest.login("13800000001");
        main.findViewById(R.id.tv_tab_mine).performClick();
        Screens.until(() -> true);
        tap(main, "消息");
        Activity list = open("您购买的资料将于30天后到期，请及时学习。");
        assertFalse(Screens.texts(list.getWindow().getDecorView()).contains("2002年的第一场雪"));
        // findViewById returns the first iv_del in the tree, so the first row (the expiry notice)
        // is the one deleted.
        list.findViewById(R.id.iv_del).performClick();
        toast("删除成功");
        Screens.until(() -> !Screens.texts(list.getWindow().getDecorView()).contains("您购买的资料将于30天后到期，请及时学习。"));
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("欢迎使用本平台，祝您学习顺利！"));
        // The backend agrees with the screen: one message is left, and it is the welcome message.
        JSONArray left = rows("messagesApi/getDataPage", "usersId", "1", "page", "1", "limit", "30");
        assertEquals(1, left.length());
        assertEquals("欢迎使用本平台，祝您学习顺利！", left.getJSONObject(0).getString("title"));
    }

    @Test
    public void customerService() throws Exception {
        Activity main = HomeTest.login("13800000001");
        main.findViewById(R.id.tv_tab_mine).performClick();
        Screens.until(() -> true);
        tap(main, "联系客服");
        Activity kefu = open("如何修改密码？");
        // The hotline line is built from the stored province; the last test changes that province
        // and gets another line.
        see(kefu, "江苏省客服为您服务，联系电话：025-83000001");
        assertTrue(web(kefu.getWindow().getDecorView()).contains("您好，我是在线客服小助手"));
        tap(kefu, "如何修改密码？");
        Screens.until(() -> web(kefu.getWindow().getDecorView()).contains("进入“我的-设置-修改密码”即可修改。"));
        type(kefu, R.id.et_content, "购买");
        // Sending the keyword brings up the stored question that matches it.
        kefu.findViewById(R.id.iv_send).performClick();
        see(kefu, "购买后在哪里学习？");
        type(kefu, R.id.et_content, "能退款吗");
        kefu.findViewById(R.id.iv_send).performClick();
        // A question with no match is checked by a marker in the web view's reply, while the typed
        // text itself shows as a text view.
        Screens.until(() -> web(kefu.getWindow().getDecorView()).contains("js_kefu01"));
        assertTrue(Screens.texts(kefu.getWindow().getDecorView()).contains("能退款吗"));
    }

    /** Guests are sent to login; empty comments, questions and customer-service messages are refused. */
    @Test
    public void guestsAndEmptyInputs() throws Exception {
        // The flags are written before any screen is built, since the screens read them only when
        // tapped.
        SPHelper prefs = new SPHelper(org.robolectric.RuntimeEnvironment.getApplication(), "appSeeting");
        prefs.put(Key.youkeTemp, true);
        prefs.put(Key.userid, 0);
        Activity faq = Robolectric.buildActivity(StudentWenActivity.class, new Intent().setType("")).setup().get();
        faq.findViewById(R.id.ivNotice).performClick();
        // nextStarted consumes the recorded intent, so each check sees only the newest start; the
        // regex strips the package so just the class name is compared.
        assertEquals("LoginActivity", Screens.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Activity info = Robolectric.buildActivity(WenTiInfoActivity.class, new Intent().setType("1")).setup().get();
        type(info, R.id.et_shuru, "游客评论");
        tap(info, "发送");
        assertEquals("LoginActivity", Screens.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The same open screen now acts for a logged-in user: the empty comment is refused by a
        // toast shown at once, with no request, so the count stays 2.
        prefs.put(Key.youkeTemp, false);
        prefs.put(Key.userid, 1);
        type(info, R.id.et_shuru, "");
        tap(info, "发送");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ask("oftenaskquestionsApi/getData", "oftenaskId", "1").getJSONObject("data").getInt("count"));

        // Each missing field gives its own toast (title only asks for content, content only asks
        // for a title), and the backend still holds just the one seeded record.
        Activity form = Robolectric.buildActivity(FaQiTiwenActivity.class).setup().get();
        type(form, R.id.et_tiwen_title, "只有标题");
        tap(form, "提交");
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_tiwen_title, "");
        type(form, R.id.et_tiwen_info, "只有内容");
        tap(form, "提交");
        assertEquals("请输入提问标题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("questionrecordsApi/getDataApi", "userId", "1").length());

        // The hotline follows the stored province.
        prefs.put(Key.cityKeFu, "浙江省");
        // Built after the province is stored, so the screen reads "浙江省" and shows its hotline;
        // sending with an empty field is refused.
        Activity kefu = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        see(kefu, "浙江省客服为您服务，联系电话：0571-86000002");
        kefu.findViewById(R.id.iv_send).performClick();
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
    }
}
