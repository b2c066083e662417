/*
 * Fills the activity's four Butterknife fields with views looked up by id and clears them again on
 * unbind; each lookup is optional, so a missing view leaves its field null.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * With no explicit root given, views are searched under the window's decor view.
   */
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.btnQueue = Utils.findOptionalViewAsType(source, R.id.btnQueue, "field 'btnQueue'", Button.class);
    target.rvQueue = Utils.findOptionalViewAsType(source, R.id.rvQueue, "field 'rvQueue'", RecyclerView.class);
    target.rlSeekBar = Utils.findOptionalViewAsType(source, R.id.rlSeekBar, "field 'rlSeekBar'", RelativeLayout.class);
    target.imgBack = Utils.findOptionalViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQueue = null;
    target.rvQueue = null;
    target.rlSeekBar = null;
    target.imgBack = null;
  }
}
