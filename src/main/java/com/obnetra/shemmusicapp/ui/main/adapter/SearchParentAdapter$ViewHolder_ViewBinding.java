/*
 * Binds a SearchParentAdapter holder to its row views. The constructor finds the title, nested
 * grid and shimmer views by ID and casts them, and unbind sets the three fields back to null.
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

public class SearchParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchParentAdapter.ViewHolder target;

  @UiThread
  public SearchParentAdapter$ViewHolder_ViewBinding(SearchParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field name appears in that error.
    target.lblAlbumTitle = Utils.findRequiredViewAsType(source, R.id.lblAlbumTitle, "field 'lblAlbumTitle'", TextView.class);
    target.gvChildAlbum = Utils.findRequiredViewAsType(source, R.id.gvChildAlbum, "field 'gvChildAlbum'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchParentAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAlbumTitle = null;
    target.gvChildAlbum = null;
    target.shimmerLayout = null;
  }
}
