/*
 * Gson request body asking for a user's queued songs, carrying only the user id under UserID.
 */
package com.obnetra.shemmusicapp.data.model.api.getsongsfromqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the user's queued songs.
 */
public class GetSongsFromQueueRequestParser {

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
