/*
 * Gson model of a registration reply: a success flag, a message, an error text and a nested Data
 * object holding the user record.
 */
package com.obnetra.shemmusicapp.data.model.api.registeruser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the registration.
 */
public class RegisterUserResponseParser {

    /**
     * Boxed with no default, so it is null rather than false when IsSuccess is missing; unbox it
     * only after a null check.
     */
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;
    /**
     * Parsed into RegisterUserResponseData, the same type that ValidateUserResponseParser uses for
     * its Data. It stays null when the reply has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private RegisterUserResponseData data;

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

    public RegisterUserResponseData getData() {
        return data;
    }

    public void setData(RegisterUserResponseData data) {
        this.data = data;
    }

}
