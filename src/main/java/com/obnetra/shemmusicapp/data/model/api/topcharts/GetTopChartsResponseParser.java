/*
 * Gson data model for a top-charts API response: a list of chart items under the JSON key Items
 * plus an optional ApiErrorMessage string, read and written through plain getters and setters.
 */
package com.obnetra.shemmusicapp.data.model.api.topcharts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTopChartsResponseParser {

    /**
     * Stays null when the response has no Items key.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemTopChartsResponseParser> items = null;

    public List<ItemTopChartsResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemTopChartsResponseParser> items) {
        this.items = items;
    }

    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
