/*
 * Describes one language choice read from a config JSON: an id, a display name, a type, a SKU name
 * and an image. It also carries a raw "Inner" string and a list of nested entries of this same
 * class. Only the string is bound to a JSON key. The list has no annotation and is set through
 * setInnerLanguageList.
 */
package com.obnetra.shemmusicapp.data.model.api.staticlanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirebaseConfigLanguage {

    /**
     * Field names start with capitals, so each setter can assign to the bare name; the parameter
     * differs by case and does not shadow the field.
     */
    @SerializedName("LanguageId")
    @Expose
    private Integer LanguageId;
    @SerializedName("DisplayName")
    @Expose
    private String DisplayName;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("SkuName")
    @Expose
    private String SkuName;
    @SerializedName("DisplayImage")
    @Expose
    private String DisplayImage;

    @SerializedName("Inner")
    @Expose
    private String inner;
    private List<FirebaseConfigLanguage> innerData;

    public Integer getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(Integer languageId) {
        LanguageId = languageId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getDisplayImage() {
        return DisplayImage;
    }

    public void setDisplayImage(String displayImage) {
        DisplayImage = displayImage;
    }

    public String getInnerLanguage() {
        return inner;
    }

    public void setInnerLanguage(final String inner) {
        this.inner = inner;
    }

    public List<FirebaseConfigLanguage> getInnerLanguageInner() {
        return innerData;
    }

    public void setInnerLanguageList(final List<FirebaseConfigLanguage> innerData) {
        this.innerData = innerData;
    }


}
