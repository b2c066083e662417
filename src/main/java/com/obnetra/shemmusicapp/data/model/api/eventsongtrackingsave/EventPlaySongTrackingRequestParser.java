/*
 * Plain data holder for one song-tracking event: a song id, a Double time value, a session string
 * and an address string. Callers fill these through setters before Gson serializes them under the
 * keys named in @SerializedName.
 */
package com.obnetra.shemmusicapp.data.model.api.eventsongtrackingsave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventPlaySongTrackingRequestParser {

    @SerializedName("SongID")
    @Expose
    private Integer songID;
    @SerializedName("TimeTaken")
    @Expose
    private Double timeTaken;
    @SerializedName("AppSessionID")
    @Expose
    private String appSessionID;
    /**
     * The JSON key comes from the annotation, so renaming this field would not change the request
     * body.
     */
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;

    public Integer getSongID() {
        return songID;
    }

    public void setSongID(Integer songID) {
        this.songID = songID;
    }

    public Double getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(Double timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getAppSessionID() {
        return appSessionID;
    }

    public void setAppSessionID(String appSessionID) {
        this.appSessionID = appSessionID;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

}
