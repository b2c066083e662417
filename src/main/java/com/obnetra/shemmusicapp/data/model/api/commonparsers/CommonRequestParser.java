/*
 * Gson request body with a single Language field, serialised under the key Language.
 */
package com.obnetra.shemmusicapp.data.model.api.commonparsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the selected content language.
 */
public class CommonRequestParser {

    @SerializedName("Language")
    @Expose
    private String language;

    /**
     * There is no no-argument constructor, so the language must be given when the body is created;
     * setLanguage can replace it later.
     */
    public CommonRequestParser(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
