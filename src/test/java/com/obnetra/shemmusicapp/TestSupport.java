package com.obnetra.shemmusicapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.obnetra.shemmusicapp.server.ApiServer;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the replacement API server on a free port of this machine, and the main looper's clock. */
public final class TestSupport {

    private static ApiServer server;

    private TestSupport() {
    }

    /** Starts the server once and points the app's API setting at it; call before the app starts (@BeforeClass). */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api_base_url", server.baseUrl());
        }
        MediaCodecUtil.clearDecoderInfoCache();
        return server;
    }

    /** Runs the main looper in 10 ms steps of its clock until the condition holds (real threads go on meanwhile). */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 10) {
            waitFor(() -> true);
        }
    }

    /** Starts MainActivity; the server's answers reach it once it is shown, as on a real network. */
    public static ActivityController<MainActivity> startMain() {
        server().hold(true);
        ActivityController<MainActivity> controller;
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        } finally {
            server.hold(false);
        }
        idle(200);
        return controller;
    }

    /** Starts the manifest's launcher activity, on networks named as a device names them (Robolectric's have no names). */
    public static ActivityController<Activity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        for (NetworkInfo n : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            ReflectionHelpers.setField(n, "mTypeName", ConnectivityManager.getNetworkTypeName(n.getType()));
        }
        return controller(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /** Waits until the activity starts another one, then starts that with the server held (as startMain). */
    public static ActivityController<Activity> follow(Activity from) {
        if (!waitFor(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(from.getLocalClassName() + " started nothing");
        }
        ActivityController<Activity> next = controller(shadowOf(from).getNextStartedActivity());
        server().hold(true);
        try {
            next.setup();
        } finally {
            server.hold(false);
        }
        idle(200);
        return next;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> controller(Intent intent) {
        try {
            return (ActivityController<Activity>) Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
