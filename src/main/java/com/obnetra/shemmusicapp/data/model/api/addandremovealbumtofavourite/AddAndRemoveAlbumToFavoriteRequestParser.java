/*
 * Gson-mapped request body that pairs a user id with an album id; it has no action field, so
 * whether the album is added or removed is not decided here.
 */
package com.obnetra.shemmusicapp.data.model.api.addandremovealbumtofavourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for adding or removing a favourite album.
 */
public class AddAndRemoveAlbumToFavoriteRequestParser {

    /**
     * Both ids are boxed and start null; with Gson's default settings, an unset id is left out of
     * the JSON.
     */
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("AlbumID")
    @Expose
    private Integer albumID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getAlbumID() {
        return albumID;
    }

    public void setAlbumID(Integer albumID) {
        this.albumID = albumID;
    }

}
