/*
 * Fills and clears RegionalInnerFragment's three view fields for ButterKnife. The constructor
 * looks up each one by id in the inflated view, and unbind nulls them so the fragment holds no
 * views after its view is gone.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class RegionalInnerFragment_ViewBinding implements Unbinder {
  private RegionalInnerFragment target;

  public RegionalInnerFragment_ViewBinding(RegionalInnerFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent from the layout, instead of
    // throwing.
    target.rvLanguages = Utils.findOptionalViewAsType(source, R.id.rvLanguages, "field 'rvLanguages'", RecyclerView.class);
    target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RegionalInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguages = null;
    target.lblErrorMessage = null;
    target.mAdViewBottom = null;
  }
}
