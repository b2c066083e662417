/*
 * Top-level header-menu response: Gson fills a list of ItemGetHeaderMenuResponseParser entries
 * from "Items" and an error message string from "ApiErrorMessage".
 */
package com.obnetra.shemmusicapp.data.model.api.getheadermenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public class GetHeaderMenuResponseParser {

    /**
     * Stays null when "Items" is absent from the JSON, so callers should check it before
     * iterating.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemGetHeaderMenuResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<ItemGetHeaderMenuResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemGetHeaderMenuResponseParser> items) {
        this.items = items;
    }


    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
