package com.obnetra.shemmusicapp.mediaplayer;

import android.os.Handler;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens, Controls and SongService.
 */
public class PlayerConstants {
    // The play queue; SONG_NUMBER is the index in it of the song to start.
    public static List<ItemSlugDataResponseParser> SONGS_LIST = new ArrayList<>();
    public static int SONG_NUMBER = 0;
    // The user's play/pause choice; isPlaying is whether sound actually plays.
    public static boolean SONG_PAUSED = true;
    public static boolean isPlaying = false;

    public static ItemSlugDataResponseParser CURRENT_PLAYING_ITEMSONG;
    public static String CURRENT_PLAYING_IMAGE_URL = "";
    public static String CURRENT_PLAYING_SONGNAME = "";
    public static String CURRENT_PLAYING_ARTIST = "";
    public static String CURRENT_PLAYING_CATEGORY_NAME = "";
    public static GetSlugDataResponseParser CURRENT_PLAYING_ALBUMDATA;

    // Created by SongService, null while it is not running.
    public static SimpleExoPlayer exoPlayer;

    // Set by the screens. msg.obj = Integer[]{position ms, duration ms, progress 0-100}.
    public static Handler PROGRESSBAR_HANDLER;
    // Set by SongService. An empty message: play SONGS_LIST from SONG_NUMBER.
    public static Handler SONG_CHANGE_HANDLER;
    // Set by PlayerActivity. Any message: bind the player view to exoPlayer again.
    public static Handler SONG_CHANGE_HANDLERNew;
    // Set by SongService. Message 0: SONGS_LIST changed (songs added or removed).
    public static Handler PLAY_PAUSE_HANDLER;
}
