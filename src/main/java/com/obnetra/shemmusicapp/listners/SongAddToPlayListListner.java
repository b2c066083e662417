package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.ItemGetUserPlayListResponseParser;

/**
 * Click listener for adding a song to a playlist.
 */
public interface SongAddToPlayListListner {
    /**
     * Receives the selected user-playlist item; no position is passed.
     */
    void addSongToPlayList(ItemGetUserPlayListResponseParser data);
}
