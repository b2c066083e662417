/*
 * Static wrappers that drive the ExoPlayer instance held in PlayerConstants.exoPlayer. Each method
 * reads that static field and returns without effect when it is null. Play and pause also write
 * PlayerConstants.SONG_PAUSED before changing playWhenReady; the other methods only move the
 * playback position or change a mode.
 */
package com.obnetra.shemmusicapp.mediaplayer;

import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Player commands from the screens and NotificationBroadcast. They act on the running
 * SongService's player, whose listener then updates SONG_PAUSED, the notification and the screens.
 * Without a running service they do nothing.
 */
public class Controls {

    public static void playControl(Context context) {
        SimpleExoPlayer player = PlayerConstants.exoPlayer;
        if (player == null) return;
        // Cleared before any player call, so the flag already reads false when the player's state
        // changes.
        PlayerConstants.SONG_PAUSED = false;
        // An idle player has no prepared media, for example after a stop or an error, so it must
        // be prepared again before playback can start.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(player.getCurrentWindowIndex(), 0);
        }
        player.setPlayWhenReady(true);
    }

    public static void pauseControl(Context context) {
        SimpleExoPlayer player = PlayerConstants.exoPlayer;
        if (player == null) return;
        // Pausing keeps the position and the loaded media, so a later playControl resumes where
        // playback stopped.
        PlayerConstants.SONG_PAUSED = true;
        player.setPlayWhenReady(false);
    }

    public static void nextControl(Context context, boolean fromUser) {
        SimpleExoPlayer player = PlayerConstants.exoPlayer;
        // hasNext follows the repeat and shuffle modes. With repeat all it wraps from the last
        // item to the first; with repeat off or one it is false at the end, and the call does
        // nothing.
        if (player != null && player.hasNext()) {
            player.next();
        }
    }

    public static void previousControl(Context context) {
        SimpleExoPlayer player = PlayerConstants.exoPlayer;
        if (player == null) return;
        if (player.hasPrevious()) {
            player.previous();
        } else {
            // With no earlier item, the current item restarts from 0 ms instead.
            player.seekTo(0);
        }
    }

    public static void seekControl(Context context, int positionMs) {
        if (PlayerConstants.exoPlayer != null) {
            // Seeks within the current item; the int is widened to the long milliseconds that
            // seekTo takes.
            PlayerConstants.exoPlayer.seekTo(positionMs);
        }
    }

    // off -> one -> all -> off
    public static void repeatControl(Context context) {
        SimpleExoPlayer player = PlayerConstants.exoPlayer;
        if (player == null) return;
        if (player.getRepeatMode() == Player.REPEAT_MODE_OFF) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else if (player.getRepeatMode() == Player.REPEAT_MODE_ONE) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        } else {
            // Reached only from REPEAT_MODE_ALL in this cycle, and it returns the player to off.
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
    }

    public static void shuffleControl(Context context) {
        SimpleExoPlayer player = PlayerConstants.exoPlayer;
        if (player != null) {
            // Flips the current value, so two calls restore the original mode; while shuffle is
            // on, next and hasNext follow the shuffled order.
            player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
        }
    }
}
