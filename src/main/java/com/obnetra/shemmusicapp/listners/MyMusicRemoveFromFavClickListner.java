/*
 * Both callbacks pass the whole album or song favourites list plus an int position, not the single
 * entry that the favourite-click listener in this package passes.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getprofiledata.AlbumFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.SongFavouriteGetProfileDataResponseParser;

import java.util.List;

public interface MyMusicRemoveFromFavClickListner {
    void OnMyMusicFavAlbumRemoveClickListner(List<AlbumFavouriteGetProfileDataResponseParser> parser, int position);
    void OnMyMusicFavSongRemoveClickListner(List<SongFavouriteGetProfileDataResponseParser> parser, int position);
}
