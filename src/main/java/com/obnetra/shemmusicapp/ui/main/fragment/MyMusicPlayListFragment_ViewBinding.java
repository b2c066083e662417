/*
 * Generated ButterKnife binding for the playlist fragment. The constructor looks up the playlist
 * list and the ad container in the inflated view and writes them into the fragment's public
 * fields; unbind sets them back to null.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class MyMusicPlayListFragment_ViewBinding implements Unbinder {
  private MyMusicPlayListFragment target;

  public MyMusicPlayListFragment_ViewBinding(MyMusicPlayListFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null if the id is not in the layout.
    target.rvPlayList = Utils.findOptionalViewAsType(source, R.id.rvPlayList, "field 'rvPlayList'", RecyclerView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyMusicPlayListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayList = null;
    target.mAdViewBottom = null;
  }
}
