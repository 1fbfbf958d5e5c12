/*
 * Drives the app's account screens under Robolectric against backend.Server. Each test starts from
 * Screens.server() with both preference files cleared, and ends with Screens.quiet(). Static
 * helpers type into views and tap them by id, read the latest toast, and wait for started intents.
 * smsCode chains the captcha entry to the SMS request and relies on the server keeping the captcha
 * it drew and, for each phone, the code it sent. Tests check the component of the next started
 * Intent and the values that end up in the appSeeting preferences.
 */
package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.time.Duration;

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
import com.zendabex.android.tuohui_android.act.login.MajorActivity;
import com.zendabex.android.tuohui_android.act.login.WangPwdActivity;
import com.zendabex.android.tuohui_android.act.login.WeiChatActivity;
import com.zendabex.android.tuohui_android.base.BootActivity;
import com.zendabex.android.tuohui_android.base.SplashActivity;

import backend.Server;

/** Start with guide and privacy dialog, phone login, register, forgot password, QQ and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Runs before the preferences are cleared, so every test begins with no stored login, no
        // privacy choice and no firstLogin flag.
        Screens.server();
        // The two files are spelled differently: appSeeting holds login results and yinsi, and
        // appSetting holds the firstLogin flag that decides whether the guide shows.
        prefs().edit().clear().commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Every test ends with the app's requests answered and the main looper run dry. */
    @After
    public void tearDown() throws Exception {
        Screens.quiet();
    }

    /**
     * The file that login results, yinsi, tel, wxname and the chosen major are read back from,
     * under the name as spelled here.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the tap runs whatever the tap posted, so a toast or a started
     * intent can be checked on the very next line.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Splash, 1.5 s, then the screen it opens. */
    private static Activity start() throws Exception {
        // setup() takes the splash through create, start and resume. Idling 1.5 s of clock fires
        // its delayed hand-over, and openNext builds the activity it started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return Screens.openNext();
    }

    static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in on the login screen and waits for the next screen to be started. */
    static Intent logIn(LoginActivity login, String tel, String pwd) throws Exception {
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.tv_vip_login);
        return next();
    }

    /** Types the captcha the server drew for the screen (once drawn) and asks for an SMS code. */
    static String smsCode(Activity a, int codeButton, String tel) throws Exception {
        // The captcha is drawn once the screen has opened and asked for it, so wait until the
        // server holds one, then let outstanding requests finish before typing it.
        Screens.until(() -> Server.lastCaptchaCode() != null);
        Screens.quiet();
        type(a, R.id.et_code, Server.lastCaptchaCode());
        click(a, codeButton);
        // Waits for both the stored code and the confirmation toast, so the app has handled the
        // answer before the caller types the code.
        Screens.until(() -> Server.lastCode(tel) != null);
        Screens.until(() -> "验证码已发送".equals(toast()));
        return Server.lastCode(tel);
    }

    @Test
    public void startGuideAndPrivacyDialog() throws Exception {
        Activity guide = start();
        assertTrue(guide instanceof BootActivity);
        // The guide pager has three pages. The skip button must leave firstLogin false in
        // appSetting, so that a later start skips the guide.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.vp_splash)).getAdapter().getCount());
        click(guide, R.id.btn_tiaoguo);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("appSetting", Context.MODE_PRIVATE).getBoolean("firstLogin", true));
        Activity login = Screens.openNext();
        assertTrue(login instanceof LoginActivity);
        // The privacy dialog comes up on the login screen. Refusing closes it and leaves yinsi
        // reading 1, its default here.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_jujue).performClick();
        assertFalse(privacy.isShowing());
        assertEquals("1", prefs().getString("yinsi", "1"));

        // Second start: no guide, straight to login, and the refused dialog is back; agree this time.
        Activity boot = start();
        // With firstLogin false the splash finishes itself and opens login directly.
        assertTrue(boot.isFinishing());
        login = Screens.openNext();
        assertTrue(login instanceof LoginActivity);
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog instance rather than the refused one shown again: the refusal is not kept,
        // so the prompt returns. Agreeing stores yinsi 0.
        assertTrue(again != privacy && again.isShowing());
        again.findViewById(R.id.tv_tongyi).performClick();
        assertEquals("0", prefs().getString("yinsi", "1"));

        start();
        Screens.openNext();
        // After agreeing, a third start opens no new dialog, so the latest dialog is still the one
        // agreed to.
        assertSame(again, ShadowDialog.getLatestDialog());

        // Back on the splash before it hands over: nothing opens after it is gone.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(null, Screens.nextStarted());
    }

    @Test
    public void loginWithPhoneAndPassword() throws Exception {
        LoginActivity login = login();
        Intent next = logIn(login, "13800000001", "123456");
        // Seed account 13800000001 with 123456 already has a direction, so login goes to
        // MainActivity, finishes the login screen, and stores the login flag, userid 1 and the
        // nickname.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(prefs().getBoolean("login", false));
        assertEquals(1, prefs().getInt("userid", 0));
        assertEquals("学霸小张", prefs().getString("nickname", ""));
    }

    @Test
    public void loginRefusesEmptyAndWrongInput() throws Exception {
        LoginActivity login = login();
        // The two empty-field checks toast at once, without a request. A wrong password is only
        // refused by the server's answer, hence the wait on the third try.
        type(login, R.id.et_phone, "");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_vip_login);
        assertEquals("手机号码输入有误", toast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "");
        click(login, R.id.tv_vip_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.tv_vip_login);
        Screens.until(() -> "账号或密码错误".equals(toast()));
        // A failed login leaves the screen open and writes no login flag.
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("login", false));

        // An account without a study direction is sent to choose one.
        Intent next = logIn(login, "13800000002", "123456");
        // MajorActivity is started with the intent type set to 1.
        assertEquals(MajorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getType());
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = login();
        // Register reuses the login screen: the title changes to 注册, and tv_wangji_pwd becomes the
        // send-code button.
        click(login, R.id.tv_reg);
        assertEquals("注册", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
        type(login, R.id.et_phone, "13900000003");
        String code = smsCode(login, R.id.tv_wangji_pwd, "13900000003");
        // Registering is two steps on the same two fields. First et_pwd takes the SMS code, and
        // once the server accepts it the main button reads 确认密码. Then et_phone and et_pwd take the
        // new password twice, and success turns the button back to 登录.
        type(login, R.id.et_pwd, code);
        click(login, R.id.tv_vip_login);
        Screens.until(() -> "确认密码".equals(((TextView) login.findViewById(R.id.tv_vip_login)).getText().toString()));
        type(login, R.id.et_phone, "abc123");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_vip_login);
        Screens.until(() -> "登录".equals(((TextView) login.findViewById(R.id.tv_vip_login)).getText().toString()));

        Intent next = logIn(login, "13900000003", "abc123");
        assertEquals(MajorActivity.class.getName(), next.getComponent().getClassName());
        // A freshly registered user gets an id above 2 and, having no direction, is sent on to
        // MajorActivity.
        assertTrue(prefs().getInt("userid", 0) > 2);
    }

    @Test
    public void registerRefusesWrongCodeAndPasswords() throws Exception {
        LoginActivity login = login();
        click(login, R.id.tv_reg);
        // A 7-digit phone is refused with a toast that is already there when the tap returns.
        type(login, R.id.et_phone, "1390000");
        click(login, R.id.tv_wangji_pwd);
        assertEquals("手机号码不正确", toast());
        type(login, R.id.et_phone, "13900000004");
        smsCode(login, R.id.tv_wangji_pwd, "13900000004");
        // A wrong code is refused only by the server, hence the wait. The code the server stored
        // then moves the form to the password step.
        type(login, R.id.et_pwd, "000000x");
        click(login, R.id.tv_vip_login);
        Screens.until(() -> "验证码错误".equals(toast()));
        type(login, R.id.et_pwd, Server.lastCode("13900000004"));
        click(login, R.id.tv_vip_login);
        Screens.until(() -> "确认密码".equals(((TextView) login.findViewById(R.id.tv_vip_login)).getText().toString()));
        // The password checks toast at once: 5 characters fails the 6-to-12 length rule, and
        // abc123 against abc124 fails the match rule.
        type(login, R.id.et_phone, "abc12");
        click(login, R.id.tv_vip_login);
        assertEquals("请输入6到12位密码", toast());
        type(login, R.id.et_phone, "abc123");
        type(login, R.id.et_pwd, "abc124");
        click(login, R.id.tv_vip_login);
        assertEquals("两次密码输入不一致", toast());
    }

    @Test
    public void forgotPassword() throws Exception {
        LoginActivity login = login();
        // Forgot-password opens its own WangPwdActivity, with its own field ids and send-code
        // button.
        click(login, R.id.tv_wangji_pwd);
        Activity reset = Screens.openNext();
        assertTrue(reset instanceof WangPwdActivity);
        type(reset, R.id.et_updatepwd_phone, "13800000001");
        String code = smsCode(reset, R.id.tv_update_wangji_pwd, "13800000001");
        type(reset, R.id.et_update_code, code);
        type(reset, R.id.et_updatepwd_pwd, "newpwd1");
        type(reset, R.id.et_agin_pwd, "newpwd1");
        click(reset, R.id.tv_commit_update);
        // The reset screen finishes on success. Afterwards the old password is refused and the new
        // one logs in, which shows that the server itself changed it.
        Screens.until(() -> reset.isFinishing());
        assertEquals("密码重置成功", toast());
        Screens.leftEarly(reset);

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_vip_login);
        Screens.until(() -> "账号或密码错误".equals(toast()));
        assertEquals(MainActivity.class.getName(), logIn(login, "13800000001", "newpwd1").getComponent().getClassName());
    }

    /** The next started screen, once started (the login answers arrive on network threads). */
    static Intent next() throws Exception {
        // A one-slot array lets the lambda keep the intent it polled, because a lambda can only
        // capture effectively final locals. Polling stops at the first non-null started intent.
        Intent[] next = new Intent[1];
        Screens.until(() -> (next[0] = Screens.nextStarted()) != null);
        return next[0];
    }

    /** Binds a phone to the QQ/WeChat identity on WeiChatActivity and returns the screen started after. */
    private static Intent bindPhone(Intent bindScreen, String tel) throws Exception {
        // The binding intent is played into a new WeiChatActivity, as the app would start it.
        // After submitting, the screen must be finishing, and its controller is taken through to
        // destroy before the next screen is returned.
        ActivityController<WeiChatActivity> screen = Robolectric.buildActivity(WeiChatActivity.class, bindScreen).setup();
        Activity bind = screen.get();
        type(bind, R.id.et_shouquan_phone, tel);
        // The password is typed twice to pass the match check.
        type(bind, R.id.et_shouquan_code, smsCode(bind, R.id.tv_shouquan_wangji_pwd, tel));
        type(bind, R.id.et_shouquan_pwd, "123456");
        type(bind, R.id.et_shouquan_agin_pwd, "123456");
        click(bind, R.id.tv_commit_shouquan);
        Intent next = next();
        assertTrue(bind.isFinishing());
        screen.pause().stop().destroy();
        return next;
    }

    @Test
    public void qqLogin() throws Exception {
        LoginActivity login = login();
        // With the QQ identity not yet bound, the QQ button starts WeiChatActivity with intent
        // type 1.
        click(login, R.id.iv_qqchat);
        Intent bind = next();
        assertEquals(WeiChatActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getType());
        // A new phone: registered with the QQ identity, logged in, on to choose a direction.
        Intent after = bindPhone(bind, "13900000005");
        // A phone the server does not know is registered with the QQ identity and, having no
        // direction, goes on to MajorActivity.
        assertEquals(MajorActivity.class.getName(), after.getComponent().getClassName());
        assertTrue(prefs().getBoolean("login", false));
        assertEquals("13900000005", prefs().getString("tel", ""));
        // The code timer of the closed binding screen runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // The identity is bound now: the next QQ login goes straight in.
        prefs().edit().clear().commit();
        // Clearing prefs logs out only on the device while the server keeps the binding, so the
        // second QQ tap goes straight on and finishes the login screen.
        LoginActivity again = login();
        click(again, R.id.iv_qqchat);
        assertEquals(MajorActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals("13900000005", prefs().getString("tel", ""));
    }

    @Test
    public void weChatLogin() throws Exception {
        LoginActivity login = login();
        // WeChat opens an in-between screen first (built by openNext). After it has run, wxname
        // begins with 微信用户 and the binding screen has been started.
        click(login, R.id.iv_weichat);
        Screens.openNext();
        Intent bind = next();
        assertEquals(WeiChatActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(prefs().getString("wxname", "").startsWith("微信用户"));
        // Bound to the phone of an account that has a direction: straight to the main screen, login closed.
        Intent after = bindPhone(bind, "13800000001");
        // Binding to the seed account that has a direction leads to MainActivity, closes the first
        // login screen as well, and stores that account's major id and name.
        assertEquals(MainActivity.class.getName(), after.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(1, prefs().getInt("userid", 0));
        // The account's own major, which the question-bank and home tabs ask for.
        assertEquals(1, prefs().getInt("xuanzezhuanyeid", 0));
        assertEquals("江苏省-工商管理", prefs().getString("xuanzezhuanyeName", ""));

        prefs().edit().clear().commit();
        // With the WeChat identity now bound, the second login skips binding and lands on
        // MainActivity as user 1.
        LoginActivity again = login();
        click(again, R.id.iv_weichat);
        Screens.openNext();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(1, prefs().getInt("userid", 0));
    }
}
