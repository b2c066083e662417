/*
 * Queue row callbacks: one for a song click, one for removing that song from the queue.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;

public interface PlayerQueueListClickListner {
    void onSongClickListner(ItemSlugDataResponseParser parser);
    void removeSongFromQue(ItemSlugDataResponseParser parser);
}
