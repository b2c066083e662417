/*
 * Gson request body for a forgotten username, holding only the e-mail address sent under EmailID.
 */
package com.obnetra.shemmusicapp.data.model.api.forgotusername;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of "forgot username".
 */
public class ForgotUserNameRequsetParser {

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
