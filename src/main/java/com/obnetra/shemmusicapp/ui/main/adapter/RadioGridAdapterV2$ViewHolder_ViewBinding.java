/*
 * Connects RadioGridAdapterV2.ViewHolder's icon, name and shimmer fields to views found by id
 * inside the row, and releases them again on unbind. The constructor throws if any id is absent or
 * if its view has another type. unbind can run only once, since it clears target and a second call
 * throws.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;

public class RadioGridAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private RadioGridAdapterV2.ViewHolder target;

  public RadioGridAdapterV2$ViewHolder_ViewBinding(RadioGridAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message raised when the lookup fails.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    RadioGridAdapterV2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewName = null;
    target.shimmerLayout = null;
  }
}
