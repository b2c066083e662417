/*
 * Connects RadioNestedAdapter.ViewHolder's title, nested grid and shimmer fields to views found by
 * id in the section row, and releases them on unbind. A missing view, or a view of the wrong type,
 * raises an exception during construction. @UiThread marks the constructor for the main thread,
 * and @CallSuper requires any override of unbind to call this one. A second unbind throws because
 * target has already been cleared.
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

public class RadioNestedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RadioNestedAdapter.ViewHolder target;

  @UiThread
  public RadioNestedAdapter$ViewHolder_ViewBinding(RadioNestedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lblAlbumTitle = Utils.findRequiredViewAsType(source, R.id.lblAlbumTitle, "field 'lblAlbumTitle'", TextView.class);
    target.gvChildAlbum = Utils.findRequiredViewAsType(source, R.id.gvChildAlbum, "field 'gvChildAlbum'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioNestedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAlbumTitle = null;
    target.gvChildAlbum = null;
    target.shimmerLayout = null;
  }
}
