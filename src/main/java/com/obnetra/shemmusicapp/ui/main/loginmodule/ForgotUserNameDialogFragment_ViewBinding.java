/*
 * Wires ForgotUserNameDialogFragment to its inflated layout. The constructor finds each of the
 * five views by id in source and assigns it to the matching public field, failing if an id is
 * missing or the view has another type. unbind undoes the wiring by nulling those fields and its
 * own target reference.
 */
package com.obnetra.shemmusicapp.ui.main.loginmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class ForgotUserNameDialogFragment_ViewBinding implements Unbinder {
  private ForgotUserNameDialogFragment target;

  public ForgotUserNameDialogFragment_ViewBinding(ForgotUserNameDialogFragment target,
      View source) {
    this.target = target;

    target.lblCreateAccount = Utils.findRequiredViewAsType(source, R.id.lblCreateAccount, "field 'lblCreateAccount'", TextView.class);
    target.lblLogin = Utils.findRequiredViewAsType(source, R.id.lblLogin, "field 'lblLogin'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotUserNameDialogFragment target = this.target;
    // Since target is nulled on the first call, calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblCreateAccount = null;
    target.lblLogin = null;
    target.btnClose = null;
    target.txtEmail = null;
    target.btnSubmit = null;
  }
}
