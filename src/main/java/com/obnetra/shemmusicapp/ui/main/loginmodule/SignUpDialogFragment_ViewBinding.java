/*
 * ButterKnife.bind in SignUpDialogFragment.onCreateView creates this object, and its unbind is
 * called from the fragment's onDestroyView. The fragment's listeners and validation use the views
 * stored here, so they are valid only between those two calls.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

/**
 * Looks up the fragment's six views in the inflated layout and clears them on unbind.
 * findRequiredViewAsType throws if an id is missing or the view has a different type.
 */
public class SignUpDialogFragment_ViewBinding implements Unbinder {
  private SignUpDialogFragment target;

  public SignUpDialogFragment_ViewBinding(SignUpDialogFragment target, View source) {
    this.target = target;

    target.lblLogin = Utils.findRequiredViewAsType(source, R.id.lblLogin, "field 'lblLogin'", TextView.class);
    // lblLogin and btnClose are bound as TextView and the submit control as Button, so the
    // layout's views must be of these types.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SignUpDialogFragment target = this.target;
    // unbind works once; the target is then dropped so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblLogin = null;
    target.btnClose = null;
    target.txtUserName = null;
    target.txtEmail = null;
    target.txtPassword = null;
    target.btnSubmit = null;
  }
}
