/*
 * Gson model of one language entry that can hold further entries of the same type through Inner,
 * forming a tree as deep as the JSON nests it.
 */
package com.obnetra.shemmusicapp.data.model.api.getlanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A language entry; SkuName is the language code, Inner its sub-languages (may be null or empty).
 */
public class ItemGetLanguageResponseParser {

    /**
     * Boxed, so an entry without LanguageId keeps null instead of 0.
     */
    @SerializedName("LanguageId")
    @Expose
    private Integer languageId;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("SkuName")
    @Expose
    private String skuName;
    @SerializedName("DisplayImage")
    @Expose
    private String displayImage;
    /**
     * Recursive list: each child is parsed as another entry of this class. A missing Inner key
     * leaves null, while "Inner": [] gives an empty list, so code walking the tree must test both
     * cases before iterating.
     */
    @SerializedName("Inner")
    @Expose
    private List<ItemGetLanguageResponseParser> inner = null;

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    /**
     * Hands back the stored list itself, so changes a caller makes to it are seen through this
     * entry.
     */
    public List<ItemGetLanguageResponseParser> getInner() {
        return inner;
    }

    public void setInner(List<ItemGetLanguageResponseParser> inner) {
        this.inner = inner;
    }

}
