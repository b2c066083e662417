/*
 * Body of a remove-song request, naming the playlist and the song. When Gson writes this object,
 * it leaves any null field out of the JSON unless the Gson instance was built with serializeNulls,
 * so set both ids before sending.
 */
package com.obnetra.shemmusicapp.data.model.api.removesongfromplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveSongFromPlayListRequestParser {

    @SerializedName("UserPlaylistID")
    @Expose
    private Integer userPlaylistID;
    @SerializedName("SongID")
    @Expose
    private Integer songID;

    public Integer getUserPlaylistID() {
        return userPlaylistID;
    }

    public void setUserPlaylistID(Integer userPlaylistID) {
        this.userPlaylistID = userPlaylistID;
    }

    public Integer getSongID() {
        return songID;
    }

    public void setSongID(Integer songID) {
        this.songID = songID;
    }

}
