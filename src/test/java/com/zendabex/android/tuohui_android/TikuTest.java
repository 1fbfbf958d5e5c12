/*
 * Robolectric tests drive the app's question-bank tab through real screens against the server that
 * Screens provides. Each test logs in, opens MainActivity on the bank tab and walks from screen to
 * screen by tapping views, then builds each started Intent with open(). post and counts call the
 * server directly with OkHttp, to set up state before the screens load or to check what a screen
 * saved. Screens.until polls a condition while the looper runs. The field main is set by tikuTab
 * and reused by pickCourse and tabGates, so tikuTab must run first.
 */
package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.net.URLDecoder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Server;

import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiXingKaoTiActivity;
import com.zendabex.android.tuohui_android.fragment.TikuiFragment;
import com.zendabex.android.tuohui_android.utils.NetUtils;

/** Choose course, bank intro, free trial, chapter practice, practice by type, wrong and favourite questions. */
@RunWith(RobolectricTestRunner.class)
public class TikuTest {
    /**
     * Null until tikuTab runs. pickCourse pauses and resumes it so that the tab rereads the chosen
     * course, and tabGates destroys it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The server is set up before the preferences are cleared. Each test then starts with no
        // saved user id, course or guest flag in "appSeeting".
        Screens.server();
        // commit() writes synchronously, so the first activity a test builds already sees the
        // cleared preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View v) throws Exception {
        // performClick returns false when the view has no click listener, so tapping the wrong or
        // a dead view fails right here.
        assertTrue(v.performClick());
        Screens.until(() -> true);
    }

    /** 13800000001 logs in on the login screen; the main screen opens on the question-bank tab. */
    private View tikuTab() throws Exception {
        // setup() takes the login screen through create, start and resume, so its views exist
        // before their texts are set.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // The login screen finishes itself once the login answer arrives, and the next line waits
        // for that.
        click(login.findViewById(R.id.tv_vip_login));
        Screens.until(() -> login.isFinishing());
        // open skips any other started screens until it reaches the MainActivity intent.
        main = open(MainActivity.class);
        click(main.get().findViewById(R.id.tv_tab_tiku));
        // The name view exists only once the bank tab's fragment has its view, so the wait is on
        // that view and not on the tap.
        Screens.until(() -> main.get().findViewById(R.id.tv_tiku_name) != null);
        // The tab's views are looked up inside this container by every caller.
        return main.get().findViewById(R.id.fl_main);
    }

    /** Picks the course in the given row of SelectKechengTwoActivity (1 = 管理学原理, 0 = English). */
    private void pickCourse(View tab, int row) throws Exception {
        // This row opens the course list screen. The open on the next line takes whichever screen
        // was started first.
        click(tab.findViewById(R.id.ll_tiku_zhuanye));
        Activity select = open(null).get();
        RecyclerView list = select.findViewById(R.id.recy_select_kecheng);
        // Rows 0 and 1 are both used by callers, so both must be bound before the tap.
        Screens.until(() -> list.getChildCount() > 1);
        click(list.getChildAt(row));
        // Picking a row finishes the list screen at once, with no network round trip.
        assertTrue(select.isFinishing());
        // The pause and resume cycle makes the tab reread the saved course, as it would on coming
        // back to the main screen. quiet then lets the reload requests finish.
        main.pause().resume();
        Screens.quiet();
    }

    /** The next started screen of this class (null: the next one), set up as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Class<T> cls) throws Exception {
        Intent intent;
        // Intents for other classes are taken and dropped until one for cls appears; with cls null
        // the first intent is used. Running out of intents fails and names the expected class.
        do {
            intent = Screens.nextStarted();
            assertNotNull("screen not started: " + cls, intent);
        } while (cls != null && !intent.getComponent().getClassName().equals(cls.getName()));
        // The class is loaded from the intent's component name, so a caller that passes null still
        // gets the real activity. The unchecked cast holds only if the caller's T matches.
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The started intent itself is passed on, so its bundles (ebookBundle, bookBundle) reach
        // the new screen.
        return Robolectric.buildActivity(c, intent).setup();
    }

    private static String text(Activity a, int id) {
        // Throws if the id is not in the activity's layout, because findViewById then returns
        // null.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity a, int id, String want) throws Exception {
        // Polls until the text matches want exactly, e.g. "/10" and not "/10 ".
        Screens.until(() -> text(a, id).equals(want));
    }

    private static void waitShown(Activity a, String want) throws Exception {
        try {
            // The failure from until is replaced by one that lists all texts on the screen, which
            // shows what was there instead.
            Screens.until(() -> shown(a).contains(want));
        } catch (AssertionError e) {
            throw new AssertionError(want + " not in " + shown(a));
        }
    }

    private static String shown(Activity a) {
        // The list's toString joins the texts as "[a, b, c]". A want like "单选题, 多选题" therefore
        // matches two texts that sit next to each other in that order.
        return Screens.texts(a.getWindow().getDecorView()).toString();
    }

    /** The page of one-question-per-page practice: item at position p, its option rows. */
    private static RecyclerView options(Activity a, int p) throws Exception {
        // One page per question. The holder for p exists only once that page is laid out, hence
        // the wait.
        RecyclerView r = a.findViewById(R.id.recy_kaoti);
        Screens.until(() -> r.findViewHolderForAdapterPosition(p) != null);
        // Child i of the returned list is option row i, so 0 is A, 1 is B, and so on.
        return r.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.recyview_monikao);
    }

    private static void scrollTo(Activity a, int p) throws Exception {
        ((RecyclerView) a.findViewById(R.id.recy_kaoti)).scrollToPosition(p);
        // tv_kaoti_yida shows the 1-based number of the current question, so position 9 is reached
        // when it reads "10".
        Screens.until(() -> text(a, R.id.tv_kaoti_yida).equals("" + (p + 1)));
    }

    /** A finger moving 800 px to the left over the screen. */
    private static void swipeLeft(Activity a) {
        // All three events share downTime t, which makes them one gesture. Event times step by 50
        // ms, and x goes from 900 to 100 at y 300, an 800 px move to the left.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** Taps cell n of the answer-card row titled so. */
    private static void tapCard(Activity card, String title, int n) throws Exception {
        // One row per question type, titled in tv_tihao_title, each with a grid of numbered cells.
        RecyclerView rows = card.findViewById(R.id.recy_datibaogao);
        Screens.until(() -> rows.getChildCount() > 0);
        for (int k = 0; k < rows.getChildCount(); k++) {
            View row = rows.getChildAt(k);
            if (((TextView) row.findViewById(R.id.tv_tihao_title)).getText().toString().equals(title)) {
                AdapterView<?> grid = row.findViewById(R.id.gridView_baogao);
                // Cell n is 0-based and passed as view, position and id, so cell 10 is question
                // 11.
                grid.performItemClick(grid.getChildAt(n), n, n);
                return;
            }
        }
        // The card lists no type with that title.
        throw new AssertionError("no row " + title);
    }

    /** The server's answer to a form POST on an app path. */
    private static String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates keys and values. An odd count makes kv[k + 1] throw.
        for (int k = 0; k < kv.length; k += 2) form.add(kv[k], kv[k + 1]);
        // path is appended directly to the base URL, so callers give it with no leading slash.
        Request req = new Request.Builder().url(Server.baseUrl() + path).post(form.build()).build();
        // try-with-resources closes the response after the whole body is read as text.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }

    /** The counts per question type (1..5) of user 1's wrong questions or favourites. */
    private static String counts(String path) throws Exception {
        // data holds one object per question type. Their counts are joined in order, so one
        // question of the first type and none of the other four gives "10000".
        JSONArray a = new JSONObject(post(path, "userId", "1")).getJSONArray("data");
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < a.length(); k++) b.append(a.getJSONObject(k).getString("counts"));
        return b.toString();
    }

    /** User 1 orders the bank; the test, playing Alipay, notifies the payment. */
    private static void bankBought() throws Exception {
        // Type 5 with productId 1 is the same order the bank intro screen places, which bankIntro
        // checks as "5/1/0". data is a query string of order parameters.
        String order = new JSONObject(post("purchaseRecordsApi/confirmOrder", "userId", "1", "payType", "1", "type", "5",
                "productId", "1")).getString("data");
        // The .* on both sides makes replaceAll keep only the value of biz_content. URL-decoded,
        // that value is JSON holding out_trade_no. With no biz_content the string is left whole,
        // and the JSON parse fails.
        String no = new JSONObject(URLDecoder.decode(order.replaceAll(".*biz_content=([^&]*).*", "$1"), "UTF-8"))
                .getString("out_trade_no");
        // Posting the trade number with TRADE_SUCCESS to the notify path marks the order paid,
        // which the server confirms with "success".
        assertEquals("success", post("notify/alipay", "out_trade_no", no, "trade_status", "TRADE_SUCCESS"));
    }

    @Test
    public void chooseCourse() throws Exception {
        View tab = tikuTab();
        // With no course saved, the tab asks the user to choose one.
        assertEquals("请选择课程", ((TextView) tab.findViewById(R.id.tv_tiku_name)).getText().toString());
        click(tab.findViewById(R.id.ll_tiku_zhuanye));
        Activity select = open(null).get();
        RecyclerView list = select.findViewById(R.id.recy_select_kecheng);
        // Row texts in list order: row 0 is the English course, row 1 is 管理学原理.
        Screens.until(() -> Screens.texts(list).toString().equals("[英语（二）, 管理学原理]"));
        // The list screen also shows the user's region and major.
        waitShown(select, "江苏省-工商管理");
        click(list.getChildAt(1));
        assertTrue(select.isFinishing());
        main.pause().resume();
        Screens.quiet();
        assertEquals("管理学原理", ((TextView) tab.findViewById(R.id.tv_tiku_name)).getText().toString());
        // The tab loaded the course's bank: not bought, so 题型练习 opens the bank's intro.
        click(tab.findViewById(R.id.iv_tixing_lianxi));
        Activity intro = open(null).get();
        waitText(intro, R.id.tv_ebook_jianjie_name, "管理学原理题库");
    }

    @Test
    public void bankIntro() throws Exception {
        View tab = tikuTab();
        pickCourse(tab, 1);
        click(tab.findViewById(R.id.ll_zhangjie));
        ActivityController<Activity> c = open(null);
        Activity intro = c.get();
        // "立即购买" means the bank is not yet bought for this user.
        waitText(intro, R.id.btn_three, "立即购买");
        waitShown(intro, "管理学原理题库, 江苏省-工商管理, ¥39.9, 推荐套餐, 管理学原理全能套餐");
        // btn_one toggles the favourite. Each tap is checked both on the button and in the
        // server's collection list.
        click(intro.findViewById(R.id.btn_one));
        waitText(intro, R.id.btn_one, "已收藏");
        assertTrue(post("usersApi/getItembanksCollection", "userId", "1").contains("管理学原理题库"));
        click(intro.findViewById(R.id.btn_one));
        waitText(intro, R.id.btn_one, "加入收藏");
        assertFalse(post("usersApi/getItembanksCollection", "userId", "1").contains("管理学原理题库"));

        click(intro.findViewById(R.id.btn_three));
        Activity order = open(null).get();
        waitShown(order, "管理学原理题库, ¥39.9");
        // The agreement must be ticked before the order is submitted.
        click(order.findViewById(R.id.iv_select_xieyi));
        click(order.findViewById(R.id.tv_commit_login));
        Activity pay = open(null).get();
        click(pay.findViewById(R.id.tv_pay_money));
        // Payment cannot complete in the test, so the app shows "支付失败". The order still exists on
        // the server.
        Screens.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject o = new JSONObject(post("purchaseRecordsApi/getMyOrders", "userId", "1"))
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        // The newest order is for type 5, product 1, and its state 0 is the unpaid state this flow
        // leaves.
        assertEquals("5/1/0", o.getInt("type") + "/" + o.getInt("productId") + "/" + o.getInt("state"));
        // Reloading the intro after the failed payment still shows the buy button.
        c.pause().resume();
        Screens.quiet();
        assertEquals("立即购买", text(intro, R.id.btn_three));

        click(intro.findViewById(R.id.btn_two));
        Bundle b = Screens.nextStarted().getBundleExtra("ebookBundle");
        // Try-out bundle: id as the string "1", bookType 5 and bookId 1.
        assertEquals("1/5/1", b.getString("id") + "/" + b.getInt("bookType") + "/" + b.getInt("bookId"));
    }

    @Test
    public void freeTrial() throws Exception {
        View tab = tikuTab();
        pickCourse(tab, 1);
        click(tab.findViewById(R.id.ll_zhangjie));
        Activity intro = open(null).get();
        waitText(intro, R.id.btn_two, "体验题库");
        // The intro's requests finish before the tap, so the try-out screen starts with the bank
        // fully loaded.
        Screens.quiet();
        click(intro.findViewById(R.id.btn_two));
        Activity free = open(null).get();
        waitText(free, R.id.tv_kaoti_zongshu, "/10"); // 12 free questions, 10 until shared
        // Option row 1 is B while the key is A, so the answer is wrong.
        click(options(free, 0).getChildAt(1));
        waitShown(free, "正确答案：A  您的答案：B   您答错了, 计划是管理的首要职能");
        click(free.findViewById(R.id.ll_shoucang));
        waitText(free, R.id.tv_shoucang, "已收藏");
        // The wrong answer and the favourite are saved by requests that are still in flight, hence
        // the polling. The first type holds one question.
        Screens.until(() -> counts("itembankquestionwrongsApi/getWrongCounts").equals("10000"));
        assertEquals("10000", counts("questionCollectionsApi/getCollectionCounts"));

        // Past the last free question: the buy/share prompt; sharing unlocks the remaining two.
        scrollTo(free, 9);
        // Swiping past question 10, the last free one, raises the buy or share dialog instead of
        // turning the page.
        swipeLeft(free);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        click(prompt.findViewById(R.id.tv_fenxiang));
        // ll_qq lives in the share dialog that tv_fenxiang opens, which is now the latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        waitText(free, R.id.tv_kaoti_zongshu, "/12");

        // The answer card, and back to question 11 (page 2), which has 12 options.
        click(free.findViewById(R.id.ll_datika));
        // Clearing the log here leaves noSubscriberThrew only the entries written from now on.
        ShadowLog.clear();
        Activity card = open(null).get();
        Screens.noSubscriberThrew();
        tapCard(card, "单选题", 10);
        // A tapped cell closes both the card and the practice screen, and a new practice screen
        // opens on that question.
        assertTrue(card.isFinishing() && free.isFinishing());
        Activity free2 = open(null).get();
        waitText(free2, R.id.tv_kaoti_yida, "11");
        waitShown(free2, "现代经营管理之父");
        // Question 11 has a twelfth-option layout; option row 10 (K) reads 甘特.
        assertEquals("甘特", ((TextView) options(free2, 10).getChildAt(10).findViewById(R.id.tv_monikao_ti)).getText());

        scrollTo(free2, 11);
        swipeLeft(free2);
        Dialog prompt2 = ShadowDialog.getLatestDialog();
        // Once shared, the prompt no longer offers sharing.
        assertEquals(View.GONE, prompt2.findViewById(R.id.tv_fenxiang).getVisibility());
        click(prompt2.findViewById(R.id.tv_kaishidati));
        // 开始答题 starts the purchase with the bank's name, price, id and type.
        Bundle b = Screens.nextStarted().getBundleExtra("bookBundle");
        assertEquals("管理学原理题库/39.9/1/5", b.getString("bookname") + "/" + b.getString("bookprice") + "/"
                + b.getInt("bookId") + "/" + b.getInt("type"));
    }

    @Test
    public void chapterPractice() throws Exception {
        // The bank is paid for before login, so the intro opens with 已购买 and btn_two leads to the
        // chapters.
        bankBought();
        View tab = tikuTab();
        pickCourse(tab, 1);
        click(tab.findViewById(R.id.ll_zhangjie));
        Activity intro = open(null).get();
        waitText(intro, R.id.btn_three, "已购买");
        click(intro.findViewById(R.id.btn_two));
        ActivityController<Activity> zc = open(null);
        ExpandableListView chapters = zc.get().findViewById(R.id.expand_list_zhangjie);
        // Two chapters. Expanding chapter 1 adds its one section, giving 3 rows: chapter 0,
        // chapter 1, section.
        Screens.until(() -> chapters.getExpandableListAdapter().getGroupCount() == 2);
        chapters.expandGroup(1);
        Screens.until(() -> chapters.getChildCount() == 3);
        waitShown(zc.get(), "第一章 管理与管理学, 第二章 管理思想的演变, 第一节 古典管理理论");
        // Row 2 is the section; position 2, id 0.
        chapters.performItemClick(chapters.getChildAt(2), 2, 0);
        Activity lx = open(null).get();
        // The section has 11 questions, 10 of them on page 1.
        waitText(lx, R.id.tv_kaoti_zongshu, "/11");
        waitShown(lx, "被称为“科学管理之父”的是");
        click(options(lx, 0).getChildAt(0));
        waitShown(lx, "正确答案：A  您的答案：A   您答对了");
        // On the page's last question, a swipe to the right only goes back a question.
        scrollTo(lx, 9);
        long t = SystemClock.uptimeMillis();
        // Down at x 100 and up at x 450 in one gesture is a 350 px swipe to the right.
        lx.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        lx.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 450, 300, 0));
        lx.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 450, 300, 0));
        Screens.quiet();
        assertNotEquals("当前已是第一章", ShadowToast.getTextOfLatestToast());

        // The answer card, then question 11 (page 2).
        click(lx.findViewById(R.id.ll_datika));
        Activity card = open(null).get();
        waitShown(card, "单选题, 共, 11, 题");
        tapCard(card, "单选题", 10);
        assertTrue(card.isFinishing() && lx.isFinishing());
        ActivityController<Activity> lc2 = open(null);
        waitText(lc2.get(), R.id.tv_kaoti_yida, "11");
        waitShown(lc2.get(), "理性—合法的权力");
        // Pausing saves the learning record. Question 11 is on page 2, since (11 − 1) / 10 + 1 =
        // 2.
        lc2.pause();
        Screens.until(() -> post("itembanksApi/getLearningRecords", "userId", "1").contains("\"pageNumber\":2"));

        // Back on the chapters, the section resumes where the record says.
        zc.pause().resume();
        Screens.quiet();
        chapters.expandGroup(1);
        Screens.until(() -> chapters.getChildCount() == 3);
        chapters.performItemClick(chapters.getChildAt(2), 2, 0);
        Bundle b = Screens.nextStarted().getBundleExtra("ebookBundle");
        // Type "1", page "2" and index "0" within the page: question 11 is the first one on page
        // 2.
        assertEquals("1/2/0", b.getString("type") + "/" + b.getString("pagerNum") + "/" + b.getString("sizeNum"));

        // A record on 多选题, which the section has none of: the practice falls back to its one 判断题.
        post("itembanksApi/addTiKuLearningRecords", "userId", "1", "id", "10", "questionType", "2", "pageNumber", "1");
        zc.pause().resume();
        Screens.quiet();
        chapters.expandGroup(1);
        Screens.until(() -> chapters.getChildCount() == 3);
        chapters.performItemClick(chapters.getChildAt(2), 2, 0);
        Activity lx3 = open(null).get();
        Screens.quiet();
        // The type label and total are joined, so "判断题/1" means one 判断题 question.
        assertEquals("判断题/1", text(lx3, R.id.tv_kaoti_type) + text(lx3, R.id.tv_kaoti_zongshu));

        // 第一章 第二节, on the card its 判断题 (key 错误), answered 正确: the verdict names 错误.
        chapters.expandGroup(0);
        // Chapter 0 open with chapter 1 closed gives chapter 0, its two sections, then chapter 1.
        // Row 2 is therefore the second section.
        Screens.until(() -> chapters.getChildCount() == 4);
        chapters.performItemClick(chapters.getChildAt(2), 2, 0);
        Activity lx4 = open(null).get();
        waitShown(lx4, "明茨伯格将管理者的角色分为（  ）大类。");
        click(lx4.findViewById(R.id.ll_datika));
        // Cell 0 of the 判断题 row opens that question on its own screen.
        tapCard(open(null).get(), "判断题", 0);
        Activity pd = open(null).get();
        waitShown(pd, "基层管理者最需要的是概念技能。");
        click(pd.findViewById(R.id.ll_zhengque));
        waitShown(pd, "正确答案：错误   您答错了");
    }

    @Test
    public void practiceByType() throws Exception {
        bankBought();
        View tab = tikuTab();
        pickCourse(tab, 1);
        // With the bank bought, this opens the list of question types and not the intro.
        click(tab.findViewById(R.id.iv_tixing_lianxi));
        Activity types = open(null).get();
        waitText(types, R.id.tv_ebook_jianjie_name, "管理学原理题库");
        waitShown(types, "单选题, 多选题, 填空题, 解答题, 判断题");
        click(types.findViewById(R.id.ll_danxuan));
        Activity tx = open(null).get();
        waitText(tx, R.id.tv_kaoti_zongshu, "/14");
        // Option row 2 (C) is a wrong answer here.
        click(options(tx, 0).getChildAt(2));
        waitShown(tx, "您答错了");
        // After a swipe, a plain tap (no move) on the page's last question is no page turn.
        swipeLeft(tx);
        scrollTo(tx, 9);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point with no move in between; the page number must stay 10.
        tx.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 300, 0));
        tx.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 900, 300, 0));
        Screens.quiet();
        assertEquals("10", text(tx, R.id.tv_kaoti_yida));

        click(tx.findViewById(R.id.ll_datika));
        Activity card = open(null).get();
        // Cell 11 is question 12.
        tapCard(card, "单选题", 11);
        assertTrue(card.isFinishing() && tx.isFinishing());
        ActivityController<Activity> tc2 = open(null);
        waitText(tc2.get(), R.id.tv_kaoti_yida, "12");
        tc2.pause();
        // Question 12 is on page 2 at index 1, which is what the record saves.
        Screens.until(() -> post("itembanksApi/getLearningRecords", "userId", "1").contains("\"pageNumber\":2"));
        Screens.quiet();

        // The list reloaded the resume positions (EventData): 单选题 opens at question 12.
        click(types.findViewById(R.id.ll_danxuan));
        Bundle b = Screens.nextStarted().getBundleExtra("ebookBundle");
        // Page "2", index "1": 单选题 resumes at question 12.
        assertEquals("2/1", b.getString("pagerNum") + "/" + b.getString("sizeNum"));

        // Left before the bank arrives, the screen takes no answer; offline or refused, it drops its
        // dialog and says so.
        Screens.leftEarly(types);
        // A fresh copy of the type list, built with the same intent, is loaded while the network
        // is offline.
        Robolectric.buildActivity(types.getClass(), types.getIntent()).setup();
        Screens.offline();
        Screens.quiet();
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same intent with its type set to "99", for which the server returns no bank.
        Robolectric.buildActivity(types.getClass(), new Intent(types.getIntent()).setType("99")).setup();
        Screens.quiet();
        assertEquals("暂无题库", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongQuestions() throws Exception {
        // Questions 1 and 2 are put on user 1's wrong list before the screens load them.
        post("itembankquestionwrongsApi/addItembankQuestionWrongs", "userId", "1", "questionId", "1");
        post("itembankquestionwrongsApi/addItembankQuestionWrongs", "userId", "1", "questionId", "2");
        View tab = tikuTab();
        pickCourse(tab, 1);
        click(tab.findViewById(R.id.ll_cuoti));
        ActivityController<Activity> cc = open(null);
        RecyclerView rows = cc.get().findViewById(R.id.recy_cuoti);
        // One title and one count per type, in this fixed order; only 单选题 has any.
        Screens.until(() -> Screens.texts(rows).toString().equals("[单选题, 2道, 多选题, 0道, 判断题, 0道, 填空题, 0道, 解答题, 0道]"));
        click(rows.getChildAt(0));
        Activity lx = open(null).get();
        waitText(lx, R.id.tv_kaoti_zongshu, "/2");
        waitShown(lx, "“管理就是决策”是哪位学者的观点");
        // Marked as a favourite, away to the next question and back, the mark is still there.
        click(lx.findViewById(R.id.ll_shoucang));
        waitText(lx, R.id.tv_shoucang, "已收藏");
        scrollTo(lx, 1);
        // Leaving and coming back rebinds the page, and the favourite mark must survive that.
        scrollTo(lx, 0);
        assertEquals("已收藏", text(lx, R.id.tv_shoucang));
        // On this screen ll_datika takes the current question off the wrong list: the total drops
        // from 2 to 1, and the server count becomes 10000.
        click(lx.findViewById(R.id.ll_datika));
        waitText(lx, R.id.tv_kaoti_zongshu, "/1");
        waitShown(lx, "管理的首要职能是");
        assertEquals("10000", counts("itembankquestionwrongsApi/getWrongCounts"));
        cc.pause().resume();
        // Reloading the list shows the new count for 单选题.
        Screens.until(() -> Screens.texts(rows).get(1).equals("1道"));
        // Removing the last one empties the screen; the empty page is not asked for again and again.
        click(lx.findViewById(R.id.ll_datika));
        // The app's own OkHttp client is read by reflection, so its dispatcher can show requests
        // still running.
        OkHttpClient net = ReflectionHelpers.getField(NetUtils.getInstance(), "client");
        int[] rounds = {0};
        // An array holds the counter because the lambda needs an effectively final variable. After
        // 21 rounds the wait ends, and the assertion below then fails, naming how many rounds ran.
        Screens.until(() -> ++rounds[0] > 20 || net.dispatcher().runningCallsCount() == 0);
        assertEquals("requests still going after " + rounds[0] + " rounds", 0, net.dispatcher().runningCallsCount());
        // With nothing left, the total reads "/0" and the current number reads 0.
        assertEquals("/0 0", text(lx, R.id.tv_kaoti_zongshu) + " " + text(lx, R.id.tv_kaoti_yida));
    }

    @Test
    public void favouriteQuestions() throws Exception {
        // Question 3 is made a favourite before login; no course is picked in this test.
        post("questionCollectionsApi/collections", "userId", "1", "questionId", "3");
        View tab = tikuTab();
        click(tab.findViewById(R.id.ll_shoucang));
        ActivityController<Activity> sc = open(null);
        RecyclerView rows = sc.get().findViewById(R.id.recy_cuoti);
        // The list alternates titles and counts, so get(3) is the count of row 1, the row tapped
        // next.
        Screens.until(() -> Screens.texts(rows).size() == 10 && Screens.texts(rows).get(3).equals("1道"));
        click(rows.getChildAt(1));
        Activity lx = open(null).get();
        waitShown(lx, "下列属于管理基本职能的有");
        assertEquals("已收藏", text(lx, R.id.tv_shoucang));
        // Tick A and C, untick C, tick B and D, confirm: the unticked C does not count (key ABD).
        for (int o : new int[]{0, 2, 2, 1, 3}) click(options(lx, 0).getChildAt(o));
        // tv_chakanjiexi submits the ticked options and shows the verdict.
        click(lx.findViewById(R.id.tv_chakanjiexi));
        waitShown(lx, "正确答案：ABD  您的答案：ABD 您答对了");
        click(lx.findViewById(R.id.ll_shoucang));
        Screens.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the only favourite empties the practice screen.
        waitText(lx, R.id.tv_kaoti_zongshu, "/0");
        assertEquals("00000", counts("questionCollectionsApi/getCollectionCounts"));
        sc.pause().resume();
        Screens.until(() -> Screens.texts(rows).get(3).equals("0道"));

        // A collected 判断题 (key 错误) answered 正确 is wrong; a second tap, on 错误, changes nothing.
        post("questionCollectionsApi/collections", "userId", "1", "questionId", "9");
        sc.pause().resume();
        // get(5) is the count of row 2, the row tapped next.
        Screens.until(() -> Screens.texts(rows).get(5).equals("1道"));
        click(rows.getChildAt(2));
        Activity pd = open(null).get();
        waitShown(pd, "基层管理者最需要的是概念技能。");
        click(pd.findViewById(R.id.ll_zhengque));
        assertEquals("正确答案：错误   您答错了", text(pd, R.id.tv_kaoti_daan));
        // The first answer stands; the verdict text does not change.
        click(pd.findViewById(R.id.ll_cuowu));
        assertEquals("正确答案：错误   您答错了", text(pd, R.id.tv_kaoti_daan));
    }

    // --- rules the screens above rest on -------------------------------------------------------------

    @Test
    public void tabGates() throws Exception {
        View tab = tikuTab();
        click(tab.findViewById(R.id.iv_tixing_lianxi));
        // Without a chosen course, type practice is refused with a toast.
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        click(tab.findViewById(R.id.ll_zhangjie));
        // Chapter practice starts no screen without a course.
        assertEquals(null, Screens.nextStarted());
        pickCourse(tab, 0);
        click(tab.findViewById(R.id.ll_cuoti));
        // Row 0, the English course, has no wrong-question list.
        assertEquals("英语科目只有真题模考", ShadowToast.getTextOfLatestToast());
        pickCourse(tab, 1);
        click(tab.findViewById(R.id.ll_cuoti));
        RecyclerView rows = open(null).get().findViewById(R.id.recy_cuoti);
        // Five type rows, one for each question type.
        Screens.until(() -> rows.getChildCount() == 5);
        click(rows.getChildAt(0));
        // The server holds no wrong questions for this user, so tapping 单选题 only shows a toast.
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        // A guest is sent to log in.
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE).edit()
                .putBoolean("youkeTemp", true).putInt("userid", 0).commit();
        click(tab.findViewById(R.id.ll_shoucang));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        click(tab.findViewById(R.id.iv_tixing_lianxi));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Closed with the main screen, the tab no longer takes events.
        Object f = null;
        // The bank tab's fragment, looked up so that its EventBus registration can be checked
        // before and after.
        for (Object g : main.get().getSupportFragmentManager().getFragments()) if (g instanceof TikuiFragment) f = g;
        assertTrue(EventBus.getDefault().isRegistered(f));
        // Destroying the main screen also destroys the fragment, which unregisters it.
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(f));
    }

    @Test
    public void introReloadsOnAnyPurchase() throws Exception {
        View tab = tikuTab();
        pickCourse(tab, 1);
        click(tab.findViewById(R.id.ll_zhangjie));
        Activity intro = open(null).get();
        waitText(intro, R.id.btn_three, "立即购买");
        // The bank is paid for on the server while the intro is open. Nothing shown has changed
        // until the event below.
        bankBought();
        // An English purchase elsewhere: the bank's intro reloads its own bank.
        EventBus.getDefault().post(new EventFinishOrder("1", 1));
        // The event's own values name another purchase, yet the intro reloads and picks up its own
        // bank's new state.
        waitText(intro, R.id.btn_three, "已购买");
        assertEquals("管理学原理题库", text(intro, R.id.tv_ebook_jianjie_name));
    }

    @Test
    public void typeCardKeepsTheBankOfARecord() throws Exception {
        bankBought();
        // Only the login and the main screen are needed here.
        tikuTab();
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE).edit()
                .putInt("kechengId", 2).commit();
        // As the study records start it: bank (book) id 1, while another course is chosen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TiXingKaoTiActivity.class);
        Bundle b = new Bundle();
        // All values are strings, as the screen reads them from ebookBundle. type "2" is 多选题,
        // which has 2 questions.
        for (String[] kv : new String[][]{{"bookname", ""}, {"type", "2"}, {"fromType", "2"}, {"id", "1"},
                {"sizeNum", "0"}, {"pagerNum", "1"}}) {
            b.putString(kv[0], kv[1]);
        }
        i.putExtra("ebookBundle", b);
        Activity tx = Robolectric.buildActivity(TiXingKaoTiActivity.class, i).setup().get();
        waitText(tx, R.id.tv_kaoti_zongshu, "/2");
        click(tx.findViewById(R.id.ll_datika));
        // Cell 1 of the 多选题 row opens the second question in a new TiXingKaoTiActivity.
        tapCard(open(null).get(), "多选题", 1);
        Bundle next = open(TiXingKaoTiActivity.class).getIntent().getBundleExtra("ebookBundle");
        // The new screen keeps the record's bank id "1" and fromType "2", not the saved course.
        assertEquals("1/2", next.getString("id") + "/" + next.getString("fromType"));
    }
}
