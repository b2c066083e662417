/*
 * Holds one track inside a playlist of the profile reply. Title, URL, duration and ID are typed.
 * "RedirectTo", "ImageUrl" and "Singers" are declared Object, so Gson stores whatever JSON type
 * arrives: a string becomes a String, a number a Double, an object a map and an array a list.
 */
package com.obnetra.shemmusicapp.data.model.api.getprofiledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GetProfileData Response Parser
 * */

public class ItemPlaylistGetProfileDataResponseParser {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("SongDuration")
    @Expose
    private String songDuration;
    /**
     * Callers must check the runtime type before casting; a cast to String throws
     * ClassCastException if the server sends a number or an object here.
     */
    @SerializedName("RedirectTo")
    @Expose
    private Object redirectTo;
    @SerializedName("SongUrl")
    @Expose
    private String songUrl;
    @SerializedName("ImageUrl")
    @Expose
    private Object imageUrl;
    /**
     * Boxed, so an absent ID reads as null rather than 0.
     */
    @SerializedName("SongID")
    @Expose
    private Integer songID;
    @SerializedName("Singers")
    @Expose
    private Object singers;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getSingers() {
        return singers;
    }

    public void setSingers(Object singers) {
        this.singers = singers;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(String songDuration) {
        this.songDuration = songDuration;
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

    public Integer getSongID() {
        return songID;
    }

    public void setSongID(Integer songID) {
        this.songID = songID;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
