/*
 * Binds each view field of LogInDialogFragment to its view in the inflated layout by resource id,
 * and clears the fields again. The constructor is reached through ButterKnife.bind in
 * onCreateView. It looks up all ten ids and fails if any view is missing or has another type.
 * unbind is called from onDestroyView and sets those fields to null, so the fragment keeps no
 * views once its view is gone.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.obnetra.shemmusicapp.R;

public class LogInDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses this to detect a second call.
   */
  private LogInDialogFragment target;

  public LogInDialogFragment_ViewBinding(LogInDialogFragment target, View source) {
    this.target = target;

    // If the id is not in the layout, or the view cannot be cast to the given class, this throws,
    // and the quoted field name appears in the error.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.chkShowPassword = Utils.findRequiredViewAsType(source, R.id.chkShowPassword, "field 'chkShowPassword'", AppCompatCheckBox.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    target.btnGoogleSignIn = Utils.findRequiredViewAsType(source, R.id.btnGoogleSignIn, "field 'btnGoogleSignIn'", SignInButton.class);
    target.lblCreateAccount = Utils.findRequiredViewAsType(source, R.id.lblCreateAccount, "field 'lblCreateAccount'", TextView.class);
    target.lblForgotPassword = Utils.findRequiredViewAsType(source, R.id.lblForgotPassword, "field 'lblForgotPassword'", TextView.class);
    target.lblForgotUserName = Utils.findRequiredViewAsType(source, R.id.lblForgotUserName, "field 'lblForgotUserName'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", TextView.class);
    target.btnFaceBookSignIn = Utils.findRequiredViewAsType(source, R.id.btnFaceBookSignIn, "field 'btnFaceBookSignIn'", LoginButton.class);
  }

  @Override
  public void unbind() {
    LogInDialogFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding drops its reference to the fragment.
    this.target = null;

    target.txtUserName = null;
    target.txtPassword = null;
    target.chkShowPassword = null;
    target.btnSignIn = null;
    target.btnGoogleSignIn = null;
    target.lblCreateAccount = null;
    target.lblForgotPassword = null;
    target.lblForgotUserName = null;
    target.btnClose = null;
    target.btnFaceBookSignIn = null;
  }
}
