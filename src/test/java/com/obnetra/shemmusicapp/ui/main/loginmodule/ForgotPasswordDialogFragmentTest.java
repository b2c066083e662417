/*
 * Runs the forgot-password and forgot-user-name dialogs through the same three submits, using a
 * shared helper that the two tests call with a different flag and expected toast. The helper opens
 * the log-in dialog through LogInDialogFragmentTest, taps the chosen link and waits for the dialog
 * by its tag. It then submits offline, with an unknown address and with a known one. Each submit
 * must leave the progress bar hidden.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Both forgot dialogs (password and user name): offline, an unknown e-mail, then a known one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordDialogFragmentTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * password picks the link to tap, the fragment tag and the dialog class the fields are read
     * from; sent is the toast expected once the known address succeeds.
     */
    private static void forgot(boolean password, String sent) {
        LogInDialogFragment login = LogInDialogFragmentTest.openLogIn();
        FragmentManager fm = login.getActivity().getSupportFragmentManager();
        View progress = login.getActivity().findViewById(R.id.progressBar);
        (password ? login.lblForgotPassword : login.lblForgotUserName).performClick();
        Fragment dialog = LogInDialogFragmentTest.shown(fm, password ? "myAccountForgotPasswordDialog" : "myAccountForgotUserNameDialog");
        EditText email = password ? ((ForgotPasswordDialogFragment) dialog).txtEmail : ((ForgotUserNameDialogFragment) dialog).txtEmail;
        Button submit = password ? ((ForgotPasswordDialogFragment) dialog).btnSubmit : ((ForgotUserNameDialogFragment) dialog).btnSubmit;

        // Offline, the connection toast must appear at once, with no waitFor; the network is
        // turned back on so the next two submits reach the server.
        TestSupport.online(false);
        email.setText("demo@example.com");
        submit.performClick();
        assertEquals("Internet May not work. Please check Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        TestSupport.online(true);

        email.setText("nobody@example.com");
        submit.performClick();
        // The server answers asynchronously, so this polls; String.valueOf turns a missing error
        // into "null", which fails the check instead of throwing.
        assertTrue(waitFor(() -> "This e-mail address is not registered.".equals(String.valueOf(email.getError()))));
        // An unknown address must keep the dialog open so the user can correct it.
        assertTrue(dialog.isVisible());
        assertEquals(View.GONE, progress.getVisibility());

        email.setText("demo@example.com");
        submit.performClick();
        // Success closes the dialog, so this waits until the fragment is no longer added rather
        // than checking visibility.
        assertTrue(waitFor(() -> !dialog.isAdded()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void forgotPasswordSendsTheResetLink() {
        forgot(true, "A password reset link has been sent to demo@example.com.");
    }

    @Test
    public void forgotUserNameSendsTheUserName() {
        forgot(false, "Your user name has been sent to demo@example.com.");
    }
}
