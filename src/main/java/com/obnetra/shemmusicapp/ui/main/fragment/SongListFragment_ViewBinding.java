/*
 * Binds SongListFragment's twelve view fields by id from the inflated view and releases them in
 * unbind. unbind nulls each field and throws IllegalStateException if the binding was already
 * cleared.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.shemmusicapp.R;

public class SongListFragment_ViewBinding implements Unbinder {
  private SongListFragment target;

  public SongListFragment_ViewBinding(SongListFragment target, View source) {
    this.target = target;

    // Every lookup here is optional: a missing id leaves its field null rather than failing, while
    // a view of the wrong type still throws. Code using these fields must therefore cope with null
    // when a layout omits a view.
    target.parentCoordinator = Utils.findOptionalViewAsType(source, R.id.parentCoordinator, "field 'parentCoordinator'", ConstraintLayout.class);
    target.app_bar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // The field name differs from its id here: mImageView is bound to album_art.
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.album_art, "field 'mImageView'", ImageView.class);
    // recyclerViewSong is bound to the id recyclerviewSong, whose casing differs from the field
    // name.
    target.recyclerViewSong = Utils.findOptionalViewAsType(source, R.id.recyclerviewSong, "field 'recyclerViewSong'", RecyclerView.class);
    target.number_of_songs = Utils.findOptionalViewAsType(source, R.id.number_of_songs, "field 'number_of_songs'", TextView.class);
    target.lblAlbumName = Utils.findOptionalViewAsType(source, R.id.lblAlbumName, "field 'lblAlbumName'", TextView.class);
    target.imgAlbumFav = Utils.findOptionalViewAsType(source, R.id.imgAlbumFav, "field 'imgAlbumFav'", ImageView.class);
    target.imgShare = Utils.findOptionalViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.btnPlayAll = Utils.findOptionalViewAsType(source, R.id.btnPlayAll, "field 'btnPlayAll'", Button.class);
    target.nestScroll = Utils.findOptionalViewAsType(source, R.id.nestScroll, "field 'nestScroll'", NestedScrollView.class);
    target.txtNoContent = Utils.findOptionalViewAsType(source, R.id.txtNoContent, "field 'txtNoContent'", TextView.class);
    target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SongListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views makes any later unbind hit the check above and
    // throw.
    this.target = null;

    target.parentCoordinator = null;
    target.app_bar = null;
    target.mImageView = null;
    target.recyclerViewSong = null;
    target.number_of_songs = null;
    target.lblAlbumName = null;
    target.imgAlbumFav = null;
    target.imgShare = null;
    target.btnPlayAll = null;
    target.nestScroll = null;
    target.txtNoContent = null;
    target.mAdViewBottom = null;
  }
}
