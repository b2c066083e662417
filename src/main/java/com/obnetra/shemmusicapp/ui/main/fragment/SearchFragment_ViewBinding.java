/*
 * Binds and clears SearchFragment's five view fields. The constructor looks up each one by id in
 * the inflated view, and unbind nulls them, throwing IllegalStateException if called twice.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when the id is missing. The
    // list, search field, back button and message text must therefore be in the layout.
    target.rvSearchView = Utils.findRequiredViewAsType(source, R.id.rvSearchView, "field 'rvSearchView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.txtNoContent = Utils.findRequiredViewAsType(source, R.id.txtNoContent, "field 'txtNoContent'", TextView.class);
    // Only the ad container is optional, and it stays null when it is absent.
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchView = null;
    target.mSearchView = null;
    target.btnBack = null;
    target.txtNoContent = null;
    target.mAdViewBottom = null;
  }
}
