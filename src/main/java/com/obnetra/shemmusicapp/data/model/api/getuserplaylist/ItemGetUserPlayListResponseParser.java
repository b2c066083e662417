/*
 * Describes one playlist as Gson decodes it: a name, a track count, its own id and the owner's id.
 * It also has loosely typed fields for nested items, a redirect target and an image. The typed
 * fields are read strictly, while the Object-typed ones accept whatever JSON shape arrives.
 */
package com.obnetra.shemmusicapp.data.model.api.getuserplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemGetUserPlayListResponseParser {

    @SerializedName("PlaylistName")
    @Expose
    private String playlistName;
    /**
     * Stored as sent; nothing here keeps it equal to the size of the Items list.
     */
    @SerializedName("NoOfTrack")
    @Expose
    private Integer noOfTrack;
    @SerializedName("UserPlaylistID")
    @Expose
    private Integer userPlaylistID;
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    /**
     * Typed as Object, so Gson turns each element into a String, Double, LinkedTreeMap or
     * ArrayList according to its JSON shape. A number such as 7 arrives as 7.0.
     */
    @SerializedName("Items")
    @Expose
    private List<Object> items = null;
    @SerializedName("RedirectTo")
    @Expose
    private Object redirectTo;
    /**
     * Typed as Object, unlike the String ImageUrl of the banner entry, so a JSON string comes back
     * as a String that must be cast before use.
     */
    @SerializedName("ImageUrl")
    @Expose
    private Object imageUrl;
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

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public Object getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(Object redirectTo) {
        this.redirectTo = redirectTo;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
