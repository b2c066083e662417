/*
 * Top-level get-all-category response: Gson fills a list of CategoryResponseParser blocks from
 * "Category" and an error message string from "ApiErrorMessage".
 */
package com.obnetra.shemmusicapp.data.model.api.getallcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public class GetAllCategoryResponseParser {

    /**
     * Null, not an empty list, when the response lacks the "Category" key, so callers should check
     * it before use.
     */
    @SerializedName("Category")
    @Expose
    private List<CategoryResponseParser> category = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<CategoryResponseParser> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryResponseParser> category) {
        this.category = category;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
