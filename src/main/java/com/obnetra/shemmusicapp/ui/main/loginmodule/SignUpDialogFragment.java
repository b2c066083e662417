/*
 * onCreateView binds the views and blocks outside-touch dismissal, then runs initializeComponents
 * and setListeners. A submit click runs isValidate, which also stores the trimmed inputs, then
 * callRegisterUser. That posts the inputs with LOGIN_TYPE and, on success, writes the session to
 * ObnetraPreferences, refreshes the drawer and notifies the listener. The login label opens
 * LogInDialogFragment with the same listener and closes this dialog. The host MainActivity's
 * progress indicator is shown before the request and hidden on each of the three outcomes.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.registeruser.RegisterUserResponseParser;
import com.obnetra.shemmusicapp.data.model.api.registeruser.RegisteruserRequsetParser;
import com.obnetra.shemmusicapp.listners.OnSuccessFullLoginListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     Purpose–
 *              Class is used for Sign Up (user name, e-mail, password) as dialogfragment. A
 *              successful registration logs the user in, as LogInDialogFragment does.
 *
 *     Referenced Layout: fragment_sign_up_dialog.xml
 *
 *     Java Classes used:
 *              LogInDialogFragment
 *
 * </pre>
 */
public class SignUpDialogFragment extends DialogFragment implements View.OnClickListener {

    /** Registration mode of a plain user name/password account (Facebook is 8, Google 9). */
    private static final int LOGIN_TYPE = 7;

    @BindView(R.id.lblLogin)
    public TextView lblLogin;

    @BindView(R.id.btnClose)
    public TextView btnClose;

    @BindView(R.id.txtUserName)
    public EditText txtUserName;

    @BindView(R.id.txtEmail)
    public EditText txtEmail;

    @BindView(R.id.txtPassword)
    public EditText txtPassword;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    /**
     * Written by isValidate and read by callRegisterUser, so validation must run before each
     * request.
     */
    private String username;
    private String email;
    private String password;
    /**
     * Assigned in initializeComponents, so these are null until onCreateView has run.
     */
    ObnetraPreferences preferences;
    APIInterface apiInterfaceLive;
    /**
     * Null when built with the no-argument constructor; the success path checks it, and
     * loadLoginDialog passes it on unchanged.
     */
    OnSuccessFullLoginListner mOnSuccessFullLoginListner;

    private Unbinder unbinder;

    public SignUpDialogFragment() {
    }

    public SignUpDialogFragment(OnSuccessFullLoginListner onSuccessFullLoginListner) {
        this.mOnSuccessFullLoginListner = onSuccessFullLoginListner;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View dialogView = inflater.inflate(R.layout.fragment_sign_up_dialog, container, false);
        unbinder = ButterKnife.bind(this, dialogView);
        // Taps outside no longer close the dialog; the back key and the close label still do.
        getDialog().setCanceledOnTouchOutside(false);
        // Must follow bind, since setSpanningText reads lblLogin.
        initializeComponents();
        setListeners();
        return dialogView;
    }

    protected void initializeComponents() {
        setSpanningText();
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        preferences = ObnetraPreferences.getInstance();
    }

    protected void setListeners() {
        btnClose.setOnClickListener(this);
        lblLogin.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Colours the last five characters ("Login") of the login label.
     */
    private void setSpanningText() {
        Spannable spannable = new SpannableString(lblLogin.getText().toString());
        // The span covers [length-5, length); for a 24-character label that is 19 to 24. The label
        // text must be at least five characters long.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clickLinkUrl)),
                (lblLogin.getText().toString().length() - 5), lblLogin.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblLogin.setText(spannable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            final FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            Log.d(SignUpDialogFragment.class.getName(), "Exception", ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();
        android.view.Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Full width with height fitted to content, applied each time the dialog resumes.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                getDialog().dismiss();
                break;

            case R.id.btnSubmit:
                // Nothing is sent unless every field passes; isValidate has already marked the
                // first bad field.
                if (isValidate()) {
                    callRegisterUser();
                }
                break;

            case R.id.lblLogin:
                loadLoginDialog();
                getDialog().dismiss();
                break;
        }
    }

    /**
     * Checks the fields in order (user name, e-mail, password); the first failing one gets the
     * error and the focus.
     */
    private boolean isValidate() {
        boolean isValid = false;
        username = txtUserName.getText().toString().trim();
        email = txtEmail.getText().toString().trim();
        // Trimming makes input of only spaces count as empty, and the stored password also loses
        // its outer spaces.
        password = txtPassword.getText().toString().trim();

        // Checks stop at the first failure. For example, with name "sam", an e-mail that
        // UtilityClass.isEmailValid rejects and an empty password, only the e-mail gets an error
        // and focus, and the password is not checked.
        if (TextUtils.isEmpty(username)) {
            txtUserName.setError(getResources().getString(R.string.error_empty_username));
            txtUserName.requestFocus();
        } else if (TextUtils.isEmpty(email)) {
            txtEmail.setError(getResources().getString(R.string.error_empty_email));
            txtEmail.requestFocus();
        } else if (!UtilityClass.isEmailValid(email)) {
            txtEmail.setError(getResources().getString(R.string.error_valid_email));
            txtEmail.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            txtPassword.setError(getResources().getString(R.string.error_empty_password));
            txtPassword.requestFocus();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Registers the account; on success the user is logged in exactly as after validateuser
     * (preferences, drawer title, listener, toast, dismiss). Otherwise the server's message is
     * shown.
     */
    private void callRegisterUser() {
        ((MainActivity) getActivity()).showProgress();
        // The progress indicator is already showing at this point, so each branch below, including
        // the offline one, hides it again.
        RegisteruserRequsetParser requsetParser = new RegisteruserRequsetParser();
        requsetParser.setUserName(username);
        requsetParser.setEmailID(email);
        requsetParser.setUserPassword(password);
        requsetParser.setRegistrationModeID(LOGIN_TYPE);
        requsetParser.setLoginFrom("Android");

        // When offline, no call is made; the else branch hides the progress and shows a toast.
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<RegisterUserResponseParser> respnseCall = apiInterfaceLive.registerUser(requsetParser);
            respnseCall.enqueue(new Callback<RegisterUserResponseParser>() {
                @Override
                public void onResponse(Call<RegisterUserResponseParser> call, Response<RegisterUserResponseParser> response) {
                    // Hidden before the visibility check, so the indicator clears even if this
                    // dialog has gone away meanwhile.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // The result is dropped when the body is null, the activity is gone or
                    // finishing, or the dialog is no longer visible, for example after it was
                    // closed while the request ran. Retrofit leaves body() null for an HTTP error
                    // status, so such replies are dropped too.
                    if (null != response && null != response.body() && null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                        Boolean isSuccess = response.body().getIsSuccess();
                        // getData() is read for id, name and e-mail only on success; a rejected
                        // reply goes straight to the message toast.
                        if (isSuccess) {
                            preferences.setLoginType(LOGIN_TYPE);
                            preferences.setIsLoggedIn(true);
                            preferences.setUserId(response.body().getData().getUserID());
                            preferences.setUserName(response.body().getData().getUserName());
                            preferences.setEmailID(response.body().getData().getEmailID());
                            MainActivity.setNavItemChange();

                            if (mOnSuccessFullLoginListner != null) {
                                mOnSuccessFullLoginListner.loggedInSuccessFull(response.body().getData().getUserID());
                            }

                            UtilityClass.showToast(getActivity(), response.body().getMessage());
                            // Dismissed only on success; after a rejection the dialog stays open
                            // with the entered values for another try.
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
                    if (null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                        // Any transport or parsing failure reported by Retrofit gets this same
                        // generic toast.
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }
                }
            });
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
            }
            if (null != getActivity() && !getActivity().isFinishing() && isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    private void loadLoginDialog() {
        // Skipped when the activity is null or finishing, though onClick still dismisses this
        // dialog afterwards.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Passing the same listener means a login completed there reaches whoever opened
            // sign-up.
            LogInDialogFragment loginDialogFragment = new LogInDialogFragment(mOnSuccessFullLoginListner);
            loginDialogFragment.show(fm, "myAccountLoginDialog");
        }
    }
}
