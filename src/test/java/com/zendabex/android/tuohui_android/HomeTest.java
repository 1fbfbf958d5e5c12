/*
 * Drives the app through its login screen to the main screen, then checks where the home tab's
 * banners, grid cells, recommendations, news and push notifications lead. The static helpers do
 * all view work by visible text: `find` locates a shown text, `tap` clicks it or its list row,
 * `see` and `open` wait for text on the current or the next screen, and `web` collects the HTML
 * given to web views. `ask` posts forms to the test server so a test can read back what the app
 * changed. `setUp` must register the fake audio before any screen plays it, and every test starts
 * with `login`.
 */
package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Server;

import com.youth.banner.Banner;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.home.ZiXunXiangqingActivity;

/** Home tab, banner detail, news, push. A tall screen, so the whole home list is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // Called before any activity is built, so the first screen's requests find the server
        // started.
        Screens.server();
        for (String n : new String[]{"news1", "news2"}) {
            // The URL has to match the one the app hands the player exactly, or
            // `ShadowMediaPlayer` knows nothing of the file; `MediaInfo(5000, 0)` gives a 5000 ms
            // duration with no preparation delay, which the news test sees as "00:05".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Server.host() + "/files/audio/" + n + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    /** Logs in on the login screen and returns the main screen with the home tab loaded. */
    static Activity login(String tel) throws Exception {
        // `setup()` runs create, start and resume, so the fields exist before they are filled.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(tel);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.tv_vip_login).performClick();
        // The login screen finishing is the sign that the login request was answered.
        Screens.until(login::isFinishing);
        Activity main = Screens.openNext();
        // The headline comes from the home list, so seeing it means the home tab has loaded from
        // the server.
        see(main, "2024年成人高考报名时间公布");
        return main;
    }

    static void see(Activity a, String text) throws Exception {
        // Polls until the text appears anywhere in the window's view tree; `texts` holds whole
        // strings, so the match is exact.
        Screens.until(() -> Screens.texts(a.getWindow().getDecorView()).contains(text));
    }

    /** Opens the screen the app started last and waits until it shows the text. */
    static Activity open(String text) throws Exception {
        Activity a = Screens.openNext();
        see(a, text);
        return a;
    }

    /** Taps the visible text: the nearest view around it that listens for clicks, or its list row. */
    static void tap(Activity a, String text) throws Exception {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + Screens.texts(a.getWindow().getDecorView()), v);
        // Walks up from the text to the first ancestor with a click listener; a list row is
        // handled by its `AdapterView` instead, because rows answer the list's item listener, not
        // their own.
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The row id is passed as 0, so a listener that reads it gets no real id.
                list.performItemClick(v, list.getPositionForView(v), 0);
                break;
            }
            v = (View) v.getParent();
        }
        // Skipped after an item click, where `v` is still the row without a listener.
        if (v.hasOnClickListeners()) {
            v.performClick();
        }
        // The condition is already true; the call is used as a settle step after every click,
        // before the caller looks at the result.
        Screens.until(() -> true);
    }

    static View find(View view, String text) {
        // Hidden subtrees are skipped, so text on an unshown tab or page never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first in child order: the first match wins when a text appears twice.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The HTML the visible web views of the screen were given. */
    static String web(View view) {
        StringBuilder out = new StringBuilder();
        // Only content given through `loadDataWithBaseURL` counts; visible views are concatenated
        // in tree order.
        if (view instanceof WebView && view.getVisibility() == View.VISIBLE
                && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            out.append(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(web(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** What the server answers on a path, as the app would ask it. */
    static JSONObject ask(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Params alternate name and value: `("page", "1", "limit", "30")` posts page=1 and
        // limit=30.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(Server.baseUrl() + path).post(form.build()).build();
        // A synchronous call on the test thread, so the answer is there when the method returns.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    static void tapBanner(Activity main, int page) throws Exception {
        // The banner's first child is the `ViewPager` that holds the pages.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // `false` jumps without smooth scrolling; the 50 ms idle then lets the pager lay out.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also keeps neighbouring pages as children; the one whose left edge equals
            // the scroll offset is the page on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Screens.until(() -> true);
    }

    @Test
    public void homeDashboard() throws Exception {
        Activity main = login("13800000001");
        // Banner by type: 1 the VIP tab, 2 BannerActivity, 3 a book or bank, 4/6 a package, 5 an English book.
        String[] banner = {"高起专VIP全科班", null, "管理学原理精讲讲义", "管理学原理题库", "管理学原理全能套餐",
                "英语（二）核心词汇", "英语（二）通关套餐"};
        // Each round first returns to the home tab, because the page before may have switched tabs
        // (page 0 shows the VIP tab inside the main screen).
        for (int i = 0; i < banner.length; i++) {
            main.findViewById(R.id.tv_tab_home).performClick();
            tapBanner(main, i);
            if (i == 0) {
                see(main, banner[i]);
            } else if (banner[i] != null) {
                open(banner[i]);
            } else {
                // The `BannerActivity` page has no text checked here; its launch is only taken off
                // the queue.
                Screens.nextStarted();
            }
        }
        // Grid: e-books, exam points, handouts, VIP, mine switch tabs; the last cell opens the student FAQ.
        String[][] grid = {{"电子书", "管理学原理精讲讲义"}, {"考点", "管理学原理考点速记"}, {"讲义", "管理学原理精讲讲义"},
                {"VIP", "高起专VIP全科班"}, {"个人中心", "学习记录"}};
        // These cells switch tabs inside the main screen, so the text is awaited there and not on
        // a new screen.
        for (String[] cell : grid) {
            main.findViewById(R.id.tv_tab_home).performClick();
            Screens.until(() -> true);
            tap(main, cell[0]);
            see(main, cell[1]);
        }
        main.findViewById(R.id.tv_tab_home).performClick();
        Screens.until(() -> true);
        tap(main, "学生常问");
        open("成人高考需要什么学历？");
        // Recommended banks set the question bank tab's course; books and exam points open their intros.
        String[][] items = {{"管理学原理题库", "题库介绍"}, {"管理学原理精讲讲义", "讲义介绍"}, {"管理学原理考点速记", "考点介绍"},
                {"英语（二）核心词汇", "单词 · 短语 · 阅读"}, {"英语（二）真题题库", "题库介绍"}};
        // The intros open as new screens while the main screen stays, so every item is tapped on
        // `main`.
        for (String[] item : items) {
            tap(main, item[0]);
            open(item[1]);
        }
        main.findViewById(R.id.tv_tab_tiku).performClick();
        // The last bank tapped was the English one, so the question bank tab now shows that
        // course.
        see(main, "英语（二）");
        main.findViewById(R.id.tv_tab_home).performClick();
        Screens.until(() -> true);
        tap(main, "自考备考的三个阶段");
        open("备考方法讲解");
        tap(main, "更多");
        open("网络教育统考科目说明");
    }

    @Test
    public void bannerDetail() throws Exception {
        Activity main = login("13800000001");
        tapBanner(main, 1);
        Activity detail = open("详情");
        assertTrue(web(detail.getWindow().getDecorView()).contains("<h3>春季报名开始啦</h3><p>报名时间：3月1日至3月15日。</p>"));
    }

    @Test
    public void news() throws Exception {
        Activity main = login("13800000001");
        tap(main, "更多");
        Activity list = open("网络教育统考科目说明");
        tap(list, "备考指南");
        // The category takes effect when the general headline is gone from the list.
        Screens.until(() -> !Screens.texts(list.getWindow().getDecorView()).contains("网络教育统考科目说明"));
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("自考备考的三个阶段"));
        tap(list, "全部资讯");
        see(list, "网络教育统考科目说明");
        tap(list, "2024年成人高考报名时间公布");
        Activity detail = open("报名须知语音解读");
        // The detail's HTML arrives after the screen opens, so the test waits for it.
        Screens.until(() -> web(detail.getWindow().getDecorView()).contains("请考生提前准备材料"));
        TextView position = detail.findViewById(R.id.tv_voice_time);
        assertEquals("00:05", ((TextView) detail.findViewById(R.id.tv_voice_zong_time)).getText().toString());
        detail.findViewById(R.id.iv_yinpin).performClick();
        // After one tap and 2000 ms of playback the position reads "00:02"; the second tap stops
        // its progress, so it still reads "00:02" after another 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("00:02", position.getText().toString());
        detail.findViewById(R.id.iv_yinpin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("00:02", position.getText().toString());
        detail.findViewById(R.id.tvRight).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(Screens.texts(share.getWindow().getDecorView()).contains("微信好友"));
        // The server counted the reading.
        assertEquals(321, ask("informationsApi/getData", "page", "1", "limit", "30")
                .getJSONObject("data").getJSONArray("data").getJSONObject(0).getInt("readingTimes"));
        // A detail closed before its answer arrives takes the late answer quietly.
        tap(list, "2024年成人高考报名时间公布");
        // The detail is built from the launched intent and torn down before its request is
        // answered; `Screens.quiet` then delivers the late answer, and the test passes if nothing
        // throws.
        Robolectric.buildActivity(ZiXunXiangqingActivity.class, Screens.nextStarted()).setup().pause().stop().destroy();
        Screens.quiet();
    }

    @Test
    public void push() throws Exception {
        Activity main = login("13800000001");
        // Login must have stored a push id in prefs and sent the same id to the server for user 1.
        String pushid = main.getSharedPreferences("appSeeting", Context.MODE_PRIVATE).getString("pushid", "");
        assertFalse(pushid.isEmpty());
        assertEquals(pushid, ask("usersApi/getUserInfo", "id", "1").getJSONObject("data").getString("pushid"));
        String[] shows = {"报名须知语音解读", "欢迎使用本平台，祝您学习顺利！", "欢迎使用本平台，祝您学习顺利！",
                "欢迎使用本平台，祝您学习顺利！", "管理学原理精讲讲义", "管理学原理考点速记", "计划职能怎么理解？"};
        // The loop index is the push type: type 0 opens the news detail, types 1 to 3 all show the
        // same welcome text, and 4 to 6 open a handout, exam points and a question.
        for (int type = 0; type < shows.length; type++) {
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
            push.setPackage(main.getPackageName());
            push.addCategory(main.getPackageName());
            // Each extra is a small JSON string, for example `{"type":"4","id":"1"}` for the
            // handout.
            push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"id\":\"1\"}");
            RuntimeEnvironment.getApplication().sendBroadcast(push);
            Screens.until(() -> true);
            open(shows[type]);
        }
    }
}
