/*
 * Top level of the profile reply. Gson fills three lists from the "Playlists", "SongFavourites"
 * and "AlbumFavourites" arrays, building a typed element for each entry, and also reads the error
 * text. Each playlist element nests its own track list, so one parse yields the whole tree. The
 * accessors do no copying or validation.
 */
package com.obnetra.shemmusicapp.data.model.api.getprofiledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetProfileData Response Parser
 * */

public class GetProfileDataResponseParser {

    /**
     * Stays null, not empty, when the key is missing, so callers must null-check each list before
     * iterating; the getters hand back these same list objects.
     */
    @SerializedName("Playlists")
    @Expose
    private List<PlaylistGetProfileDataResponseParser> playlists = null;
    @SerializedName("SongFavourites")
    @Expose
    private List<SongFavouriteGetProfileDataResponseParser> songFavourites = null;
    @SerializedName("AlbumFavourites")
    @Expose
    private List<AlbumFavouriteGetProfileDataResponseParser> albumFavourites = null;
    @SerializedName("ApiErrorMessage")
    @Expose
    private String apiErrorMessage;

    public List<PlaylistGetProfileDataResponseParser> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<PlaylistGetProfileDataResponseParser> playlists) {
        this.playlists = playlists;
    }

    public List<SongFavouriteGetProfileDataResponseParser> getSongFavourites() {
        return songFavourites;
    }

    public void setSongFavourites(List<SongFavouriteGetProfileDataResponseParser> songFavourites) {
        this.songFavourites = songFavourites;
    }

    public List<AlbumFavouriteGetProfileDataResponseParser> getAlbumFavourites() {
        return albumFavourites;
    }

    public void setAlbumFavourites(List<AlbumFavouriteGetProfileDataResponseParser> albumFavourites) {
        this.albumFavourites = albumFavourites;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

}
