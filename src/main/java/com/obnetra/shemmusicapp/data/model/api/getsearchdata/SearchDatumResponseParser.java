/*
 * Holds one category of search results: a "CategoryTitle" string, the "Items" array parsed into
 * item objects, and error text for this category.
 */
package com.obnetra.shemmusicapp.data.model.api.getsearchdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetSearchData Response Parser
 * */

public class SearchDatumResponseParser {

    /**
     * Null if the category has no "Items" key. getItems returns this list itself, so a caller's
     * edits change this object.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemSearchDataResponseParser> items = null;
    @SerializedName("CategoryTitle")
    @Expose
    private String categoryTitle;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public List<ItemSearchDataResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemSearchDataResponseParser> items) {
        this.items = items;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
