/*
 * Gson-mapped reply to a song favourite change, with a message to display and a separate error
 * text.
 */
package com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of adding/removing a favourite song; the app only shows Message.
 */
public class AddAndRemoveSongToFavoriteResponseParser {

    /**
     * Taken from the key Message; it stays null when the reply lacks it, since the field has no
     * initial value.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Parsed independently of Message, so both may be present or both null in the same reply.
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
