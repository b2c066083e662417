/*
 * Owns the app's single ExoPlayer and keeps the shared PlayerConstants state, the screens and a
 * media notification in step with it. loadSongs copies SONGS_LIST into playlist and hands the
 * player one source per song, so the player's window i and playlist.get(i) stay aligned; the
 * PLAY_PAUSE_HANDLER sync keeps that alignment when the queue is edited. Every song change goes
 * through onSongStarted. That method first posts the listening time of the song being left, then
 * publishes the new song. Listening time builds up in playedMs across pauses, using a start
 * timestamp kept in ObnetraPreferences.
 */
package com.obnetra.shemmusicapp.mediaplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.eventsongtrackingsave.EventPlaySongTrackingRequestParser;
import com.obnetra.shemmusicapp.data.model.api.eventsongtrackingsave.EventPlaySongTrackingResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.database.DatabaseHelper;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.receivers.NotificationBroadcast;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.activity.PlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays PlayerConstants.SONGS_LIST from SONG_NUMBER with one ExoPlayer playlist, so repeat,
 * shuffle and next/previous are the player's own. Started by AsyncTaskToLoadSong, which signals
 * SONG_CHANGE_HANDLER once it runs. Shows a media notification whose buttons go to
 * NotificationBroadcast.
 */
public class SongService extends Service implements Player.Listener {

    private static final String TAG = "SongService";
    /**
     * Channel id for every notification built here; onCreate creates the channel on API 26 and
     * later.
     */
    private static final String CHANNEL_ID = "song_playback";
    /**
     * A single id, so each updateNotification call replaces the same notification and onDestroy
     * cancels it.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Set once when the class loads, so every tracking post from one process carries the same
     * session id.
     */
    private static final String APP_SESSION_ID = UUID.randomUUID().toString();

    /**
     * The same instance as PlayerConstants.exoPlayer. It is null after onDestroy, which the
     * handlers check before using it.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Used by buildMediaSource for both HLS and progressive sources. It must be set before the
     * first source is built, which onCreate does.
     */
    private DataSource.Factory dataSourceFactory;
    // The songs loaded into the player; window i of the player is playlist.get(i).
    private final List<ItemSlugDataResponseParser> playlist = new ArrayList<>();
    /**
     * Runs progressTicker on the main thread, where the player callbacks and the PlayerConstants
     * handlers also run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The song whose listening time is being counted. postSongTracking clears it, so a song is
     * posted at most once until onSongStarted sets the next one.
     */
    private ItemSlugDataResponseParser trackedSong;
    /**
     * Closed play spans of trackedSong in ms. An open span runs from the timestamp in
     * ObnetraPreferences and is only added when playback stops or the song is posted.
     */
    private long playedMs;
    /**
     * False until the first notification: that call uses startForeground, and later ones only
     * re-notify.
     */
    private boolean foreground;

    /**
     * Sends progress once a second. It reschedules itself only while isPlaying, so after a pause
     * the loop ends on its next run. onIsPlayingChanged also removes any pending run before
     * posting a new one, so two loops never overlap.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            sendProgress();
            if (PlayerConstants.isPlaying) {
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Binding is not supported; screens reach the service only through the PlayerConstants
     * handlers and fields.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dataSourceFactory = new DefaultDataSourceFactory(this);
        // WAKE_MODE_NETWORK holds a wake lock and a Wi-Fi lock while playing, so streaming
        // continues with the screen off.
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        exoPlayer.setWakeMode(C.WAKE_MODE_NETWORK);
        exoPlayer.addListener(this);
        // Published so screens can attach player views and call seek, next or previous on it
        // directly.
        PlayerConstants.exoPlayer = exoPlayer;

        // Any message throws away the player's playlist and rebuilds it from SONGS_LIST starting
        // at SONG_NUMBER.
        PlayerConstants.SONG_CHANGE_HANDLER = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                loadSongs();
            }
        };
        PlayerConstants.PLAY_PAUSE_HANDLER = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // SONGS_LIST changed: songs gone from it (queue sheet) leave the player's playlist,
                // except the one playing; songs appended to it ("add to queue") join at the end.
                if (exoPlayer == null) return;
                // Walks backwards so a removal at i never shifts the lower indices still to be
                // checked. It removes from playlist and from the player at the same index, so the
                // two stay aligned. Example: playlist [A,B,C,D] playing B, with SONGS_LIST now
                // [B,D,E]. C and A are removed, leaving [B,D]. The append loop then starts at
                // index 2 and adds E, giving [B,D,E].
                for (int i = playlist.size() - 1; i >= 0; i--) {
                    if (i != exoPlayer.getCurrentWindowIndex() && indexOf(PlayerConstants.SONGS_LIST, playlist.get(i)) < 0) {
                        playlist.remove(i);
                        exoPlayer.removeMediaItem(i);
                    }
                }
                for (int i = playlist.size(); i < PlayerConstants.SONGS_LIST.size(); i++) {
                    playlist.add(PlayerConstants.SONGS_LIST.get(i));
                    exoPlayer.addMediaSource(buildMediaSource(PlayerConstants.SONGS_LIST.get(i)));
                }
                // The current window moves down when earlier songs are removed; in the example B
                // goes from index 1 to 0.
                PlayerConstants.SONG_NUMBER = exoPlayer.getCurrentWindowIndex();
            }
        };
        // Channels exist only from API 26. IMPORTANCE_LOW shows the player notification without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.player_channel_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // A player view bound before this service existed points at no player or an old one; this
        // message makes PlayerActivity rebind it to the new exoPlayer.
        if (PlayerConstants.SONG_CHANGE_HANDLERNew != null) {
            PlayerConstants.SONG_CHANGE_HANDLERNew.sendEmptyMessage(0);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command reloads the queue. With START_NOT_STICKY the system does not
        // recreate the service after killing it.
        loadSongs();
        return START_NOT_STICKY;
    }

    /**
     * Replaces the player's playlist with SONGS_LIST and plays it from SONG_NUMBER.
     */
    private void loadSongs() {
        // An empty queue leaves the current playlist playing. Later edits to SONGS_LIST reach the
        // player only through a reload or the PLAY_PAUSE_HANDLER sync.
        if (exoPlayer == null || PlayerConstants.SONGS_LIST.isEmpty()) return;
        playlist.clear();
        playlist.addAll(PlayerConstants.SONGS_LIST);
        List<MediaSource> sources = new ArrayList<>();
        for (ItemSlugDataResponseParser song : playlist) {
            sources.add(buildMediaSource(song));
        }
        // Clamps into range: SONG_NUMBER 7 with 5 songs starts at index 4, and -1 starts at 0.
        int start = Math.max(0, Math.min(PlayerConstants.SONG_NUMBER, playlist.size() - 1));
        exoPlayer.setMediaSources(sources, start, 0);
        exoPlayer.prepare();
        // Follows the user's last play/pause choice, so a paused app loads the new queue without
        // sound.
        exoPlayer.setPlayWhenReady(!PlayerConstants.SONG_PAUSED);
        // Called directly because onMediaItemTransition skips the transition caused by a new
        // playlist.
        onSongStarted();
    }

    /**
     * Returns the first index whose getSongID equals song's, compared with ==, or -1 if there is
     * none.
     */
    private static int indexOf(List<ItemSlugDataResponseParser> songs, ItemSlugDataResponseParser song) {
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getSongID() == song.getSongID()) return i;
        }
        return -1;
    }

    private MediaSource buildMediaSource(ItemSlugDataResponseParser song) {
        MediaItem item = MediaItem.fromUri(song.getSongUrl());
        // Any URL containing "m3u8" anywhere is treated as an HLS stream; every other URL becomes
        // a single progressive file.
        if (song.getSongUrl().contains("m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
    }

    /**
     * Runs whenever the player starts another song: now-playing fields, history, tracking,
     * notification and screens.
     */
    private void onSongStarted() {
        int index = exoPlayer.getCurrentWindowIndex();
        // A window outside playlist leaves every field unchanged and posts no tracking.
        if (index < 0 || index >= playlist.size()) return;
        // Must come before trackedSong is replaced below, so the listening time is credited to the
        // song being left.
        postSongTracking();
        ItemSlugDataResponseParser song = playlist.get(index);
        PlayerConstants.SONG_NUMBER = index;
        PlayerConstants.CURRENT_PLAYING_ITEMSONG = song;
        PlayerConstants.CURRENT_PLAYING_SONGNAME = song.getTitle();
        PlayerConstants.CURRENT_PLAYING_ARTIST = song.getSingers() != null ? song.getSingers() : "";
        PlayerConstants.CURRENT_PLAYING_CATEGORY_NAME = PlayerConstants.CURRENT_PLAYING_ARTIST;
        // A song without an image keeps the previous song's image URL.
        if (song.getImageUrl() != null && !song.getImageUrl().isEmpty()) {
            PlayerConstants.CURRENT_PLAYING_IMAGE_URL = song.getImageUrl();
        }

        trackedSong = song;
        playedMs = 0;
        // Starts the first play span of the new song; playedMs was reset to 0 just above.
        ObnetraPreferences.getInstance().setCurrentTimeOnPlayPause(SystemClock.elapsedRealtime());
        // Radio streams are kept out of the history, as they are out of the queue.
        DatabaseHelper db = ObnetraMusicApplication.getDataBaseInstance();
        // Each song id is inserted into recently played at most once.
        if (!song.getSongUrl().contains("m3u8") && !db.isRecentlyPlayedSongAlreadyAdded(song.getSongID())) {
            db.insertRecentlyPlayedSong(song);
        }

        // Runs after the PlayerConstants fields are set, because the notification and the screens
        // read them.
        updateNotification();
        if (MainActivity.isActivityVisible()) {
            MainActivity.changeUI();
        }
        if (PlayerActivity.isActivityVisible()) {
            PlayerActivity.changeUI();
        }
        if (PlayerConstants.SONG_CHANGE_HANDLERNew != null) {
            PlayerConstants.SONG_CHANGE_HANDLERNew.sendEmptyMessage(0);
        }
        // Sends position and duration at once, so progress bars reset without waiting for the next
        // tick.
        sendProgress();
    }

    /**
     * Posts how long the song being left was heard (seconds) to common/songactivity/save.
     */
    private void postSongTracking() {
        if (trackedSong == null) return;
        long now = SystemClock.elapsedRealtime();
        ObnetraPreferences preferences = ObnetraPreferences.getInstance();
        // Closes the open span only while sound plays. Example: playedMs 30000 with a span that
        // started 12000 ms ago gives 42000, sent as 42.0 seconds.
        if (PlayerConstants.isPlaying) {
            playedMs += now - preferences.getCurrentTimeOnPlayPause();
            preferences.setCurrentTimeOnPlayPause(now);
        }
        EventPlaySongTrackingRequestParser request = new EventPlaySongTrackingRequestParser();
        request.setSongID(trackedSong.getSongID());
        request.setTimeTaken(playedMs / 1000.0);
        request.setAppSessionID(APP_SESSION_ID);
        request.setIPAddress(preferences.getNetworkIP());
        // Cleared before the async call, so a later call such as the one in onDestroy does not
        // post the same song again.
        trackedSong = null;
        // The response is ignored and a failure is only logged; the listening time is not kept for
        // a retry.
        APIClient.getApiObnetraMusicLiveClient().postSongTrackingData(request).enqueue(new Callback<EventPlaySongTrackingResponseParser>() {
            @Override
            public void onResponse(Call<EventPlaySongTrackingResponseParser> call, Response<EventPlaySongTrackingResponseParser> response) {
            }

            @Override
            public void onFailure(Call<EventPlaySongTrackingResponseParser> call, Throwable t) {
                Log.w(TAG, "song tracking not saved: " + t);
            }
        });
    }

    private void sendProgress() {
        Handler handler = PlayerConstants.PROGRESSBAR_HANDLER;
        // Sends nothing until a song is current and a screen has set its handler.
        if (handler == null || exoPlayer == null || PlayerConstants.CURRENT_PLAYING_ITEMSONG == null) return;
        long position = exoPlayer.getCurrentPosition();
        // An unknown duration, for example before the source is prepared, is sent as 0, which also
        // makes the percent 0.
        long duration = exoPlayer.getDuration() == C.TIME_UNSET ? 0 : exoPlayer.getDuration();
        // Example: position 45000 ms of 180000 ms gives 25.
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        handler.sendMessage(handler.obtainMessage(0, new Integer[]{(int) position, (int) duration, percent}));
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // A new playlist is announced by loadSongs itself.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            // Covers automatic advance to the next song, repeat, and seeks to another window,
            // including next and previous.
            onSongStarted();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // playWhenReady is the user's intent, so buffering does not flip SONG_PAUSED. Exceptions
        // from the screens' static updates are ignored because either screen may not exist.
        PlayerConstants.SONG_PAUSED = !playWhenReady;
        updateNotification();
        try {
            MainActivity.changeButton();
        } catch (Exception ignored) {
        }
        try {
            PlayerActivity.changeButton();
        } catch (Exception ignored) {
        }
    }

    /**
     * isPlaying is also false while buffering, so buffering time is not counted.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (trackedSong != null) {
            long now = SystemClock.elapsedRealtime();
            if (!isPlaying) {
                // Stopping closes the span. Either way, now becomes the start of the next span.
                playedMs += now - ObnetraPreferences.getInstance().getCurrentTimeOnPlayPause();
            }
            ObnetraPreferences.getInstance().setCurrentTimeOnPlayPause(now);
        }
        PlayerConstants.isPlaying = isPlaying;
        mainHandler.removeCallbacks(progressTicker);
        if (isPlaying) {
            mainHandler.post(progressTicker);
        } else {
            sendProgress();
        }
        try {
            MainActivity.changeButton();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The end of the playlist (repeat off): stop there and show Play.
        if (state == Player.STATE_ENDED) {
            // No transition follows the last song, so its time is posted here.
            postSongTracking();
            // This comes back through onPlayWhenReadyChanged, which sets SONG_PAUSED and redraws
            // the notification with Play.
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        sendProgress();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "playback failed", error);
        // The playlist is kept, so the user can press Play to retry the same song.
        exoPlayer.setPlayWhenReady(false);
    }

    /**
     * Each button gets its own action and request code, so each keeps its own PendingIntent.
     * FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
     */
    private PendingIntent broadcast(String action, int requestCode) {
        Intent intent = new Intent(this, NotificationBroadcast.class).setAction(action);
        return PendingIntent.getBroadcast(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void updateNotification() {
        // No notification is shown, so the service does not go to the foreground, until a song is
        // current.
        if (PlayerConstants.CURRENT_PLAYING_ITEMSONG == null) return;
        boolean paused = PlayerConstants.SONG_PAUSED;
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(PlayerConstants.CURRENT_PLAYING_SONGNAME)
                .setContentText(PlayerConstants.CURRENT_PLAYING_ARTIST)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setContentIntent(broadcast("com.obnetra.shemmusicapp.thumbnail", 0))
                .setDeleteIntent(broadcast("com.obnetra.shemmusicapp.delete", 1))
                .addAction(android.R.drawable.ic_media_previous, getString(R.string.player_previous),
                        broadcast("com.obnetra.shemmusicapp.previous", 2))
                .addAction(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause,
                        getString(paused ? R.string.player_play : R.string.player_pause),
                        broadcast(paused ? "com.obnetra.shemmusicapp.play" : "com.obnetra.shemmusicapp.pause", 3))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.player_next),
                        broadcast("com.obnetra.shemmusicapp.next", 4))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.player_close),
                        broadcast("com.obnetra.shemmusicapp.delete", 5))
                .build();
        // Only the first call promotes the service to the foreground; later calls just replace the
        // notification.
        if (!foreground) {
            startForeground(NOTIFICATION_ID, notification);
            foreground = true;
        } else {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        // Runs while isPlaying and the player still reflect the last state, because
        // postSongTracking uses isPlaying to close the open span.
        postSongTracking();
        mainHandler.removeCallbacks(progressTicker);
        PlayerConstants.SONG_CHANGE_HANDLER.removeCallbacksAndMessages(null);
        PlayerConstants.PLAY_PAUSE_HANDLER.removeCallbacksAndMessages(null);
        // Handlers are cleared before the player is released, so screens stop messaging a service
        // that is gone.
        PlayerConstants.SONG_CHANGE_HANDLER = null;
        PlayerConstants.PLAY_PAUSE_HANDLER = null;
        exoPlayer.removeListener(this);
        exoPlayer.release();
        exoPlayer = null;
        PlayerConstants.exoPlayer = null;
        stopForeground(true);
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        // Resets the shared flags so screens show a stopped player after the service ends.
        PlayerConstants.SONG_PAUSED = true;
        PlayerConstants.isPlaying = false;
        try {
            MainActivity.changeButton();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
