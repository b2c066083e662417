/*
 * Gson request body naming a new playlist for a user, together with the id of the one song to put
 * in it.
 */
package com.obnetra.shemmusicapp.data.model.api.createuserplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for creating a user playlist that holds one song.
 */
public class CreateUserPlayListRequestParser {

    /**
     * Boxed ids stay null until set; with Gson's default settings, a null field is omitted, so an
     * unset UserID or SongID is not sent at all.
     */
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    /**
     * Sent exactly as given; no trimming, empty check or length check happens here.
     */
    @SerializedName("PlaylistName")
    @Expose
    private String playlistName;
    @SerializedName("SongID")
    @Expose
    private Integer songID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public Integer getSongID() {
        return songID;
    }

    public void setSongID(Integer songID) {
        this.songID = songID;
    }

}
