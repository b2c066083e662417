/*
 * Gson-mapped reply to a forgotten-username request, with a success flag, a message and an error
 * text.
 */
package com.obnetra.shemmusicapp.data.model.api.forgotusername;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of "forgot username".
 */
public class ForgotUserNameResponseParser {

    /**
     * Boxed and without a default, so a missing IsSuccess gives null, not false; unboxing it
     * without a null check would throw.
     */
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    /**
     * Left null when the reply has no Message key.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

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
