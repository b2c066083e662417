/*
 * Holds one integer playlist id, which Gson writes as a JSON number under "UserPlaylistID"; if it
 * is left unset, it stays null and default Gson omits it.
 */
package com.obnetra.shemmusicapp.data.model.api.deleteplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class DeletePlayListRequestParser {

    @SerializedName("UserPlaylistID")
    @Expose
    private Integer userPlaylistID;

    public Integer getUserPlaylistID() {
        return userPlaylistID;
    }

    public void setUserPlaylistID(Integer userPlaylistID) {
        this.userPlaylistID = userPlaylistID;
    }

}
