/*
 * Response to the version-meta request: a description string, two Boolean flags and an error
 * value, each filled by Gson from the key in its @SerializedName.
 */
package com.obnetra.shemmusicapp.data.model.api.getapiversionmeta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class GetApiVersionMetaResponseParser {

    @SerializedName("VersionDescription")
    @Expose
    private String versionDescription;
    /**
     * A boxed Boolean, so it is null when the key is absent; unboxing it directly, as in if
     * (getIsUpdateMandotary()), would then throw NullPointerException.
     */
    @SerializedName("IsUpdateMandotary")
    @Expose
    private Boolean isUpdateMandotary;
    @SerializedName("IsUpdateAvailable")
    @Expose
    private Boolean isUpdateAvailable;
    /**
     * Typed as Object, so Gson stores whatever JSON arrives: a string becomes a String, a number a
     * Double, an object a map.
     */
    @SerializedName("ApiErrorMessage")
    @Expose
    private Object apiErrorMessage;

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public Boolean getIsUpdateMandotary() {
        return isUpdateMandotary;
    }

    public void setIsUpdateMandotary(Boolean isUpdateMandotary) {
        this.isUpdateMandotary = isUpdateMandotary;
    }

    public Boolean getIsUpdateAvailable() {
        return isUpdateAvailable;
    }

    public void setIsUpdateAvailable(Boolean isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }

    public Object getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(Object apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }
}
