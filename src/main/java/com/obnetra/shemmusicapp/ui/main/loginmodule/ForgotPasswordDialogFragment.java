/*
 * Shows a dialog that takes an email address, checks it, and sends a forgot-password request
 * through Retrofit, with links that swap it for the sign-up or login dialog. onCreateView binds
 * the views with ButterKnife, then initializeComponents colors the link text and gets the API
 * client, and setListeners routes all four clicks to onClick. Submit runs isValidate and, only
 * when that passes, callForgotPass. Its callbacks hide the host MainActivity's progress and report
 * the outcome as a toast or as an error on the email field. Binding must come first, because every
 * later step reads the bound fields.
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
import com.obnetra.shemmusicapp.data.model.api.forgotpassword.ForgotPasswordRequestParser;
import com.obnetra.shemmusicapp.data.model.api.forgotpassword.ForgotPasswordResponseParser;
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
 *              Class is used for Forgot Password as dialogfragment.
 *
 *     Referenced Layout: fragment_forgot_password_dialog.xml
 *
 *     Java Classes used:
 *              LogInDialogFragment
 *              SignUpDialogFragment
 *
 * </pre>
 */
public class ForgotPasswordDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.lblCreateAccount)
    public TextView lblCreateAccount;

    @BindView(R.id.lblLogin)
    public TextView lblLogin;

    @BindView(R.id.btnClose)
    public TextView btnClose;

    @BindView(R.id.txtEmail)
    public EditText txtEmail;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    /**
     * Set in initializeComponents and read only by callForgotPass, so it is null until
     * onCreateView has run.
     */
    APIInterface apiInterfaceLive;

    /**
     * Held from onCreateView so onDestroyView can unbind, which nulls every bound view field; a
     * second unbind throws.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View dialogView = inflater.inflate(R.layout.fragment_forgot_password_dialog, container, false);
        unbinder = ButterKnife.bind(this, dialogView);
        // Taps outside no longer dismiss the dialog; the close button and the two links do.
        getDialog().setCanceledOnTouchOutside(false);
        // Must follow the bind call, since both steps dereference bound views that are null before
        // it.
        initializeComponents();
        setListeners();
        return dialogView;
    }

    protected void initializeComponents() {
        setSpanningText();
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
    }

    protected void setListeners() {
        btnClose.setOnClickListener(this);
        lblCreateAccount.setOnClickListener(this);
        lblLogin.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void setSpanningText() {

        Spannable WordtoSpantwo = new SpannableString(lblCreateAccount.getText().toString());

        // Colors characters 11 to 24, because the end index 25 is exclusive. This fixed range
        // needs the label text to be at least 25 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        WordtoSpantwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clickLinkUrl)),
                11, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblCreateAccount.setText(WordtoSpantwo);

        Spannable WordtoSpanthree = new SpannableString(lblLogin.getText().toString());

        // Colors the last five characters whatever the length: a 20-character label gets indexes
        // 15 to 19. A label shorter than five characters gives a negative start, and setSpan
        // throws.
        WordtoSpanthree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clickLinkUrl)),
                (lblLogin.getText().toString().length() - 5), lblLogin.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblLogin.setText(WordtoSpanthree);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            // The add is committed with commitAllowingStateLoss, so it succeeds even after the
            // activity has saved its state, where commit would throw; the dialog may then not be
            // restored. Any IllegalStateException raised here is only logged, and the dialog does
            // not appear.
            final FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            Log.d(LogInDialogFragment.class.getName(), "Exception", ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();
        android.view.Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Applied on every resume: the window spans the full screen width, takes only its
        // content's height and sits centered.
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
                if (isValidate()) {
                    callForgotPass();
                }
                break;

            case R.id.lblCreateAccount:
                // The new dialog is added through the activity's fragment manager before this one
                // is dismissed. If the activity is finishing, nothing new opens, but this dialog
                // still closes.
                loadSignUpDialog();
                getDialog().dismiss();
                break;

            case R.id.lblLogin:

                loadLoginDialog();
                getDialog().dismiss();
                break;
        }
    }

    private boolean isValidate() {
        final String email = txtEmail.getText().toString().trim();
        boolean result = false;

        // Each failing branch puts its message on the field and focuses it. The result is true
        // only when the text is non-empty and UtilityClass.isEmailValid accepts it.
        if (TextUtils.isEmpty(email)) {
            txtEmail.setError(getResources().getString(R.string.error_empty_email));
            txtEmail.requestFocus();
            result = false;

        } else if (!UtilityClass.isEmailValid(email)) {
            txtEmail.setError(getResources().getString(R.string.error_valid_email));
            txtEmail.requestFocus();
            result = false;

        } else {

            result = true;

        }

        return result;
    }

    /**
     * Shows the progress indicator before the connectivity check and casts the host to
     * MainActivity. Every path hides it again.
     */
    private void callForgotPass() {
        ((MainActivity) getActivity()).showProgress();

        final ForgotPasswordRequestParser requestParser = new ForgotPasswordRequestParser();
        // Sends the address trimmed, as validation checked it.
        requestParser.setEmailID(txtEmail.getText().toString().trim());

        // With no connection, no request is made; the else branch only hides progress and shows a
        // toast.
        if (UtilityClass.isConnectedToNetwork(getActivity())) {

            Call<ForgotPasswordResponseParser> responseForgotPObj = apiInterfaceLive.forgotpassword(requestParser);

            // enqueue runs the call in the background, and Retrofit on Android delivers the
            // callbacks on the main thread, so they may touch views.
            responseForgotPObj.enqueue(new Callback<ForgotPasswordResponseParser>() {
                @Override
                public void onResponse(Call<ForgotPasswordResponseParser> call, Response<ForgotPasswordResponseParser> response) {
                    // Progress is hidden before any other check, so it clears even if the dialog
                    // has gone. The instanceof test is false for a null activity, which guards the
                    // cast.
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();

                    // All conditions must hold. A null body, which Retrofit gives for non-2xx
                    // responses, shows nothing more.
                    if (null != response && null != response.body() && getActivity() != null && !getActivity().isFinishing() && isVisible()) {

                        // On success the server message is toasted and the dialog closes.
                        // Otherwise the message becomes the field error and the dialog stays open
                        // for another try.
                        if (response.body().getIsSuccess()) {

                            UtilityClass.showToast(getActivity(), response.body().getMessage());
                            getDialog().dismiss();

                        } else {

                            txtEmail.setError(response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ForgotPasswordResponseParser> call, Throwable t) {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();

                    // isVisible is false once the dialog has been dismissed during the request, so
                    // no toast appears for a closed dialog.
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {

                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }

                    t.getMessage();
                }
            });
        } else {
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).hideProgress();

            if (getActivity() != null && !getActivity().isFinishing()  && isVisible()) {

                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    private void loadLoginDialog() {
        // Opens nothing when the activity is null or finishing; otherwise the login dialog is
        // added under its tag.
        if (getActivity() != null && !getActivity().isFinishing()) {

            FragmentManager fm = getActivity().getSupportFragmentManager();
            LogInDialogFragment loginDialogFragment = new LogInDialogFragment();
            loginDialogFragment.show(fm, "myAccountLoginDialog");
        }
    }

    private void loadSignUpDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {

            FragmentManager fm = getActivity().getSupportFragmentManager();
            SignUpDialogFragment signUpDialogFragment = new SignUpDialogFragment();
            signUpDialogFragment.show(fm, "myAccountSignupDialog");
        }
    }
}
