/*
 * Describes one song-queue entry as Gson reads it: an id, a title, a singers string, a song
 * address, two image addresses and an error text of its own. Each field is bound to its JSON key
 * by @SerializedName. @Expose keeps the field in play when Gson is set to skip unannotated fields.
 */
package com.obnetra.shemmusicapp.data.model.api.getsongsfromqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemSongsFromQueueResponseParser {
    /**
     * SongID is a boxed Integer, so a missing or null key leaves it null, and unboxing it into an
     * int without a check throws NullPointerException.
     */
    @SerializedName("SongID")
    @Expose
    private Integer songID;
    @SerializedName("SongTitle")
    @Expose
    private String songTitle;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("SongUrl")
    @Expose
    private String songUrl;
    @SerializedName("Singers")
    @Expose
    private String singers;
    /**
     * Kept apart from ImageUrl; nothing in this class falls back from one to the other when one is
     * null.
     */
    @SerializedName("DefaultImageUrl")
    @Expose
    private String defaultImageUrl;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public Integer getSongID() {
        return songID;
    }

    public void setSongID(Integer songID) {
        this.songID = songID;
    }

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

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
