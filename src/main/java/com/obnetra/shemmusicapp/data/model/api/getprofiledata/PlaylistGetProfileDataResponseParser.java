/*
 * Holds one user playlist in the profile reply: name, owner and playlist IDs, redirect target,
 * cover image, track count and the nested track list. Gson sets each of these from the key in its
 * @SerializedName. The nested "Items" array is parsed into track objects in the same pass. The
 * setters overwrite fields one at a time and do not keep them in step with one another.
 */
package com.obnetra.shemmusicapp.data.model.api.getprofiledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetProfileData Response Parser
 * */

public class PlaylistGetProfileDataResponseParser {

    @SerializedName("PlaylistName")
    @Expose
    private String playlistName;
    /**
     * Taken as-is from "NoOfTrack", not computed from items, so the two can differ. For example, a
     * reply with NoOfTrack 12 and three items keeps both values unchanged.
     */
    @SerializedName("NoOfTrack")
    @Expose
    private Integer noOfTrack;
    @SerializedName("UserPlaylistID")
    @Expose
    private Integer userPlaylistID;
    @SerializedName("RedirectTo")
    @Expose
    private String redirectTo;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    /**
     * Null when "Items" is absent. The getter returns this same list, not a copy.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemPlaylistGetProfileDataResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public Integer getNoOfTrack() {
        return noOfTrack;
    }

    public void setNoOfTrack(Integer noOfTrack) {
        this.noOfTrack = noOfTrack;
    }

    public Integer getUserPlaylistID() {
        return userPlaylistID;
    }

    public void setUserPlaylistID(Integer userPlaylistID) {
        this.userPlaylistID = userPlaylistID;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public List<ItemPlaylistGetProfileDataResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemPlaylistGetProfileDataResponseParser> items) {
        this.items = items;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
