package com.obnetra.shemmusicapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;
import com.obnetra.shemmusicapp.server.ApiServer;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.activity.PlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

    /** Clicks the nearest clickable ancestor of the first shown TextView with this text. */
    public static void click(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("nothing clickable shows " + text);
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the SongService the app asked to start (Robolectric only records startService) and
     * lists it as running in ActivityManager, as a device does.
     */
    public static ServiceController<SongService> runStartedService() {
        Application app = RuntimeEnvironment.getApplication();
        if (!waitFor(() -> shadowOf(app).peekNextStartedService() != null)) {
            throw new AssertionError("SongService was not started");
        }
        ServiceController<SongService> service = Robolectric.buildService(SongService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, SongService.class);
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        return service;
    }

    /** Opens the player screen from the mini player once the song plays. */
    public static PlayerActivity openPlayer(MainActivity main) {
        if (!waitFor(() -> PlayerConstants.isPlaying)) {
            throw new AssertionError("not playing");
        }
        main.findViewById(R.id.llPlayingSongInfo).performClick();
        return Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Opens the Home top chart `album` and taps its row `song`; returns the started player service. */
    public static ServiceController<SongService> playFromSongList(MainActivity main, String album, String song) {
        // Frames come as the clock moves (by default each frame moves it): the playing row's endless
        // equalizer and the player's progress views would otherwise run the clock away in one idleFor.
        ShadowChoreographer.setPaused(true);
        View root = main.getWindow().getDecorView();
        if (!waitFor(() -> find(root, album) != null)) {
            throw new AssertionError(album + " not shown");
        }
        click(root, album);
        if (!waitFor(() -> find(root, song) != null)) {
            throw new AssertionError(song + " not shown");
        }
        click(root, song);
        return runStartedService();
    }
}
