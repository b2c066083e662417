package com.obnetra.shemmusicapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the replacement API server on a free port of this machine, and the main looper's clock. */
public final class TestSupport {

    private static ApiServer server;
    private static Application servicesApp;
    private static ServiceController<SongService> songService;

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
        return held(Robolectric.buildActivity(MainActivity.class));
    }

    private static <T extends Activity> ActivityController<T> held(ActivityController<T> controller) {
        server().hold(true);
        try {
            controller.setup();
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
        return held(controller(shadowOf(from).getNextStartedActivity()));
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

    /** Takes the device off the network or puts it back on Wi-Fi (UtilityClass.isConnectedToNetwork). */
    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(!on ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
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
        return row((RecyclerView) root.findViewById(listId), position);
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

    /** The fragment shown on top in MainActivity's frame. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Row i of a list, scrolled into view and laid out. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Robolectric only records startService: runs each recorded start of SongService as the system does
     * (create once, then onStartCommand) and lists it as running. Returns how many starts were run.
     */
    public static int runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != servicesApp) {
            servicesApp = app;
            songService = null;
        }
        int ran = 0;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ran++) {
            if (songService == null) {
                songService = Robolectric.buildService(SongService.class, intent).create();
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = intent.getComponent();
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
            }
            songService.withIntent(intent).startCommand(0, 1);
        }
        return ran;
    }

    /** The title the mini player shows ("" while hidden), after running the services started meanwhile. */
    public static String miniPlayer(Activity main) {
        runStartedServices();
        return main.findViewById(R.id.llPlayingSong).getVisibility() != View.VISIBLE ? ""
                : ((TextView) main.findViewById(R.id.lblPlayingSong)).getText().toString();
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

    /** Waits for the app to start SongService, runs it (runStartedServices) and returns it. */
    public static ServiceController<SongService> runStartedService() {
        if (!waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null)) {
            throw new AssertionError("SongService was not started");
        }
        runStartedServices();
        return songService;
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
