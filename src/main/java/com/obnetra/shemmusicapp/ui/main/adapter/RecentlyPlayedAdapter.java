/*
 * Shows recently played songs in a RecyclerView. It first shows five shimmering placeholder rows,
 * then real rows with title, singers and duration once updateList supplies data. Tapping a row
 * logs an analytics event, adds the song to the queue stored in the app database, copies that
 * queue into PlayerConstants.SONGS_LIST and records the tapped song as current. It then shows
 * progress on MainActivity and starts AsyncTaskToLoadSong with the song's queue index. The
 * holder's callback hides the progress, refreshes MainActivity and rebinds the list. The context
 * must be a MainActivity for the casts in onClick and the callback to work.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.listners.ISongsGettingDownloadedByAsync;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.network.AsyncTaskToLoadSong;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import java.util.List;

public class RecentlyPlayedAdapter  extends RecyclerView.Adapter<RecentlyPlayedAdapter.ItemHolder> {

    /**
     * Null until updateList runs, and while it is null getItemCount reports SHIMMER_ITEM_COUNT
     * placeholder rows.
     */
    List<ItemSlugDataResponseParser> allSongs;
    private Context context;

    /**
     * Index of the tapped song within the database queue list, not within allSongs; static, so it
     * is shared across instances and stays -1 until a row is tapped.
     */
    public static int CURRENT_PLAYING_SONG_POSITION = -1;

    /**
     * Cleared by updateList in the same step that sets allSongs; onBind only reads allSongs when
     * this is false, so the two must change together.
     */
    boolean isShimmerShow = true;
    int SHIMMER_ITEM_COUNT = 5;

    public RecentlyPlayedAdapter(Context context) {
        this.context = context;
    }
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.item_song_list, null);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        itemHolder.onBind(i);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so holders that were shimmering switch to
     * real data.
     */
    public void updateList(List<ItemSlugDataResponseParser> allSongs) {
        this.allSongs = allSongs;
        this.isShimmerShow = false;
        notifyDataSetChanged();
    }

    /**
     * An empty list gives zero rows rather than placeholders, since only a null list falls back to
     * the five shimmer rows.
     */
    @Override
    public int getItemCount() {
        if(allSongs != null){
            return allSongs.size();
        }
        return SHIMMER_ITEM_COUNT;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener  ,
            ISongsGettingDownloadedByAsync{
        protected TextView title, artist, duration;
        protected ImageView albumArt;
        protected ImageView popupMenu;
        private ShimmerFrameLayout shimmerLayout;

        public ItemHolder(View v) {
            super(v);
            this.title = (TextView) v.findViewById(R.id.song_title);
            this.artist = (TextView) v.findViewById(R.id.song_artist);
            this.albumArt = (ImageView) v.findViewById(R.id.albumArt);
            this.popupMenu = (ImageView) v.findViewById(R.id.popup_menu);
            this.duration = (TextView)  v.findViewById(R.id.duration_song);
            this.shimmerLayout = (ShimmerFrameLayout) v.findViewById(R.id.shimmerLayout);
        }

        /**
         * Placeholder rows only animate; data rows stop the effect and then fill in the fields and
         * listeners.
         */
        public  void onBind(int position){
            if(isShimmerShow){
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);

                ItemSlugDataResponseParser mSong = allSongs.get(position);
                popupMenu.setVisibility(View.INVISIBLE);
                // Backgrounds are cleared before each text is set, so a row recycled from a
                // placeholder no longer shows the placeholder styling.
                this.title.setBackground(null);
                this.title.setText(mSong.getTitle());
                this.artist.setBackground(null);
                this.artist.setText(mSong.getSingers()!=null?mSong.getSingers().toString():" ");
                this.duration.setBackground(null);
                // Keeps everything after the first colon, so "00:03:25" becomes "03:25". With no
                // colon, indexOf gives -1 and the whole string is kept.
                this.duration.setText(mSong.getSongDuration().substring(mSong.getSongDuration().indexOf(":")+1, mSong.getSongDuration().length()));
                //Popup menu listener
                setOnPopupMenuListener(ItemHolder.this, position);
                // The row listener is attached only on data binds, so placeholder rows bound
                // before data arrives do nothing when tapped.
                itemView.setOnClickListener(this);

            }
        }

        /**
         * getAdapterPosition is read at tap time, so it reflects the row's current position rather
         * than the one captured at bind.
         */
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("From", "RecentlyPlayedPage");
            TrackEvent(bundle,"song_click");
            // Stores the tapped song in the queue, then reads the whole queue back. The local
            // allSongs below shadows the field, so the adapter's own list is reached as
            // RecentlyPlayedAdapter.this.allSongs.
            ObnetraMusicApplication.getDataBaseInstance().checkForInsertInQueSong(allSongs.get(getAdapterPosition()));
            List<ItemSlugDataResponseParser> allSongs = ObnetraMusicApplication.getDataBaseInstance().getAllQueListedSongs();

            // The player's shared list is refilled in place, so any holder of that list reference
            // sees the new queue.
            PlayerConstants.SONGS_LIST.clear();
            PlayerConstants.SONGS_LIST.addAll(allSongs);
            // Falls back to an empty string when the song has no image URL.
            PlayerConstants.CURRENT_PLAYING_IMAGE_URL = RecentlyPlayedAdapter.this.allSongs.get(getAdapterPosition()).getImageUrl() != null ? RecentlyPlayedAdapter.this.allSongs.get(getAdapterPosition()).getImageUrl() : "";
            PlayerConstants.CURRENT_PLAYING_ITEMSONG = RecentlyPlayedAdapter.this.allSongs.get(getAdapterPosition());
            // Adapter and queue order can differ, so the index is found by song ID in the queue
            // list.
            CURRENT_PLAYING_SONG_POSITION = getSongPositionFromDBList(allSongs, getAdapterPosition());
            ((MainActivity)RecentlyPlayedAdapter.this.context).showProgress();
            // The holder is passed as the listener, so songDownloadCompletedByAsync runs on it
            // when loading ends.
            new AsyncTaskToLoadSong(RecentlyPlayedAdapter.this.context, ItemHolder.this).execute(CURRENT_PLAYING_SONG_POSITION);
        }

        public void TrackEvent(Bundle bundle, String eventName){
            FirebaseAnalytics mFireBaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFireBaseAnalytics.logEvent(eventName,bundle);
        }

        /**
         * Undoes the progress shown in onClick, refreshes MainActivity's player controls through
         * its static methods, and rebinds all rows.
         */
        @Override
        public void songDownloadCompletedByAsync() {
            ((MainActivity)context).hideProgress();
            MainActivity.updateUI();
            MainActivity.changeButton();
            notifyDataSetChanged();
        }
    }

    /**
     * Each bind attaches a new listener that builds the popup_song menu anchored to the tapped
     * icon; the item handler returns false for every item.
     */
    private void setOnPopupMenuListener(ItemHolder itemHolder, final int pos) {
        itemHolder.popupMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        item.getItemId();
                        return false;
                    }
                });
                popupMenu.inflate(R.menu.popup_song);
                popupMenu.show();
            }
        });

    }
    /**
     * Returns the first queue index whose ID equals the ID at pos in this.allSongs, or 0 when none
     * match. For queue IDs [7, 3, 9] and a tapped ID of 9, the result is 2.
     */
    private int getSongPositionFromDBList(List<ItemSlugDataResponseParser> allSongs, int pos){
        for(int i=0;i<allSongs.size();i++){
            if(allSongs.get(i).getSongID() == (this.allSongs.get(pos).getSongID())){
                return i;
            }
        }
        return 0;
    }
}
