/*
 * Wires a TopChartsAdapter.ViewHolder's three view fields by ID from its row view and clears them
 * on unbind. Each lookup throws an exception naming the field if the view is missing or has
 * another type. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;

public class TopChartsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopChartsAdapter.ViewHolder target;

  public TopChartsAdapter$ViewHolder_ViewBinding(TopChartsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    TopChartsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.imageViewIcon = null;
    target.textViewName = null;
    target.shimmerLayout = null;
  }
}
