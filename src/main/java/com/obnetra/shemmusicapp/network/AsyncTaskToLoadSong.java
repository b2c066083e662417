/*
 * Hands a chosen song number to the music player off the main thread: doInBackground writes the
 * shared static PlayerConstants fields, then either starts SongService or signals its song change
 * handler, and onPostExecute then tells the listener on the main thread.
 */
package com.obnetra.shemmusicapp.network;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.obnetra.shemmusicapp.listners.ISongsGettingDownloadedByAsync;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;
import com.obnetra.shemmusicapp.utils.UtilityClass;

public class AsyncTaskToLoadSong extends AsyncTask<Integer, String, String> {
    private Context context;
    private ISongsGettingDownloadedByAsync listner;

    public AsyncTaskToLoadSong(Context context, ISongsGettingDownloadedByAsync listner) {
        this.context = context;
        this.listner = listner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Integer... integers) {
        PlayerConstants.SONG_PAUSED = false;
        // Only the first argument is read, so execute must be given at least one Integer or
        // indexing integers[0] throws.
        PlayerConstants.SONG_NUMBER = integers[0];

        // Start the service if it is not already running, otherwise notify it of the song change
        if (!UtilityClass.isServiceRunning(SongService.class.getName(), context)) {
            Intent intent = new Intent(context, SongService.class);
            context.startService(intent);
        } else if (PlayerConstants.SONG_CHANGE_HANDLER != null) {
            // A running service is notified only when the handler exists; with a null handler no
            // message is sent.
            PlayerConstants.SONG_CHANGE_HANDLER.sendMessage(PlayerConstants.SONG_CHANGE_HANDLER.obtainMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The listener may be null, and the callback fires whichever branch ran above.
        if (listner != null) {
            listner.songDownloadCompletedByAsync();
        }
    }
}
