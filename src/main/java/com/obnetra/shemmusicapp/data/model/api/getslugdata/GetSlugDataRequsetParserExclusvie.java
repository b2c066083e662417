/*
 * Same two keys as GetSlugDataRequsetParser, but built through the implicit no-argument
 * constructor, so Slug and UserID both start null and must be set through the setters before
 * sending.
 */
package com.obnetra.shemmusicapp.data.model.api.getslugdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a slug page (exclusive variant, same shape).
 */
public class GetSlugDataRequsetParserExclusvie {

    @SerializedName("Slug")
    @Expose
    private String slug;
    @SerializedName("UserID")
    @Expose
    private Integer userID;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

}
