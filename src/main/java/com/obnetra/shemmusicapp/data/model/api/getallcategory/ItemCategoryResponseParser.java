/*
 * Models one entry inside a category's item list, where the album title, image URL, singers and
 * redirect string come from the JSON keys in @SerializedName. It also has its own
 * "ApiErrorMessage" field and an untyped native_ads slot with no annotation, the same extra
 * members that CategoryResponseParser has.
 */
package com.obnetra.shemmusicapp.data.model.api.getallcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class ItemCategoryResponseParser {

    @SerializedName("AlbumTitle")
    @Expose
    private String albumTitle;
    @SerializedName("AlbumImageUrl")
    @Expose
    private String albumImageUrl;
    /**
     * Singers arrive as one string, not a list, so any splitting is up to the caller.
     */
    @SerializedName("Singers")
    @Expose
    private String singers;
    @SerializedName("RedirectTo")
    @Expose
    private String redirectTo;

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumImageUrl() {
        return albumImageUrl;
    }

    public void setAlbumImageUrl(String albumImageUrl) {
        this.albumImageUrl = albumImageUrl;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

    private Object native_ads;

    public Object getNativeAds() {
        return native_ads;
    }

    public void setNativeAds(Object nativeAds) {
        this.native_ads = nativeAds;
    }


}
