/*
 * Gson-mapped reply to removing a song from a playlist, with a display message and an error text.
 */
package com.obnetra.shemmusicapp.data.model.api.removesongfromplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of removing a song from a playlist; the app only shows Message.
 */
public class RemoveSongFromPlayListResponseParser {

    /**
     * Null when the reply lacks Message, because the field is never initialised.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Separate from Message; a reply may fill either one, both or neither.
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
