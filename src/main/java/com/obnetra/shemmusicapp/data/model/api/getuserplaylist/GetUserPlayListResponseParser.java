/*
 * Holds the decoded reply that lists a user's playlists. "Items" becomes a list of playlist
 * entries and "ApiErrorMessage" becomes a reply-level error text, both written by Gson straight
 * onto the fields.
 */
package com.obnetra.shemmusicapp.data.model.api.getuserplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserPlayListResponseParser {
    /**
     * Null, not an empty list, when the reply omits "Items".
     */
    @SerializedName("Items")
    @Expose
    private List<ItemGetUserPlayListResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<ItemGetUserPlayListResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemGetUserPlayListResponseParser> items) {
        this.items = items;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
