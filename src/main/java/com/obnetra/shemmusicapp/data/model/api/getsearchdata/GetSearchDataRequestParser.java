/*
 * Gson request body for a search, holding the query text sent under the key Query.
 */
package com.obnetra.shemmusicapp.data.model.api.getsearchdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a search.
 */
public class GetSearchDataRequestParser {

    @SerializedName("Query")
    @Expose
    private String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

}
