/*
 * Gson data model for one top-charts entry, mapping PascalCase JSON keys such as AlbumID and
 * ImageUrl onto camelCase fields through SerializedName and exposing them with plain getters and
 * setters. Gson builds these as the elements of the Items list in GetTopChartsResponseParser.
 */
package com.obnetra.shemmusicapp.data.model.api.topcharts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemTopChartsResponseParser {

    /**
     * Boxed Integer, like AlbumID, so a missing or null JSON value reads back as null rather than
     * 0; unboxing it without a check throws.
     */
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

    /**
     * Each item can carry its own ApiErrorMessage, separate from the one on the enclosing
     * response.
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
