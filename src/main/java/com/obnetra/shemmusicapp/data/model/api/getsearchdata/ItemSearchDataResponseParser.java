/*
 * Gson model of one search hit: a title and an image to show, plus a RedirectTo value used to open
 * the matching page.
 */
package com.obnetra.shemmusicapp.data.model.api.getsearchdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search result; RedirectTo is the slug of its page.
 */
public class ItemSearchDataResponseParser {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Kept as received; no parsing, trimming or validation happens in this class.
     */
    @SerializedName("RedirectTo")
    @Expose
    private String redirectTo;
    /**
     * Each hit has its own error field; nothing here ties it to Title or ImageUrl being absent.
     */
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
