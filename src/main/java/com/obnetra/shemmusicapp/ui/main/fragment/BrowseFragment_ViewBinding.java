/*
 * Links BrowseFragment's tab container and pager to the views with matching ids, leaving a field
 * null if its view is missing. unbind nulls both fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class BrowseFragment_ViewBinding implements Unbinder {
  private BrowseFragment target;

  @UiThread
  public BrowseFragment_ViewBinding(BrowseFragment target, View source) {
    this.target = target;

    target.browseTabs = Utils.findOptionalViewAsType(source, R.id.browseTabs, "field 'browseTabs'", ViewGroup.class);
    target.browsePager = Utils.findOptionalViewAsType(source, R.id.browsePager, "field 'browsePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseTabs = null;
    target.browsePager = null;
  }
}
