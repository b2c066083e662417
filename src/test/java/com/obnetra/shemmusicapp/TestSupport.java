package com.obnetra.shemmusicapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.server.ApiServer;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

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

    /** Logs the server's demo user (UserID 1) in, as LogInDialogFragment stores a log-in. */
    public static void logInDemo() {
        ObnetraPreferences prefs = ObnetraPreferences.getInstance();
        prefs.setLoginType(7);
        prefs.setIsLoggedIn(true);
        prefs.setUserId(1);
        prefs.setUserName("demo");
        prefs.setEmailID("demo@example.com");
    }

    /** The laid-out row of a RecyclerView found under root. */
    public static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a song row's popup (R.id.popup_menu) and taps the item, which must be shown; false if hidden. */
    public static boolean popup(View songRow, int itemId) {
        songRow.findViewById(R.id.popup_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (!menu.getMenu().findItem(itemId).isVisible()) {
            return false;
        }
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        return true;
    }
}
