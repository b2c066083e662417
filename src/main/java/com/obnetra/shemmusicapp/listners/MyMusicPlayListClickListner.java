/*
 * Two callbacks with the same signature, so an implementer tells delete from open only by which
 * method the click reaches.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getprofiledata.PlaylistGetProfileDataResponseParser;

/**
 * Click listener for playlists in my music.
 */
public interface MyMusicPlayListClickListner {
    void myMusicPlayListDeleteClicked(PlaylistGetProfileDataResponseParser playlist, int position);

    void myMusicPlayListClicked(PlaylistGetProfileDataResponseParser playlist, int position);
}
