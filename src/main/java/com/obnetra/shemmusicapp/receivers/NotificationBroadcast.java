/*
 * Turns playback broadcasts into player commands. It handles hardware media-button key events and
 * the app's own notification actions (play, pause, next, previous, delete, thumbnail). Each one
 * maps to a static Controls method, to stopping SongService, or to opening MainActivity.
 * Play/pause toggling reads the shared PlayerConstants.SONG_PAUSED flag, so that flag must match
 * the real player state for a headset press to do the right thing.
 */
package com.obnetra.shemmusicapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.mediaplayer.Controls;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;

public class NotificationBroadcast extends BroadcastReceiver {

    /**
     * Dispatches on the intent action string; an action that matches no branch is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = (KeyEvent) intent
                    .getExtras().get(Intent.EXTRA_KEY_EVENT);

            // A single button press arrives as an ACTION_DOWN and then an ACTION_UP, so acting
            // only on the down event keeps one press from running the command twice.
            if (event.getAction() != KeyEvent.ACTION_DOWN)
                return;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // Headset hook and play/pause share one toggle: pause when SONG_PAUSED is
                    // false, otherwise resume.
                    if (!PlayerConstants.SONG_PAUSED) {
                        Controls.pauseControl(context);
                    } else {
                        Controls.playControl(context);
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    Log.d("TAG", "TAG: KEYCODE_MEDIA_NEXT");
                    Controls.nextControl(context, true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    Log.d("TAG", "TAG: KEYCODE_MEDIA_PREVIOUS");
                    Controls.previousControl(context);
                    break;
            }
        } else if (intent.getAction().equals("com.obnetra.shemmusicapp.play")) {
            Controls.playControl(context);
        } else if (intent.getAction().equals("com.obnetra.shemmusicapp.pause")) {
            Controls.pauseControl(context);
        } else if (intent.getAction().equals("com.obnetra.shemmusicapp.next")) {
            Controls.nextControl(context, true);
        } else if (intent.getAction().equals("com.obnetra.shemmusicapp.delete")) {
            // Closing from the notification stops the playback service, and the main screen is
            // reopened only when UtilityClass.isAppIsInBackground reports false.
            context.stopService(new Intent(context, SongService.class));

            if (!UtilityClass.isAppIsInBackground(ObnetraMusicApplication.getAppContext())) {
                Intent mainActivityIntent = new Intent(context, MainActivity.class);
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainActivityIntent);
            }
        } else if (intent.getAction().equals("com.obnetra.shemmusicapp.previous")) {
            Controls.previousControl(context);
        } else if (intent.getAction().equals("com.obnetra.shemmusicapp.thumbnail"))
        {
            Intent mainActivityIntent = new Intent(context, MainActivity.class);
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainActivityIntent);
            // Asks the system to close open system dialogs, such as the notification shade, once
            // the app has been brought up.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    /**
     * Returns the fully qualified class name of this receiver.
     */
    public String ComponentName() {
        return NotificationBroadcast.this.getClass().getName();
    }

}
