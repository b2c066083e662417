/*
 * Connects MyMusicFavoritesFragment's annotated fields to views in its inflated layout. The
 * constructor looks each of the five ids up in source and assigns the view, cast to the field's
 * type. Optional lookups leave a field null instead of throwing when the id is absent. unbind
 * clears the target and all five fields.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class MyMusicFavoritesFragment_ViewBinding implements Unbinder {
    private MyMusicFavoritesFragment target;

    public MyMusicFavoritesFragment_ViewBinding(MyMusicFavoritesFragment target, View source) {
        this.target = target;

        target.lblFavSongsTitle = Utils.findOptionalViewAsType(source, R.id.lblFavSongsTitle, "field 'lblFavSongsTitle'", TextView.class);
        target.rvFavSongs = Utils.findOptionalViewAsType(source, R.id.rvFavSongs, "field 'rvFavSongs'", RecyclerView.class);
        target.lblFavAlbumsTitle = Utils.findOptionalViewAsType(source, R.id.lblFavAlbumsTitle, "field 'lblFavAlbumsTitle'", TextView.class);
        target.rvFavAlbums = Utils.findOptionalViewAsType(source, R.id.rvFavAlbums, "field 'rvFavAlbums'", RecyclerView.class);
        target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyMusicFavoritesFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblFavSongsTitle = null;
        target.rvFavSongs = null;
        target.lblFavAlbumsTitle = null;
        target.rvFavAlbums = null;
        target.mAdViewBottom = null;
    }
}
