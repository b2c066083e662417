/*
 * Generated ButterKnife binding for the recently played fragment. The constructor looks up the
 * song list and the ad container in the inflated view and assigns them to the fragment's public
 * fields; unbind clears them again.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class MyMusicRecentlyPlayedFragment_ViewBinding implements Unbinder {
  private MyMusicRecentlyPlayedFragment target;

  public MyMusicRecentlyPlayedFragment_ViewBinding(MyMusicRecentlyPlayedFragment target,
      View source) {
    this.target = target;

    // An optional lookup lets the id be absent from the layout, and in that case the field stays
    // null.
    target.recyclerviewSong = Utils.findOptionalViewAsType(source, R.id.recyclerviewSong, "field 'recyclerviewSong'", RecyclerView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyMusicRecentlyPlayedFragment target = this.target;
    // Guards against a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewSong = null;
    target.mAdViewBottom = null;
  }
}
