/*
 * Describes one top banner as Gson decodes it: an image address and a default one, an album title,
 * a redirect string, a numeric album type and an error text.
 */
package com.obnetra.shemmusicapp.data.model.api.topbanners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemTopBannersResponseParser {

    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("AlbumTitle")
    @Expose
    private String albumTitle;
    @SerializedName("DefaultImageUrl")
    @Expose
    private String defaultImageUrl;
    /**
     * RedirectTo is a String here, so a JSON object or array under this key makes Gson throw
     * JsonSyntaxException instead of filling the field.
     */
    @SerializedName("RedirectTo")
    @Expose
    private String redirectTo;

    /**
     * Boxed Integer, so it is null when the key is absent. A JSON value such as 2.5 fails to parse
     * instead of being rounded.
     */
    @SerializedName("AlbumType")
    @Expose
    private Integer albumType;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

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

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }
}
