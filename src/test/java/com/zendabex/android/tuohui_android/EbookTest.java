package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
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

import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.dialog.MuLuDialog;
import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.EbookZhangActivity;
import com.zendabex.android.tuohui_android.act.Ebook.EngMianBookActivity;
import com.zendabex.android.tuohui_android.act.Ebook.JiuCuoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.KaoDianMianActivity;
import com.zendabex.android.tuohui_android.act.Ebook.TaoCanZuHeActivity;
import com.yancy.imageselector.ImageSelectorActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueMianBookActivity;

import backend.Server;

/** Jobs J30-J38: e-book tab, book intro, free and bought reading, exam points, English books, error reports, packages. */
@RunWith(RobolectricTestRunner.class)
public class EbookTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", 0).edit().clear().commit();
    }

    /** Each test is a fresh app: the screens it left stay subscribed (BaseActivity never unregisters), so drop them. */
    @After
    public void tearDown() throws Exception {
        System.clearProperty("tuohui.seed");
        Server.reset();
        java.util.Map<?, ?> subscribers = org.robolectric.util.ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new java.util.ArrayList<>(subscribers.keySet())) EventBus.getDefault().unregister(subscriber);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** J30: lists of the chosen major, load more, refresh, the three lists, the home grid and an item's intro. */
    @Test
    public void ebookTab() throws Exception {
        moreSeed("handouts", 1, 35);
        ActivityController<MainActivity> main = login();
        click(main.get().findViewById(R.id.tv_tab_ebook));
        RecyclerView list = waitFor(main.get(), R.id.recy_zixun_shu_fragment);
        Screens.until(() -> list.getAdapter().getItemCount() == 30);
        assertEquals("管理学原理精讲讲义", Screens.texts(list).get(0));
        pullUp(list);
        Screens.until(() -> list.getAdapter().getItemCount() == 37);
        assertEquals("数据加载中", ShadowToast.getTextOfLatestToast());
        pullUp(list);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        list.scrollToPosition(0);
        settle();
        android.support.v4.widget.SwipeRefreshLayout refresh = main.get().findViewById(R.id.near_srl);
        pullDown(refresh);
        Screens.until(() -> list.getAdapter().getItemCount() == 30 && !refresh.isRefreshing());
        assertEquals("管理学原理精讲讲义", Screens.texts(list).get(0));
        RecyclerView tabs = main.get().findViewById(R.id.recy_zixun_heng_fragment);
        click(tabs.getChildAt(2));
        Screens.until(() -> Screens.texts(list).contains("英语（二）阅读精选"));
        click(list.getChildAt(1));
        assertEquals(BookJieShaoActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // the home grid's 考点 cell opens the e-book tab on the exam points
        click(main.get().findViewById(R.id.tv_tab_home));
        GridView grid = waitFor(main.get(), R.id.ll_channel);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Screens.until(() -> Screens.texts(list).equals(java.util.Arrays.asList("管理学原理考点速记", "江苏省-工商管理", "¥19.9", "去购买")));
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(main.get().getSupportFragmentManager().getFragments().get(1)));
    }

    /** J31: each kind's intro: favourite on and off, packages, free reading, buy (checkout, unpaid); bought: chapters. */
    @Test
    public void bookIntro() throws Exception {
        ActivityController<MainActivity> main = login();
        click(main.get().findViewById(R.id.tv_tab_ebook));
        RecyclerView list = waitFor(main.get(), R.id.recy_zixun_shu_fragment);
        RecyclerView tabs = main.get().findViewById(R.id.recy_zixun_heng_fragment);
        String[] details = {"handoutsApi/getDetail", "examinationpointsApi/getDetail", "englishebooksApi/getDetail"};
        Class<?>[] free = {YueMianBookActivity.class, KaoDianMianActivity.class, EngMianBookActivity.class};
        String[] packages = {"管理学原理全能套餐", "管理学原理全能套餐", "英语（二）通关套餐"};
        for (int k = 0; k < 3; k++) {
            int kind = k;
            click(tabs.getChildAt(kind));
            String name = kind == 0 ? "管理学原理精讲讲义" : kind == 1 ? "管理学原理考点速记" : "英语（二）核心词汇";
            Screens.until(() -> Screens.texts(list).indexOf(name) == 0);
            click(list.getChildAt(0));
            Activity intro = Screens.openNext();
            TextView one = intro.findViewById(R.id.btn_one);
            answered();
            assertTrue(Screens.texts(intro.getWindow().getDecorView()).contains(packages[kind]));
            assertEquals("立即购买", ((TextView) intro.findViewById(R.id.btn_three)).getText().toString());
            click(one);
            Screens.until(() -> one.getText().toString().equals("已收藏"));
            assertEquals(1, book(details[kind], 1).get("isCollection").getAsInt());
            click(one);
            Screens.until(() -> one.getText().toString().equals("加入收藏"));
            assertEquals(0, book(details[kind], 1).get("isCollection").getAsInt());
            click(intro.findViewById(R.id.btn_two));
            assertEquals(free[kind].getName(), Screens.nextStarted().getComponent().getClassName());
            click(intro.findViewById(R.id.btn_three));
            Activity order = Screens.openNext();
            assertEquals(kind + 1, order.getIntent().getBundleExtra("bookBundle").getInt("type"));
            assertTrue(Screens.texts(order.getWindow().getDecorView()).contains(name));
        }
        buy(1, 1);
        click(tabs.getChildAt(0));
        Screens.until(() -> Screens.texts(list).contains("去学习"));
        click(list.getChildAt(0));
        Activity intro = Screens.openNext();
        answered();
        assertEquals("已购买", ((TextView) intro.findViewById(R.id.btn_three)).getText().toString());
        click(intro.findViewById(R.id.btn_two));
        assertEquals(EbookZhangActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** J32: the free part of each kind; sharing unlocks the rest of it; past the end the paywall (share or buy). */
    @Test
    public void freeReading() throws Exception {
        login();
        Activity reader = read(intro(0, 1));
        RecyclerView pages = reader.findViewById(R.id.recy_yuedu);
        Screens.until(() -> pages.getAdapter().getItemCount() == 1);
        swipe(reader, 700, 100);
        View paywall = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(paywall).contains("分享可以继续阅读呦"));
        click(paywall.findViewById(R.id.tv_fenxiang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        Screens.until(() -> pages.getAdapter().getItemCount() == 2);
        pages.scrollToPosition(1);
        settle();
        swipe(reader, 700, 100);
        paywall = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(paywall).contains("购买可以继续阅读呦"));
        assertFalse(paywall.findViewById(R.id.tv_fenxiang).isShown());
        click(paywall.findViewById(R.id.tv_kaishidati));
        Bundle order = Screens.nextStarted().getBundleExtra("bookBundle");
        assertEquals(1, order.getInt("type"));
        assertEquals(1, order.getInt("bookId"));
        // exam points: the two free points of book 1, one marked mastered on the server
        reader = read(intro(1, 1));
        RecyclerView points = reader.findViewById(R.id.recy_yuedu);
        Screens.until(() -> points.getAdapter().getItemCount() == 2);
        click(points.getChildAt(0).findViewById(R.id.tv_yi_zhangwo));
        Screens.until(() -> point(1) == 1);
        swipe(reader, 700, 100);
        // English: the one free article, then the paywall
        reader = read(intro(2, 1));
        RecyclerView articles = reader.findViewById(R.id.recy_yuedu);
        Screens.until(() -> articles.getAdapter().getItemCount() == 1);
        assertTrue(Screens.texts(articles).contains("Reading is to the mind what exercise is to the body."));
        swipe(reader, 700, 100);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_kaishidati));
        assertEquals(3, Screens.nextStarted().getBundleExtra("bookBundle").getInt("type"));
    }

    /** J33: a bought handout: chapters and sections, pages, next/previous chapter, table of contents, learning record. */
    @Test
    public void boughtHandout() throws Exception {
        moreSeed("handoutSections", 3, 12);
        login();
        buy(1, 1);
        Activity chapters = read(intro(0, 1));
        ExpandableListView groups = chapters.findViewById(R.id.expand_list_zhangjie);
        Screens.until(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(java.util.Arrays.asList("第一章 管理概述", "第二章 计划"), Screens.texts(groups));
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        settle();
        groups.performItemClick(groups.getChildAt(2), 2, 0);
        ActivityController<Activity> reader = next();
        RecyclerView pages = reader.get().findViewById(R.id.recy_yuedu);
        Screens.until(() -> shown(pages).contains("管理的职能"));
        swipe(reader.get(), 700, 100);
        Screens.until(() -> shown(pages).contains("计划的含义"));
        swipe(reader.get(), 100, 700);
        Screens.until(() -> shown(pages).contains("管理的职能"));
        click(reader.get().findViewById(R.id.tvRight));
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof MuLuDialog);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recy_mulu);
        assertEquals(16, menu.getAdapter().getItemCount());
        menu.scrollToPosition(13);
        settle();
        click(menu.getLayoutManager().findViewByPosition(13));
        Screens.until(() -> reader.get().isFinishing());
        ActivityController<Activity> section = next();
        RecyclerView pages2 = section.get().findViewById(R.id.recy_yuedu);
        Screens.until(() -> shown(pages2).contains("计划的含义 10<"));
        click(section.get().findViewById(R.id.ll_xuexi_jilu));
        section.pause();
        Screens.until(() -> api("handoutsApi/getLearningRecords", "userId=1&page=1&limit=10").toString()
                .contains("\"sectionName\":\"第一节 计划的含义 10\""));
        Activity records = Screens.openNext();
        RecyclerView rows = records.findViewById(R.id.recy_zixun_shu);
        Screens.until(() -> rows.getAdapter().getItemCount() == 1);
        click(rows.getChildAt(0));
        Activity resumed = Screens.openNext();
        Screens.until(() -> shown(resumed.findViewById(R.id.recy_yuedu)).contains("计划的含义 10<"));
    }

    /** J34: bought exam points: chapters (more on scroll), points, mastered / not mastered on the server, record. */
    @Test
    public void boughtPoints() throws Exception {
        moreSeed("pointChapters", 1, 35);
        login();
        buy(2, 1);
        Activity chapters = read(intro(1, 1));
        ExpandableListView groups = chapters.findViewById(R.id.expand_list_zhangjie);
        Screens.until(() -> groups.getExpandableListAdapter().getGroupCount() == 30);
        groups.setSelection(29);
        settle();
        drag(groups, 250, 50);
        Screens.until(() -> groups.getExpandableListAdapter().getGroupCount() == 37);
        groups.setSelection(0);
        settle();
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        settle();
        groups.performItemClick(groups.getChildAt(1), 1, 0);
        ActivityController<Activity> reader = next();
        RecyclerView pages = reader.get().findViewById(R.id.recy_yuedu);
        Screens.until(() -> shown(pages).contains("计划、组织、领导、控制"));
        assertTrue(Screens.texts(pages).contains("计组领控"));
        click(pages.getChildAt(0).findViewById(R.id.tv_yi_zhangwo));
        Screens.until(() -> point(1) == 1);
        click(pages.getChildAt(0).findViewById(R.id.tv_wei_zhangwo));
        Screens.until(() -> point(1) == 0);
        reader.pause();
        Screens.until(() -> api("examinationpointsApi/getLearningRecords", "userId=1").toString().contains("考点1 管理的四大职能"));
        Screens.until(() -> groups.getExpandableListAdapter().getGroupCount() == 30);
    }

    /** J35: my not-mastered exam points from the mine tab, ten a page; marking one mastered removes it. */
    @Test
    public void notMastered() throws Exception {
        moreSeed("points", 1, 12);
        ActivityController<MainActivity> main = login();
        for (int id : new int[]{1, 2, 1000, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011}) {
            api("examinationpointsApi/notMastered", "userId=1&id=" + id);
        }
        click(main.get().findViewById(R.id.tv_tab_mine));
        click(waitFor(main.get(), R.id.ll_weizhangwokaodian));
        Activity mine = Screens.openNext();
        RecyclerView pages = mine.findViewById(R.id.recy_yuedu);
        Screens.until(() -> pages.getAdapter().getItemCount() == 10);
        assertTrue(shown(pages).contains("管理的四大职能 12<"));
        pages.scrollToPosition(9);
        settle();
        swipe(mine, 700, 100);
        Screens.until(() -> pages.getAdapter().getItemCount() == 14);
        pages.scrollToPosition(12);
        settle();
        click(pages.getLayoutManager().findViewByPosition(12).findViewById(R.id.tv_yi_zhangwo));
        Screens.until(() -> point(2) == 1);
        Screens.until(() -> pages.getAdapter().getItemCount() == 10);
        assertEquals(13, api("usersApi/getNotMastered", "userId=1").getAsJsonObject("data").get("count").getAsInt());
    }

    /** J36: a bought English e-book: words, phrases, articles with the translation, and the reading position resumed. */
    @Test
    public void englishBook() throws Exception {
        login();
        buy(3, 1);
        Activity book = read(intro(2, 1));
        answered();
        click(book.findViewById(R.id.ll_danci));
        ActivityController<Activity> words = next();
        RecyclerView pages = words.get().findViewById(R.id.recy_yuedu);
        Screens.until(() -> pages.getAdapter().getItemCount() == 3);
        assertTrue(Screens.texts(pages.getChildAt(0)).containsAll(java.util.Arrays.asList("abandon", "v. 放弃；抛弃",
                "They had to abandon the car.", "他们不得不弃车。")));
        pages.scrollToPosition(2);
        settle();
        words.pause();
        answered();
        click(book.findViewById(R.id.ll_danci));
        RecyclerView resumed = next().get().findViewById(R.id.recy_yuedu);
        Screens.until(() -> Screens.texts(resumed).contains("culture"));
        assertEquals(2, ((LinearLayoutManager) resumed.getLayoutManager()).findFirstVisibleItemPosition());
        click(book.findViewById(R.id.ll_duanyu));
        RecyclerView phrases = Screens.openNext().findViewById(R.id.recy_yuedu);
        Screens.until(() -> Screens.texts(phrases).containsAll(java.util.Arrays.asList("a great deal of", "大量的")));
        click(book.findViewById(R.id.ll_wenzhang));
        RecyclerView articles = Screens.openNext().findViewById(R.id.recy_yuedu);
        Screens.until(() -> articles.getAdapter().getItemCount() == 2);
        View article = articles.getChildAt(0);
        assertFalse(Screens.texts(article).contains("读书之于心智，犹如运动之于身体。"));
        click(article);
        click(article.findViewById(R.id.tv_xianshifanyi));
        click(articles.getChildAt(0).findViewById(R.id.tv_xianshifanyi));
        assertTrue(Screens.texts(articles.getChildAt(0)).contains("读书之于心智，犹如运动之于身体。"));
    }

    /** J37: an error report from a reader: text and a picture; refused without either; it shows in the mine records. */
    @Test
    public void errorReport() throws Exception {
        ActivityController<MainActivity> main = login();
        Activity reader = read(intro(0, 1));
        answered();
        click(reader.findViewById(R.id.ll_jiucuo_jilu));
        Activity report = Screens.openNext();
        answered();
        click(report.findViewById(R.id.tv_commit_login));
        assertEquals("请输入错误说明", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_jiucuo_shuru)).setText("第二段的“协调”应为“协调资源”。");
        click(report.findViewById(R.id.tv_commit_login));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        pick(report);
        click(report.findViewById(R.id.tv_commit_login));
        Screens.until(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        click(main.get().findViewById(R.id.tv_tab_mine));
        click(waitFor(main.get(), R.id.ll_jiucuojilu));
        RecyclerView records = Screens.openNext().findViewById(R.id.recy_jiucuo_list);
        Screens.until(() -> Screens.texts(records).containsAll(java.util.Arrays.asList(
                "讲义《管理学原理精讲讲义》第一章 管理概述 第一节 管理的概念", "第二段的“协调”应为“协调资源”。")));
    }

    /** J37 for the other seven kinds, as their screens start the report: each reaches its endpoint on the server. */
    @Test
    public void errorReportKinds() throws Exception {
        login();
        String[] ids = {"1", "1", "1", "1", "1", "1", "101"};
        for (int kind = 1; kind <= 7; kind++) {
            Bundle bundle = new Bundle();
            bundle.putString("titleType", "" + kind);
            Activity report = Robolectric.buildActivity(JiuCuoActivity.class,
                    new Intent().setType(ids[kind - 1]).putExtra("bundle", bundle)).setup().get();
            answered();
            ((EditText) report.findViewById(R.id.et_jiucuo_shuru)).setText("纠错" + kind);
            pick(report);
            click(report.findViewById(R.id.tv_commit_login));
            Screens.until(report::isFinishing);
        }
        String all = api("errorcorrectionsApi/getErrorCorrections", "userId=1").toString();
        for (String title : new String[]{"考点《管理学原理考点速记》第一章 管理与管理者 考点1 管理的四大职能", "单词 abandon",
                "短语 a great deal of", "文章 Reading is to the mi", "题库《管理学原理题库》单选题 第1题", "模拟考试《管理学原理题库》",
                "英语真题《2019年4月英语（二）真题》"}) {
            assertTrue(title, all.contains(title));
        }
    }

    /** J38: a combination package from a book intro, buying it goes to checkout; one known only by id is fetched; guests log in. */
    @Test
    public void combinationPackage() throws Exception {
        login();
        Activity intro = intro(0, 1);
        click(((RecyclerView) intro.findViewById(R.id.recy_taoncan)).getChildAt(0));
        Activity pack = Screens.openNext();
        assertTrue(Screens.texts(pack.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("管理学原理全能套餐",
                "讲义 + 考点速记 + 题库，一次购齐。", "¥ 89.7", "套餐现价：¥ 59.9", "节省 ¥ 29.8")));
        click(pack.findViewById(R.id.tv_commit_login));
        Activity order = Screens.openNext();
        assertEquals(6, order.getIntent().getBundleExtra("bookBundle").getInt("type"));
        assertEquals(1, order.getIntent().getBundleExtra("bookBundle").getInt("bookId"));
        assertTrue(Screens.texts(order.getWindow().getDecorView()).contains("管理学原理全能套餐"));
        Bundle bundle = new Bundle();
        bundle.putString("name", "");
        bundle.putString("id", "11");
        bundle.putString("type", "8");
        Activity english = Robolectric.buildActivity(TaoCanZuHeActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        answered();
        assertTrue(Screens.texts(english.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("英语（二）通关套餐", "套餐现价：¥ 49.9")));
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", 0).edit().putBoolean("youkeTemp", true).commit();
        click(english.findViewById(R.id.tv_commit_login));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** Logs the seed user in through the login screen and opens the main screen. */
    static ActivityController<MainActivity> login() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login.findViewById(R.id.tv_vip_login));
        Screens.until(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup();
    }

    /** A book's intro as the e-book tab opens it (kind 0 handout, 1 exam points, 2 English), once its answers are in. */
    static Activity intro(int kind, int id) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("kaotiType", "1");
        bundle.putString("titleType", "" + kind);
        bundle.putString("id", "" + id);
        bundle.putString("isCollection", "0");
        Activity intro = Robolectric.buildActivity(BookJieShaoActivity.class,
                new Intent().putExtra("ebookBundle", bundle)).setup().get();
        answered();
        return intro;
    }

    /** Opens the screen the app started last and keeps its controller. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> next() throws Exception {
        Intent intent = Screens.nextStarted();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** The HTML of the reader page on screen. */
    static String shown(RecyclerView pages) {
        int at = ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
        View page = at < 0 ? null : pages.getLayoutManager().findViewByPosition(at);
        return page == null ? "" : shadowOf((WebView) page.findViewById(R.id.webview_read)).getLastLoadDataWithBaseURL().data;
    }

    /** Attaches a picture to an error report: the picker lists the device's images, one is ticked, then the upload. */
    static void pick(Activity report) throws Exception {
        File image = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/page.png");
        image.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        click(report.findViewById(R.id.iv_shangchuan));
        Intent ask = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, ask).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        Screens.until(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        click(find(picker.getWindow().getDecorView(), TextView.class, "完成(1/1)"));
        shadowOf(report).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The first view of this class (and text) in a view tree. */
    static <T extends View> T find(View view, Class<T> cls, String text) {
        if (cls.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) return cls.cast(view);
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            T found = find(((ViewGroup) view).getChildAt(k), cls, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until every request the app sent has been answered and the answers have reached the screens. */
    static void answered() throws Exception {
        okhttp3.OkHttpClient client = org.robolectric.util.ReflectionHelpers.getField(
                com.zendabex.android.tuohui_android.utils.NetUtils.getInstance(), "client");
        Screens.until(() -> client.dispatcher().runningCallsCount() == 0);
        settle();
    }

    /** Taps the intro's reading button and opens the reader it starts. */
    static Activity read(Activity intro) throws Exception {
        click(intro.findViewById(R.id.btn_two));
        return Screens.openNext();
    }

    /** The mastery the server holds for the seed user's exam point (-1 when none). */
    static int point(int id) throws Exception {
        JsonArray all = api("examinationpointsApi/getContent", "userId=1&limit=30&chapterId=" + (id < 3 ? 1 : id == 3 ? 2 : 3))
                .getAsJsonObject("data").getAsJsonObject("sections").getAsJsonArray("data");
        for (int k = 0; k < all.size(); k++) {
            if (all.get(k).getAsJsonObject().get("id").getAsInt() == id) return all.get(k).getAsJsonObject().get("isMaster").getAsInt();
        }
        return -2;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T waitFor(Activity activity, int id) throws Exception {
        Screens.until(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        return (T) activity.findViewById(id);
    }

    /** A tap; the main looper then runs (ButterKnife takes a second tap only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets frames and animations run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Pulls a SwipeRefreshLayout down until it refreshes. */
    static void pullDown(ViewGroup refresh) throws Exception {
        drag(refresh, 100, 900);
        // Robolectric's animation runner clears the spinner's animation without calling the view's
        // onAnimationEnd, where SwipeRefreshLayout starts its listener; call it as the framework would.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(refresh.getChildAt(1));
    }

    /** Drags a list to its end, as a finger pulling up. */
    static void pullUp(RecyclerView list) throws Exception {
        list.scrollBy(0, 100000);
        drag(list, 300, 100);
    }

    /** A slow vertical drag of a finger over the view. */
    static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int k = 1; k <= 4; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * k, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * k / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }

    /** A horizontal swipe over the whole screen, right to left when from > to. */
    static void swipe(Activity activity, int from, int to) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, to, 300, 0));
        settle();
    }

    /** Calls the backend replacement as the app does (form post) and returns its answer. */
    static JsonObject api(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A book as the server now holds it for the seed user. */
    static JsonObject book(String detailPath, int id) throws Exception {
        JsonObject data = api(detailPath, "id=" + id + "&userId=1").getAsJsonObject("data");
        return data.has("handouts") ? data.getAsJsonObject("handouts") : data.getAsJsonObject("englishebooks");
    }

    /** The seed user orders a product and the test, playing Alipay, notifies the server that it is paid. */
    static void buy(int type, int id) throws Exception {
        String order = api("purchaseRecordsApi/confirmOrder", "userId=1&payType=1&type=" + type + "&productId=" + id)
                .get("data").getAsString();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("out_trade_no\":\"(\\d+)")
                .matcher(java.net.URLDecoder.decode(order, "UTF-8"));
        assertTrue(m.find());
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Server.host() + "/app/notify/alipay").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("trade_status=TRADE_SUCCESS&out_trade_no=" + m.group(1)).getBytes(StandardCharsets.UTF_8));
        assertEquals("success", new String(readAll(c.getInputStream()), StandardCharsets.UTF_8));
    }

    /** Serves the seed plus n copies of the collection's item with this id (new ids from 1000, numbered names, the name as
     * content), through tuohui.seed. */
    static void moreSeed(String coll, int id, int n) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File(System.getProperty("tuohui.seed", "stubs/backend/seed.json")).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray items = seed.getAsJsonArray(coll);
        JsonObject template = null;
        for (int k = 0; k < items.size(); k++) {
            if (items.get(k).getAsJsonObject().get("id").getAsInt() == id) template = items.get(k).getAsJsonObject();
        }
        for (int k = 0; k < n; k++) {
            JsonObject copy = template.deepCopy();
            copy.addProperty("id", 1000 + k);
            copy.addProperty("name", template.get("name").getAsString() + " " + (k + 1));
            if (copy.has("content")) copy.addProperty("content", "<p>" + copy.get("name").getAsString() + "</p>");
            items.add(copy);
        }
        File f = new File("target/seed-" + coll + ".json");
        Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("tuohui.seed", f.getPath());
        Server.reset();
    }
}
