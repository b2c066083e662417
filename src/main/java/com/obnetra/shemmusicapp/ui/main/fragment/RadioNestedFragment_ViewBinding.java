/*
 * Butter Knife view binding for RadioNestedFragment. The constructor assigns six optional views
 * from the inflated source, leaving a field null when the layout lacks its id. unbind clears the
 * same six fields and the target reference. This lets the fragment drop its view references in
 * onDestroyView.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class RadioNestedFragment_ViewBinding implements Unbinder {
  private RadioNestedFragment target;

  public RadioNestedFragment_ViewBinding(RadioNestedFragment target, View source) {
    this.target = target;

    target.rvCategoryParent = Utils.findOptionalViewAsType(source, R.id.rvCategoryParent, "field 'rvCategoryParent'", RecyclerView.class);
    target.bottomSheetLayout = Utils.findOptionalViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", ConstraintLayout.class);
    target.frameBanner = Utils.findOptionalViewAsType(source, R.id.frameBanner, "field 'frameBanner'", RelativeLayout.class);
    target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
    target.imgAnimUP = Utils.findOptionalViewAsType(source, R.id.imgAnimUP, "field 'imgAnimUP'", ImageView.class);
  }

  @Override
  public void unbind() {
    RadioNestedFragment target = this.target;
    // A null target means unbind already ran; a repeated call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryParent = null;
    target.bottomSheetLayout = null;
    target.frameBanner = null;
    target.lblErrorMessage = null;
    target.mAdViewBottom = null;
    target.imgAnimUP = null;
  }
}
