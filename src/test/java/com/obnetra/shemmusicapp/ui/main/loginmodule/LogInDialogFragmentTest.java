/*
 * Tests the log-in dialog opened from the drawer, and holds the static helpers that the forgot and
 * sign-up tests reuse to open it, wait for dialogs and check a logged-in state. The tests cover
 * field checks, a wrong password, no network, a good password and the drawer's logout. Google and
 * Facebook sign-in are driven by popping the activity that a button started and feeding a
 * RESULT_OK Intent back through Robolectric's ShadowActivity. The tests use the same drawer item
 * for both log-in and log-out, since its title and action change with the session.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogInDialogFragmentTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** Starts the app and taps the drawer's "Login": My Music opens the log-in dialog. */
    static LogInDialogFragment openLogIn() {
        MainActivity main = TestSupport.startMain().get();
        // The drawer must start at "Login", so a session left over from earlier setup fails here
        // rather than later.
        assertEquals("Login", drawerLogin().getTitle().toString());
        // Runs the drawer item as if tapped; the flags value 0 asks for no special behaviour.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_login_out, 0);
        return (LogInDialogFragment) shown(main.getSupportFragmentManager(), "myAccountLoginDialog");
    }

    /** Waits until the dialog under the tag is shown. */
    static Fragment shown(FragmentManager fm, String tag) {
        // A fragment can be found by tag before it is shown, so visibility is part of the wait.
        assertTrue(waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).isVisible()));
        return fm.findFragmentByTag(tag);
    }

    /**
     * One menu item serves as both Login and Logout; its title tells which state the drawer is in.
     */
    static android.view.MenuItem drawerLogin() {
        return MainActivity.navigationView.getMenu().findItem(R.id.nav_login_out);
    }

    /** Logged in as the given user: preferences, drawer title, and My Music showing the profile tabs. */
    static void assertLoggedIn(MainActivity main, int type, String name, String email) {
        ObnetraPreferences prefs = ObnetraPreferences.getInstance();
        View root = main.findViewById(R.id.frame);
        // Waiting for the profile tabs first ensures the preference and drawer checks run after
        // the screen has switched.
        assertTrue(waitFor(() -> texts(root).contains("My Playlist")));
        assertTrue(prefs.getIsLoggedIn());
        assertEquals(type, prefs.getLoginType());
        assertEquals(name, prefs.getUserName());
        assertEquals(email, prefs.getEmailID());
        assertEquals("Logout", drawerLogin().getTitle().toString());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void emptyFieldsAWrongPasswordAndNoNetworkDoNotLogIn() {
        LogInDialogFragment login = openLogIn();
        // The user name is checked first: with both fields empty, only its error is asserted, and
        // it is set at once, with no waitFor.
        login.btnSignIn.performClick();
        assertEquals(login.getString(R.string.error_empty_username), login.txtUserName.getError().toString());
        login.txtUserName.setText("demo");
        login.btnSignIn.performClick();
        assertEquals(login.getString(R.string.error_empty_password), login.txtPassword.getError().toString());

        login.txtPassword.setText("wrong");
        login.btnSignIn.performClick();
        // The server's rejection arrives asynchronously as a toast, so this polls for it.
        assertTrue(waitFor(() -> "Invalid user name or password.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(login.isVisible());
        assertEquals(View.GONE, login.getActivity().findViewById(R.id.progressBar).getVisibility());
        assertFalse(ObnetraPreferences.getInstance().getIsLoggedIn());
        assertEquals("Login", drawerLogin().getTitle().toString());

        // Offline, the toast is expected at once, before any request, and no session is stored.
        TestSupport.online(false);
        login.txtPassword.setText("demo1234");
        login.btnSignIn.performClick();
        assertEquals("Internet May not work. Please check Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.getActivity().findViewById(R.id.progressBar).getVisibility());
        assertFalse(ObnetraPreferences.getInstance().getIsLoggedIn());
    }

    @Test
    public void goodPasswordLogsInAndTheDrawerLogsOut() {
        LogInDialogFragment login = openLogIn();
        MainActivity main = (MainActivity) login.getActivity();
        login.txtUserName.setText("demo");
        login.txtPassword.setText("demo1234");
        login.btnSignIn.performClick();
        assertTrue(waitFor(() -> !login.isAdded()));
        assertLoggedIn(main, 7, "demo", "demo@example.com");
        // The id stored in preferences must be 1 after this log-in.
        assertEquals(1, ObnetraPreferences.getInstance().getUserId());

        // Now that the title reads Logout, the same item logs out; preferences are reset to id 0
        // and an empty user name.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_login_out, 0);
        assertFalse(ObnetraPreferences.getInstance().getIsLoggedIn());
        assertEquals(0, ObnetraPreferences.getInstance().getUserId());
        assertEquals("", ObnetraPreferences.getInstance().getUserName());
        assertEquals("Login", drawerLogin().getTitle().toString());
    }

    /** Hands the sign-in screen's answer back to the log-in dialog. */
    private static void answer(LogInDialogFragment login, String action, Intent data) {
        ShadowActivity activity = shadowOf(login.getActivity());
        // Takes the Intent the sign-in button started, so its action shows which sign-in screen
        // was requested.
        Intent started = activity.getNextStartedActivity();
        assertEquals(action, started.getAction());
        // Robolectric matches the started Intent to its request code and delivers RESULT_OK with
        // data, as the sign-in screen would.
        activity.receiveResult(started, Activity.RESULT_OK, data);
    }

    /**
     * Posts the e-mail straight to the server's registeruser call and reads
     * Data.RegistrationModeID, so the test checks what the server stored, not only the app's
     * preferences.
     */
    private static int serverMode(String email) {
        JsonObject r = new JsonObject();
        r.addProperty("EmailID", email);
        return TestSupport.server().answer("common/user/registeruser", r)
                .getAsJsonObject("Data").get("RegistrationModeID").getAsInt();
    }

    @Test
    public void googleSignInRegistersTheAccountOnceOnline() {
        LogInDialogFragment login = openLogIn();
        MainActivity main = (MainActivity) login.getActivity();
        // The display name and e-mail extras are what the Google sign-in answer carries back to
        // the dialog.
        Intent gita = new Intent().putExtra("displayName", "Gita Rao").putExtra("email", "gita@example.com");
        TestSupport.online(false);
        login.btnGoogleSignIn.getChildAt(0).performClick();
        // Even with a successful sign-in answer, no network must keep the dialog open and leave no
        // session.
        answer(login, "com.google.android.gms.auth.GOOGLE_SIGN_IN", gita);
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        assertTrue(login.isVisible());
        assertFalse(ObnetraPreferences.getInstance().getIsLoggedIn());

        TestSupport.online(true);
        // The same answer is replayed once online, and this time the account is registered and
        // logged in.
        login.btnGoogleSignIn.getChildAt(0).performClick();
        answer(login, "com.google.android.gms.auth.GOOGLE_SIGN_IN", gita);
        assertTrue(waitFor(() -> !login.isAdded()));
        assertLoggedIn(main, 9, "Gita Rao", "gita@example.com");
        assertEquals(9, serverMode("gita@example.com"));
    }

    @Test
    public void facebookSignInRegistersTheAccountAndLogoutEndsTheSession() {
        LogInDialogFragment login = openLogIn();
        MainActivity main = (MainActivity) login.getActivity();
        login.btnFaceBookSignIn.performClick();
        // The Facebook log-in manager turns these extras into the current access token; "id" must
        // be present or the answer counts as a cancel.
        answer(login, "com.facebook.LOGIN", new Intent().putExtra("id", "42").putExtra("first_name", "Ravi")
                .putExtra("last_name", "Kumar").putExtra("email", "ravi@example.com"));
        assertTrue(waitFor(() -> !login.isAdded()));
        // The user name joins first and last name with a dot: "Ravi" and "Kumar" give
        // "Ravi.Kumar".
        assertLoggedIn(main, 8, "Ravi.Kumar", "ravi@example.com");
        assertEquals(8, serverMode("ravi@example.com"));

        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_login_out, 0);
        // Logging out from the drawer must also clear Facebook's current access token.
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(ObnetraPreferences.getInstance().getIsLoggedIn());
        assertEquals("Login", drawerLogin().getTitle().toString());
    }
}
