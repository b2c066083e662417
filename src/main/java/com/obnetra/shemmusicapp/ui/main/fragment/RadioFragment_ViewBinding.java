/*
 * Butter Knife view binding for RadioFragment. The constructor looks up three optional views in
 * the inflated source view and stores them in the fragment's fields. unbind nulls those fields and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  public RadioFragment_ViewBinding(RadioFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout lacks the id, so a missing view
    // does not throw here.
    target.gridRadio = Utils.findOptionalViewAsType(source, R.id.gridRadio, "field 'gridRadio'", RecyclerView.class);
    target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RadioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridRadio = null;
    target.lblErrorMessage = null;
    target.mAdViewBottom = null;
  }
}
