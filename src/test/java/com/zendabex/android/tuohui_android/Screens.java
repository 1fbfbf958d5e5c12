package com.zendabex.android.tuohui_android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.OkHttpUtils;

import okhttp3.OkHttpClient;

import backend.Server;

/** Test support: the backend replacement, following started screens, waiting for answers, what a screen shows. */
public final class Screens {
    /** The app's requests (NetUtils' and OkHttpUtils' calls), held until {@link #answer()} runs them. */
    private static final List<Runnable> HELD = new ArrayList<>();

    /** The executor of both OkHttp clients: it only holds the calls, so none answers while the main looper runs. */
    private static final AbstractExecutorService GATE = new AbstractExecutorService() {
        @Override
        public void execute(Runnable call) {
            synchronized (HELD) {
                HELD.add(call);
            }
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return new ArrayList<>();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    };

    private Screens() {
    }

    /**
     * Starts the backend replacement once per JVM class loader, points the app at it and resets its data; drops the
     * sticky events an earlier test left and opens ButterKnife's click debounce again (its flag is static and is
     * re-opened by a task on the main looper, which an earlier test may have dropped). The app's requests go through
     * the gate: they answer only in {@link #until}, {@link #answer()} and {@link #quiet()}.
     */
    public static void server() throws Exception {
        Server.start(0);
        System.setProperty("tuohui.baseUrl", Server.baseUrl());
        System.setProperty("tuohui.wxApiHost", Server.wxApiHost());
        System.setProperty("qiniu.upHost", Server.qiniuUpHost());
        System.setProperty("qq.figureUrl", Server.host() + "/files/img/qq_avatar.png");
        Server.reset();
        EventBus.getDefault().removeAllStickyEvents();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        OkHttpClient[] clients = {ReflectionHelpers.getField(NetUtils.getInstance(), "client"),
                ReflectionHelpers.getStaticField(OkHttpUtils.class, "client")};
        for (OkHttpClient client : clients) {
            ReflectionHelpers.setField(client.dispatcher(), "executorService", GATE);
        }
    }

    /**
     * Runs the held requests one at a time on a network thread, with their callbacks and the requests those make,
     * while the main looper stands still.
     */
    public static void answer() throws Exception {
        while (true) {
            Runnable call;
            synchronized (HELD) {
                if (HELD.isEmpty()) {
                    return;
                }
                call = HELD.remove(0);
            }
            Thread thread = new Thread(call, "OkHttp call");
            thread.start();
            thread.join(30000);
            assertTrue("a request did not answer", !thread.isAlive());
        }
    }

    /** Lets the requests answer and the main looper run until no request is left; every test ends with this. */
    public static void quiet() throws Exception {
        until(() -> {
            synchronized (HELD) {
                return HELD.isEmpty();
            }
        });
    }

    /** Lets the requests answer and runs the main looper, in turns, until the condition holds, at most 30 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            answer();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Opens the screen again as it was started and leaves it before its requests answer; the answers change nothing. */
    public static void leftEarly(Activity screen) throws Exception {
        Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().pause().stop().destroy();
        quiet();
    }

    /** Makes the app's held requests fail, as a lost network would. */
    public static void offline() {
        ((OkHttpClient) ReflectionHelpers.getField(NetUtils.getInstance(), "client")).dispatcher().cancelAll();
    }

    /** Fails when an EventBus subscriber threw since the log was last cleared (EventBus only logs it). */
    public static void noSubscriberThrew() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertTrue(item.msg, item.type != Log.ERROR);
        }
    }

    /** The intent of the screen the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext() throws Exception {
        Intent intent = nextStarted();
        assertTrue("no screen started", intent != null);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the visible text views of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints the screen (activity and texts) and saves a PNG of it under target/screens/. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
