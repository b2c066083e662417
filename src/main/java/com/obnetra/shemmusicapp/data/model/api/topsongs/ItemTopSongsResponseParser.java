/*
 * Gson data model for one top-songs entry: the same album fields as a top-charts item plus SongID,
 * Casts, IsRadio and SongUrl, each bound to its PascalCase JSON key through SerializedName and
 * read or written through plain getters and setters. Nothing here validates or converts values;
 * fields hold exactly what Gson parsed, or null when a key is absent.
 */
package com.obnetra.shemmusicapp.data.model.api.topsongs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemTopSongsResponseParser {

    @SerializedName("AlbumType")
    @Expose
    private Integer albumType;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("AlbumTitle")
    @Expose
    private String albumTitle;
    @SerializedName("RedirectTo")
    @Expose
    private String redirectTo;
    @SerializedName("DefaultImageUrl")
    @Expose
    private String defaultImageUrl;
    @SerializedName("AlbumID")
    @Expose
    private Integer albumID;
    /**
     * Boxed like AlbumType and AlbumID, so a missing SongID yields null, and passing it where an
     * int is expected throws NullPointerException on unboxing.
     */
    @SerializedName("SongID")
    @Expose
    private Integer songID;
    @SerializedName("Casts")
    @Expose
    private String casts;
    /**
     * Boolean wrapper, so it has three states: true, false, or null when the key is missing.
     */
    @SerializedName("IsRadio")
    @Expose
    private Boolean isRadio;
    @SerializedName("SongUrl")
    @Expose
    private String songUrl;

    public Integer getAlbumType() {
        return albumType;
    }

    public void setAlbumType(Integer albumType) {
        this.albumType = albumType;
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

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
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

    public String getCasts() {
        return casts;
    }

    public void setCasts(String casts) {
        this.casts = casts;
    }

    /**
     * Gson reads and writes the field itself, not this accessor, so the JSON key depends only on
     * the SerializedName value.
     */
    public Boolean getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(Boolean isRadio) {
        this.isRadio = isRadio;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    /**
     * Per-item error text under ApiErrorMessage, as on the top-charts item.
     */
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
