/*
 * Gson-mapped reply to adding a song to a playlist, made of a display message and an error text.
 */
package com.obnetra.shemmusicapp.data.model.api.addsongtoplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of adding a song to a playlist; the app only shows Message.
 */
public class AddSongToPlayListResponseParser {

    /**
     * Null when the reply has no Message key, because the field has no default value.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A separate key from Message; nothing here picks one over the other when both are set.
     */
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
