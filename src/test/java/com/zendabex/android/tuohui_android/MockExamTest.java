package com.zendabex.android.tuohui_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zendabex.android.tuohui_android.act.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        prefs().edit().clear().commit();
        // ButterKnife ignores clicks until a runnable re-enables them; one left pending by an earlier test would block them all
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static String get(String path) throws Exception {
        try (InputStream in = new URL(Server.baseUrl() + path).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Plays the buyer and the payment provider: an order for product type/id of user 1, then Alipay's notification. */
    static void buy(int type, int id) throws Exception {
        String order = URLDecoder.decode(get("purchaseRecordsApi/confirmOrder?userId=1&payType=1&type=" + type + "&productId=" + id), "UTF-8");
        Matcher m = Pattern.compile("out_trade_no\\\\?\":\\\\?\"(\\d+)").matcher(order);
        assertTrue(order, m.find());
        try (InputStream in = new URL(Server.host() + "/app/notify/alipay?trade_status=TRADE_SUCCESS&out_trade_no=" + m.group(1)).openStream()) {
            in.read();
        }
    }

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Opens the screen the app started last and keeps its controller, so that finished screens can be destroyed. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open() throws Exception {
        Intent intent = Screens.nextStarted();
        assertNotNull("no screen started", intent);
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Logs user 1 in and opens the question-bank tab with the course chosen (as SelectKechengTwoActivity leaves it). */
    private Activity bankTab(int courseId, String name) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.tv_vip_login).performClick();
        Screens.until(() -> login.isFinishing());
        prefs().edit().putInt("kechengId", courseId).putString("kechengName", name).putInt("kemuTimuNum", 3).commit();
        Activity main = open();
        main.findViewById(R.id.tv_tab_tiku).performClick();
        Screens.until(() -> tab(main, courseId == 0 ? "engGouMaiTemp" : "tikuId") != 0);
        return main;
    }

    /** A field of the question-bank tab (its answers have arrived when it holds the bank). */
    private static int tab(Activity main, String field) throws Exception {
        Object tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fl_main);
        Field f = tab.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(tab);
    }

    /** Taps a view bound through ButterKnife, whose clicks are ignored until the main looper has run. */
    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        Screens.until(() -> true);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
    }

    /** Lets the answers arrive, then destroys the screens that finished, as the system does. */
    private void settle() throws Exception {
        Screens.until(() -> true);
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    private static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The exam's tips (or submit) dialog, once shown. */
    private static Dialog tips() throws Exception {
        Screens.until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_kaishidati) != null);
        return dialog();
    }

    /** The page of the exam now on screen. */
    private static View page(Activity exam) {
        RecyclerView pages = exam.findViewById(R.id.recy_monikao);
        return pages.getChildAt(0);
    }

    private static void go(Activity exam, int index) throws Exception {
        ((RecyclerView) exam.findViewById(R.id.recy_monikao)).scrollToPosition(index);
        Screens.until(() -> true);
    }

    private static void option(Activity exam, int k) throws Exception {
        ((RecyclerView) page(exam).findViewById(R.id.recyview_danxuan_monikao)).getChildAt(k).performClick();
        Screens.until(() -> true);
    }

    private static void write(Activity exam, String answer) throws Exception {
        ((EditText) page(exam).findViewById(R.id.tv_zhuguanti_daan)).setText(answer);
        page(exam).findViewById(R.id.tv_zhuguan_save).performClick();
        Screens.until(() -> true);
    }

    /** Taps cell k of row r of an answer card. */
    private static void cell(Activity card, int r, int k) throws Exception {
        RecyclerView rows = card.findViewById(R.id.recy_datibaogao);
        GridView grid = rows.getChildAt(r).findViewById(R.id.gridView_baogao);
        grid.performItemClick(grid.getChildAt(k), k, k);
        Screens.until(() -> true);
    }

    /** J25: the mock exam from the question-bank tab: tips, countdown, the kinds of questions, card, early submit, report, review, again. */
    @Test
    public void mockExam() throws Exception {
        buy(5, 1);
        Activity main = bankTab(1, "管理学原理");
        main.findViewById(R.id.tv_commit_tiku).performClick();
        Activity exam = open();
        assertTrue(Screens.texts(tips().getWindow().getDecorView()).contains("考试须知"));
        dialog().findViewById(R.id.tv_kaishidati).performClick();
        pass(3);
        assertEquals("89:57", text(exam, R.id.tv_time_monikao));
        assertEquals("/11", text(exam, R.id.tv_monikao_zongshu));
        assertEquals("管理学原理题库", text(exam, R.id.tvTitle));
        // the server sends the paper by type: 4 single, 2 multiple, 1 fill-in, 1 essay, 3 true/false
        option(exam, 0);
        go(exam, 4);
        option(exam, 0);
        option(exam, 1);
        go(exam, 6);
        assertTrue(Screens.texts(page(exam)).contains("　　管理的载体是________。"));
        write(exam, "组织");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        go(exam, 8);
        page(exam).findViewById(R.id.ll_zhengque).performClick();

        exam.findViewById(R.id.ll_monikao_datika).performClick();
        Activity card = open();
        settle();
        List<String> cardTexts = Screens.texts(card.getWindow().getDecorView());
        assertTrue(cardTexts.toString(), cardTexts.containsAll(Arrays.asList("单选题", "多选题", "填空题", "交卷并查看结果")));
        cell(card, 1, 1);
        settle();
        assertTrue(card.isFinishing());
        assertEquals("6", text(exam, R.id.tv_monikao_yida));

        exam.findViewById(R.id.ll_monikao_jiaojuan).performClick();
        Screens.until(() -> true);
        assertTrue(Screens.texts(dialog().getWindow().getDecorView()).contains("确认提交试卷？"));
        dialog().findViewById(R.id.tv_kaishidati).performClick();
        Activity report = open();
        settle();
        assertTrue(exam.isDestroyed());
        int paper = report.getIntent().getBundleExtra("timeBundle").getInt("id");
        Screens.until(() -> get("itembanksApi/getLearningRecords?userId=1").contains("模拟考试"));
        String card1 = get("itembanksApi/getAnswerCard?userId=1&type=1&id=" + paper);
        assertTrue(card1, card1.contains("\"userAnswers\":\"[\\\"组织\\\"]\",\"isCorrect\":1"));
        assertTrue(Screens.texts(report.getWindow().getDecorView()).containsAll(Arrays.asList("题目解析", "继续模考")));
        pass(5400);
        settle();
        assertNull("submitted once", Screens.nextStarted());

        report.findViewById(R.id.tv_timujiexi).performClick();
        Activity review = open();
        settle();
        assertEquals("00:00", text(review, R.id.tv_time_monikao));
        assertEquals(View.VISIBLE, page(review).findViewById(R.id.ll_danxuan_timu_jiexi).getVisibility());
        review.findViewById(R.id.viewLeft).performClick();
        settle();
        cell(report, 2, 0);
        Activity atQuestion = open();
        settle();
        assertEquals("7", text(atQuestion, R.id.tv_monikao_yida));
        assertTrue(Screens.texts(page(atQuestion)).contains("组织"));
        atQuestion.findViewById(R.id.viewLeft).performClick();
        settle();

        report.findViewById(R.id.tv_jixumokao).performClick();
        Activity again = open();
        settle();
        assertTrue(report.isDestroyed());
        Screens.until(() -> dialog().isShowing() && Screens.texts(dialog().getWindow().getDecorView()).contains("考试须知"));
        assertEquals("/11", text(again, R.id.tv_monikao_zongshu));
    }

    /** A submitted mock exam of user 1 (as J25 leaves it): the first question right, the second wrong. Returns the paper id. */
    private static int pastExam() throws Exception {
        JsonObject paper = JsonParser.parseString(get("itembanksApi/getRandQuestions?userId=1&courseId=1")).getAsJsonObject().getAsJsonObject("data");
        JsonArray qs = paper.getAsJsonArray("zhentiquestions");
        JsonArray result = new JsonArray();
        for (int k = 0; k < 2; k++) {
            JsonObject q = qs.get(k).getAsJsonObject();
            JsonArray right = JsonParser.parseString(q.get("answers").getAsString()).getAsJsonArray();
            JsonObject a = new JsonObject();
            a.addProperty("id", q.get("id").getAsInt());
            JsonArray given = new JsonArray();
            given.add(k == 0 ? right.get(0).getAsString() : right.get(0).getAsString().equals("A") ? "B" : "A");
            a.add("answers", given);
            result.add(a);
        }
        int id = paper.get("zhentiexaminationId").getAsInt();
        get("itembanksApi/submit?type=6&userId=1&zhentiexaminationId=" + id + "&result=" + URLEncoder.encode(result.toString(), "UTF-8"));
        return id;
    }

    /** Opens the question-bank records of the study records from the mine tab and taps record k. */
    private Activity studyRecord(Activity main, int k) throws Exception {
        main.findViewById(R.id.tv_tab_mine).performClick();
        Screens.until(() -> true);
        main.findViewById(R.id.ll_xuexijilu).performClick();
        Activity records = open();
        settle();
        ((RecyclerView) records.findViewById(R.id.recy_zixun_heng)).getChildAt(2).performClick();
        RecyclerView rows = records.findViewById(R.id.recy_zixun_shu);
        Screens.until(() -> rows.getChildCount() > k);
        rows.getChildAt(k).performClick();
        return open();
    }

    /** The tab's gates of the mock exam (guest, not bought, no questions) and the submit at time-out. */
    @Test
    public void examGatesAndTimeOut() throws Exception {
        Activity main = bankTab(1, "管理学原理");
        prefs().edit().putBoolean("youkeTemp", true).commit();
        tap(main, R.id.tv_commit_tiku);
        assertTrue(Screens.nextStarted().getComponent().getClassName().endsWith(".LoginActivity"));
        prefs().edit().putBoolean("youkeTemp", false).commit();
        tap(main, R.id.tv_commit_tiku);
        assertTrue(Screens.nextStarted().getComponent().getClassName().endsWith(".TiKuJieShaoActivity"));
        buy(5, 1);
        opened.get(0).pause().resume();
        Screens.until(() -> tab(main, "goumaiTemp") != 0);
        prefs().edit().putInt("kemuTimuNum", 0).commit();
        tap(main, R.id.tv_commit_tiku);
        assertEquals("暂无考试题目", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());

        prefs().edit().putInt("kemuTimuNum", 3).commit();
        tap(main, R.id.tv_commit_tiku);
        Activity exam = open();
        tips().findViewById(R.id.tv_kaishidati).performClick();
        go(exam, 6);
        write(exam, "组织");
        pass(5340);
        assertNull("still running", Screens.nextStarted());
        for (int more = 0; more < 600 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; more++) {
            pass(1);
        }
        Activity report = open();
        settle();
        assertTrue(exam.isDestroyed());
        assertEquals("2", report.getIntent().getType());
        int paper = report.getIntent().getBundleExtra("timeBundle").getInt("id");
        Screens.until(() -> get("itembanksApi/getAnswerCard?userId=1&type=1&id=" + paper).contains("\"userAnswers\":\"[\\\"组织\\\"]\",\"isCorrect\":1"));
        report.findViewById(R.id.tv_timujiexi).performClick();
        Activity review = open();
        settle();
        review.findViewById(R.id.ll_monikao_jiaojuan).performClick();
        assertEquals("试卷已提交", ShadowToast.getTextOfLatestToast());
    }

    /** J26: a past mock exam from the study records, its answers with right/wrong, its card and back to a question. */
    @Test
    public void pastMockExam() throws Exception {
        pastExam();
        Activity main = bankTab(1, "管理学原理");
        Activity past = studyRecord(main, 0);
        Screens.until(() -> "/11".equals(text(past, R.id.tv_monikao_zongshu)));
        assertTrue(Screens.texts(page(past)).toString(), String.join("", Screens.texts(page(past))).contains("您答对了"));
        go(past, 1);
        assertTrue(String.join("", Screens.texts(page(past))).contains("您答错了"));
        past.findViewById(R.id.ll_monikao_datika).performClick();
        Activity card = open();
        Screens.until(() -> Screens.texts(card.getWindow().getDecorView()).containsAll(Arrays.asList("单选题", "多选题", "填空题")));
        cell(card, 0, 1);
        Activity again = open();
        settle();
        assertTrue(past.isDestroyed() && card.isDestroyed());
        Screens.until(() -> "/11".equals(text(again, R.id.tv_monikao_zongshu)));
        assertEquals("2", text(again, R.id.tv_monikao_yida));
        assertTrue(String.join("", Screens.texts(page(again))).contains("您答错了"));
    }

    /** J27: the English mock exam: papers, the seven question classes, favourite, card, submit, report, review, again. */
    @Test
    public void englishMockExam() throws Exception {
        buy(7, 50);
        Activity main = bankTab(0, "英语（二）");
        main.findViewById(R.id.tv_commit_tiku).performClick();
        Activity papers = open();
        RecyclerView list = papers.findViewById(R.id.recy_eng_kao);
        Screens.until(() -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list).contains("2019年4月英语（二）真题"));
        list.getChildAt(0).performClick();
        Activity exam = open();
        tips().findViewById(R.id.tv_kaishidati).performClick();
        pass(3);
        assertEquals("149:57", text(exam, R.id.tv_time_monikao));
        assertEquals("/7", text(exam, R.id.tv_monikao_zongshu));
        String[] classes = {"True", "Headache", "The need for homes and transport", "Do not give up too early.", "closes", "您的答案", "您的答案"};
        for (int k = 6; k >= 0; k--) {
            go(exam, k);
            assertTrue(k + ": " + Screens.texts(page(exam)), Screens.texts(page(exam)).contains(classes[k]));
        }
        option(exam, 1);
        exam.findViewById(R.id.ll_monikao_shoucang).performClick();
        Screens.until(() -> "已收藏".equals(text(exam, R.id.tv_shoucang)));
        go(exam, 5);
        write(exam, "since");
        go(exam, 6);
        write(exam, "I will study every day.");
        exam.findViewById(R.id.ll_monikao_datika).performClick();
        Activity card = open();
        settle();
        assertTrue(Screens.texts(card.getWindow().getDecorView()).containsAll(Arrays.asList("阅读判断", "阅读理解", "交卷并查看结果")));
        cell(card, 1, 0);
        settle();
        assertTrue(card.isDestroyed());
        assertEquals("2", text(exam, R.id.tv_monikao_yida));

        exam.findViewById(R.id.ll_monikao_jiaojuan).performClick();
        Screens.until(() -> true);
        dialog().findViewById(R.id.tv_kaishidati).performClick();
        Activity report = open();
        settle();
        assertTrue(exam.isDestroyed());
        assertTrue(Screens.texts(report.getWindow().getDecorView()).containsAll(Arrays.asList("题目解析", "继续模考")));
        Screens.until(() -> get("itembanksApi/getLearningRecords?userId=1").contains("英语真题 29分"));
        String answers = get("itembanksApi/getAnswerCard?userId=1&type=2&id=1");
        assertTrue(answers, answers.contains("\"isCollection\":1,\"userAnswers\":\"[\\\"B\\\"]\",\"isCorrect\":1"));
        assertTrue(answers.contains("\"userAnswers\":\"[\\\"since\\\"]\",\"isCorrect\":1"));

        report.findViewById(R.id.tv_timujiexi).performClick();
        Activity review = open();
        settle();
        assertEquals("00:00", text(review, R.id.tv_time_monikao));
        assertTrue(String.join("", Screens.texts(page(review))).contains("您的答案：B   您答对了"));
        review.findViewById(R.id.viewLeft).performClick();
        settle();
        report.findViewById(R.id.tv_jixumokao).performClick();
        Activity again = open();
        settle();
        assertTrue(report.isDestroyed());
        RecyclerView list2 = again.findViewById(R.id.recy_eng_kao);
        Screens.until(() -> list2.getChildCount() == 2);
    }

    /** J28: a past English exam from the study records, its answers with right/wrong, its card and back to a question. */
    @Test
    public void pastEnglishExam() throws Exception {
        String result = "[{\"id\":101,\"answers\":[\"B\"]},{\"id\":102,\"answers\":[\"A\"]},{\"id\":106,\"answers\":[\"since\"]}]";
        get("itembanksApi/submit?type=7&userId=1&zhentiexaminationId=1&result=" + URLEncoder.encode(result, "UTF-8"));
        Activity main = bankTab(1, "管理学原理");
        Activity past = studyRecord(main, 0);
        Screens.until(() -> "/7".equals(text(past, R.id.tv_monikao_zongshu)));
        assertEquals("2019年4月英语（二）真题", text(past, R.id.tvTitle));
        assertTrue(String.join("", Screens.texts(page(past))).contains("您的答案：B   您答对了"));
        past.findViewById(R.id.ll_monikao_datika).performClick();
        Activity card = open();
        Screens.until(() -> Screens.texts(card.getWindow().getDecorView()).containsAll(Arrays.asList("阅读判断", "阅读理解")));
        cell(card, 1, 0);
        Activity again = open();
        settle();
        assertTrue(past.isDestroyed() && card.isDestroyed());
        Screens.until(() -> "/7".equals(text(again, R.id.tv_monikao_zongshu)));
        assertEquals("2", text(again, R.id.tv_monikao_yida));
        assertTrue(String.join("", Screens.texts(page(again))).contains("您的答案：A   您答错了"));
    }
}
