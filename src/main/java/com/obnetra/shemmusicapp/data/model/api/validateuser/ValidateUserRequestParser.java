/*
 * Gson request body holding the username and password for a log-in.
 */
package com.obnetra.shemmusicapp.data.model.api.validateuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the username/password log-in.
 */
public class ValidateUserRequestParser {

    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Stored and serialised exactly as given; no hashing, trimming or empty check happens in this
     * class.
     */
    @SerializedName("UserPassword")
    @Expose
    private String userPassword;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

}
