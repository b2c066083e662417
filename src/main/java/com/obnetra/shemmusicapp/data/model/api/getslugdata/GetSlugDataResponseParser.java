/*
 * Gson model of a whole slug page: header fields that describe an album or a user playlist, the
 * list of song items, and a client-side viewType. Because the class has an implicit no-argument
 * constructor, Gson runs the field initialisers first and then overwrites only the keys present in
 * the JSON, so missing keys keep their defaults. An explicit JSON null still overwrites a boxed
 * default with null. viewType has no SerializedName and holds -1 until setViewType is called.
 */
package com.obnetra.shemmusicapp.data.model.api.getslugdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A slug page: its header (Title, ImageUrl, album/playlist state) and its Items. Defaults keep the unboxed flags safe when a key is absent.
 */
public class GetSlugDataResponseParser {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Starts at 0, which remains when the reply has no AlbumID key; a JSON null replaces it with
     * null.
     */
    @SerializedName("AlbumID")
    @Expose
    private Integer albumID = 0;
    /**
     * Reads as false for a reply that omits IsFavourite, such as a page that is not an album.
     */
    @SerializedName("IsFavourite")
    @Expose
    private Boolean isFavourite = false;
    /**
     * Taken from the server as sent and not derived from items.size(), so nothing keeps the two
     * counts equal.
     */
    @SerializedName("NoOfTrack")
    @Expose
    private Integer noOfTrack = 0;
    @SerializedName("IsUserPlaylist")
    @Expose
    private Boolean isUserPlaylist = false;
    /**
     * Unlike the other header numbers it has no default, so it is null when UserPlaylistID is
     * absent.
     */
    @SerializedName("UserPlaylistID")
    @Expose
    private Integer userPlaylistID;
    /**
     * Null when the Items key is missing and empty for []; iterate only after checking both.
     */
    @SerializedName("Items")
    @Expose
    private List<ItemSlugDataResponseParser> items = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getAlbumID() {
        return albumID;
    }

    public void setAlbumID(Integer albumID) {
        this.albumID = albumID;
    }

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public Integer getNoOfTrack() {
        return noOfTrack;
    }

    public void setNoOfTrack(Integer noOfTrack) {
        this.noOfTrack = noOfTrack;
    }

    public Boolean getIsUserPlaylist() {
        return isUserPlaylist;
    }

    public void setIsUserPlaylist(Boolean isUserPlaylist) {
        this.isUserPlaylist = isUserPlaylist;
    }

    public Integer getUserPlaylistID() {
        return userPlaylistID;
    }

    public void setUserPlaylistID(Integer userPlaylistID) {
        this.userPlaylistID = userPlaylistID;
    }

    public List<ItemSlugDataResponseParser> getItems() {
        return items;
    }

    public void setItems(List<ItemSlugDataResponseParser> items) {
        this.items = items;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

    /**
     * Not part of the JSON: the grid's view type.
     */
    private int viewType = -1;

    /**
     * Returns -1 until setViewType stores a real value, so -1 marks a page that has not been given
     * a view type.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
