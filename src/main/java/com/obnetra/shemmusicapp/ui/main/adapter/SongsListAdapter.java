/*
 * Shows a song list in a RecyclerView. It starts with five shimmering placeholder rows, then shows
 * real rows once updateList supplies a parsed response, or an empty list after stopShimmerEffect.
 * Each row marks the song whose ID matches the player's current item with an equalizer, and opens
 * a popup menu whose actions go to the supplied listener. A tap copies the list into the database
 * queue, reloads the queue into PlayerConstants.SONGS_LIST and starts AsyncTaskToLoadSong at the
 * tapped song's queue index. The context must be a MainActivity, since taps and the load callback
 * cast it to call its progress and UI methods.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.database.DatabaseHelper;
import com.obnetra.shemmusicapp.listners.ISongsGettingDownloadedByAsync;
import com.obnetra.shemmusicapp.listners.SongsListOptionsModelClickListner;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.network.AsyncTaskToLoadSong;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;
import com.obnetra.shemmusicapp.widget.EqualizerView;

import java.util.List;

public class SongsListAdapter extends RecyclerView.Adapter<SongsListAdapter.ItemHolder> {
    /**
     * Static, so every adapter instance shares it; -1 until a song is tapped, then the tapped
     * song's index in the database queue list.
     */
    public static int CURRENT_PLAYING_SONG_POSITION = -1;
    /**
     * True until updateList runs; while it is true and the adapter is not stopped, rows show the
     * shimmer placeholder.
     */
    boolean isShimmerShow = true;
    /**
     * Placeholder row count that getItemCount reports while no model has been set.
     */
    int SHIMMER_ITEM_COUNT = 5;
    /**
     * Set by stopShimmerEffect to end loading with no data; updateList clears it again.
     */
    boolean isStopShimmer = false;
    /**
     * When set before a row tap, that tap skips copying the list into the queue once, then resets
     * the flag.
     */
    public boolean isFromPlayAll = false;
    private GetSlugDataResponseParser model;

    public GetSlugDataResponseParser getModel() {
        return model;
    }

    private Context context;
    private SongsListOptionsModelClickListner mListners;
    DatabaseHelper db;

    public SongsListAdapter(Context context, SongsListOptionsModelClickListner mListners) {
        this.context = context;
        this.mListners = mListners;
        // Queue database shared through the application; rows write to it on tap.
        db = ObnetraMusicApplication.getDataBaseInstance();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_list, parent, false);
        return new ItemHolder(view);
    }

    public void updateList(GetSlugDataResponseParser model) {
        this.model = model;
        // Clearing both flags moves every row from the placeholder or stopped state to real
        // content on the rebind that notifyDataSetChanged triggers.
        isShimmerShow = false;
        isStopShimmer = false;
        notifyDataSetChanged();
    }

    /**
     * Used when loading ends without data: while model is still null, getItemCount drops from 5 to
     * 0 and any bound rows stop shimmering.
     */
    public void stopShimmerEffect() {
        isStopShimmer = true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // A set model always wins, so the shimmer flags only matter while model is null.
        if (model != null) {
            return model.getItems().size();
        } else {
            if (!isStopShimmer)
                return SHIMMER_ITEM_COUNT;
            else
                return 0;
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ISongsGettingDownloadedByAsync {

        protected TextView title;
        protected TextView artist;
        protected TextView duration;
        protected ImageView albumArt;
        protected ImageView popupMenu;
        private EqualizerView viewEqualizer;
        private LinearLayout llPlayingItem;
        private ShimmerFrameLayout shimmerLayout;

        public ItemHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.song_title);
            this.artist = (TextView) view.findViewById(R.id.song_artist);
            this.albumArt = (ImageView) view.findViewById(R.id.albumArt);
            this.popupMenu = (ImageView) view.findViewById(R.id.popup_menu);
            this.duration = view.findViewById(R.id.duration_song);
            this.viewEqualizer = view.findViewById(R.id.viewEqualizer);
            this.llPlayingItem = view.findViewById(R.id.llPlayingItem);
            this.shimmerLayout = view.findViewById(R.id.shimmerLayout);
        }

        /**
         * Picks one of three states in order. Stopped turns the shimmer off and fills nothing in,
         * loading keeps the shimmer running, and loaded removes the shimmer and fills the row from
         * the model item at position.
         */
        public void onBind(int position) {
            if (isStopShimmer) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
            } else if (isShimmerShow) {
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                // Reached only after updateList, so model is non-null here; position must be below
                // getItems().size().
                ItemSlugDataResponseParser comman_Subchild_Model = model.getItems().get(position);

                // Every row shows the list-level image from the model, not a per-song image.
                UtilityClass.setImageWithRoundedCornerGlide(context, model.getImageUrl(), albumArt);
                // The equalizer is shown on the row whose song ID matches the player's current
                // song. It animates only while PlayerConstants.isPlaying is true; otherwise it
                // stays visible but still.
                if (PlayerConstants.CURRENT_PLAYING_ITEMSONG != null && PlayerConstants.CURRENT_PLAYING_ITEMSONG.getSongID() == comman_Subchild_Model.getSongID()) {
                    viewEqualizer.setVisibility(View.VISIBLE);
                    if (PlayerConstants.isPlaying) {
                        viewEqualizer.animateBars();
                    } else {
                        viewEqualizer.stopBars();
                    }
                } else {
                    // INVISIBLE rather than GONE keeps this row's layout the same as the playing
                    // row's.
                    viewEqualizer.setVisibility(View.INVISIBLE);
                    viewEqualizer.stopBars();
                }
                popupMenu.setVisibility(View.VISIBLE);
                title.setBackground(null);
                title.setText(comman_Subchild_Model.getTitle());
                artist.setBackground(null);
                // A missing singers value shows a single space.
                artist.setText(comman_Subchild_Model.getSingers() != null ? comman_Subchild_Model.getSingers().toString() : " ");
                duration.setBackground(null);
                // Drops everything up to and including the first colon, so "00:03:45" shows as
                // "03:45". With no colon, indexOf gives -1 and the whole string is shown.
                duration.setText(comman_Subchild_Model.getSongDuration().substring(comman_Subchild_Model.getSongDuration().indexOf(":") + 1, comman_Subchild_Model.getSongDuration().length()));
                // Listeners are set again on every bind, because a recycled holder may have been
                // bound to another position.
                setOnPopupMenuListener(this, position);
                llPlayingItem.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.llPlayingItem) {
                // Reads the position at click time rather than the bound position, so it follows
                // list changes made since binding.
                int currentpos = getAdapterPosition();
                try {
                    // Otherwise every item in the list is passed to checkForInsertInQueSong, which
                    // decides per song whether to insert it.
                    if (isFromPlayAll) {
                        isFromPlayAll = false;
                    } else {
                        // The loop variable shadows the model field only inside this loop; the
                        // lines after it read the field again.
                        for (ItemSlugDataResponseParser model : model.getItems()) {
                            db.checkForInsertInQueSong(model);
                        }
                    }
                    Bundle bnd = new Bundle();
                    bnd.putString("From", "SongListPage");
                    bnd.putString("Data", model.getItems().get(currentpos).getTitle());
                    // Logs a song_click event with the source page and the tapped song's title.
                    FirebaseAnalytics.getInstance(context).logEvent("song_click", bnd);

                    // The queue is read back after the insertions, so the player list follows the
                    // database's contents.
                    List<ItemSlugDataResponseParser> SONGS_LIST = ObnetraMusicApplication.getDataBaseInstance().getAllQueListedSongs();
                    // The list is cleared and refilled in place rather than reassigned, so
                    // references to the same list object see the new contents.
                    PlayerConstants.SONGS_LIST.clear();
                    PlayerConstants.SONGS_LIST.addAll(SONGS_LIST);
                    // A null image URL becomes an empty string for the player.
                    PlayerConstants.CURRENT_PLAYING_IMAGE_URL = model.getItems().get(currentpos).getImageUrl() != null ? model.getItems().get(currentpos).getImageUrl() : "";
                    PlayerConstants.CURRENT_PLAYING_ITEMSONG = model.getItems().get(currentpos);
                    // Maps the tapped row to its index in the queue list by song ID; if no match
                    // is found the index falls back to 0, the queue's first song.
                    CURRENT_PLAYING_SONG_POSITION = getSongPositionFromDBList(SONGS_LIST, currentpos);
                    ((MainActivity) context).showProgress();
                    // The holder is passed as the callback, so songDownloadCompletedByAsync runs
                    // when loading finishes.
                    new AsyncTaskToLoadSong(context, this).execute(CURRENT_PLAYING_SONG_POSITION);
                } catch (Exception e) {
                    // Any exception in this block, including a context that is not a MainActivity,
                    // is only printed, and the tap does nothing further.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Called by AsyncTaskToLoadSong when the song is ready; hides the progress shown on tap
         * and refreshes MainActivity's player UI.
         */
        @Override
        public void songDownloadCompletedByAsync() {
            ((MainActivity) context).hideProgress();
            MainActivity.updateUI();
            MainActivity.changeButton();
            // Rebinds all rows so the equalizer moves to the newly current song.
            notifyDataSetChanged();
        }
    }

    /**
     * position is captured at bind time, so menu actions use the index the row had when it was
     * last bound.
     */
    private void setOnPopupMenuListener(ItemHolder holder, int position) {
        holder.popupMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new menu is built on each tap, so item visibility reflects the model's flags
                // at that moment.
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.popup_song_addto_playlist: {
                                mListners.addSongToPlayListClicked(model.getItems().get(position));
                            }
                            break;
                            case R.id.popup_song_addto_queue: {
                                mListners.addSongToQueClicked(model.getItems().get(position));
                            }
                            break;
                            case R.id.popup_song_add_to_fav: {
                                mListners.addSongToFavoriteClicked(model.getItems().get(position));
                            }
                            break;
                            case R.id.popup_song_remove_from_playlist: {
                                // Unlike the other actions, removal passes the whole model plus
                                // the index rather than a single item.
                                mListners.removeSongFromPlayListClicked(model, position);
                            }
                            break;
                            case R.id.popup_song_remove_from_fav: {
                                mListners.removeSongFromFavoriteClicked(model.getItems().get(position));
                            }
                            break;
                            case R.id.popup_song_info: {
                                // The song info action only shows a toast.
                                UtilityClass.showToast(context, "Coming Soon !!");
                            }
                            break;
                        }
                        // Returns false in every case, reporting the click as not consumed.
                        return false;
                    }
                });
                popupMenu.inflate(R.menu.popup_song);
                // In a user playlist only "remove from playlist" is offered; elsewhere only "add
                // to playlist".
                if (model.getIsUserPlaylist()) {
                    popupMenu.getMenu().findItem(R.id.popup_song_remove_from_playlist).setVisible(true);
                    popupMenu.getMenu().findItem(R.id.popup_song_addto_playlist).setVisible(false);
                } else {
                    popupMenu.getMenu().findItem(R.id.popup_song_remove_from_playlist).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.popup_song_addto_playlist).setVisible(true);
                }
                // The favourite actions swap the same way, based on the song's own favourite flag.
                if (model.getItems().get(position).getIsFavourite()) {
                    popupMenu.getMenu().findItem(R.id.popup_song_remove_from_fav).setVisible(true);
                    popupMenu.getMenu().findItem(R.id.popup_song_add_to_fav).setVisible(false);
                } else {
                    popupMenu.getMenu().findItem(R.id.popup_song_remove_from_fav).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.popup_song_add_to_fav).setVisible(true);
                }
                popupMenu.show();
            }
        });
    }

    /**
     * Linear search of the queue by song ID that returns the first matching index, or 0 when
     * nothing matches or the list is empty. Example: queue IDs [7, 3, 9] and tapped ID 9 give 2.
     */
    private int getSongPositionFromDBList(List<ItemSlugDataResponseParser> SONGS_LIST, int currentpos) {
        for (int i = 0; i < SONGS_LIST.size(); i++) {
            if ((SONGS_LIST.get(i).getSongID()) == (model.getItems().get(currentpos).getSongID())) {
                return i;
            }
        }
        return 0;
    }
}
