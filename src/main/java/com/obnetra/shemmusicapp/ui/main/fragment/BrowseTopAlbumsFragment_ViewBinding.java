/*
 * Generated ButterKnife binder that copies three views from the inflated layout into the
 * fragment's public fields and sets them back to null on unbind.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class BrowseTopAlbumsFragment_ViewBinding implements Unbinder {
  private BrowseTopAlbumsFragment target;

  public BrowseTopAlbumsFragment_ViewBinding(BrowseTopAlbumsFragment target, View source) {
    this.target = target;

    // Optional lookup: a layout without this id leaves the field null instead of throwing.
    target.topAlbumGrid = Utils.findOptionalViewAsType(source, R.id.topAlbumGrid, "field 'topAlbumGrid'", RecyclerView.class);
    target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BrowseTopAlbumsFragment target = this.target;
    // A second unbind is an error, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topAlbumGrid = null;
    target.lblErrorMessage = null;
    target.mAdViewBottom = null;
  }
}
