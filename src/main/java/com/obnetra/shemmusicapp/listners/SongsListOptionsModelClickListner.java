/*
 * Song option callbacks: adding to or removing from favourites, adding to a playlist and adding to
 * the queue each take one parsed song item, while playlist removal takes the whole slug response
 * plus an int position.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;

/**
 * Click listener for the song list options.
 */
public interface SongsListOptionsModelClickListner {
    void addSongToFavoriteClicked(ItemSlugDataResponseParser parser);
    void removeSongFromFavoriteClicked(ItemSlugDataResponseParser parser);
    void addSongToPlayListClicked(ItemSlugDataResponseParser parser);
    void removeSongFromPlayListClicked(GetSlugDataResponseParser parser, int position);
    void addSongToQueClicked(ItemSlugDataResponseParser parser);
}
