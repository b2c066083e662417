/*
 * Models one header menu entry: a name, a redirect string, a menu id and a parent menu id, all
 * strings, plus its own error message. Gson reads each of them from the key in its
 * @SerializedName.
 */
package com.obnetra.shemmusicapp.data.model.api.getheadermenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class ItemGetHeaderMenuResponseParser {

    @SerializedName("MenuName")
    @Expose
    private String menuName;
    @SerializedName("RedirectTo")
    @Expose
    private String redirectTo;
    /**
     * Held as a String, so comparing ids must use equals rather than ==.
     */
    @SerializedName("MenuID")
    @Expose
    private String menuID;
    /**
     * Null when the JSON entry has no "ParentMenuID" key, so code that reads it should handle
     * null.
     */
    @SerializedName("ParentMenuID")
    @Expose
    private String parentMenuID;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public String getMenuID() {
        return menuID;
    }

    public void setMenuID(String menuID) {
        this.menuID = menuID;
    }

    public String getParentMenuID() {
        return parentMenuID;
    }

    public void setParentMenuID(String parentMenuID) {
        this.parentMenuID = parentMenuID;
    }

    /**
     * Declared after the accessors, but it still maps "ApiErrorMessage" like any other annotated
     * field.
     */
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
