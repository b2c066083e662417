/*
 * Gson request body for a forgotten password, carrying only the e-mail address under the key
 * EmailID.
 */
package com.obnetra.shemmusicapp.data.model.api.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of "forgot password".
 */
public class ForgotPasswordRequestParser {

    @SerializedName("EmailID")
    @Expose
    private String emailID;

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

}
