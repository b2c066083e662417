/*
 * Gson model of a top-songs reply: a list of the shared song item type plus an error text.
 */
package com.obnetra.shemmusicapp.data.model.api.topsongs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;

import java.util.List;

/**
 * Top songs response; its items are song items like those of a slug page.
 */
public class TopSongsResponseParser {

    /**
     * Reuses ItemSlugDataResponseParser, so each entry gets the same defaults, for example SongID
     * 0 and IsFavourite false when those keys are missing. The list itself is null when Items is
     * absent.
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
