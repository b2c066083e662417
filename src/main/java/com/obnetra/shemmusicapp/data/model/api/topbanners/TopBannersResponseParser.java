/*
 * Holds the decoded top-banner reply. Gson fills the banner list from "Items" and a reply-level
 * error text from "ApiErrorMessage".
 */
package com.obnetra.shemmusicapp.data.model.api.topbanners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopBannersResponseParser {

    /**
     * The null set here is also the value left when the reply omits "Items", so check it before
     * looping.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemTopBannersResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<ItemTopBannersResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemTopBannersResponseParser> items) {
        this.items = items;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
