/*
 * Gson model of a reply that carries only an Items list of song entries and an error text, with
 * none of the page header fields.
 */
package com.obnetra.shemmusicapp.data.model.api.getslugdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the exclusive slug page (uncalled; its Items as on a slug page).
 */
public class GetSlugDataResponseParserExclusvie {

    /**
     * Null when the Items key is missing and an empty list for [], because Gson leaves the field
     * untouched in the first case.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemSlugDataResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<ItemSlugDataResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemSlugDataResponseParser> items) {
        this.items = items;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
