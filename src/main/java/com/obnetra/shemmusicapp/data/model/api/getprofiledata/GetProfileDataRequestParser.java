package com.obnetra.shemmusicapp.data.model.api.getprofiledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the profile data (playlists and favourites) of a user.
 */
public class GetProfileDataRequestParser {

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
