/*
 * Holds the decoded body of a song-queue reply. Gson fills the queue entries from "Items" and a
 * reply-level error text from "ApiErrorMessage". It writes the fields directly rather than calling
 * the setters.
 */
package com.obnetra.shemmusicapp.data.model.api.getsongsfromqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSongsFromQueueResponseParser {

    /**
     * Left null, not empty, when the reply has no "Items" key, so check it before iterating.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemSongsFromQueueResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<ItemSongsFromQueueResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemSongsFromQueueResponseParser> items) {
        this.items = items;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
