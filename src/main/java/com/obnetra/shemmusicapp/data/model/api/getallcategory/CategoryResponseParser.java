/*
 * Models one category block in the get-all-category response: Gson fills the title, icon URL,
 * type, id and item list from the annotated JSON keys. A GetAllCategoryResponseParser holds a list
 * of these blocks, and each block holds its own list of ItemCategoryResponseParser entries.
 * viewType and native_ads carry no annotations, so JSON fills them only under their field names,
 * and only when Gson is not limited to exposed fields.
 */
package com.obnetra.shemmusicapp.data.model.api.getallcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponseParser {


    @SerializedName("CategoryTitle")
    @Expose
    private String categoryTitle;
    @SerializedName("CategoryIconUrl")
    @Expose
    private String categoryIconUrl;
    @SerializedName("CategoryType")
    @Expose
    private Integer categoryType;
    @SerializedName("CategoryID")
    @Expose
    private Integer categoryID;
    /**
     * Stays null when the JSON has no "Items" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemCategoryResponseParser> items = null;
    /**
     * Starts at -1 and keeps that value after parsing unless JSON under "viewType" or the setter
     * changes it, because Gson runs the no-argument constructor and its field initializers first.
     */
    private int viewType = -1;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public List<ItemCategoryResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemCategoryResponseParser> items) {
        this.items = items;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    /**
     * Declared among the accessors, but it maps "ApiErrorMessage" exactly as a field at the top of
     * the class would.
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

    /**
     * Typed as Object, so any value can be stored, and the getter returns it uncast.
     */
    private Object native_ads;

    public Object getNativeAds() {
        return native_ads;
    }

    public void setNativeAds(Object nativeAds) {
        this.native_ads = nativeAds;
    }

}
