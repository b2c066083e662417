/*
 * Shows a dialog that takes an email address, checks it, and asks the server through Retrofit to
 * recover the user name, with links that replace it by the login or sign-up dialog. ButterKnife
 * binds the views in onCreateView, then initializeComponents colors the link labels and gets the
 * API client, and setListeners routes four clicks to onClick. A valid submit calls
 * callForgotUserName. Its callbacks hide MainActivity's progress and then toast the result or show
 * the server's message on the cleared email field.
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
import com.obnetra.shemmusicapp.data.model.api.forgotusername.ForgotUserNameRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.forgotusername.ForgotUserNameResponseParser;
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
 *              Class is used for Forgot Username as dialogfragment.
 *
 *     Referenced Layout: fragment_forgot_username_dialog.xml
 *
 *     Java Classes used:
 *              LogInDialogFragment
 *              SignUpDialogFragment
 *
 * </pre>
 */
public class ForgotUserNameDialogFragment extends DialogFragment implements View.OnClickListener {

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
     * Created by the bind call in onCreateView and released in onDestroyView; unbinding nulls the
     * bound views and may happen only once.
     */
    private Unbinder unbinder;

    /**
     * Assigned in initializeComponents and used only by callForgotUserName, so it is null before
     * onCreateView.
     */
    APIInterface apiInterfaceLive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View dialogView = inflater.inflate(R.layout.fragment_forgot_username_dialog, container, false);
        unbinder = ButterKnife.bind(this, dialogView);
        // Outside taps do not close the dialog; closing takes the close button or a link.
        getDialog().setCanceledOnTouchOutside(false);

        // Runs after binding, since coloring the labels and setting listeners both read the bound
        // fields.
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

        // Colors characters 11 to 24, because the end index 25 is exclusive. A label shorter than
        // 25 characters makes setSpan throw IndexOutOfBoundsException.
        WordtoSpantwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clickLinkUrl)),
                11, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblCreateAccount.setText(WordtoSpantwo);

        Spannable WordtoSpanthree = new SpannableString(lblLogin.getText().toString());

        // Colors the last five characters: a 12-character label gets indexes 7 to 11. A label
        // under five characters yields a negative start, and setSpan throws.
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
            // The add is committed with commitAllowingStateLoss, so showing works even after state
            // is saved, where commit would throw; the dialog is then not restored. An
            // IllegalStateException is caught and logged, and nothing is shown.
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

        int width = size.x;

        // Reapplied on each resume: full screen width, height wrapping the content, centered on
        // screen.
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
                    callForgotUserName();
                }
                break;

            case R.id.lblCreateAccount:
                // The next dialog is opened on the activity's fragment manager before this one is
                // dismissed. This dialog closes even when the guard in the loader opens nothing.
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

        // Each failure sets its error message and focuses the field. The result is true only for
        // non-empty text that UtilityClass.isEmailValid accepts.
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
     * The host is cast to MainActivity to show progress before any network check. Every path
     * hides it again.
     */
    private void callForgotUserName() {

        ((MainActivity) getActivity()).showProgress();

        final ForgotUserNameRequsetParser requestParser = new ForgotUserNameRequsetParser();
        // Sends the address trimmed, as validation checked it.
        requestParser.setEmailID(txtEmail.getText().toString().trim());

        // Offline, no request is sent; the else branch hides progress and shows a toast.
        if (UtilityClass.isConnectedToNetwork(getActivity())) {

            Call<ForgotUserNameResponseParser> responseFuser = apiInterfaceLive.forgotUserName(requestParser);

            // The call runs in the background, and Retrofit on Android delivers onResponse and
            // onFailure on the main thread, where views may be updated.
            responseFuser.enqueue(new Callback<ForgotUserNameResponseParser>() {

                @Override
                public void onResponse(Call<ForgotUserNameResponseParser> call, Response<ForgotUserNameResponseParser> response) {
                    // Progress is hidden first, so it clears even when the dialog is gone. The
                    // instanceof test also rejects a null activity before the cast.
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();

                    // A null body, as for non-2xx responses, or a hidden dialog makes the rest a
                    // no-op.
                    if (null != response && null != response.body() && getActivity() != null && !getActivity().isFinishing() && isVisible()) {

                        // Success toasts the server message and closes the dialog. Any other
                        // result keeps it open with that message as the field error.
                        if (response.body().getIsSuccess()) {

                            UtilityClass.showToast(getActivity(), response.body().getMessage());
                            getDialog().dismiss();

                        } else {
                            // The entry is cleared before the error is set, so the message shows
                            // on an empty field ready for a new address.
                            txtEmail.setText("");
                            txtEmail.setError(response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ForgotUserNameResponseParser> call, Throwable t) {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();

                    // isVisible turns false if the dialog was dismissed while the call ran, which
                    // suppresses the toast.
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

        // Skips opening when the activity is null or finishing; otherwise the login dialog is
        // added under its tag.
        if (getActivity() != null && !getActivity().isFinishing()) {

            FragmentManager fm = getActivity().getSupportFragmentManager();
            LogInDialogFragment loginDialogFragment = new LogInDialogFragment();
            loginDialogFragment.show(fm, "myAccountLoginDialog");
        }
    }

    private void loadSignUpDialog() {

        // Uses the same guard as loadLoginDialog, then opens SignUpDialogFragment under its own
        // tag.
        if (getActivity() != null && !getActivity().isFinishing()) {

            FragmentManager fm = getActivity().getSupportFragmentManager();
            SignUpDialogFragment signUpDialogFragment = new SignUpDialogFragment();
            signUpDialogFragment.show(fm, "myAccountSignupDialog");
        }
    }
}
