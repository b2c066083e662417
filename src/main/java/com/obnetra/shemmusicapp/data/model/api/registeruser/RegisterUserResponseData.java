/*
 * Holds the user record returned on registration: an id, a name, an email, a numeric registration
 * mode and optional social-account ids, plus an error text. Gson sets the fields from the matching
 * JSON keys. The setters serve code that builds or changes the record by hand.
 */
package com.obnetra.shemmusicapp.data.model.api.registeruser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserResponseData {

    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    /**
     * Stored as a raw Integer; this class gives its values no meaning.
     */
    @SerializedName("RegistrationModeID")
    @Expose
    private Integer registrationModeID;
    /**
     * Declared Object, so Gson yields null, a String or a Double depending on the JSON. An id sent
     * as the number 12345 comes back as 12345.0, so convert it with care.
     */
    @SerializedName("FacebookID")
    @Expose
    private Object facebookID;
    @SerializedName("GoogleID")
    @Expose
    private Object googleID;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public Integer getRegistrationModeID() {
        return registrationModeID;
    }

    public void setRegistrationModeID(Integer registrationModeID) {
        this.registrationModeID = registrationModeID;
    }

    public Object getFacebookID() {
        return facebookID;
    }

    public void setFacebookID(Object facebookID) {
        this.facebookID = facebookID;
    }

    public Object getGoogleID() {
        return googleID;
    }

    public void setGoogleID(Object googleID) {
        this.googleID = googleID;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
