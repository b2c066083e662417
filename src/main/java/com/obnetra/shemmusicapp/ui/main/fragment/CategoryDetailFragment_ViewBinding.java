/*
 * Copies five views from an inflated category-detail layout into CategoryDetailFragment's public
 * fields, and nulls them again on unbind. ButterKnife.bind in the fragment's onCreateView creates
 * it, and the returned Unbinder is the one onDestroyView calls.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class CategoryDetailFragment_ViewBinding implements Unbinder {
  private CategoryDetailFragment target;

  public CategoryDetailFragment_ViewBinding(CategoryDetailFragment target, View source) {
    this.target = target;

    // A missing id leaves the field null instead of failing; the quoted text names the field in
    // the error raised when the view has the wrong type.
    target.gridview = Utils.findOptionalViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
    target.llTitle = Utils.findOptionalViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
    target.btnBack = Utils.findOptionalViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.lblCatTitle = Utils.findOptionalViewAsType(source, R.id.lblCatTitle, "field 'lblCatTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryDetailFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.llTitle = null;
    target.mAdViewBottom = null;
    target.btnBack = null;
    target.lblCatTitle = null;
  }
}
