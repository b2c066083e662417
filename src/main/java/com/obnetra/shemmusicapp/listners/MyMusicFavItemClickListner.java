/*
 * Receives one parsed favourite album or song from the profile data with its int position, whereas
 * the remove listener in this package passes the whole list instead.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getprofiledata.AlbumFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.SongFavouriteGetProfileDataResponseParser;

/**
 * Click listener for favourite albums and songs in my music.
 */
public interface MyMusicFavItemClickListner {
    void OnMyMusicFavAlbumClickListner(AlbumFavouriteGetProfileDataResponseParser parser, int position);
    void OnMyMusicFavSongClickListner(SongFavouriteGetProfileDataResponseParser parser, int position);
}
