/*
 * Top level of the search reply. Gson turns the "SearchData" array into one result group per
 * category, each with its own item list, next to a "Message" string and the error text.
 */
package com.obnetra.shemmusicapp.data.model.api.getsearchdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetSearchData Response Parser
 * */

public class GetSearchDataResponseParser {

    /**
     * Null when the key is missing, so callers need a null check before looping.
     */
    @SerializedName("SearchData")
    @Expose
    private List<SearchDatumResponseParser> searchData = null;
    /**
     * Read separately from "ApiErrorMessage"; nothing here ties the two values together.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<SearchDatumResponseParser> getSearchData() {
        return searchData;
    }

    public void setSearchData(List<SearchDatumResponseParser> searchData) {
        this.searchData = searchData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
