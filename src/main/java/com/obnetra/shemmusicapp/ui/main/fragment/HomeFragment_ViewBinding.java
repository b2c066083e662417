/*
 * Fills HomeFragment's nineteen view fields from an inflated home layout and nulls the same
 * nineteen on unbind, in the same ButterKnife pattern as the category-detail binding. The fields
 * fall into groups: the top-charts and top-songs sections, each with a container, a view-all
 * label, a title and a list; an inner-language section with a title, a list and a container; a
 * pager with its indicator; and single views for the bottom sheet, banner, error label, ad
 * container and an image. The fragment keeps the returned Unbinder and calls unbind once when its
 * views go away.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pratik.circleindicator.CircleIndicator;
import com.obnetra.shemmusicapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Every lookup is optional, so a layout without one of these ids leaves that field null and
   * HomeFragment must cope with nulls. The declared type must still match the view's class, or the
   * cast fails with a message that names the field.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvCategoryParent = Utils.findOptionalViewAsType(source, R.id.rvCategoryParent, "field 'rvCategoryParent'", RecyclerView.class);
    // Top-charts group: container, view-all label, title and list; the top-songs group below
    // mirrors it.
    target.layoutTopCharts = Utils.findOptionalViewAsType(source, R.id.layoutTopCharts, "field 'layoutTopCharts'", ConstraintLayout.class);
    target.btnViewAllTopCharts = Utils.findOptionalViewAsType(source, R.id.btnViewAllTopCharts, "field 'btnViewAllTopCharts'", TextView.class);
    target.lblTopChartsTitle = Utils.findOptionalViewAsType(source, R.id.lblTopChartsTitle, "field 'lblTopChartsTitle'", TextView.class);
    target.rvTopCharts = Utils.findOptionalViewAsType(source, R.id.rvTopCharts, "field 'rvTopCharts'", RecyclerView.class);
    target.layoutTopSongs = Utils.findOptionalViewAsType(source, R.id.layoutTopSongs, "field 'layoutTopSongs'", ConstraintLayout.class);
    target.btnViewAllTopSongs = Utils.findOptionalViewAsType(source, R.id.btnViewAllTopSongs, "field 'btnViewAllTopSongs'", TextView.class);
    target.lblTopSongsTitle = Utils.findOptionalViewAsType(source, R.id.lblTopSongsTitle, "field 'lblTopSongsTitle'", TextView.class);
    target.rvTopSongs = Utils.findOptionalViewAsType(source, R.id.rvTopSongs, "field 'rvTopSongs'", RecyclerView.class);
    target.lblInnerLanguageTitle = Utils.findOptionalViewAsType(source, R.id.lblInnerLanguageTitle, "field 'lblInnerLanguageTitle'", TextView.class);
    target.rvInnerLanguage = Utils.findOptionalViewAsType(source, R.id.rvInnerLanguage, "field 'rvInnerLanguage'", RecyclerView.class);
    target.layoutInnerLanguage = Utils.findOptionalViewAsType(source, R.id.layoutInnerLanguage, "field 'layoutInnerLanguage'", ConstraintLayout.class);
    // The pager and its CircleIndicator are bound separately; nothing here connects the indicator
    // to the pager.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.bottomSheetLayout = Utils.findOptionalViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", ConstraintLayout.class);
    // frameBanner is looked up as a RelativeLayout while the bottom ad slot is a FrameLayout, so
    // the layout must declare these two containers with those types.
    target.frameBanner = Utils.findOptionalViewAsType(source, R.id.frameBanner, "field 'frameBanner'", RelativeLayout.class);
    target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
    target.imgAnimUP = Utils.findOptionalViewAsType(source, R.id.imgAnimUP, "field 'imgAnimUP'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, so the fragment stops holding views from a
    // destroyed layout through these fields.
    target.rvCategoryParent = null;
    target.layoutTopCharts = null;
    target.btnViewAllTopCharts = null;
    target.lblTopChartsTitle = null;
    target.rvTopCharts = null;
    target.layoutTopSongs = null;
    target.btnViewAllTopSongs = null;
    target.lblTopSongsTitle = null;
    target.rvTopSongs = null;
    target.lblInnerLanguageTitle = null;
    target.rvInnerLanguage = null;
    target.layoutInnerLanguage = null;
    target.viewPager = null;
    target.indicator = null;
    target.bottomSheetLayout = null;
    target.frameBanner = null;
    target.lblErrorMessage = null;
    target.mAdViewBottom = null;
    target.imgAnimUP = null;
  }
}
