/*
 * Binds the title, "view all" button, child list and shimmer views of a
 * CategoryListAdapter.ViewHolder from its row view and clears them again on unbind. Every field is
 * required, so item_category_list must contain all four ids with matching view types or binding
 * throws. The constructor is meant for the main thread, and subclasses that override unbind must
 * call it.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ViewHolder target;

  @UiThread
  public CategoryListAdapter$ViewHolder_ViewBinding(CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lblAlbumTitle = Utils.findRequiredViewAsType(source, R.id.lblAlbumTitle, "field 'lblAlbumTitle'", TextView.class);
    target.btnViewAll = Utils.findRequiredViewAsType(source, R.id.btnViewAll, "field 'btnViewAll'", TextView.class);
    target.gvChildAlbum = Utils.findRequiredViewAsType(source, R.id.gvChildAlbum, "field 'gvChildAlbum'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAlbumTitle = null;
    target.btnViewAll = null;
    target.gvChildAlbum = null;
    target.shimmerLayout = null;
  }
}
