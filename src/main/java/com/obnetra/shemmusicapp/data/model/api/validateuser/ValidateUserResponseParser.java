/*
 * Gson model of a log-in reply with the same shape as RegisterUserResponseParser: a success flag,
 * a message, an error text and a nested user record.
 */
package com.obnetra.shemmusicapp.data.model.api.validateuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnetra.shemmusicapp.data.model.api.registeruser.RegisterUserResponseData;

/**
 * Response of the log-in; Data is the same user record as registration returns.
 */
public class ValidateUserResponseParser {

    /**
     * Null rather than false when the key is missing, so callers that unbox it need a null check
     * first.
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
     * Shares RegisterUserResponseData with the registration reply, so code that stores a signed-in
     * user can take the record from either response. It stays null when Data is absent.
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
