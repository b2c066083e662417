/*
 * Gson request body for creating an account or signing in; one set of fields covers every kind of
 * request, and RegistrationModeID tells them apart.
 */
package com.obnetra.shemmusicapp.data.model.api.registeruser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a sign-up (mode 7, with UserPassword) or a Google/Facebook sign-in (modes 9/8).
 */
public class RegisteruserRequsetParser {

    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    /**
     * When left null, Gson's default settings omit the key, so a request without a password sends
     * no UserPassword entry at all.
     */
    @SerializedName("UserPassword")
    @Expose
    private String userPassword;
    /**
     * Boxed, so forgetting to set it sends no RegistrationModeID key under default Gson settings,
     * rather than sending 0.
     */
    @SerializedName("RegistrationModeID")
    @Expose
    private Integer registrationModeID;
    /**
     * Free text sent as given; nothing in this class restricts its values.
     */
    @SerializedName("LoginFrom")
    @Expose
    private String loginFrom;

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

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public Integer getRegistrationModeID() {
        return registrationModeID;
    }

    public void setRegistrationModeID(Integer registrationModeID) {
        this.registrationModeID = registrationModeID;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

}
