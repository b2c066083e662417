package com.obnetra.shemmusicapp.ui.main.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

/**
 * Looks up the dialog's title, text and close button in the inflated layout and clears them on
 * unbind.
 */
public class PrivacyPoliciseDialogFragment_ViewBinding implements Unbinder {
  private PrivacyPoliciseDialogFragment target;

  public PrivacyPoliciseDialogFragment_ViewBinding(PrivacyPoliciseDialogFragment target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblContent = Utils.findRequiredViewAsType(source, R.id.lblContent, "field 'lblContent'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPoliciseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblContent = null;
    target.btnClose = null;
  }
}
