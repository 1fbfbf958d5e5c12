/*
 * Robolectric tests that drive the app's mine tab, the screens it opens, the settings and password
 * flows and the start-up path, against the HTTP backend at Server.baseUrl(). Each test first seeds
 * server data with post(), then logs in through a real LoginActivity and reaches the tab with
 * loginToMine, clicks views, and follows each started intent with Screens.openNext or
 * Screens.nextStarted. Results are checked two ways: in the UI through text(), shows() and toasts,
 * and on the server through user(). The shared "appSeeting" preferences are reset before each
 * test, and Screens.quiet closes each one.
 */
package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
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

import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.home.KaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.home.ShowMessActivity;
import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.WeiZHangWoKaoDianActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueKaoDianActivity;
import com.zendabex.android.tuohui_android.act.mine.GouMaijiluActivity;
import com.zendabex.android.tuohui_android.act.mine.JiuCuoListActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.MineInfoActivity;
import com.zendabex.android.tuohui_android.act.mine.SeetingActivity;
import com.zendabex.android.tuohui_android.act.mine.ShouCangActivity;
import com.zendabex.android.tuohui_android.act.mine.TiwenJiluActivity;
import com.zendabex.android.tuohui_android.act.mine.XieyiShuoMingActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.act.tiku.CuoTiActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiKuJieShaoActivity;
import com.zendabex.android.tuohui_android.base.BootActivity;
import com.zendabex.android.tuohui_android.base.SplashActivity;
import com.zendabex.android.tuohui_android.fragment.MineFragment;

import backend.Server;

/** The mine tab and its screens, the upgrade check at start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Parallel to OPENS: clicking MENU[k] on the mine tab is expected to start OPENS[k], so both
     * arrays must keep the same order and the same length, 12 entries each.
     */
    private static final int[] MENU = {R.id.ll_wanshan, R.id.tv_seet_geren, R.id.ll_xuexijilu,
            R.id.ll_weizhangwokaodian, R.id.ll_goumaijilu, R.id.ll_tiwenjilu, R.id.ll_jiucuojilu, R.id.ll_cuoti,
            R.id.ll_shoucang_jia, R.id.ll_xiaoxi, R.id.ll_kefujilu, R.id.ll_xieyishuoming};
    private static final Class<?>[] OPENS = {MineInfoActivity.class, SeetingActivity.class, XueXijiluActivity.class,
            WeiZHangWoKaoDianActivity.class, GouMaijiluActivity.class, TiwenJiluActivity.class,
            JiuCuoListActivity.class, CuoTiActivity.class, ShouCangActivity.class, ShowMessActivity.class,
            KeFuActivity.class, XieyiShuoMingActivity.class};

    /**
     * The app's own "appSeeting" store; tests read it to check what login, logout and avatar
     * upload wrote.
     */
    private SharedPreferences prefs;

    /**
     * Screens.server() is called before the reset. commit() writes the cleared store
     * synchronously, so no login flag or user id from an earlier test is visible to the app; only
     * "yinsi" is set, to "0".
     */
    @Before
    public void setUp() throws Exception {
        Screens.server();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
        prefs.edit().clear().putString("yinsi", "0").commit();
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    /**
     * One favourite and one wrong question are seeded for user 1, so both counters should read
     * "1"; the message count "2" is the signal that the profile answer has arrived.
     */
    @Test
    public void profileTabShowsHeaderCountsAndOpensEachEntry() throws Exception {
        post("handoutsApi/addCollection", "userId", "1", "id", "1");
        post("itembankquestionwrongsApi/addItembankQuestionWrongs", "userId", "1", "questionId", "1");
        Activity main = loginToMine("13800000001", "123456");
        Screens.until(() -> text(main, R.id.tv_mine_xinxi_shu).equals("2"));
        assertEquals("学霸小张", text(main, R.id.tv_name));
        assertEquals("工商管理", text(main, R.id.tv_wanshan));
        assertEquals("1", text(main, R.id.tv_mine_cuoti_shu));
        assertEquals("1", text(main, R.id.tv_mine_shoucang_shu));
        // Every menu row is clicked in order and each started screen is checked against OPENS.
        assertNextStarts(main, OPENS);
        // A nickname and a study direction but no real name: the profile is still incomplete.
        post("usersApi/editUsersNickname", "id", "2", "nickname", "小李");
        // User 2 now has a nickname and a full study direction but no real name, yet the header
        // must still show the "complete your profile" prompt instead of a major.
        post("usersApi/editDirectionInfo", "id", "2", "provincesId", "1", "professionalsId", "1", "educationsId", "1",
                "personalIdentitysId", "1", "levelsId", "2", "educationalNaturesId", "1");
        assertEquals("完善资料", text(loginToMine("13800000002", "123456"), R.id.tv_wanshan));
    }

    /**
     * Covers avatar upload, nickname and real-name edits and the province-major change, and checks
     * that each one reaches the server and the mine tab.
     */
    @Test
    public void personalInfoAvatarNicknameNameDirection() throws Exception {
        Activity main = loginToMine("13800000001", "123456");
        main.findViewById(R.id.ll_wanshan).performClick();
        Activity info = Screens.openNext();
        assertTrue(shows(info, "张三") && shows(info, "13800000001") && shows(info, "江苏省-工商管理"));

        pickAvatar(info, picture("me.png", 8));
        Screens.until(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String pic = user().get("headPortrait").getAsString();
        // The upload must be stored under the server's /files/up/ path with an icon_ prefix, and
        // the stored file must be downloadable with a 200 answer.
        assertTrue(pic, pic.startsWith(Server.host() + "/files/up/icon_"));
        assertEquals(200, ((HttpURLConnection) new URL(pic).openConnection()).getResponseCode());
        // Left while the next one uploads, the screen shows nothing, and the new avatar is kept.
        ActivityController<? extends Activity> left = Robolectric.buildActivity(info.getClass(), info.getIntent()).setup();
        pickAvatar(left.get(), picture("me2.png", 8));
        left.pause().stop().destroy();
        // Let the pending upload finish after the screen is gone; the avatar URL must still reach
        // the preferences and match the server's value.
        Screens.quiet();
        assertEquals(user().get("headPortrait").getAsString(), prefs.getString("userhead", ""));

        editName(info, R.id.ll_nickname, "新昵称");
        editName(info, R.id.ll_xingming, "李四");
        assertTrue(shows(info, "新昵称") && shows(info, "李四"));

        info.findViewById(R.id.ll_diquzhuanye).performClick();
        Activity major = Screens.openNext();
        Screens.until(() -> shows(major, "专升本"));
        major.findViewById(R.id.ll_city_major).performClick();
        Activity majors = Screens.openNext();
        Screens.until(() -> shows(majors, "汉语言文学"));
        tap(majors, "汉语言文学");
        // A settle step, so the tap on the major list takes effect before the selection is
        // confirmed.
        Screens.until(() -> true);
        major.findViewById(R.id.tv_select_ok).performClick();
        Screens.until(major::isFinishing);
        assertTrue(shows(info, "江苏省-汉语言文学"));

        JsonObject u = user();
        assertEquals("新昵称", u.get("nickName").getAsString());
        assertEquals("李四", u.get("name").getAsString());
        assertEquals("汉语言文学", u.get("professionalsName").getAsString());
        // Going back from the info screen must refresh the mine header with the new nickname and
        // major.
        info.findViewById(R.id.viewLeft).performClick();
        Screens.until(() -> true);
        assertEquals("新昵称", text(main, R.id.tv_name));
        assertEquals("汉语言文学", text(main, R.id.tv_wanshan));
    }

    /**
     * Settings: cache size and clearing, the version label, the password change, then logout and a
     * fresh login with the new password.
     */
    @Test
    public void settingsCacheVersionPasswordLogout() throws Exception {
        Activity main = loginToMine("13800000001", "123456");
        File cached = new File(main.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 * 1024 = 307200 bytes, about 0.29 MB, which the settings screen is expected to
            // round to "0.3M".
            out.write(new byte[300 * 1024]);
        }
        main.findViewById(R.id.tv_seet_geren).performClick();
        Activity settings = Screens.openNext();
        assertEquals("0.3M", text(settings, R.id.tv_huancun));
        assertEquals("1.0", text(settings, R.id.tv_banbenhao));
        settings.findViewById(R.id.ll_qingkonghuancun).performClick();
        Screens.until(() -> true);
        assertEquals("0.0M", text(settings, R.id.tv_huancun));
        assertFalse(cached.exists());

        settings.findViewById(R.id.ll_xiugaimima).performClick();
        Activity pwd = Screens.openNext();
        changePassword(pwd, "654321", "abcdef", "abcdef");
        // A wrong old password gives a toast and leaves the screen open; the correct one finishes
        // it.
        Screens.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        changePassword(pwd, "123456", "abcdef", "abcdef");
        Screens.until(pwd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // On the settings screen this id is the logout button; the password screen uses the same
        // id for submit.
        settings.findViewById(R.id.tv_upname_commit).performClick();
        Screens.until(() -> true);
        assertTrue(main.isFinishing() && settings.isFinishing());
        // The defaults passed here (true, -1) differ from the expected values, so each assertion
        // proves that logout wrote the key.
        assertFalse(prefs.getBoolean("login", true));
        assertEquals(0, prefs.getInt("userid", -1));
        assertEquals(0, prefs.getInt("whetherSelectDirection", -1));
        Activity login = Screens.openNext();
        assertTrue(login instanceof LoginActivity);
        // Only the new password "abcdef" is used here, which also shows that the change reached
        // the server.
        logIn(login, "13800000001", "abcdef");
        assertTrue(Screens.nextStarted().getComponent().getClassName().endsWith(".MainActivity"));
    }

    /**
     * One study record per kind (handout, exam points, question bank) is seeded for item 2 at page
     * 1, size 1; opening each must resume at that position.
     */
    @Test
    public void studyRecordsResumeWhereLeft() throws Exception {
        post("handoutsApi/addLearningRecords", "userId", "1", "id", "2", "pageNumber", "1", "sizeNumber", "1");
        post("examinationpointsApi/addLearningRecords", "userId", "1", "id", "2", "pageNumber", "1", "sizeNumber", "1");
        post("itembanksApi/addTiKuLearningRecords", "userId", "1", "id", "2", "pageNumber", "1", "sizeNumber", "1",
                "questionType", "1");
        Activity main = loginToMine("13800000001", "123456");
        main.findViewById(R.id.ll_xuexijilu).performClick();
        Activity records = Screens.openNext();
        Screens.until(() -> shows(records, "第一章 管理概述-第二节 管理的职能"));
        tap(records, "管理学原理精讲讲义");
        Activity reader = Screens.openNext();
        RecyclerView pages = reader.findViewById(R.id.recy_yuedu);
        Screens.until(() -> pages.getAdapter().getItemCount() > 1);
        // The reader must scroll to item 1, the recorded page, not start at item 0.
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());

        tap(records, "考点");
        Screens.until(() -> shows(records, "管理学原理考点速记"));
        tap(records, "管理学原理考点速记");
        // Exam points and question bank open their screens with pagerNum and sizeNum in the
        // "ebookBundle" extra instead of a scrolled list.
        assertResumes(YueKaoDianActivity.class, "1", "1");
        tap(records, "题库");
        Screens.until(() -> shows(records, "第一节 管理的含义与职能 · 单选题"));
        tap(records, "管理学原理题库");
        assertResumes(KaoTiLianXiActivity.class, "1", "1");
    }

    /**
     * A favourite of each kind; handouts and exam points open the same intro screen and are told
     * apart by titleType "0" or "1".
     */
    @Test
    public void favouritesListAndOpenIntro() throws Exception {
        post("handoutsApi/addCollection", "userId", "1", "id", "1");
        post("examinationpointsApi/addCollection", "userId", "1", "id", "1");
        post("itembanksApi/addCollection", "userId", "1", "id", "2");
        Activity main = loginToMine("13800000001", "123456");
        main.findViewById(R.id.ll_shoucang_jia).performClick();
        Activity favs = Screens.openNext();
        Screens.until(() -> shows(favs, "管理学原理精讲讲义"));
        tap(favs, "管理学原理精讲讲义");
        assertEquals("0", opened(BookJieShaoActivity.class).getString("titleType"));
        tap(favs, "考点");
        Screens.until(() -> shows(favs, "管理学原理考点速记"));
        tap(favs, "管理学原理考点速记");
        assertEquals("1", opened(BookJieShaoActivity.class).getString("titleType"));
        tap(favs, "考题");
        Screens.until(() -> shows(favs, "大学语文题库"));
        // After switching to the third tab, the exam-points entry must no longer be found among
        // the screen's texts.
        assertFalse(shows(favs, "管理学原理考点速记"));
        tap(favs, "大学语文题库");
        Activity intro = Screens.openNext();
        assertTrue(intro instanceof TiKuJieShaoActivity);
        // The intro screen must load the bank's province-major line and show it as already
        // collected.
        Screens.until(() -> shows(intro, "浙江省-汉语言文学") && shows(intro, "已收藏"));
    }

    /**
     * Seeds one correction with one picture; the list also shows an entry already on the server.
     * The detail must show the question location and exactly one picture.
     */
    @Test
    public void correctionRecordsAndDetail() throws Exception {
        post("itembanksApi/saveErrorCorrections", "userId", "1", "id", "1", "content", "答案应为B",
                "pic", Server.host() + "/files/img/report2.png");
        Activity main = loginToMine("13800000001", "123456");
        main.findViewById(R.id.ll_jiucuojilu).performClick();
        Activity list = Screens.openNext();
        Screens.until(() -> shows(list, "答案应为B") && shows(list, "第二段有错别字。"));
        tap(list, "答案应为B");
        Activity detail = Screens.openNext();
        Screens.until(() -> shows(detail, "题库《管理学原理题库》单选题 第1题") && shows(detail, "答案应为B"));
        RecyclerView pics = detail.findViewById(R.id.recy_jiucuo_xiangqing);
        assertEquals(1, pics.getAdapter().getItemCount());
        pics.getChildAt(0).performClick();
        // Tapping the picture shows the full-size image view.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_show).getVisibility());
    }

    @Test
    public void agreementsFromServer() throws Exception {
        Activity main = loginToMine("13800000001", "123456");
        main.findViewById(R.id.ll_xieyishuoming).performClick();
        Activity list = Screens.openNext();
        Screens.until(() -> shows(list, "《购买协议》") && shows(list, "《VIP协议》"));
        tap(list, "《免责声明》");
        Activity doc = Screens.openNext();
        assertEquals("免责声明", text(doc, R.id.tvTitle));
        // The agreement HTML is read from the last loadDataWithBaseURL call on the WebView, not
        // from a URL load.
        String html = shadowOf((WebView) doc.findViewById(R.id.webview_xieyi)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("资料仅供学习参考，以官方发布为准。"));
    }

    /** The Bugly stand-in: MIApp's setup schedules the upgrade check; it runs 1 s after start and finds nothing. */
    @Test
    public void upgradeCheckRunsAtStartWithoutDialog() throws Exception {
        // Beta.checks is compared against the value read here, so checks made by earlier tests do
        // not matter.
        int before = Beta.checks;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 1500 ms of idle time covers the 1 s delay, with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(before + 1, Beta.checks);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(BootActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /**
     * A guest, who skipped the major choice, may open only customer service and the agreements;
     * every other mine entry must send them to login.
     */
    @Test
    public void guestsAreSentToLoginExceptServiceAndAgreements() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_youke_login).performClick();
        Activity major = Screens.openNext();
        major.findViewById(R.id.tv_zhuanye_tiaoguo).performClick();
        Activity main = Screens.openNext();
        main.findViewById(R.id.tv_tab_mine).performClick();
        Screens.until(() -> true);
        assertEquals("登录/注册", text(main, R.id.tv_wanshan));
        Class<?>[] guest = new Class<?>[MENU.length];
        for (int k = 0; k < MENU.length; k++) {
            // Of the 12 entries, KeFuActivity and XieyiShuoMingActivity keep their screen; the
            // other 10 expect LoginActivity.
            guest[k] = OPENS[k] == KeFuActivity.class || OPENS[k] == XieyiShuoMingActivity.class ? OPENS[k] : LoginActivity.class;
        }
        assertNextStarts(main, guest);
    }

    /**
     * Each refused edit must leave server data unchanged and the screen open.
     */
    @Test
    public void refusedEdits() throws Exception {
        Activity main = loginToMine("13800000001", "123456");
        main.findViewById(R.id.ll_wanshan).performClick();
        Activity info = Screens.openNext();
        // An empty nickname is submitted; the server and the screen must keep the seeded one.
        editName(info, R.id.ll_nickname, "");
        assertEquals("学霸小张", user().get("nickName").getAsString());
        assertTrue(shows(info, "学霸小张"));

        // An empty, zero-byte file is picked: the upload fails, the progress dialog is closed, and
        // the seeded avatar stays.
        pickAvatar(info, picture("empty.png", 0));
        Screens.until(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(user().get("headPortrait").getAsString().endsWith("/files/img/avatar1.png"));

        main.findViewById(R.id.tv_seet_geren).performClick();
        Activity settings = Screens.openNext();
        settings.findViewById(R.id.ll_xiugaimima).performClick();
        Activity pwd = Screens.openNext();
        // Each row is old, new, repeat and the expected toast: empty old password, "abc" shorter
        // than 6 characters, and two new passwords that differ.
        String[][] refused = {{"", "abcdef", "abcdef", "原密码不能为空"}, {"123456", "abc", "abc", "请输入6到12位密码"},
                {"123456", "abcdef", "abcdeg", "两次密码输入不一致"}};
        for (String[] r : refused) {
            changePassword(pwd, r[0], r[1], r[2]);
            // The check runs right after the click with no waiting, so these refusals are expected
            // to be decided on the screen before any request.
            assertEquals(r[3], ShadowToast.getTextOfLatestToast());
        }
        Screens.until(() -> true);
        assertFalse(pwd.isFinishing());
        // Logging in with the original password still succeeds, so none of the three attempts
        // changed it.
        assertEquals(200, JsonParser.parseString(post("usersApi/login", "tel", "13800000001", "repwd", "123456"))
                .getAsJsonObject().get("state").getAsInt());
    }

    /** The profile answer reaching a mine tab whose main screen has closed; the tab's EventBus registration. */
    @Test
    public void mineTabClosedWhileProfileRequestIsPending() throws Exception {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456");
        // The intent that login started is reused, so MainActivity is built with the logged-in
        // extras.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        Screens.until(() -> text(main, R.id.tv_mine_xinxi_shu).equals("2"));
        // Back from another screen: the tab asks again; the main screen closes before the answer is shown.
        controller.pause().resume();
        Screens.answer();
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last MineFragment among the fragments; only one is expected.
            mine = f instanceof MineFragment ? f : mine;
        }
        // commitNow removes the fragment at once, before the pending answer is delivered by the
        // following settle step.
        main.getSupportFragmentManager().beginTransaction().remove(mine).commitNow();
        Screens.until(() -> true);
        assertFalse(EventBus.getDefault().isRegistered(mine));
    }

    // --- helpers ---------------------------------------------------------------------------------

    private Activity loginToMine(String tel, String pwd) throws Exception {
        // Each call builds a new LoginActivity, so a test can log in as several users in turn.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), tel, pwd);
        Activity main = Screens.openNext();
        main.findViewById(R.id.tv_tab_mine).performClick();
        Screens.until(() -> true);
        return main;
    }

    /**
     * Fills phone and password, taps the login button, and waits until the login screen finishes;
     * whatever it started is left for the caller to take.
     */
    private static void logIn(Activity login, String tel, String pwd) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(tel);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.tv_vip_login).performClick();
        Screens.until(login::isFinishing);
    }

    /**
     * screens[k] is the class expected after clicking MENU[k], so it needs at least MENU.length
     * entries.
     */
    private static void assertNextStarts(Activity main, Class<?>[] screens) throws Exception {
        // Drain intents started earlier so the one read after each click below is that click's
        // own.
        while (Screens.nextStarted() != null) {
            continue;
        }
        for (int k = 0; k < MENU.length; k++) {
            main.findViewById(MENU[k]).performClick();
            Screens.until(() -> true);
            assertEquals(screens[k].getName(), Screens.nextStarted().getComponent().getClassName());
        }
    }

    /**
     * Nickname and real name share one edit screen; tvRight submits, and the wait ends only when
     * that screen finishes.
     */
    private static void editName(Activity info, int row, String value) throws Exception {
        info.findViewById(row).performClick();
        Activity edit = Screens.openNext();
        ((EditText) edit.findViewById(R.id.et_nick_update)).setText(value);
        edit.findViewById(R.id.tvRight).performClick();
        Screens.until(edit::isFinishing);
    }

    /**
     * Fills the three fields and submits without waiting, so the caller decides whether to check a
     * toast at once or wait for the screen to finish.
     */
    private static void changePassword(Activity pwd, String old, String new1, String new2) throws Exception {
        ((EditText) pwd.findViewById(R.id.et_yuan_pwd)).setText(old);
        ((EditText) pwd.findViewById(R.id.et_xin1_pwd)).setText(new1);
        ((EditText) pwd.findViewById(R.id.et_xin2_pwd)).setText(new2);
        pwd.findViewById(R.id.tv_upname_commit).performClick();
    }

    /**
     * Writes into DCIM under external storage so the gallery picker lists it. A size of 0 leaves
     * an empty file; 8 gives an 8x8 PNG.
     */
    private static File picture(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (size > 0) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    /** Taps the avatar row, ticks the file in the picker, taps done and hands the result back. */
    private static void pickAvatar(Activity info, File file) throws Exception {
        // A settle step before the avatar row is tapped.
        Screens.until(() -> true);
        info.findViewById(R.id.ll_touxiang).performClick();
        Intent pick = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(
                Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        GridView grid = (GridView) first(picker.getWindow().getDecorView(), GridView.class);
        Screens.until(() -> grid.getCount() > 1);
        for (int k = 0; k < grid.getCount(); k++) {
            // Grid items are compared as absolute path strings, and every matching position is
            // clicked.
            if (file.getAbsolutePath().equals(grid.getItemAtPosition(k))) {
                grid.performItemClick(null, k, k);
            }
        }
        // The done label shows one of one selected, so exactly one match above is expected.
        tap(picker, "完成(1/1)");
        // The picker's result code and data are sent back under the same request intent, as if the
        // picker had returned to the info screen.
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Takes the next started intent, fails if it is for another screen, and returns its
     * "ebookBundle" extra.
     */
    private static Bundle opened(Class<?> screen) {
        Intent intent = Screens.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("ebookBundle");
    }

    private static void assertResumes(Class<?> screen, String pagerNum, String sizeNum) {
        Bundle b = opened(screen);
        assertEquals(pagerNum, b.getString("pagerNum"));
        assertEquals(sizeNum, b.getString("sizeNum"));
    }

    /**
     * Always reads user id 1 straight from the server, independent of what the screens show.
     */
    private static JsonObject user() throws Exception {
        return JsonParser.parseString(post("usersApi/getUserInfo", "id", "1")).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * kv holds name/value pairs: ("userId", "1", "id", "1") becomes "userId=1&id=1", with values
     * URL-encoded as UTF-8. An odd count runs past the array when reading kv[k + 1].
     */
    private static String post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int k = 0; k < kv.length; k += 2) {
            body.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // The "\A" delimiter makes next() return the whole body in one token.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            String answer = in.useDelimiter("\\A").next();
            // Any answer without "state":200 fails the test, and the message shows the full body.
            assertNotEquals(answer, -1, answer.indexOf("\"state\":200"));
            return answer;
        }
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Exact match against whatever Screens.texts collects from the window.
     */
    private static boolean shows(Activity a, String text) {
        return Screens.texts(a.getWindow().getDecorView()).contains(text);
    }

    /**
     * Depth-first in child order; returns the first view of the type, or null.
     */
    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            View found = first(((ViewGroup) v).getChildAt(k), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the clickable view around the visible text (a row, a tab). */
    private static void tap(Activity a, String text) throws Exception {
        // Settles the looper before searching, so text from a just-finished load is present.
        Screens.until(() -> true);
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + Screens.texts(a.getWindow().getDecorView()), v != null);
        // Climbs from the text to the nearest ancestor with a click listener, such as a list row
        // or tab, so that ancestor must exist.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first, first exact match in child order. Only the matched view's own visibility is
     * checked, so children of a hidden group are still searched.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            View found = find(((ViewGroup) v).getChildAt(k), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
