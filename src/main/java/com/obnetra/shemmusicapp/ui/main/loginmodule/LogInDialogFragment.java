/*
 * Shows a sign-in dialog that offers username and password login, Google sign-in and Facebook
 * sign-in, plus links that open sign-up, forgot-password and forgot-username dialogs. Password
 * login posts the typed credentials to the validate-user endpoint. The Google and Facebook routes
 * first get a name and email from the provider, then post them to the register-user endpoint with
 * a registration mode number. A successful reply from either endpoint stores the login type, user
 * id, name and email in ObnetraPreferences, refreshes the main activity's navigation, tells the
 * optional login listener and dismisses the dialog. The views must be bound in onCreateView before
 * initializeComponents and setListeners run, because both read the bound fields.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.registeruser.RegisterUserResponseParser;
import com.obnetra.shemmusicapp.data.model.api.registeruser.RegisteruserRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.validateuser.ValidateUserRequestParser;
import com.obnetra.shemmusicapp.data.model.api.validateuser.ValidateUserResponseParser;
import com.obnetra.shemmusicapp.listners.OnSuccessFullLoginListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on its own buttons and labels through onClick, and the show-password checkbox
 * through onCheckedChanged. setListeners registers the fragment for both.
 */
public class LogInDialogFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so they can only be used between those two callbacks.
     */
    @BindView(R.id.txtUserName)
    public EditText txtUserName;
    @BindView(R.id.txtPassword)
    public EditText txtPassword;
    @BindView(R.id.chkShowPassword)
    public AppCompatCheckBox chkShowPassword;
    @BindView(R.id.btnSignIn)
    public Button btnSignIn;
    @BindView(R.id.btnGoogleSignIn)
    public SignInButton btnGoogleSignIn;
    @BindView(R.id.lblCreateAccount)
    public TextView lblCreateAccount;
    @BindView(R.id.lblForgotPassword)
    public TextView lblForgotPassword;
    @BindView(R.id.lblForgotUserName)
    public TextView lblForgotUserName;
    @BindView(R.id.btnClose)
    public TextView btnClose;
    @BindView(R.id.btnFaceBookSignIn)
    public LoginButton btnFaceBookSignIn;
    /**
     * Set by isValidate from the trimmed field text on each sign-in click.
     */
    private String username;
    private String password;
    ObnetraPreferences preferences;
    APIInterface apiInterfaceLive;

    /**
     * Shared client taken from the application object. It can be null, which is why
     * initGoogleClient checks it before connecting.
     */
    public GoogleApiClient googleSignInClient;
    private Unbinder unbinder;
    /**
     * Request code that onActivityResult matches so that only the Google sign-in result reaches
     * handleSignInResult.
     */
    private static int RC_SIGN_IN = 101;
    /**
     * Created in initFaceBookLogin. onActivityResult passes every result to it so that the
     * Facebook button's registered callback can fire.
     */
    CallbackManager mFaceBookLoginCallBAckManager;

    /**
     * Optional. Both success paths check it for null before calling it.
     */
    OnSuccessFullLoginListner mOnSuccessFullLoginListner;

    /**
     * With this constructor the listener stays null, so a successful login still saves preferences
     * but notifies no one.
     */
    public LogInDialogFragment() {
    }

    public LogInDialogFragment(OnSuccessFullLoginListner onSuccessFullLoginListner) {
        this.mOnSuccessFullLoginListner = onSuccessFullLoginListner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (false). The dialog adds the returned view to its own
        // window.
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Binding has to come before initializeComponents, which reads lblCreateAccount and
        // btnFaceBookSignIn. The returned Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        // A tap outside the dialog does not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        initializeComponents();
        setListeners();
        return view;
    }

    /**
     * Order matters: the Facebook callback manager made here is needed later, when setListeners
     * registers the button callback.
     */
    protected void initializeComponents() {
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        preferences = ObnetraPreferences.getInstance();
        googleSignInClient = ObnetraMusicApplication.getGoogleSignInClient();
        setSpanningText();
        initGoogleClient();
        initFaceBookLogin();
    }

    /**
     * setFragment makes the Facebook button start its login from this fragment, so the result
     * comes back to this fragment's onActivityResult.
     */
    private void initFaceBookLogin() {
        mFaceBookLoginCallBAckManager = CallbackManager.Factory.create();
        // The email permission is requested because getUserProfile asks for the email field and
        // fails without it.
        btnFaceBookSignIn.setReadPermissions(Arrays.asList("email", "public_profile"));
        btnFaceBookSignIn.setFragment(this);
    }

    private void setSpanningText() {
        Spannable spannable = new SpannableString(lblCreateAccount.getText().toString());
        // Colours characters 11 up to, but not including, 25 of the label's current text. The text
        // must be at least 25 characters long, otherwise setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clickLinkUrl)), 11, 25, spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblCreateAccount.setText(spannable);
    }

    private void initGoogleClient() {
        // Connects only when the application supplied a client.
        if (null != googleSignInClient)
            googleSignInClient.connect();
    }

    protected void setListeners() {
        btnSignIn.setOnClickListener(this);
        btnGoogleSignIn.setOnClickListener(this);
        lblCreateAccount.setOnClickListener(this);
        lblForgotPassword.setOnClickListener(this);
        lblForgotUserName.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        chkShowPassword.setOnCheckedChangeListener(this);
        // Uses the callback manager from initFaceBookLogin, so initializeComponents must have run
        // first.
        btnFaceBookSignIn.registerCallback(mFaceBookLoginCallBAckManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult o) {
                // A granted login passes its access token on to fetch the profile. That profile
                // then feeds callRegisterUser.
                getUserProfile(o.getAccessToken());

            }

            @Override
            public void onCancel() {
                Toast.makeText(getActivity(), "Cancel Clicked", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(FacebookException e) {
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks the Graph API for the signed-in user's profile and registers that user, sending the
     * first and last name joined by a dot. For example, first_name A and last_name B give the
     * username "A.B".
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        Log.d("TAG", object.toString());
                        try {
                            // getString throws JSONException if a field is absent, for example
                            // when no email comes back. In that case the trace is printed and no
                            // registration call is made.
                            String firstName = object.getString("first_name");
                            String lastname = object.getString("last_name");
                            String mail = object.getString("email");
                            String id = object.getString("id");
                            // 8 is the registration mode sent for Facebook. On success it is also
                            // stored as the login type.
                            callRegisterUser(firstName + "." + lastname, mail, 8);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // The fields parameter limits the reply to these four values.
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters);
        // Runs in the background. onCompleted above is called later with the result.
        request.executeAsync();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btnSignIn:
                bundle = new Bundle();
                bundle.putString("From", "LoginPage");
                FirebaseAnalytics.getInstance(getContext()).logEvent("login_btn_click", bundle);
                // The validate-user request is only sent when both fields pass validation.
                if (isValidate()) {
                    callLogin();
                }
                break;
            case R.id.btnGoogleSignIn:
                bundle = new Bundle();
                FirebaseAnalytics.getInstance(getContext()).logEvent("google_sign_in_click", bundle);
                logInUsingGoogle();
                break;
            case R.id.lblCreateAccount:
                bundle = new Bundle();
                FirebaseAnalytics.getInstance(getContext()).logEvent("create_account_click", bundle);
                // The sign-up dialog is shown first and then this dialog is dismissed, so the user
                // moves from one dialog to the other.
                loadSingnUpDialog();
                getDialog().dismiss();
                break;
            case R.id.lblForgotPassword:
                bundle = new Bundle();
                FirebaseAnalytics.getInstance(getContext()).logEvent("forgot_account_click", bundle);
                loadForgotDialog();
                getDialog().dismiss();
                break;
            case R.id.lblForgotUserName:
                bundle = new Bundle();
                FirebaseAnalytics.getInstance(getContext()).logEvent("forgot_username_click", bundle);
                loadForgotUserNameDialog();
                getDialog().dismiss();
                break;
            case R.id.btnClose:
                getDialog().dismiss();
                break;
        }

    }

    /**
     * Sends the typed username and password to the validate-user endpoint and, on success, records
     * the session.
     */
    private void callLogin() {
        ((MainActivity) getActivity()).showProgress();
        ValidateUserRequestParser requestParser = new ValidateUserRequestParser();
        requestParser.setUserName(txtUserName.getText().toString());
        requestParser.setUserPassword(txtPassword.getText().toString());

        // When offline, no request is made and the else branch only shows a toast.
        if (UtilityClass.isConnectedToNetwork(getActivity())) {

            Call<ValidateUserResponseParser> responseParserCall = apiInterfaceLive.validateuser(requestParser);
            responseParserCall.enqueue(new Callback<ValidateUserResponseParser>() {
                @Override
                public void onResponse(Call<ValidateUserResponseParser> call, Response<ValidateUserResponseParser> response) {
                    // The progress indicator is hidden even if the dialog has been closed, so it
                    // never stays on screen.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // The reply is only used when it has a body and the activity is alive and the
                    // dialog is still visible. A reply without a body, or one that arrives after
                    // dismissal, is dropped silently.
                    if (null != response && null != response.body() && null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                        Boolean isSuccess = response.body().getIsSuccess();
                        if (isSuccess) {
                            // 7 is stored as the login type for username and password login. The
                            // social routes store their own mode number instead.
                            preferences.setLoginType(7);
                            preferences.setIsLoggedIn(true);
                            preferences.setUserId(response.body().getData().getUserID());
                            preferences.setUserName(response.body().getData().getUserName());
                            preferences.setEmailID(response.body().getData().getEmailID());
                            MainActivity.setNavItemChange();

                            if (mOnSuccessFullLoginListner != null) {
                                // The listener gets the server's user id after the preferences are
                                // written, so it can read the saved session.
                                mOnSuccessFullLoginListner.loggedInSuccessFull(response.body().getData().getUserID());
                            }

                            UtilityClass.showToast(getActivity(), response.body().getMessage());
                            // The dialog is dismissed only on success. On failure it stays open
                            // with the server message so the user can retry.
                            getDialog().dismiss();
                        } else {
                            UtilityClass.showToast(getActivity(), response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ValidateUserResponseParser> call, Throwable t) {
                    // A transport failure such as a timeout lands here. The progress indicator is
                    // hidden, and the toast is shown only while the dialog is still on screen.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }
                    String message = t.getMessage();
                }
            });
        } else {
            // Offline branch: the progress indicator shown above is hidden again and the user is
            // asked to check the connection.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
            }
            if (null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    /**
     * Uses the activity's fragment manager so the new dialog is not tied to this one, which is
     * dismissed right after.
     */
    private void loadForgotDialog() {
        if (null != getActivity() && !getActivity().isFinishing()) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            ForgotPasswordDialogFragment forgotPasswordDialogFragment = new ForgotPasswordDialogFragment();
            forgotPasswordDialogFragment.show(manager, "myAccountForgotPasswordDialog");
        }
    }

    /**
     * Same pattern as loadForgotDialog, with its own tag.
     */
    private void loadForgotUserNameDialog() {
        if (null != getActivity() && !getActivity().isFinishing()) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            ForgotUserNameDialogFragment forgotUserNameDialogFragment = new ForgotUserNameDialogFragment();
            forgotUserNameDialogFragment.show(manager, "myAccountForgotUserNameDialog");
        }
    }

    /**
     * Starts Google's account chooser. The result comes back to onActivityResult with RC_SIGN_IN.
     */
    private void logInUsingGoogle() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleSignInClient);
        if (googleSignInClient != null && googleSignInClient.isConnected()) {
            // Clears the remembered default account so the user can choose an account again
            // instead of reusing the last one.
            googleSignInClient.clearDefaultAccountAndReconnect();
        }

        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Returns true only when both trimmed fields are non-empty. The first empty field gets an
     * error message and focus, and text made only of spaces counts as empty.
     */
    private boolean isValidate() {
        boolean isValid = false;
        username = txtUserName.getText().toString().trim();
        password = txtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            txtUserName.setError(getResources().getString(R.string.error_empty_username));
            txtUserName.requestFocus();
        } else if (TextUtils.isEmpty(password) && password.trim().length() <= 0) {
            txtPassword.setError(getResources().getString(R.string.error_empty_password));
            txtPassword.requestFocus();
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. Any code that runs after this must not touch
        // them.
        unbinder.unbind();
    }

    /**
     * Commits while allowing state loss, so showing the dialog after the activity saved its state
     * does not throw. The dialog may then be missing after a restore. Any IllegalStateException
     * that still occurs is only logged.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            final FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d(LogInDialogFragment.class.getName(),
                    "Exception", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;

        // Stretches the dialog to the full screen width, wraps its height to the content and
        // centres it. This is done in onResume, once the dialog window exists.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The Google result is picked out by request code. Every result is also passed to the Facebook
     * callback manager, which handles only its own request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        mFaceBookLoginCallBAckManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getResult throws ApiException when Google sign-in failed or was cancelled. That case only
     * prints a trace and gives the user no feedback.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // 9 is the registration mode sent for Google, next to the account's display name and
            // email.
            callRegisterUser(account.getDisplayName(), account.getEmail(), 9);
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shared by the Facebook (8) and Google (9) routes. LOGIN_TYPE is sent as the registration
     * mode and, on success, stored as the login type, so each route is remembered separately.
     */
    private void callRegisterUser(String userName, String emailId, int LOGIN_TYPE) {
        ((MainActivity) getActivity()).showProgress();
        RegisteruserRequsetParser requsetParser = new RegisteruserRequsetParser();
        requsetParser.setUserName(userName);
        requsetParser.setEmailID(emailId);
        requsetParser.setRegistrationModeID(LOGIN_TYPE);
        requsetParser.setLoginFrom("Android");
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<RegisterUserResponseParser> respnseCall = apiInterfaceLive.registerUser(requsetParser);
            respnseCall.enqueue(new Callback<RegisterUserResponseParser>() {
                @Override
                public void onResponse(Call<RegisterUserResponseParser> call, Response<RegisterUserResponseParser> response) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // Same guard as in callLogin: the result is ignored when there is no body or
                    // the dialog is no longer visible.
                    if (null != response && null != response.body() && null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                        Boolean isSuccess = response.body().getIsSuccess();
                        if (isSuccess) {
                            preferences.setLoginType(LOGIN_TYPE);
                            preferences.setIsLoggedIn(true);
                            preferences.setUserId(response.body().getData().getUserID());
                            preferences.setUserName(response.body().getData().getUserName());
                            preferences.setEmailID(response.body().getData().getEmailID());
                            MainActivity.setNavItemChange();
                            // Here the toast comes before the listener call, while callLogin does
                            // it the other way round. Both still write the preferences first.
                            UtilityClass.showToast(getActivity(), response.body().getMessage());

                            if (mOnSuccessFullLoginListner != null) {
                                mOnSuccessFullLoginListner.loggedInSuccessFull(response.body().getData().getUserID());
                            }

                            getDialog().dismiss();
                        } else {
                            UtilityClass.showToast(getActivity(), response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegisterUserResponseParser> call, Throwable t) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // The toast only appears while the dialog is still visible.
                    if (null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }
                    String message = t.getMessage();
                }
            });
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
            }
            // Offline: nothing is sent and the progress indicator is cleared.
            if (null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }

    }

    /**
     * The same listener is passed on, so a successful sign-up reaches whoever started this dialog.
     */
    private void loadSingnUpDialog() {
        if (null != getActivity() && !getActivity().isFinishing()) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            SignUpDialogFragment signUpDialogFragment = new SignUpDialogFragment(mOnSuccessFullLoginListner);
            signUpDialogFragment.show(manager, "myAccountSignupDialog");
        }
    }

    /**
     * Checked shows the password as plain text. Unchecked masks it again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.chkShowPassword) {
            String pass = txtPassword.getText().toString();
            if (isChecked) {
                txtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                txtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // The text is set again and the cursor moved to the end so that switching the display
            // mode keeps the caret at the end. For example, "abc" puts the cursor at position 3.
            txtPassword.setText(pass);
            txtPassword.setSelection(pass.length());
        }
    }


}
