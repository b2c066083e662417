/*
 * Gson-mapped request body that pairs a user id with a song id; no field says add or remove, so
 * one shape serves both.
 */
package com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for adding or removing a favourite song.
 */
public class AddAndRemoveSongToFavoriteRequestParser {

    /**
     * Boxed ids start null; with Gson's default settings, a null field is omitted from the
     * serialised JSON.
     */
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("SongID")
    @Expose
    private Integer songID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getSongID() {
        return songID;
    }

    public void setSongID(Integer songID) {
        this.songID = songID;
    }

}
