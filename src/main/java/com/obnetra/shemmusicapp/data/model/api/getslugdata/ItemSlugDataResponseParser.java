/*
 * Gson model of one entry in a song list: ids, display text, a stream URL and a favourite flag
 * come from the JSON, while dbUid and native_ads hold app-side values next to them.
 * TopSongsResponseParser and both slug page replies reuse this type, so renaming a key here
 * changes how all of them parse. The unannotated fields get values through their setters, unless
 * the Gson instance also maps fields that lack annotations.
 */
package com.obnetra.shemmusicapp.data.model.api.getslugdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A song (or a grid entry / radio station) of a slug page, also the player queue and SQLite row
 * model. SongID is a primitive int so that ids compare with ==.
 */
public class ItemSlugDataResponseParser {

    /**
     * A primitive int, so a missing or null SongID leaves 0 instead of null, and such an entry
     * cannot be told apart from one whose real id is 0.
     */
    @SerializedName("SongID")
    @Expose
    private int songID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Singers")
    @Expose
    private String singers;
    @SerializedName("SongUrl")
    @Expose
    private String songUrl;
    /**
     * Kept as the text the server sends; nothing here converts it to a number of milliseconds.
     */
    @SerializedName("SongDuration")
    @Expose
    private String songDuration;
    @SerializedName("RedirectTo")
    @Expose
    private String redirectTo;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Defaults to false when the key is absent, but an explicit JSON null replaces it with null,
     * so unboxing needs a check.
     */
    @SerializedName("IsFavourite")
    @Expose
    private Boolean isFavourite = false;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;
    /**
     * Not part of the JSON: the local SQLite row id.
     */
    private int dbUid;
    /**
     * Typed as Object, so a caller must cast the value from getNativeAds back to the type it
     * stored; no type is fixed here.
     */
    private Object native_ads;

    public int getSongID() {
        return songID;
    }

    public void setSongID(int songID) {
        this.songID = songID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(String songDuration) {
        this.songDuration = songDuration;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

    /**
     * Stays 0 until setDbUid stores a row id; none of the annotated JSON keys fill it.
     */
    public int getDbUid() {
        return dbUid;
    }

    public void setDbUid(int dbUid) {
        this.dbUid = dbUid;
    }

    /**
     * The accessor name differs from the field name native_ads; other code reaches the field only
     * through this getter and its setter.
     */
    public Object getNativeAds() {
        return native_ads;
    }

    public void setNativeAds(Object nativeAds) {
        this.native_ads = nativeAds;
    }

}
