/*
 * Holds the language-list reply as Gson fills it from JSON: the "Items" array becomes a list of
 * item objects, and "ApiErrorMessage" becomes a string.
 */
package com.obnetra.shemmusicapp.data.model.api.getlanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getlanguage Response Parser
 * */

public class GetLanguageResponseParser {

    /**
     * Stays null when the reply has no "Items" key. The getter returns this same list, so a
     * caller's edits to it change this object.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemGetLanguageResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<ItemGetLanguageResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemGetLanguageResponseParser> items) {
        this.items = items;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
