/*
 * Covers guest entry and its login gates, choosing the study direction at onboarding and from the
 * profile, switching the main tabs and logging out. Fixtures and helpers come from `AccountTest`:
 * `next()` takes the intent the app launched last, and `open` builds the activity that intent
 * names. `shown` finds the visible tab fragment, and `pick` waits for a server-filled list row
 * before tapping it. Results are checked on screen, in the prefs and through a fresh login after
 * clearing the prefs, which shows what the server kept.
 */
package com.zendabex.android.tuohui_android;

import static com.zendabex.android.tuohui_android.AccountTest.click;
import static com.zendabex.android.tuohui_android.AccountTest.logIn;
import static com.zendabex.android.tuohui_android.AccountTest.next;
import static com.zendabex.android.tuohui_android.AccountTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.zendabex.android.tuohui_android.EventBean.EventDaohangBean;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.login.MajorActivity;
import com.zendabex.android.tuohui_android.act.login.MajorInfoActivity;
import com.zendabex.android.tuohui_android.fragment.EbookFragment;
import com.zendabex.android.tuohui_android.fragment.HomeFragment;
import com.zendabex.android.tuohui_android.fragment.MineFragment;
import com.zendabex.android.tuohui_android.fragment.TikuiFragment;
import com.zendabex.android.tuohui_android.fragment.VipFragment;

/** Guest mode and its gates, choosing the study direction, the main screen's tabs and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() throws Exception {
        // Reuses `AccountTest`'s setup so both classes start from the same fixture.
        new AccountTest().setUp();
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        // Needs an explicit intent: the class comes from the intent's component, and the intent is
        // passed on so its extras and type reach the activity.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        Screens.until(() -> true);
        return screen;
    }

    private static String openedClass() throws Exception {
        return next().getComponent().getClassName();
    }

    /** The tab fragment now shown. */
    private static Fragment shown(Activity main) {
        // The first visible fragment in manager order; `null` if none is visible.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static void clickIn(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row {@code position} of a list once it is filled from the server. */
    private static void pick(Activity a, int listId, int position) throws Exception {
        RecyclerView list = a.findViewById(listId);
        // A row is tappable only once the adapter has it and it is laid out: position 1 needs at
        // least two items and a bound holder.
        Screens.until(() -> list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Province and major on MajorInfoActivity, opened from the direction screen. */
    private static void pickMajor(Activity major, int province, int row) throws Exception {
        // The province list comes first; `Screens.quiet` lets the majors for that province load
        // before a row is picked from them.
        click(major, R.id.ll_city_major);
        Intent pickerIntent = next();
        assertEquals(MajorInfoActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Activity picker = open(pickerIntent).get();
        pick(picker, R.id.recy_city, province);
        Screens.quiet();
        pick(picker, R.id.recy_zhuanye, row);
        // Choosing a major closes the picker and returns to the direction screen.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void guestMode() throws Exception {
        LoginActivity login = AccountTest.login();
        click(login, R.id.tv_youke_login);
        Intent direction = next();
        assertEquals(MajorActivity.class.getName(), direction.getComponent().getClassName());
        // The flag is set as soon as the guest button is tapped, before any direction is chosen.
        assertTrue(prefs().getBoolean("youkeTemp", false));
        Activity major = open(direction).get();
        click(major, R.id.tv_zhuanye_tiaoguo);
        assertTrue(login.isFinishing());
        ActivityController<Activity> main = open(next());
        assertTrue(main.get() instanceof MainActivity);

        click(main.get(), R.id.tv_tab_mine);
        Fragment mine = shown(main.get());
        assertTrue(mine instanceof MineFragment);
        assertEquals("登录/注册", ((TextView) mine.getView().findViewById(R.id.tv_wanshan)).getText().toString());
        // A guest tapping this row in the mine tab is sent to the login screen, and so is a guest
        // who commits on the question bank tab.
        clickIn(mine, R.id.ll_xiaoxi);
        assertEquals(LoginActivity.class.getName(), openedClass());
        click(main.get(), R.id.tv_tab_tiku);
        clickIn(shown(main.get()), R.id.tv_commit_tiku);
        Intent gate = next();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());

        // The guest logs in there with QQ (the QQ app answers a bound identity): the guest's main
        // screen closes for the new one.
        LoginActivity again = (LoginActivity) open(gate).get();
        Intent qq = new Intent().putExtra("key_response", "{\"openid\":\"qq_known\",\"access_token\":\"t\",\"expires_in\":7776000}");
        shadowOf(again).callOnActivityResult(11101, Activity.RESULT_OK, qq);
        assertEquals(MainActivity.class.getName(), openedClass());
        assertTrue(again.isFinishing());
        // Both the gate's login screen and the guest's main screen close, and the flag is cleared.
        assertTrue(main.get().isFinishing());
        assertFalse(prefs().getBoolean("youkeTemp", true));
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void chooseDirectionAtOnboarding() throws Exception {
        // This account has no direction yet, so login leads to the direction screen instead of the
        // main one.
        Intent direction = logIn(AccountTest.login(), "13800000002", "123456");
        Activity major = open(direction).get();
        assertEquals(View.VISIBLE, major.findViewById(R.id.tv_zhuanye_tiaoguo).getVisibility());
        // In these fixtures the stored ids are the row positions plus one: identity row 1 gives id
        // 2, level row 2 gives id 3.
        pick(major, R.id.recy_gerenshenfen, 1);
        pick(major, R.id.recy_xuelixingzhi, 1);
        pickMajor(major, 1, 1);
        assertEquals("浙江省-汉语言文学", text(major, R.id.tv_zhuanye_titlename));
        pick(major, R.id.recy_cengci, 2);
        click(major, R.id.tv_select_ok);
        // The main screen opens before the server has stored the direction; its first home
        // recommends that major's books (大学语文), not major 1's (管理学原理).
        Activity main = open(Screens.nextStarted()).get();
        assertTrue(main instanceof MainActivity);
        Screens.until(() -> major.isFinishing());
        List<String> home = Screens.texts(main.getWindow().getDecorView());
        assertTrue(home.toString(), home.contains("大学语文精讲讲义"));
        assertFalse(home.contains("管理学原理精讲讲义"));
        assertEquals("浙江省-汉语言文学", prefs().getString("xuanzezhuanyeName", ""));
        assertEquals("自学考试", prefs().getString("shengxueleixing", ""));
        assertEquals(2, prefs().getInt("personalIdentitysId", 0));
        assertEquals(3, prefs().getInt("levelsId", 0));

        // The server holds it: the next login goes straight to the main screen.
        prefs().edit().clear().commit();
        assertEquals(MainActivity.class.getName(),
                logIn(AccountTest.login(), "13800000002", "123456").getComponent().getClassName());
        assertEquals("浙江省-汉语言文学", prefs().getString("xuanzezhuanyeName", ""));
    }

    @Test
    public void directionScreenRefusesMissingMajor() throws Exception {
        // Only one list is picked and no major is chosen, so the confirm button refuses with a
        // toast and the screen stays open.
        Activity major = open(logIn(AccountTest.login(), "13800000002", "123456")).get();
        pick(major, R.id.recy_xuelixingzhi, 0);
        click(major, R.id.tv_select_ok);
        assertEquals("请选择专业", AccountTest.toast());
        assertFalse(major.isFinishing());
    }

    @Test
    public void chooseDirectionFromProfile() throws Exception {
        ActivityController<Activity> main = open(logIn(AccountTest.login(), "13800000001", "123456"));
        click(main.get(), R.id.tv_tab_mine);
        Fragment mine = shown(main.get());
        // Opened and closed once before: the closed screen must not hear the later update.
        clickIn(mine, R.id.ll_wanshan);
        ActivityController<Activity> first = open(next());
        click(first.get(), R.id.viewLeft);
        first.pause().stop().destroy();
        // Destroying the first screen must remove it from `EventBus`, or it would receive the
        // update posted later.
        assertFalse(EventBus.getDefault().isRegistered(first.get()));
        clickIn(mine, R.id.ll_wanshan);
        Activity info = open(next()).get();
        assertEquals("江苏省-工商管理", text(info, R.id.tv_seet_diquzhuanye));

        prefs().edit().putString("kechengName", "管理学原理").commit();
        click(info, R.id.ll_diquzhuanye);
        Intent direction = next();
        // The profile opens the direction screen with type "2".
        assertEquals("2", direction.getType());
        Activity major = open(direction).get();
        // Province row 2, major row 0 gives "安徽省-工商管理".
        pickMajor(major, 2, 0);
        click(major, R.id.tv_select_ok);
        Screens.until(() -> major.isFinishing());
        // The profile screen's text changes while it stays open.
        assertEquals("安徽省-工商管理", text(info, R.id.tv_seet_diquzhuanye));
        // The same major in another province keeps the chosen course.
        assertEquals("管理学原理", prefs().getString("kechengName", ""));
        prefs().edit().clear().commit();
        logIn(AccountTest.login(), "13800000001", "123456");
        assertEquals("安徽省-工商管理", prefs().getString("xuanzezhuanyeName", ""));
    }

    @Test
    public void mainTabsAndLogout() throws Exception {
        ActivityController<Activity> main = open(logIn(AccountTest.login(), "13800000001", "123456"));
        Activity m = main.get();
        assertTrue(shown(m) instanceof HomeFragment);
        // Tabs and expected fragments are paired by index; the loop ends on the home tab, where
        // the grid is searched next.
        int[] tabs = {R.id.tv_tab_tiku, R.id.tv_tab_ebook, R.id.tv_tab_vip, R.id.tv_tab_mine, R.id.tv_tab_home};
        Class<?>[] fragments = {TikuiFragment.class, EbookFragment.class, VipFragment.class, MineFragment.class, HomeFragment.class};
        for (int k = 0; k < tabs.length; k++) {
            click(m, tabs[k]);
            assertEquals(fragments[k], shown(m).getClass());
        }
        // The home grid's VIP cell and the sticky "open VIP" of the product pages.
        GridView grid = find(shown(m).getView(), GridView.class);
        // Grid position 3 is the VIP cell; it switches to the VIP tab inside the main screen.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(m) instanceof VipFragment);
        click(m, R.id.tv_tab_home);
        // Posting `EventDaohangBean("4")` shows the mine tab; because it is sticky, a subscriber
        // registered later would receive it too.
        EventBus.getDefault().postSticky(new EventDaohangBean("4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(m) instanceof MineFragment);

        clickIn(shown(m), R.id.tv_seet_geren);
        Activity settings = open(next()).get();
        // This button logs out: the login screen opens, the main screen finishes and the login
        // flag is false.
        click(settings, R.id.tv_upname_commit);
        assertEquals(LoginActivity.class.getName(), openedClass());
        assertTrue(m.isFinishing());
        assertFalse(prefs().getBoolean("login", true));
    }

    /**
     * Depth-first: returns `v` itself if it matches, else the first match in child order, or
     * `null`.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                T found = find(((ViewGroup) v).getChildAt(k), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
