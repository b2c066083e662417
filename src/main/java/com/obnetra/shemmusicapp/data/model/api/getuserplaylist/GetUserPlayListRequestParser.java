/*
 * Gson request body asking for a user's playlists, holding just the user id sent as UserID.
 */
package com.obnetra.shemmusicapp.data.model.api.getuserplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the user's playlist list.
 */
public class GetUserPlayListRequestParser {

    @SerializedName("UserID")
    @Expose
    private Integer userID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

}
