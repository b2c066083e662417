/*
 * AsyncTaskToLoadSong calls this from onPostExecute after its background step returns.
 */
package com.obnetra.shemmusicapp.listners;

public interface ISongsGettingDownloadedByAsync {
    void songDownloadCompletedByAsync();
}
