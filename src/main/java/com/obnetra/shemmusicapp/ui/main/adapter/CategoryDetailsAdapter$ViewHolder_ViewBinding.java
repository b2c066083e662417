/*
 * Connects a CategoryDetailsAdapter.ViewHolder to the image, title and shimmer views in its row.
 * Each lookup checks both the id and the class, and fails on a missing or mismatched view. unbind
 * clears the three fields along with the held target, and a repeat call throws
 * IllegalStateException because the target is already null.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;

public class CategoryDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryDetailsAdapter.ViewHolder target;

  public CategoryDetailsAdapter$ViewHolder_ViewBinding(CategoryDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    CategoryDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null target is the marker that the bindings have already been cleared.
    this.target = null;

    target.imageViewIcon = null;
    target.textViewName = null;
    target.shimmerLayout = null;
  }
}
