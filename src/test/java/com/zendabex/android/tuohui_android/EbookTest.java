/*
 * Drives the e-book screens under Robolectric against backend.Server, checking both what the
 * screens show and what the server then holds, read back through api() form posts. Each test logs
 * the seed user in through the real login screen. It then reaches books through the tabs, or by
 * building an activity with the bundle the app would send. buy() places and pays orders directly
 * on the server so that bought views can be opened. moreSeed() writes a larger copy of the seed,
 * points tuohui.seed at it and resets the server, and tearDown undoes this. Gestures are built as
 * timed MotionEvent sequences, and the main looper is idled in fixed steps.
 */
package com.zendabex.android.tuohui_android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yancy.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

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

import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.EngMianBookActivity;
import com.zendabex.android.tuohui_android.act.Ebook.JiuCuoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.KaoDianMianActivity;
import com.zendabex.android.tuohui_android.act.Ebook.TaoCanZuHeActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueJiangyiBookActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueMianBookActivity;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.dialog.MuLuDialog;

import backend.Server;

/** E-book tab, book intro, free and bought reading, exam points, English books, error reports, packages. */
@RunWith(RobolectricTestRunner.class)
public class EbookTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        // Only the appSeeting file is cleared here; server-side orders, favourites and records are
        // dropped by Server.reset() in tearDown.
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Every test ends with the app's requests answered and the main looper run dry, and the seed as it was. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
        // The property is cleared before Server.reset(), so the reset no longer finds a moreSeed
        // copy under tuohui.seed.
        System.clearProperty("tuohui.seed");
        Server.reset();
    }

    /** Lists of the chosen major, load more, refresh, the three lists, the home grid's cell, an item's intro. */
    @Test
    public void ebookTab() throws Exception {
        // With 35 more handouts, the list first fills a page of 30 rows and reaches an adapter
        // count of 37 after one pull-up. A further pull-up only toasts.
        moreSeed("handouts", 0, 35);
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
        // Pull-to-refresh only starts with the list at its top, so the list is scrolled back
        // first. The refresh reloads the first page, bringing the count back to 30.
        list.scrollToPosition(0);
        settle();
        SwipeRefreshLayout refresh = main.get().findViewById(R.id.near_srl);
        pullDown(refresh);
        Screens.until(() -> list.getAdapter().getItemCount() == 30 && !refresh.isRefreshing());
        RecyclerView tabs = main.get().findViewById(R.id.recy_zixun_heng_fragment);
        // The third category tab switches the list to English books. Row 1's intent carries its id
        // as the string 2 in ebookBundle.
        click(tabs.getChildAt(2));
        Screens.until(() -> Screens.texts(list).contains("英语（二）阅读精选"));
        click(list.getChildAt(1));
        assertEquals("2", Screens.nextStarted().getBundleExtra("ebookBundle").getString("id"));
        click(main.get().findViewById(R.id.tv_tab_home));
        GridView grid = waitFor(main.get(), R.id.ll_channel);
        // performItemClick takes the position and id. The third home cell fills the e-book list
        // with exactly four texts, checked in order.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Screens.until(() -> Screens.texts(list).equals(asList("管理学原理考点速记", "江苏省-工商管理", "¥19.9", "去购买")));
        // Once the activity is destroyed, the fragment at index 1 must no longer be registered
        // with EventBus.
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(main.get().getSupportFragmentManager().getFragments().get(1)));
    }

    /** Each kind's intro: favourite on and off, packages, free reading, buy (checkout, unpaid); bought: see the bought handout. */
    @Test
    public void bookIntro() throws Exception {
        ActivityController<MainActivity> main = login();
        click(main.get().findViewById(R.id.tv_tab_ebook));
        RecyclerView list = waitFor(main.get(), R.id.recy_zixun_shu_fragment);
        RecyclerView tabs = main.get().findViewById(R.id.recy_zixun_heng_fragment);
        String[] names = {"管理学原理精讲讲义", "管理学原理考点速记", "英语（二）核心词汇"};
        String[] details = {"handoutsApi/getDetail", "examinationpointsApi/getDetail", "englishebooksApi/getDetail"};
        Class<?>[] free = {YueMianBookActivity.class, KaoDianMianActivity.class, EngMianBookActivity.class};
        // One pass per kind: tab k selects the kind, row 0 is the seed book with id 1, and the
        // arrays give its expected name, its detail endpoint and its free-reading screen.
        for (int k = 0; k < 3; k++) {
            int kind = k;
            click(tabs.getChildAt(kind));
            Screens.until(() -> Screens.texts(list).indexOf(names[kind]) == 0);
            click(list.getChildAt(0));
            Activity intro = Screens.openNext();
            answered();
            assertTrue(texts(intro).contains(kind == 2 ? "英语（二）通关套餐" : "管理学原理全能套餐"));
            assertEquals("立即购买", ((TextView) intro.findViewById(R.id.btn_three)).getText().toString());
            TextView one = intro.findViewById(R.id.btn_one);
            click(one);
            Screens.until(() -> one.getText().toString().equals("已收藏"));
            // The favourite toggle is checked on the server through the kind's getDetail, not only
            // on the button label.
            assertTrue(api(details[kind], "id=1&userId=1").contains("\"isCollection\":1"));
            click(one);
            Screens.until(() -> one.getText().toString().equals("加入收藏"));
            assertTrue(api(details[kind], "id=1&userId=1").contains("\"isCollection\":0"));
            click(intro.findViewById(R.id.btn_two));
            assertEquals(free[kind].getName(), Screens.nextStarted().getComponent().getClassName());
            click(intro.findViewById(R.id.btn_three));
            // The buy button sends type kind + 1 in bookBundle: 1 for the handout, 2 for exam
            // points, 3 for English, the same types buy() takes.
            assertEquals(kind + 1, Screens.nextStarted().getBundleExtra("bookBundle").getInt("type"));
        }
    }

    /** The free part of each kind; sharing unlocks the rest of it; past the end the paywall (share or buy). */
    @Test
    public void freeReading() throws Exception {
        moreSeed("points", 0, 10);
        login();
        // The free handout has one page. Swiping right to left past it opens the share dialog, and
        // its tv_kaishidati button goes to checkout with type 1 and bookId 1.
        Activity reader = read(intro(0, 1));
        Screens.until(() -> pages(reader).getAdapter().getItemCount() == 1);
        swipe(reader, 700, 100);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享可以继续阅读呦"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_kaishidati));
        Bundle order = Screens.nextStarted().getBundleExtra("bookBundle");
        assertEquals(1, order.getInt("type"));
        assertEquals(1, order.getInt("bookId"));
        // exam points: ten of the twelve free ones until a share; a mastery change keeps them all
        Activity points = read(intro(1, 1));
        Screens.until(() -> pages(points).getAdapter().getItemCount() == 10);
        // The page has to be on screen before a swipe, hence scrollToPosition and settle before
        // each swipe past the end.
        pages(points).scrollToPosition(9);
        settle();
        swipe(points, 700, 100);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fenxiang));
        // Sharing through QQ unlocks the two held-back pages, taking the count from 10 to 12.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        Screens.until(() -> pages(points).getAdapter().getItemCount() == 12);
        pages(points).scrollToPosition(0);
        settle();
        // Marking the first point mastered is confirmed on the server as mastery 1, and the screen
        // must still hold all 12 pages afterwards.
        click(pages(points).getChildAt(0).findViewById(R.id.tv_yi_zhangwo));
        Screens.until(() -> mastery(1) == 1);
        answered();
        assertEquals(12, pages(points).getAdapter().getItemCount());
        pages(points).scrollToPosition(11);
        settle();
        swipe(points, 700, 100);
        // At the real end the dialog only offers buying, so tv_fenxiang is not shown.
        View paywall = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(paywall).contains("购买可以继续阅读呦"));
        assertFalse(paywall.findViewById(R.id.tv_fenxiang).isShown());
        // English: the one free article, then the paywall
        Activity english = read(intro(2, 1));
        Screens.until(() -> Screens.texts(pages(english)).contains("Reading is to the mind what exercise is to the body."));
        assertEquals(1, pages(english).getAdapter().getItemCount());
        click(pages(english).getChildAt(0));
        // After the article is opened by a tap, the translation shows only after the second tap on
        // tv_xianshifanyi and hides again on the third.
        for (int tap = 1; tap <= 3; tap++) {
            click(pages(english).getChildAt(0).findViewById(R.id.tv_xianshifanyi));
            assertEquals("tap " + tap, tap == 2, Screens.texts(pages(english).getChildAt(0)).contains("读书之于心智，犹如运动之于身体。"));
        }
        swipe(english, 700, 100);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_kaishidati));
        // Checkout from the English paywall uses type 3.
        assertEquals(3, Screens.nextStarted().getBundleExtra("bookBundle").getInt("type"));
    }

    /** A bought handout: chapters and sections, pages, next/previous chapter, table of contents, learning record. */
    @Test
    public void boughtHandout() throws Exception {
        // Adds twelve copies of seed section 2, named with suffixes 1 to 12, one of which is later
        // opened from the contents.
        moreSeed("handoutSections", 2, 12);
        login();
        // The handout is bought first, so the intro's reading button opens the chapter list
        // instead of the free reader.
        buy(1, 1);
        ExpandableListView groups = read(intro(0, 1)).findViewById(R.id.expand_list_zhangjie);
        Screens.until(() -> Screens.texts(groups).equals(asList("第一章 管理概述", "第二章 计划")));
        // Expanding chapter one changes the flat positions, so settle before tapping flat row 2,
        // which starts the reader.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        settle();
        groups.performItemClick(groups.getChildAt(2), 2, 0);
        ActivityController<Activity> reader = next();
        Screens.until(() -> shown(reader.get()).contains("管理的职能"));
        // A right-to-left swipe moves on to the next chapter's page, and a left-to-right swipe
        // comes back.
        swipe(reader.get(), 700, 100);
        Screens.until(() -> shown(reader.get()).contains("计划的含义"));
        swipe(reader.get(), 100, 700);
        Screens.until(() -> shown(reader.get()).contains("管理的职能"));
        click(reader.get().findViewById(R.id.tvRight));
        // tvRight opens the contents dialog of 16 rows. Tapping row 13 closes this reader and
        // starts a new one at copy 10; the < of the closing tag means only the exact suffix 10
        // matches.
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof MuLuDialog);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recy_mulu);
        assertEquals(16, menu.getAdapter().getItemCount());
        menu.scrollToPosition(13);
        settle();
        click(menu.getLayoutManager().findViewByPosition(13));
        Screens.until(() -> reader.get().isFinishing());
        ActivityController<Activity> section = next();
        Screens.until(() -> shown(section.get()).contains("计划的含义 10<"));
        // The record is waited for after pause(), by which point the server must hold the section
        // shown.
        click(section.get().findViewById(R.id.ll_xuexi_jilu));
        section.pause();
        Screens.until(() -> api("handoutsApi/getLearningRecords", "userId=1").contains("\"sectionName\":\"第一节 计划的含义 10\""));
        // The records list has one row, and tapping it reopens the reader at the recorded section.
        RecyclerView records = Screens.openNext().findViewById(R.id.recy_zixun_shu);
        Screens.until(() -> records.getAdapter().getItemCount() == 1);
        click(records.getChildAt(0));
        Activity resumed = Screens.openNext();
        Screens.until(() -> shown(resumed).contains("计划的含义 10<"));
    }

    /** From a chapter's last page of one section to the next chapter: the record names the section shown. */
    @Test
    public void recordAfterOneSectionPage() throws Exception {
        moreSeed("handoutSections", 0, 9);
        login();
        buy(1, 1);
        Bundle bundle = new Bundle();
        // Every value goes into the bundle as a string, including type, id, sizeNum and pagerNum.
        for (String[] kv : new String[][] {{"bookname", ""}, {"type", "0"}, {"id", "1"}, {"sizeNum", "0"}, {"pagerNum", "2"}}) {
            bundle.putString(kv[0], kv[1]);
        }
        ActivityController<YueJiangyiBookActivity> reader = Robolectric.buildActivity(YueJiangyiBookActivity.class,
                new Intent().putExtra("ebookBundle", bundle)).setup();
        answered();
        // One swipe crosses into the next chapter. The record must name 第一节 计划的含义 with no copy
        // suffix, that is, the section now shown.
        swipe(reader.get(), 700, 100);
        Screens.until(() -> shown(reader.get()).contains("计划的含义"));
        reader.pause();
        Screens.until(() -> api("handoutsApi/getLearningRecords", "userId=1").contains("\"sectionName\":\"第一节 计划的含义\""));
    }

    /** Bought exam points: chapters (more on scroll), points, mastered / not mastered on the server, record. */
    @Test
    public void boughtPoints() throws Exception {
        // With 35 more chapters the first load stops at 30 groups. A drag at the last loaded group
        // fetches the rest, 37 in all.
        moreSeed("pointChapters", 0, 35);
        login();
        buy(2, 1);
        ExpandableListView groups = read(intro(1, 1)).findViewById(R.id.expand_list_zhangjie);
        Screens.until(() -> groups.getExpandableListAdapter().getGroupCount() == 30);
        groups.setSelection(29);
        settle();
        // Dragging from y 250 to 50 is a finger moving up, which asks for the next page.
        drag(groups, 250, 50);
        Screens.until(() -> groups.getExpandableListAdapter().getGroupCount() == 37);
        groups.setSelection(0);
        settle();
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        settle();
        // With the first chapter expanded, its first point is at flat row 1.
        groups.performItemClick(groups.getChildAt(1), 1, 0);
        ActivityController<Activity> reader = next();
        Screens.until(() -> shown(reader.get()).contains("计划、组织、领导、控制"));
        // The page shows both the point's text and its short form 计组领控.
        assertTrue(Screens.texts(pages(reader.get())).contains("计组领控"));
        // Mastered and then not mastered: the server's isMaster goes to 1 and then back to 0.
        click(pages(reader.get()).getChildAt(0).findViewById(R.id.tv_yi_zhangwo));
        Screens.until(() -> mastery(1) == 1);
        click(pages(reader.get()).getChildAt(0).findViewById(R.id.tv_wei_zhangwo));
        Screens.until(() -> mastery(1) == 0);
        // Opening the handout and then pausing the point reader writes the point record. The point
        // chapter list is then back at its first 30 groups.
        buy(1, 1);
        read(intro(0, 1));
        reader.pause();
        Screens.until(() -> api("examinationpointsApi/getLearningRecords", "userId=1").contains("考点1 管理的四大职能"));
        Screens.until(() -> groups.getExpandableListAdapter().getGroupCount() == 30);
    }

    /** My not-mastered exam points from the mine tab, ten a page; marking one mastered removes it. */
    @Test
    public void notMastered() throws Exception {
        moreSeed("points", 0, 12);
        ActivityController<MainActivity> main = login();
        // Marks 14 points not mastered: 998 and 999 become ids 1 and 2 through id - 997, and 1000
        // to 1011 are the twelve copies.
        for (int id = 998; id < 1012; id++) {
            api("examinationpointsApi/notMastered", "userId=1&id=" + (id < 1000 ? id - 997 : id));
        }
        click(main.get().findViewById(R.id.tv_tab_mine));
        click(waitFor(main.get(), R.id.ll_weizhangwokaodian));
        Activity mine = Screens.openNext();
        RecyclerView pages = pages(mine);
        // The list pages by ten: 10 at first, then 14 after a swipe past the tenth.
        Screens.until(() -> pages.getAdapter().getItemCount() == 10);
        assertTrue(shown(mine).contains("管理的四大职能 12<"));
        pages.scrollToPosition(9);
        settle();
        swipe(mine, 700, 100);
        Screens.until(() -> pages.getAdapter().getItemCount() == 14);
        // Back on the first point, a swipe to the right loads no page a second time.
        pages.scrollToPosition(0);
        settle();
        // answered() lets any request the swipe set off finish before the count is checked.
        swipe(mine, 100, 700);
        answered();
        assertEquals(14, pages.getAdapter().getItemCount());
        pages.scrollToPosition(12);
        settle();
        // Marking row 12 mastered sets point 2 to 1 on the server. The list reloads to a first
        // page of 10, and the server's count drops from 14 to 13.
        click(pages.getLayoutManager().findViewByPosition(12).findViewById(R.id.tv_yi_zhangwo));
        Screens.until(() -> mastery(2) == 1);
        Screens.until(() -> pages.getAdapter().getItemCount() == 10);
        assertTrue(api("usersApi/getNotMastered", "userId=1").contains("\"count\":13"));
    }

    /** A bought English e-book: words, phrases, articles with the translation, and the reading position resumed. */
    @Test
    public void englishBook() throws Exception {
        login();
        buy(3, 1);
        Activity book = read(intro(2, 1));
        answered();
        Screens.leftEarly(book);
        click(book.findViewById(R.id.ll_danci));
        // Three words. After scrolling to the third and pausing, reopening the words starts at
        // item 2.
        ActivityController<Activity> words = next();
        Screens.until(() -> pages(words.get()).getAdapter().getItemCount() == 3);
        assertTrue(Screens.texts(pages(words.get()).getChildAt(0)).containsAll(asList("abandon", "他们不得不弃车。")));
        pages(words.get()).scrollToPosition(2);
        settle();
        words.pause();
        answered();
        click(book.findViewById(R.id.ll_danci));
        RecyclerView resumed = pages(Screens.openNext());
        Screens.until(() -> Screens.texts(resumed).contains("culture"));
        assertEquals(2, ((LinearLayoutManager) resumed.getLayoutManager()).findFirstVisibleItemPosition());
        click(book.findViewById(R.id.ll_duanyu));
        RecyclerView phrases = pages(Screens.openNext());
        Screens.until(() -> Screens.texts(phrases).containsAll(asList("a great deal of", "大量的")));
        click(book.findViewById(R.id.ll_wenzhang));
        RecyclerView articles = pages(Screens.openNext());
        Screens.until(() -> articles.getAdapter().getItemCount() == 2);
        // As in the free reader, the row is opened by a tap first, and the translation appears on
        // the second toggle tap and goes on the third.
        View article = articles.getChildAt(0);
        assertFalse(Screens.texts(article).contains("读书之于心智，犹如运动之于身体。"));
        click(article);
        click(article.findViewById(R.id.tv_xianshifanyi));
        click(articles.getChildAt(0).findViewById(R.id.tv_xianshifanyi));
        assertTrue(Screens.texts(articles.getChildAt(0)).contains("读书之于心智，犹如运动之于身体。"));
        click(articles.getChildAt(0).findViewById(R.id.tv_xianshifanyi));
        assertFalse(Screens.texts(articles.getChildAt(0)).contains("读书之于心智，犹如运动之于身体。"));
    }

    /** An error report from a reader: text and a picture; refused without either; it shows in the mine records. */
    @Test
    public void errorReport() throws Exception {
        ActivityController<MainActivity> main = login();
        // a book with no free page (the server answers []): 纠错 opens nothing
        for (Class<? extends Activity> free : asList(KaoDianMianActivity.class, EngMianBookActivity.class)) {
            Bundle bundle = new Bundle();
            // type is the string 1 for the exam-point reader and 2 for the English one.
            bundle.putString("type", free == KaoDianMianActivity.class ? "1" : "2");
            bundle.putString("id", "99");
            Activity empty = Robolectric.buildActivity(free, new Intent().putExtra("ebookBundle", bundle)).setup().get();
            answered();
            click(empty.findViewById(R.id.ll_jiucuo_jilu));
            assertEquals(null, Screens.nextStarted());
        }
        Activity reader = read(intro(0, 1));
        answered();
        click(reader.findViewById(R.id.ll_jiucuo_jilu));
        Activity report = Screens.openNext();
        answered();
        // The checks run in order, text first and then the picture, and each failure toasts and
        // stays on the screen.
        click(report.findViewById(R.id.tv_commit_login));
        assertEquals("请输入错误说明", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_jiucuo_shuru)).setText("第二段的“协调”应为“协调资源”。");
        click(report.findViewById(R.id.tv_commit_login));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Once pick() has attached and uploaded the picture, submitting finishes the screen.
        pick(report);
        click(report.findViewById(R.id.tv_commit_login));
        Screens.until(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        click(main.get().findViewById(R.id.tv_tab_mine));
        click(waitFor(main.get(), R.id.ll_jiucuojilu));
        RecyclerView records = Screens.openNext().findViewById(R.id.recy_jiucuo_list);
        // The mine-tab record shows a title made of the kind, book name, chapter and section,
        // together with the text that was typed.
        Screens.until(() -> Screens.texts(records).containsAll(asList(
                "讲义《管理学原理精讲讲义》第一章 管理概述 第一节 管理的概念", "第二段的“协调”应为“协调资源”。")));
    }

    /** An error report for the other seven kinds, started as their screens start it: each reaches its endpoint on the server. */
    @Test
    public void errorReportKinds() throws Exception {
        login();
        for (int kind = 1; kind <= 7; kind++) {
            Bundle bundle = new Bundle();
            // titleType 1 to 7 picks the kind. Only kind 7 is started with intent type 101; the
            // others use 1.
            bundle.putString("titleType", "" + kind);
            Activity report = Robolectric.buildActivity(JiuCuoActivity.class,
                    new Intent().setType(kind == 7 ? "101" : "1").putExtra("bundle", bundle)).setup().get();
            answered();
            ((EditText) report.findViewById(R.id.et_jiucuo_shuru)).setText("纠错" + kind);
            pick(report);
            click(report.findViewById(R.id.tv_commit_login));
            Screens.until(report::isFinishing);
        }
        // Each expected title prefix must appear somewhere in the server's list of reports.
        String all = api("errorcorrectionsApi/getErrorCorrections", "userId=1");
        for (String title : new String[]{"考点《管理学原理考点速记》第一章", "单词 abandon", "短语 a great", "文章 Reading",
                "题库《管理学原理题库》单选题 第1题", "模拟考试《", "英语真题《"}) {
            assertTrue(title, all.contains(title));
        }
    }

    /** A package from a book intro, buying it goes to checkout; one known only by id is fetched; guests go to login. */
    @Test
    public void combinationPackage() throws Exception {
        login();
        Activity intro = intro(0, 1);
        // The intro's first package row opens the package screen: parts 89.7, price 59.9, saving
        // 29.8 (89.7 minus 59.9).
        click(((RecyclerView) intro.findViewById(R.id.recy_taoncan)).getChildAt(0));
        Activity pack = Screens.openNext();
        assertTrue(texts(pack).containsAll(asList("管理学原理全能套餐", "讲义 + 考点速记 + 题库，一次购齐。", "¥ 89.7",
                "套餐现价：¥ 59.9", "节省 ¥ 29.8")));
        click(pack.findViewById(R.id.tv_commit_login));
        Bundle order = Screens.nextStarted().getBundleExtra("bookBundle");
        // Checkout for a package uses type 6, with the package id as bookId.
        assertEquals(6, order.getInt("type"));
        assertEquals(1, order.getInt("bookId"));
        Bundle bundle = new Bundle();
        bundle.putString("name", "");
        bundle.putString("id", "11");
        // A package with only id 11 and type 8 and an empty name is loaded from the server.
        bundle.putString("type", "8");
        Activity english = Robolectric.buildActivity(TaoCanZuHeActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        answered();
        assertTrue(texts(english).containsAll(asList("英语（二）通关套餐", "套餐现价：¥ 49.9")));
        // With youkeTemp true, the package buy button and the intro's favourite and buy buttons
        // each lead to LoginActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE).edit().putBoolean("youkeTemp", true).commit();
        for (View buy : new View[]{english.findViewById(R.id.tv_commit_login), intro.findViewById(R.id.btn_one), intro.findViewById(R.id.btn_three)}) {
            click(buy);
            assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        }
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** Logs the seed user in through the login screen and opens the main screen. */
    static ActivityController<MainActivity> login() throws Exception {
        // Fills in the real login form so that the app stores the login itself, then builds
        // MainActivity from the intent it started.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login.findViewById(R.id.tv_vip_login));
        Screens.until(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup();
    }

    /** A book's intro as the e-book tab opens it (kind 0 handout, 1 exam points, 2 English), answered. */
    static Activity intro(int kind, int id) throws Exception {
        // Every value is a string: titleType is the kind, and kaotiType is 1 and isCollection 0.
        Bundle bundle = new Bundle();
        bundle.putString("kaotiType", "1");
        bundle.putString("titleType", "" + kind);
        bundle.putString("id", "" + id);
        bundle.putString("isCollection", "0");
        Activity intro = Robolectric.buildActivity(BookJieShaoActivity.class, new Intent().putExtra("ebookBundle", bundle)).setup().get();
        answered();
        return intro;
    }

    /** Taps the intro's reading button and opens the screen it starts. */
    static Activity read(Activity intro) throws Exception {
        click(intro.findViewById(R.id.btn_two));
        return Screens.openNext();
    }

    /** Opens the screen the app started last and keeps its controller. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> next() throws Exception {
        // Unlike Screens.openNext(), this returns the controller so that a test can pause or
        // destroy the screen. The class comes from the intent's component name.
        Intent intent = Screens.nextStarted();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** Waits until the app's requests are answered and the answers have reached the screens. */
    static void answered() throws Exception {
        // quiet first so the answers arrive, then settle so the UI work they post and the frames
        // can run.
        Screens.quiet();
        settle();
    }

    static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** A reader's pages. */
    static RecyclerView pages(Activity reader) {
        return reader.findViewById(R.id.recy_yuedu);
    }

    /** The HTML of the reader page on screen. */
    static String shown(Activity reader) {
        RecyclerView pages = pages(reader);
        // Only the first visible page counts. Before layout there is none and an empty string
        // comes back, so a waiting until() keeps polling.
        View page = pages.getLayoutManager().findViewByPosition(((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        // Reads the HTML last handed to the WebView through its shadow, not what was rendered.
        return page == null ? "" : shadowOf((WebView) page.findViewById(R.id.webview_read)).getLastLoadDataWithBaseURL().data;
    }

    /** Attaches a picture to an error report through the picker, then the upload. */
    static void pick(Activity report) throws Exception {
        // An 8x8 PNG under DCIM on external storage. With it the picker's grid counts 2 items, and
        // the picture is taken at position 1.
        File image = new File(Environment.getExternalStorageDirectory(), "DCIM/page.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(report.findViewById(R.id.iv_shangchuan));
        Intent ask = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, ask).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        Screens.until(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        // The button labelled 完成(1/1) ends the picker. Its result code and intent are then
        // delivered to the report, and the upload dialog must close.
        click(find(picker.getWindow().getDecorView(), TextView.class, "完成(1/1)"));
        shadowOf(report).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The first view of this class (and text) in a view tree. */
    static <T extends View> T find(View view, Class<T> cls, String text) {
        // Depth-first: the view is checked before its children. A non-null text is only compared
        // on a TextView, so cls must then be TextView or a subclass.
        if (cls.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) return cls.cast(view);
        // The instanceof test in the loop condition makes a non-group end the walk at once.
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            T found = find(((ViewGroup) view).getChildAt(k), cls, text);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T waitFor(Activity activity, int id) throws Exception {
        // Waits for the view to exist and be shown, because tab content appears only after the tap
        // has been handled.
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
        // Moves the clock half a second, running the delayed messages and animation frames due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Pulls a SwipeRefreshLayout down until it refreshes. */
    static void pullDown(ViewGroup refresh) throws Exception {
        drag(refresh, 100, 900);
        // Robolectric's animation runner clears the spinner's animation without calling the view's
        // onAnimationEnd, where SwipeRefreshLayout starts its listener; call it as the framework would.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // onAnimationEnd is called on child 1, the view the comment above calls the spinner.
        end.invoke(refresh.getChildAt(1));
    }

    /** Drags a list to its end, as a finger pulling up. */
    static void pullUp(RecyclerView list) {
        // Scrolling far past the end first puts the list at its last item, so the drag that
        // follows pulls at the end.
        list.scrollBy(0, 100000);
        drag(list, 300, 100);
    }

    /** A slow vertical drag of a finger over the view. */
    static void drag(View view, int fromY, int toY) {
        // x is the view's centre; fromY and toY are in the view's own coordinates.
        move(view::dispatchTouchEvent, view.getWidth() / 2, fromY, view.getWidth() / 2, toY);
    }

    /** A horizontal swipe over the screen, right to left when from > to. */
    static void swipe(Activity activity, int from, int to) {
        // y stays at 300: 700 to 100 turns to the next page, and 100 to 700 to the previous one.
        move(activity::dispatchTouchEvent, from, 300, to, 300);
    }

    static void move(java.util.function.Predicate<MotionEvent> target, int x0, int y0, int x1, int y1) {
        long t = SystemClock.uptimeMillis();
        // One DOWN, four MOVEs of a quarter each 500 ms apart, and an UP at 3 s. For example 700
        // to 100 moves x through 550, 400, 250 and 100.
        target.test(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int k = 1; k <= 4; k++) {
            target.test(MotionEvent.obtain(t, t + 500 * k, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * k / 4, y0 + (y1 - y0) * k / 4, 0));
        }
        target.test(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    /** A form post to the backend replacement; its answer. */
    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // setDoOutput makes the request a POST, and the \A delimiter makes Scanner return the
        // whole body as one token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** What the server now answers to the app's request. */
    static String api(String path, String form) throws Exception {
        return post(Server.baseUrl() + path, form);
    }

    /** The mastery the server holds for the seed user's exam point of chapter 1 (2 when none). */
    static int mastery(int id) throws Exception {
        // Walks data.sections.data of chapter 1's content and returns the isMaster of the entry
        // with that id, or -1 if no entry has it.
        JsonArray all = JsonParser.parseString(api("examinationpointsApi/getContent", "userId=1&chapterId=1")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("sections").getAsJsonArray("data");
        for (int k = 0; k < all.size(); k++) {
            if (all.get(k).getAsJsonObject().get("id").getAsInt() == id) return all.get(k).getAsJsonObject().get("isMaster").getAsInt();
        }
        return -1;
    }

    /** The seed user orders a product and the test, playing Alipay, notifies the server that it is paid. */
    static void buy(int type, int id) throws Exception {
        // confirmOrder places the order, and index 0 of getMyOrders is taken as that order. A
        // TRADE_SUCCESS notify for its number must answer success.
        api("purchaseRecordsApi/confirmOrder", "userId=1&payType=1&type=" + type + "&productId=" + id);
        String no = JsonParser.parseString(api("purchaseRecordsApi/getMyOrders", "userId=1")).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("orderno").getAsString();
        assertEquals("success", post(Server.host() + "/app/notify/alipay", "trade_status=TRADE_SUCCESS&out_trade_no=" + no));
    }

    /** Serves the seed plus n copies of its item at index (new ids from 1000, numbered names, the name as content), via tuohui.seed. */
    static void moreSeed(String coll, int index, int n) throws Exception {
        // Reads the seed currently in use, which may already be a moreSeed copy, so calls build on
        // each other within a test.
        File f = new File(System.getProperty("tuohui.seed", "stubs/backend/seed.json"));
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray items = seed.getAsJsonArray(coll);
        JsonObject template = items.get(index).getAsJsonObject();
        for (int k = 0; k < n; k++) {
            JsonObject copy = template.deepCopy();
            // Copies get ids 1000 to 999 + n and name suffixes 1 to n; n 12 gives ids 1000 to 1011
            // with suffixes 1 to 12. Content, where present, becomes <p>name</p>.
            copy.addProperty("id", 1000 + k);
            copy.addProperty("name", template.get("name").getAsString() + " " + (k + 1));
            if (copy.has("content")) copy.addProperty("content", "<p>" + copy.get("name").getAsString() + "</p>");
            items.add(copy);
        }
        // The copy is written under target and set as tuohui.seed before Server.reset(), so the
        // reset picks it up.
        f = new File("target/seed-" + coll + ".json");
        Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("tuohui.seed", f.getPath());
        Server.reset();
    }
}
