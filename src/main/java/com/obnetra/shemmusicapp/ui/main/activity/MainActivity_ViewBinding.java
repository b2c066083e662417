/*
 * Connects MainActivity's view fields to views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under that root and casts it to the field's type, leaving a field null when the
 * id is absent. unbind clears every field and the stored target, and it may be called only once
 * per binding.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as released.
   */
  private MainActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set before this
   * runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Optional lookups return null for missing ids, so layouts that lack some of these views still
   * bind.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findOptionalViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblVersionName = Utils.findOptionalViewAsType(source, R.id.lblVersionName, "field 'lblVersionName'", TextView.class);
    target.img_navigation_browse = Utils.findOptionalViewAsType(source, R.id.img_navigation_browse, "field 'img_navigation_browse'", ImageView.class);
    target.img_navigation_home = Utils.findOptionalViewAsType(source, R.id.img_navigation_home, "field 'img_navigation_home'", ImageView.class);
    target.img_navigation_language = Utils.findOptionalViewAsType(source, R.id.img_navigation_language, "field 'img_navigation_language'", ImageView.class);
    target.img_navigation_myMusic = Utils.findOptionalViewAsType(source, R.id.img_navigation_myMusic, "field 'img_navigation_myMusic'", ImageView.class);
    target.img_navigation_radio = Utils.findOptionalViewAsType(source, R.id.img_navigation_radio, "field 'img_navigation_radio'", ImageView.class);
    target.linAccount = Utils.findOptionalViewAsType(source, R.id.linAccount, "field 'linAccount'", LinearLayout.class);
    target.linHome = Utils.findOptionalViewAsType(source, R.id.linHome, "field 'linHome'", LinearLayout.class);
    target.linLanguage = Utils.findOptionalViewAsType(source, R.id.linLanguage, "field 'linLanguage'", LinearLayout.class);
    target.linRadio = Utils.findOptionalViewAsType(source, R.id.linRadio, "field 'linRadio'", LinearLayout.class);
    target.linTalk = Utils.findOptionalViewAsType(source, R.id.linTalk, "field 'linTalk'", LinearLayout.class);
    target.txt_bottomAccount = Utils.findOptionalViewAsType(source, R.id.txt_bottomAccount, "field 'txt_bottomAccount'", TextView.class);
    target.txt_bottomHome = Utils.findOptionalViewAsType(source, R.id.txt_bottomHome, "field 'txt_bottomHome'", TextView.class);
    target.txt_bottomRadio = Utils.findOptionalViewAsType(source, R.id.txt_bottomRadio, "field 'txt_bottomRadio'", TextView.class);
    target.txt_bottomTalk = Utils.findOptionalViewAsType(source, R.id.txt_bottomTalk, "field 'txt_bottomTalk'", TextView.class);
    target.lblMainTitle = Utils.findOptionalViewAsType(source, R.id.lblMainTitle, "field 'lblMainTitle'", TextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds a reference to the activity.
    this.target = null;

    // Dropping the view references leaves the activity holding no views from the released layout.
    target.drawer = null;
    target.toolbar = null;
    target.lblVersionName = null;
    target.img_navigation_browse = null;
    target.img_navigation_home = null;
    target.img_navigation_language = null;
    target.img_navigation_myMusic = null;
    target.img_navigation_radio = null;
    target.linAccount = null;
    target.linHome = null;
    target.linLanguage = null;
    target.linRadio = null;
    target.linTalk = null;
    target.txt_bottomAccount = null;
    target.txt_bottomHome = null;
    target.txt_bottomRadio = null;
    target.txt_bottomTalk = null;
    target.lblMainTitle = null;
    target.progressBar = null;
  }
}
