/*
 * Covers the mock exam, the English mock exam, reviews of past papers and the practice and choice
 * screens that no navigation path starts, all in Robolectric against the backend replacement. A
 * test logs in through the real login screen, writes the chosen course into the "appSeeting"
 * preferences, and opens every started screen through open(), which keeps each ActivityController
 * in opened. settle() later uses that list to destroy screens that called finish, as the system
 * would. Countdowns are driven by advancing the main looper's clock with pass and
 * passUntilStarted. Purchases and past submissions go straight to the backend's HTTP endpoints
 * through get() and buy(), and results are checked both on screen and in backend responses.
 */
package com.zendabex.android.tuohui_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

import backend.Server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zendabex.android.tuohui_android.act.Ebook.KaoDianZhangActivity;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.home.DuoXuanTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.JieDaTiActivity;
import com.zendabex.android.tuohui_android.act.tiku.LianXiBaoGaoActivity;
import com.zendabex.android.tuohui_android.act.tiku.SelectKechengActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiKuJieShaoActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiXingKaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.ZhentiMoKaoActivity;

/** Mock exams, English mock exams, their past papers, and the screens no path starts. */
@RunWith(RobolectricTestRunner.class)
public class TikuExamTest {

    /**
     * Kept in start order; tests reach into it by index, so opened.get(0) is the main screen that
     * bankTab opens (login is built outside it), and the last entry is the screen started most
     * recently.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Screens.server();
        // Every test starts with no stored user, course or exam flags.
        prefs().edit().clear().commit();
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    /**
     * The same preferences file the app's SPHelper uses in ServiceTest, so values written here are
     * the ones the screens read.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
    }

    private static String get(String path) throws Exception {
        // The "\\A" delimiter makes the Scanner return the whole body as one token; next() throws
        // NoSuchElementException on an empty body, which fails the test.
        try (InputStream in = new URL(Server.baseUrl() + path).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Plays the buyer and the payment provider: user 1 orders product type/id, then Alipay notifies. */
    private static void buy(int type, int id) throws Exception {
        // The order response is URL-decoded first, and the pattern accepts the order number with
        // or without escaped quotes, since it may sit inside an escaped JSON string: both
        // out_trade_no":"123 and out_trade_no\":\"123 yield 123.
        String order = URLDecoder.decode(get("purchaseRecordsApi/confirmOrder?userId=1&payType=1&type=" + type + "&productId=" + id), "UTF-8");
        Matcher m = Pattern.compile("out_trade_no\\\\?\":\\\\?\"(\\d+)").matcher(order);
        assertTrue(order, m.find());
        // The notify call with TRADE_SUCCESS marks that order as paid, so a screen opened
        // afterwards sees the product as bought.
        new URL(Server.host() + "/app/notify/alipay?trade_status=TRADE_SUCCESS&out_trade_no=" + m.group(1)).openStream().close();
    }

    /** Opens the screen started last and keeps its controller, so that finished screens can be destroyed. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open() throws Exception {
        // nextStarted consumes the intent, so each call opens a different started screen and a
        // second call without a new start fails the assertion.
        Intent intent = Screens.nextStarted();
        assertNotNull("no screen started", intent);
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * setup runs the activity through create, start and resume; the controller is kept so settle
     * and the tests can pause, stop or destroy it later.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Lets the answers arrive, then destroys the screens that finished, as the system does. */
    private void settle() throws Exception {
        // Answers arrive first because the callbacks are what finish screens; skipping screens
        // already destroyed lets settle run any number of times.
        Screens.quiet();
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Logs user 1 in and opens the question-bank tab with the course chosen (as SelectKechengTwoActivity leaves it). */
    private Activity bankTab(int courseId, String name) throws Exception {
        // Login is built directly and not through start, so it is not in opened and opened.get(0)
        // becomes the main screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.tv_vip_login).performClick();
        // login finishes only after its request answers successfully, so the wait also proves the
        // login worked.
        Screens.until(() -> login.isFinishing());
        // Written after login and before the tab opens, so the tab reads this course;
        // examGatesAndTimeOut later sets kemuTimuNum to 0 to hit the "暂无考试题目" gate.
        prefs().edit().putInt("kechengId", courseId).putString("kechengName", name).putInt("kemuTimuNum", 3).commit();
        Activity main = open();
        main.findViewById(R.id.tv_tab_tiku).performClick();
        // Course 0 is the English course, whose tab fills engGouMaiTemp; other courses fill
        // tikuId. Either field turning non-zero means the tab's answers have arrived.
        Screens.until(() -> tab(main, courseId == 0 ? "engGouMaiTemp" : "tikuId") != 0);
        return main;
    }

    /** A field of the question-bank tab (its answers have arrived when it holds the bank). */
    private static int tab(Activity main, String field) throws Exception {
        // Reads a private int field of the fragment in fl_main by reflection; a missing field
        // throws NoSuchFieldException and a non-int field fails in getInt, both failing the test.
        Object tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fl_main);
        Field f = tab.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(tab);
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes the next click only after that). */
    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        Screens.until(() -> true);
    }

    /**
     * Only delayed looper tasks such as the exam countdown run here; held requests stay held,
     * since only Screens.until answers them.
     */
    private static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the clock run a second at a time, at most 600 s, until the app starts a screen. */
    private static void passUntilStarted() {
        // peekNextStartedActivity leaves the intent in place for open(); after 600 s the loop
        // stops without failing, and the open() that follows asserts a screen was started.
        for (int more = 0; more < 600 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; more++) {
            pass(1);
        }
    }

    private static boolean shows(Activity a, String... texts) {
        // Matches whole texts of visible text views, not substrings.
        return Screens.texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(texts));
    }

    private static String all(View v) {
        // Joined without a separator, so a contains check can span neighbouring views, as "答案解析"
        // followed by the analysis text does.
        return String.join("", Screens.texts(v));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the exam's tips or submit dialog and presses its button. */
    private static List<String> confirm() throws Exception {
        // Waits for a showing dialog whose layout holds tv_kaishidati; its texts are captured
        // before the press, because pressing may close it.
        Screens.until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_kaishidati) != null);
        List<String> texts = Screens.texts(dialog().getWindow().getDecorView());
        dialog().findViewById(R.id.tv_kaishidati).performClick();
        Screens.until(() -> true);
        return texts;
    }

    /** The exam page on screen. */
    private static View page(Activity exam) {
        // Takes the RecyclerView's first child as the page on screen, so it relies on one exam
        // page being laid out at a time.
        return ((RecyclerView) exam.findViewById(R.id.recy_monikao)).getChildAt(0);
    }

    /**
     * The until round lays out the new position before page() is read.
     */
    private static void go(Activity exam, int index) throws Exception {
        ((RecyclerView) exam.findViewById(R.id.recy_monikao)).scrollToPosition(index);
        Screens.until(() -> true);
    }

    /**
     * Clicks the k-th option row of the visible page; on a multiple-choice page, successive calls
     * tick several letters.
     */
    private static void option(Activity exam, int k) throws Exception {
        ((RecyclerView) page(exam).findViewById(R.id.recyview_danxuan_monikao)).getChildAt(k).performClick();
        Screens.until(() -> true);
    }

    /**
     * The answer counts only once its save button is pressed; the "保存成功" toast follows.
     */
    private static void write(Activity exam, String answer) throws Exception {
        ((EditText) page(exam).findViewById(R.id.tv_zhuguanti_daan)).setText(answer);
        page(exam).findViewById(R.id.tv_zhuguan_save).performClick();
        Screens.until(() -> true);
    }

    /** Taps cell k of row r of an answer card. */
    private static void cell(Activity card, int r, int k) throws Exception {
        // Row r of the card is one question type and cell k a question within it; position and id
        // are both passed as k.
        GridView grid = ((RecyclerView) card.findViewById(R.id.recy_datibaogao)).getChildAt(r).findViewById(R.id.gridView_baogao);
        grid.performItemClick(grid.getChildAt(k), k, k);
        Screens.until(() -> true);
    }

    private static String answered(String answer, int right) {
        // userAnswers is stored as a JSON string holding an array, so its inner quotes are
        // escaped: ("组织", 1) gives "userAnswers":"[\"组织\"]","isCorrect":1.
        return "\"userAnswers\":\"[\\\"" + answer + "\\\"]\",\"isCorrect\":" + right;
    }

    /** The mock exam from the question-bank tab: tips, countdown, question kinds, card, early submit, report, review, again. */
    @Test
    public void mockExam() throws Exception {
        // Bought before the tab opens, so the tab lets the exam start without the intro screen.
        buy(5, 1);
        Activity main = bankTab(1, "管理学原理");
        main.findViewById(R.id.tv_commit_tiku).performClick();
        Activity exam = open();
        assertTrue(confirm().contains("考试须知"));
        pass(3);
        // The exam counts down from 90 minutes: 3 s after the tips dialog closes it reads 89:57.
        assertEquals("89:57", text(exam, R.id.tv_time_monikao));
        assertTrue(shows(exam, "管理学原理题库", "/12"));
        // the paper comes by type: 5 single (of 14), 2 multiple, 1 fill-in, 1 essay, 3 true/false
        option(exam, 0);
        // Per the layout of the paper, index 5 is the first multiple choice, so the two options
        // ticked here form one answer; index 7 is the fill-in and index 9 the first true/false.
        go(exam, 5);
        option(exam, 0);
        option(exam, 1);
        go(exam, 7);
        assertTrue(all(page(exam)).contains("管理的载体是________。"));
        write(exam, "组织");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        go(exam, 9);
        page(exam).findViewById(R.id.ll_zhengque).performClick();
        // Marked as a favourite, away to the next question and back, the mark is still there.
        tap(exam, R.id.ll_monikao_shoucang);
        Screens.until(() -> text(exam, R.id.tv_shoucang).equals("已收藏"));
        go(exam, 10);
        go(exam, 9);
        assertEquals("已收藏", text(exam, R.id.tv_shoucang));

        tap(exam, R.id.ll_monikao_datika);
        tap(open(), R.id.viewLeft);
        // tv_monikao_yida shows the 1-based number of the question on screen: index 9 gives "10",
        // and the card cell below (row 1, cell 1, index 6) gives "7".
        assertEquals("10", text(exam, R.id.tv_monikao_yida));
        tap(exam, R.id.ll_monikao_datika);
        Activity card = open();
        assertTrue(shows(card, "单选题", "多选题", "填空题", "交卷并查看结果"));
        cell(card, 1, 1);
        // Tapping a card cell finishes the card and moves the exam to that question; settle then
        // destroys the card.
        settle();
        assertTrue(card.isDestroyed());
        assertEquals("7", text(exam, R.id.tv_monikao_yida));

        tap(exam, R.id.ll_monikao_jiaojuan);
        assertTrue(confirm().contains("确认提交试卷？"));
        Activity report = open();
        settle();
        assertTrue(exam.isDestroyed());
        assertTrue(shows(report, "题目解析", "继续模考"));
        // The report's intent carries the paper id in "timeBundle", which is how the stored answer
        // card is looked up.
        int paper = report.getIntent().getBundleExtra("timeBundle").getInt("id");
        Screens.until(() -> get("itembanksApi/getLearningRecords?userId=1").contains("模拟考试"));
        assertTrue(get("itembanksApi/getAnswerCard?userId=1&type=1&id=" + paper).contains(answered("组织", 1)));
        // Advancing the full 90 minutes after the exam was destroyed starts nothing, so its
        // countdown does not submit a second time.
        pass(5400);
        assertNull("submitted once", Screens.nextStarted());

        tap(report, R.id.tv_timujiexi);
        Activity review = open();
        // The review reuses the exam screen with its clock at 00:00 and each analysis shown.
        assertEquals("00:00", text(review, R.id.tv_time_monikao));
        assertEquals(View.VISIBLE, page(review).findViewById(R.id.ll_danxuan_timu_jiexi).getVisibility());
        tap(review, R.id.viewLeft);
        // Row 2 cell 0 is the fill-in question (index 7), so the exam screen opens there showing
        // "8" and the saved answer "组织".
        cell(report, 2, 0);
        Activity atQuestion = open();
        settle();
        assertEquals("8", text(atQuestion, R.id.tv_monikao_yida));
        assertTrue(Screens.texts(page(atQuestion)).contains("组织"));
        tap(atQuestion, R.id.viewLeft);

        // Continuing finishes the report, and the new exam starts with the tips dialog again.
        tap(report, R.id.tv_jixumokao);
        Activity again = open();
        settle();
        assertTrue(report.isDestroyed());
        assertTrue(confirm().contains("考试须知"));
        assertEquals("/12", text(again, R.id.tv_monikao_zongshu));
    }

    /** The tab's gates of the mock exam (guest, not bought, no questions) and the submit at time-out. */
    @Test
    public void examGatesAndTimeOut() throws Exception {
        Activity main = bankTab(1, "管理学原理");
        // The guest flag is set after login, and only the tap reads it, sending a guest to the
        // login screen.
        prefs().edit().putBoolean("youkeTemp", true).commit();
        tap(main, R.id.tv_commit_tiku);
        assertTrue(Screens.nextStarted().getComponent().getClassName().endsWith(".LoginActivity"));
        prefs().edit().putBoolean("youkeTemp", false).commit();
        // Without a purchase the tap opens the intro screen instead of the exam.
        tap(main, R.id.tv_commit_tiku);
        assertTrue(Screens.nextStarted().getComponent().getClassName().endsWith(".TiKuJieShaoActivity"));
        buy(5, 1);
        // Pausing and resuming the main screen makes the tab reload and pick up the purchase;
        // goumaiTemp turning non-zero shows it did.
        opened.get(0).pause().resume();
        Screens.until(() -> tab(main, "goumaiTemp") != 0);
        // With no questions counted for the course, the tap gives a toast and starts no screen.
        prefs().edit().putInt("kemuTimuNum", 0).commit();
        tap(main, R.id.tv_commit_tiku);
        assertEquals("暂无考试题目", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());

        prefs().edit().putInt("kemuTimuNum", 3).commit();
        tap(main, R.id.tv_commit_tiku);
        Activity exam = open();
        confirm();
        go(exam, 7);
        write(exam, "组织");
        // 5340 s is 89 minutes, a minute before time-out, so no report yet; passUntilStarted then
        // runs the clock until the time-out starts one.
        pass(5340);
        assertNull("still running", Screens.nextStarted());
        passUntilStarted();
        // The upload at time-out fails on the network, so the paper is not handed in yet.
        Screens.offline();
        Activity report = open();
        settle();
        assertTrue(exam.isDestroyed());
        assertEquals("2", report.getIntent().getType());
        // A report reached through time-out carries type "2" in its intent.
        int paper = report.getIntent().getBundleExtra("timeBundle").getInt("id");
        // Its review takes the paper without a subscriber error and hands it in again.
        ShadowLog.clear();
        tap(report, R.id.tv_timujiexi);
        // The review's submit button hands the paper in; noSubscriberThrew then checks that no
        // EventBus subscriber logged an error along the way.
        tap(open(), R.id.ll_monikao_jiaojuan);
        Screens.noSubscriberThrew();
        assertTrue(confirm().contains("确认提交试卷？"));
        Screens.until(() -> get("itembanksApi/getAnswerCard?userId=1&type=1&id=" + paper).contains(answered("组织", 1)));
        // A second review of the same paper refuses to submit, with "试卷已提交".
        tap(open(), R.id.tv_timujiexi);
        tap(open(), R.id.ll_monikao_jiaojuan);
        assertEquals("试卷已提交", ShadowToast.getTextOfLatestToast());

        // A course without a paper: the exam says so and drops its dialog.
        prefs().edit().putInt("kechengId", 99).commit();
        // Course 99 has no paper: the screen shows the toast and hides its dialog; its controller
        // is destroyed by hand because it never finishes itself.
        start(ZhentiMoKaoActivity.class, intent(ZhentiMoKaoActivity.class, null, "type", "1", "sizeNum", "0"));
        Screens.quiet();
        assertEquals("暂无考试题目", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog().isShowing());
        opened.get(opened.size() - 1).pause().stop().destroy();
    }

    /** Opens the question-bank tab of the study records from the mine tab and taps the newest record. */
    private Activity studyRecord(Activity main) throws Exception {
        tap(main, R.id.tv_tab_mine);
        tap(main, R.id.ll_xuexijilu);
        Activity records = open();
        ((RecyclerView) records.findViewById(R.id.recy_zixun_heng)).getChildAt(2).performClick();
        RecyclerView rows = records.findViewById(R.id.recy_zixun_shu);
        Screens.until(() -> rows.getChildCount() > 0);
        // The newest record is the first row, which here is the paper submitted at the start of
        // the test.
        rows.getChildAt(0).performClick();
        return open();
    }

    /** A past mock exam from the study records: the answers with right/wrong, the card and back to a question. */
    @Test
    public void pastMockExam() throws Exception {
        // Fetches a paper as the app would, so the test knows its questions and their keys before
        // submitting answers to it.
        JsonObject paper = JsonParser.parseString(get("itembanksApi/getRandQuestions?userId=1&courseId=1")).getAsJsonObject().getAsJsonObject("data");
        // the first two questions are single choices (5 of 14, drawn at random): the first answered right, the second wrong
        JsonArray qs = paper.getAsJsonArray("zhentiquestions");
        String right = JsonParser.parseString(qs.get(0).getAsJsonObject().get("answers").getAsString()).getAsJsonArray().get(0).getAsString();
        String other = JsonParser.parseString(qs.get(1).getAsJsonObject().get("answers").getAsString()).getAsJsonArray().get(0).getAsString();
        // Picks a letter different from the key: "B" when the key is "A", otherwise "A".
        String wrong = "A".equals(other) ? "B" : "A";
        // the first multiple choice (index 5) is answered right, its letters ticked in reverse order (as the exam sends them)
        String key = qs.get(5).getAsJsonObject().get("answers").getAsString().replaceAll("\\W", "");
        // The multiple-choice answer array starts with an empty string followed by each letter:
        // for "BA" the result holds "","B","A".
        String ticked = new StringBuilder(key).reverse().toString();
        get("itembanksApi/submit?type=6&userId=1&zhentiexaminationId=" + paper.get("zhentiexaminationId").getAsInt() + "&result="
                + URLEncoder.encode("[{\"id\":" + qs.get(0).getAsJsonObject().get("id").getAsInt() + ",\"answers\":[\"" + right + "\"]},{\"id\":"
                + qs.get(1).getAsJsonObject().get("id").getAsInt() + ",\"answers\":[\"" + wrong + "\"]},{\"id\":"
                + qs.get(5).getAsJsonObject().get("id").getAsInt() + ",\"answers\":[\"\"" + ticked.replaceAll(".", ",\"$0\"") + "]}]", "UTF-8"));
        Activity past = studyRecord(bankTab(1, "管理学原理"));
        Screens.until(() -> "/12".equals(text(past, R.id.tv_monikao_zongshu)));
        String singles = "";
        // Pages 0 to 4 are joined, and the two result lines are searched for in the joined text.
        for (int k = 0; k < 5; k++) {
            go(past, k);
            singles += all(page(past));
        }
        assertTrue(singles, singles.contains("正确答案：" + right + "  您的答案：" + right + "   您答对了")
                && singles.contains("正确答案：" + other + "  您的答案：" + wrong + "   您答错了"));
        go(past, 5);
        assertTrue(all(page(past)), all(page(past)).contains("正确答案：" + key + "  您的答案：" + ticked + "   您答对了"));
        // the fill-in and the essay question show their analysis under 答案解析
        go(past, 7);
        assertTrue(all(page(past)), all(page(past)).contains("答案解析管理活动总是在一定的组织中进行的。"));
        go(past, 8);
        assertTrue(all(page(past)), all(page(past)).contains("答案解析从自然属性和社会属性两方面作答。"));
        tap(past, R.id.ll_monikao_datika);
        Activity card = open();
        Screens.until(() -> shows(card, "单选题", "多选题", "填空题"));
        cell(card, 1, 1);
        Activity again = open();
        settle();
        assertTrue(past.isDestroyed() && card.isDestroyed());
        Screens.until(() -> "/12".equals(text(again, R.id.tv_monikao_zongshu)));
        assertEquals("7", text(again, R.id.tv_monikao_yida));
        // Cell 1 of row 1 reopens the paper at the second multiple choice, whose analysis shows
        // the key "AB".
        assertTrue(all(page(again)).contains("答案解析正确答案：AB"));
        // 继续模考 on the card, with an exam started before: the new exam starts at once, and its clock runs.
        prefs().edit().putBoolean("startExam", true).commit();
        tap(again, R.id.ll_monikao_datika);
        tap(open(), R.id.tv_jixumokao);
        Activity exam = open();
        Screens.until(() -> "/12".equals(text(exam, R.id.tv_monikao_zongshu)));
        pass(3);
        assertEquals("89:57", text(exam, R.id.tv_time_monikao));
    }

    /** The English mock exam: papers, the seven question classes, favourite, card, submit, report, review, again. */
    @Test
    public void englishMockExam() throws Exception {
        // Product 50 of type 7 is the English paper bought before the tab opens, so course 0 shows
        // its papers list.
        buy(7, 50);
        tap(bankTab(0, "英语（二）"), R.id.tv_commit_tiku);
        Activity papers = open();
        RecyclerView list = papers.findViewById(R.id.recy_eng_kao);
        Screens.until(() -> shows(papers, "2019年4月英语（二）真题", "2018年10月英语（二）真题"));
        // Both screens are left before their requests answer; the answers arriving afterwards must
        // change nothing.
        Screens.leftEarly(papers);
        Screens.leftEarly(start(TiKuJieShaoActivity.class, intent(TiKuJieShaoActivity.class, null,
                "kaotiType", "1", "titleType", "英语（二）", "lianxiType", "1", "id", "50", "isCollection", "0")));
        // each paper row is as wide as the list, so the whole row takes the tap
        for (int k = 0; k < list.getChildCount(); k++) assertEquals("row " + k, list.getWidth(), list.getChildAt(k).getWidth());
        list.getChildAt(0).performClick();
        Activity exam = open();
        confirm();
        pass(3);
        // The English exam counts down from 150 minutes and has 7 questions.
        assertEquals("149:57", text(exam, R.id.tv_time_monikao));
        assertEquals("/7", text(exam, R.id.tv_monikao_zongshu));
        String[] classes = {"True", "Headache", "Old cities", "Cats like fish.", "closes", "您的答案", "您的答案"};
        // classes[k] is a text the page at index k must show; the pages are visited from last to
        // first.
        for (int k = 6; k >= 0; k--) {
            go(exam, k);
            assertTrue(k + ": " + all(page(exam)), Screens.texts(page(exam)).contains(classes[k]));
        }
        // Option 1 on page 0 is stored as "B", marked as a favourite, and counted right in the
        // answer card checked below.
        option(exam, 1);
        tap(exam, R.id.ll_monikao_shoucang);
        Screens.until(() -> "已收藏".equals(text(exam, R.id.tv_shoucang)));
        go(exam, 5);
        write(exam, "since");
        go(exam, 6);
        write(exam, "I will study every day.");
        tap(exam, R.id.ll_monikao_datika);
        Activity card = open();
        assertTrue(shows(card, "阅读判断", "阅读理解", "交卷并查看结果"));
        // Row 1 cell 0 is the second question, so the exam shows "2".
        cell(card, 1, 0);
        settle();
        assertTrue(card.isDestroyed());
        assertEquals("2", text(exam, R.id.tv_monikao_yida));

        tap(exam, R.id.ll_monikao_jiaojuan);
        confirm();
        Activity report = open();
        settle();
        assertTrue(exam.isDestroyed());
        assertTrue(shows(report, "题目解析", "继续模考"));
        Screens.until(() -> get("itembanksApi/getLearningRecords?userId=1").contains("英语真题 29分"));
        String answers = get("itembanksApi/getAnswerCard?userId=1&type=2&id=1");
        assertTrue(answers, answers.contains("\"isCollection\":1," + answered("B", 1)) && answers.contains(answered("since", 1)));

        tap(report, R.id.tv_timujiexi);
        Activity review = open();
        assertEquals("00:00", text(review, R.id.tv_time_monikao));
        assertTrue(all(page(review)).contains("您的答案：B   您答对了"));
        tap(review, R.id.viewLeft);
        tap(report, R.id.tv_jixumokao);
        Activity again = open();
        settle();
        assertTrue(report.isDestroyed());
        Screens.until(() -> shows(again, "2019年4月英语（二）真题"));

        // Again, answered A without the answer card: the upload at time-out fails on the network, and
        // the review hands in this paper's answers.
        ((RecyclerView) again.findViewById(R.id.recy_eng_kao)).getChildAt(0).performClick();
        Activity exam2 = open();
        confirm();
        option(exam2, 0);
        // 8990 s is 10 s before the 150 minutes run out; passUntilStarted then reaches the
        // time-out.
        pass(8990);
        passUntilStarted();
        Screens.offline();
        tap(open(), R.id.tv_timujiexi);
        tap(open(), R.id.ll_monikao_jiaojuan);
        confirm();
        // The answer "A" to the first question is stored as wrong, isCorrect 0.
        Screens.until(() -> get("itembanksApi/getAnswerCard?userId=1&type=2&id=1").contains(answered("A", 0)));
    }

    /** A past English exam from the study records: the answers with right/wrong, the card and back to a question. */
    @Test
    public void pastEnglishExam() throws Exception {
        get("itembanksApi/submit?type=7&userId=1&zhentiexaminationId=1&result="
                + URLEncoder.encode("[{\"id\":101,\"answers\":[\"B\"]},{\"id\":102,\"answers\":[\"A\"]}]", "UTF-8"));
        // The course chosen here does not matter: the newest study record is the English paper
        // submitted above.
        Activity past = studyRecord(bankTab(1, "管理学原理"));
        Screens.until(() -> "/7".equals(text(past, R.id.tv_monikao_zongshu)));
        assertEquals("2019年4月英语（二）真题", text(past, R.id.tvTitle));
        assertTrue(all(page(past)).contains("您的答案：B   您答对了"));
        tap(past, R.id.ll_monikao_datika);
        Activity card = open();
        Screens.until(() -> shows(card, "阅读判断", "阅读理解"));
        cell(card, 1, 0);
        Activity again = open();
        settle();
        assertTrue(past.isDestroyed() && card.isDestroyed());
        Screens.until(() -> "/7".equals(text(again, R.id.tv_monikao_zongshu)));
        assertEquals("2", text(again, R.id.tv_monikao_yida));
        // Cell 0 of row 1 reopens the paper at question 2, showing the submitted "A" marked wrong.
        assertTrue(all(page(again)).contains("您的答案：A   您答错了"));
    }

    /**
     * Puts each key/value pair of kv as a string extra into "ebookBundle"; an odd number of kv
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    private static Intent intent(Class<?> cls, String type, String... kv) {
        Bundle b = new Bundle();
        for (int k = 0; k < kv.length; k += 2) b.putString(kv[k], kv[k + 1]);
        return new Intent(RuntimeEnvironment.getApplication(), cls).setType(type).putExtra("ebookBundle", b);
    }

    /** The practice screens no path starts: by type (answer, error report, favourite, record, card), the two cards, the two empty screens. */
    @Test
    public void unstartedPracticeScreens() throws Exception {
        // No login happens in this test, so the user id is written directly.
        prefs().edit().putInt("userid", 1).commit();
        Activity practice = start(TiXingKaoTiLianXiActivity.class, intent(TiXingKaoTiLianXiActivity.class, null,
                "id", "1", "type", "2", "bookname", "", "sizeNum", "0", "pagerNum", "1", "fromType", "1"));
        Screens.until(() -> shows(practice, "题型练习", "多选题", "/2", "　　下列属于管理基本职能的有（  ）。"));
        practice.findViewById(R.id.tv_kaoti_lianxi_jiucuo).performClick();
        // The error-report button starts a screen whose intent has type "3" and titleType "5".
        Intent report = Screens.nextStarted();
        assertEquals("3", report.getType());
        assertEquals("5", report.getBundleExtra("bundle").getString("titleType"));
        tap(practice, R.id.ll_shoucang);
        Screens.until(() -> shows(practice, "已收藏"));
        // Away to the next question and back, the mark is still there.
        RecyclerView questions = practice.findViewById(R.id.recy_kaoti);
        questions.scrollToPosition(1);
        // Question 2 is not marked, so the button reads "收藏" there and "已收藏" again on return.
        Screens.until(() -> text(practice, R.id.tv_shoucang).equals("收藏"));
        questions.scrollToPosition(0);
        Screens.until(() -> true);
        assertEquals("已收藏", text(practice, R.id.tv_shoucang));
        assertTrue(get("questionCollectionsApi/getCollectionCounts?userId=1").contains("\"typeName\":\"多选题\",\"counts\":\"1\""));
        // Pausing the practice screen uploads a learning record of type 5.
        opened.get(0).pause();
        Screens.until(() -> get("itembanksApi/getLearningRecords?userId=1").contains("\"type\":5"));

        ShadowLog.clear();
        tap(practice, R.id.ll_datika);
        Activity card = open();
        Screens.until(() -> shows(card, "答题卡", "多选题", "2"));
        // A second card is built straight from an intent of type "2"; it must load the same data
        // without an EventBus subscriber error.
        Activity cardAgain = start(LianXiBaoGaoActivity.class, intent(LianXiBaoGaoActivity.class, "2"));
        Screens.until(() -> shows(cardAgain, "答题卡", "多选题", "2"));
        Screens.noSubscriberThrew();
        // Tapping a cell finishes both cards and opens practice at that question.
        cell(cardAgain, 0, 1);
        assertTrue(card.isFinishing() && cardAgain.isFinishing());
        Activity atQuestion = open();
        Screens.until(() -> shows(atQuestion, "　　卡茨认为管理者应具备的技能包括（  ）。"));

        // 14 single choices, page 2 loaded after question 10: question 13 is saved as page 2, place 2,
        // and a swipe back on question 1 loads no page again.
        Activity single = start(TiXingKaoTiLianXiActivity.class, intent(TiXingKaoTiLianXiActivity.class, null,
                "id", "1", "type", "1", "bookname", "", "sizeNum", "0", "pagerNum", "1", "fromType", "1"));
        RecyclerView questions14 = single.findViewById(R.id.recy_kaoti);
        Screens.until(() -> "/14".equals(text(single, R.id.tv_kaoti_zongshu)));
        questions14.scrollToPosition(9);
        Screens.until(() -> "10".equals(text(single, R.id.tv_kaoti_yida)));
        // A swipe up at question 10 loads page 2, taking the list from 10 to 14 questions.
        EbookTest.swipe(single, 900, 100);
        Screens.until(() -> questions14.getAdapter().getItemCount() == 14);
        questions14.scrollToPosition(12);
        Screens.until(() -> "13".equals(text(single, R.id.tv_kaoti_yida)));
        // Pause and resume save the position: question 13 is stored as page 2, place 2.
        opened.get(opened.size() - 1).pause().resume();
        Screens.until(() -> get("itembankquestiontypesApi/getData?id=1&userId=1").contains("\"questionType\":1,\"sizeNumber\":2,\"pageNumber\":2"));
        questions14.scrollToPosition(0);
        Screens.until(() -> "1".equals(text(single, R.id.tv_kaoti_yida)));
        // A swipe down at question 1 loads nothing, so the count stays 14.
        EbookTest.swipe(single, 100, 900);
        Screens.quiet();
        assertEquals(14, questions14.getAdapter().getItemCount());

        // Both screens open empty with "/0", and their card is started with type "1".
        for (Class<? extends Activity> cls : Arrays.asList(JieDaTiActivity.class, DuoXuanTiLianXiActivity.class)) {
            Activity empty = start(cls, intent(cls, "1"));
            assertTrue(shows(empty, "考题练习", "/0", "答题卡"));
            tap(empty, R.id.ll_datika);
            assertEquals("1", open().getIntent().getType());
        }
        // Started without a type, the answer screen opens empty all the same.
        assertTrue(shows(start(JieDaTiActivity.class, intent(JieDaTiActivity.class, null)), "考题练习", "/0"));
    }

    /** The chapter list of a handout and of exam points, and the course choice of both kinds. */
    @Test
    public void unstartedChoiceScreens() throws Exception {
        // Kind "0" is the handout and "1" the exam points; each opens a different reader for the
        // tapped row, with id "1".
        for (String kind : new String[] {"0", "1"}) {
            Activity book = start(KaoDianZhangActivity.class, intent(KaoDianZhangActivity.class, null,
                    "isCollection", "0", "type", "1", "bookname", "", "titleType", kind));
            Screens.until(() -> kind.equals("0") ? shows(book, "管理学原理精讲讲义", "第一章 管理概述", "第一节 管理的概念", "第二章 计划")
                    : shows(book, "管理学原理考点速记", "第一章 管理与管理者", "考点1 管理的四大职能"));
            ExpandableListView chapters = book.findViewById(R.id.expand_list_zhangjie);
            chapters.performItemClick(chapters.getChildAt(1), 1, 0);
            Intent reader = Screens.nextStarted();
            assertTrue(reader.getComponent().getClassName().endsWith(kind.equals("0") ? ".YueJiangyiBookActivity" : ".YueKaoDianActivity"));
            assertEquals("1", reader.getBundleExtra("ebookBundle").getString("id"));
            Screens.leftEarly(book);
        }

        prefs().edit().putInt("userid", 1).commit();
        Bundle major = new Bundle();
        major.putInt("zhuanyeId", 1);
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), SelectKechengActivity.class).putExtra("zhuanyeBundle", major);
        buy(5, 1);
        // Which course is tapped follows opened.size(): 3 at the first start (tap row 1), 4 at the
        // second (tap row 0), 5 at the third (tap row 1), so the last choice is course 1.
        for (String type : new String[] {"2", "1", "1"}) {
            Activity select = start(SelectKechengActivity.class, choose.setType(type));
            RecyclerView courses = select.findViewById(R.id.recy_select_kecheng);
            Screens.until(() -> shows(select, "选择课程名称", "英语（二）", "管理学原理"));
            courses.getChildAt(opened.size() == 4 ? 0 : 1).performClick();
            Screens.until(() -> select.isFinishing());
        }
        assertEquals(1, prefs().getInt("kechengId", -1));
        assertEquals("管理学原理", prefs().getString("kechengName", ""));
        assertEquals(3, prefs().getInt("kemuTimuNum", 0));
        // After the last choice an exam screen for that course has been started and shows 12
        // questions, and another started intent carries type 7 in "bookBundle".
        Activity exam = open();
        Screens.until(() -> shows(exam, "管理学原理题库", "/12"));
        assertEquals(7, Screens.nextStarted().getBundleExtra("bookBundle").getInt("type"));
    }
}
