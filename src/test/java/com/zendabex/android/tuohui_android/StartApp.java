package com.zendabex.android.tuohui_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.zendabex.android.tuohui_android.base.SplashActivity;

/**
 * The app's start in its host (README: the start command): the backend replacement, MIApp, SplashActivity, and
 * the real start path through the first-run guide to the login screen, each screen printed and saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.show(splash, "1_splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity guide = Screens.openNext();
        ViewPager pages = guide.findViewById(R.id.vp_splash);
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            Screens.show(guide, "2_guide_" + (page + 1));
        }
        guide.findViewById(R.id.btn_exit_splash).performClick();
        Activity login = Screens.openNext();
        Screens.quiet();
        Screens.show(login, "3_login");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + Screens.texts(dialog.getWindow().getDecorView()));
        }
    }
}
