/*
 * Butter Knife view binding for RegionalFragment. The constructor assigns the list, error label
 * and ad container from the inflated source, each optional and null when absent. unbind clears
 * them and the target.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class RegionalFragment_ViewBinding implements Unbinder {
  private RegionalFragment target;

  public RegionalFragment_ViewBinding(RegionalFragment target, View source) {
    this.target = target;

    target.rvLanguages = Utils.findOptionalViewAsType(source, R.id.rvLanguages, "field 'rvLanguages'", RecyclerView.class);
    target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RegionalFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguages = null;
    target.lblErrorMessage = null;
    target.mAdViewBottom = null;
  }
}
