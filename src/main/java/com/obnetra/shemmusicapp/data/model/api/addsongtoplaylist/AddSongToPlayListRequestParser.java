/*
 * Holds the values a caller sets before Gson serializes this object into a request body: a user
 * id, a playlist id and a song id, each written under the JSON key given by its @SerializedName.
 */
package com.obnetra.shemmusicapp.data.model.api.addsongtoplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class AddSongToPlayListRequestParser {

    @SerializedName("UserID")
    @Expose
    private Integer userID;
    /**
     * Typed as String, so it is written as a JSON string, unlike the Integer ids beside it.
     */
    @SerializedName("UserPlaylistID")
    @Expose
    private String userPlaylistID;
    @SerializedName("SongID")
    @Expose
    private Integer songID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getUserPlaylistID() {
        return userPlaylistID;
    }

    public void setUserPlaylistID(String userPlaylistID) {
        this.userPlaylistID = userPlaylistID;
    }

    public Integer getSongID() {
        return songID;
    }

    public void setSongID(Integer songID) {
        this.songID = songID;
    }

}
