/*
 * Reaches the sign-up dialog through the log-in dialog's create-account link, then submits
 * repeatedly to see each field's error in order: user name, e-mail, e-mail format, password. With
 * all fields filled, the dialog closes and the helper from LogInDialogFragmentTest checks the new
 * user is logged in. The server is finally asked to validate the new name and password.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpDialogFragmentTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Submits once and compares the field's error with the string resource; String.valueOf makes a
     * missing error "null" so the assert fails with a message.
     */
    private static void submitExpecting(SignUpDialogFragment signUp, android.widget.EditText field, int error) {
        signUp.btnSubmit.performClick();
        assertEquals(signUp.getString(error), String.valueOf(field.getError()));
    }

    @Test
    public void signUpFromMyMusicChecksTheFieldsThenLogsIn() {
        LogInDialogFragment login = LogInDialogFragmentTest.openLogIn();
        MainActivity main = (MainActivity) login.getActivity();
        login.lblCreateAccount.performClick();
        SignUpDialogFragment signUp = (SignUpDialogFragment) LogInDialogFragmentTest.shown(main.getSupportFragmentManager(), "myAccountSignupDialog");

        submitExpecting(signUp, signUp.txtUserName, R.string.error_empty_username);
        signUp.txtUserName.setText("asha");
        submitExpecting(signUp, signUp.txtEmail, R.string.error_empty_email);
        // Not empty, so this passes the empty-field check but must fail as an invalid address.
        signUp.txtEmail.setText("asha@example");
        submitExpecting(signUp, signUp.txtEmail, R.string.error_valid_email);
        signUp.txtEmail.setText("asha@example.com");
        submitExpecting(signUp, signUp.txtPassword, R.string.error_empty_password);
        signUp.txtPassword.setText("asha5678");
        signUp.btnSubmit.performClick();
        assertTrue(waitFor(() -> !signUp.isAdded()));
        LogInDialogFragmentTest.assertLoggedIn(main, 7, "asha", "asha@example.com");

        JsonObject r = new JsonObject();
        r.addProperty("UserName", "asha");
        r.addProperty("UserPassword", "asha5678");
        // A successful validateuser answer for the new credentials shows the account was stored on
        // the server.
        assertTrue(TestSupport.server().answer("common/user/validateuser", r).get("IsSuccess").getAsBoolean());
    }
}
