package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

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
import org.robolectric.shadows.ShadowToast;

import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;

import backend.Server;

/** Jobs J30-J38: e-book tab, book intro, free and bought reading, exam points, English books, error reports, packages. */
@RunWith(RobolectricTestRunner.class)
public class EbookTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", 0).edit().clear().commit();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("tuohui.seed");
        Server.reset();
    }

    /** J30: lists of the chosen major, load more, refresh, the three lists, the home grid and an item's intro. */
    @Test
    public void ebookTab() throws Exception {
        moreSeed("handouts", 1, 35);
        ActivityController<MainActivity> main = login();
        main.get().findViewById(R.id.tv_tab_ebook).performClick();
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
        RecyclerView tabs = main.get().findViewById(R.id.recy_zixun_heng_fragment);
        tabs.getChildAt(2).performClick();
        Screens.until(() -> Screens.texts(list).contains("英语（二）阅读精选"));
        list.getChildAt(1).performClick();
        assertEquals(BookJieShaoActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // the home grid's 考点 cell opens the e-book tab on the exam points
        main.get().findViewById(R.id.tv_tab_home).performClick();
        GridView grid = waitFor(main.get(), R.id.ll_channel);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Screens.until(() -> Screens.texts(list).equals(java.util.Arrays.asList("管理学原理考点速记", "江苏省-工商管理", "¥19.9", "去购买")));
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(main.get().getSupportFragmentManager().getFragments().get(1)));
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** Logs the seed user in through the login screen and opens the main screen. */
    static ActivityController<MainActivity> login() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.tv_vip_login).performClick();
        Screens.until(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T waitFor(Activity activity, int id) throws Exception {
        Screens.until(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        return (T) activity.findViewById(id);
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

    /** Serves the seed plus n copies of the collection's item with this id (new ids from 1000), through tuohui.seed. */
    static void moreSeed(String coll, int id, int n) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()),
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
            items.add(copy);
        }
        File f = new File("target/seed-" + coll + ".json");
        Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("tuohui.seed", f.getPath());
        Server.reset();
    }
}
