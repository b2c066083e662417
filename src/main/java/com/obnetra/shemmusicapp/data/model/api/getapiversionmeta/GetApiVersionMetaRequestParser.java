/*
 * Request body carrying the app's version code and package name, both as strings, under the JSON
 * keys "Versioncode" and "AppPackage".
 */
package com.obnetra.shemmusicapp.data.model.api.getapiversionmeta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetApiVersionMetaRequestParser {


    /**
     * Sent as a JSON string even when it holds only digits, for example "42" rather than 42.
     */
    @SerializedName("Versioncode")
    @Expose
    private String versioncode;
    @SerializedName("AppPackage")
    @Expose
    private String appPackage;

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

}
