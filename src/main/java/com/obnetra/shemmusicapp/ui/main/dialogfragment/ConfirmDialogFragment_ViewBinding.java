/*
 * ButterKnife.bind in ConfirmDialogFragment.onCreateView creates this object, and the fragment
 * calls its unbind from onDestroyView. The fragment's view fields are therefore set only for one
 * view lifetime.
 */
package com.obnetra.shemmusicapp.ui.main.dialogfragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

/**
 * Looks up the dialog's title, message and two buttons in the inflated layout and clears them on
 * unbind.
 */
public class ConfirmDialogFragment_ViewBinding implements Unbinder {
  private ConfirmDialogFragment target;

  public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment target, View source) {
    this.target = target;

    // The field name string goes into the exception message if the lookup fails.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblMessage = Utils.findRequiredViewAsType(source, R.id.lblMessage, "field 'lblMessage'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmDialogFragment target = this.target;
    // Makes unbind single-use; the target is then released so the binding stops holding the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblMessage = null;
    target.btnOk = null;
    target.btnCancel = null;
  }
}
