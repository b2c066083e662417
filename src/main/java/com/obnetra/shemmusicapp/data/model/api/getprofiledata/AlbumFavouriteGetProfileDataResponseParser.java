/*
 * Holds one favourite-album entry of the profile reply; Gson copies each JSON key named in
 * @SerializedName into the matching field. @Expose keeps a field in play when the Gson instance
 * handles only exposed fields. The getters and setters read and write fields with no checks, so a
 * value is null whenever its key is absent or null in the JSON. It uses the same keys as the
 * favourite-song entry type.
 */
package com.obnetra.shemmusicapp.data.model.api.getprofiledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GetProfileData Response Parser
 * */

public class AlbumFavouriteGetProfileDataResponseParser {

    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    /**
     * Boxed Integer rather than int, so a missing or null ID stays null instead of becoming 0;
     * unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("SongID")
    @Expose
    private Integer songID;
    @SerializedName("AlbumID")
    @Expose
    private Integer albumID;
    @SerializedName("SongTitle")
    @Expose
    private String songTitle;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("Singers")
    @Expose
    private String singers;
    @SerializedName("AlbumTitle")
    @Expose
    private String albumTitle;
    /**
     * Carries the server's error text for this single entry, separate from the error text on the
     * enclosing profile reply.
     */
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getAlbumID() {
        return albumID;
    }

    public void setAlbumID(Integer albumID) {
        this.albumID = albumID;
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
