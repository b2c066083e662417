/*
 * Renders the player's queue from a song list set through updateList and forwards row and
 * remove-icon taps to the listener. Each holder looks up its views and attaches its click handler
 * once, in the constructor, so binding only sets text and the title colour. Whether a row is
 * highlighted is read from the shared PlayerConstants.CURRENT_PLAYING_ITEMSONG at bind time. A
 * change of playing song therefore shows only when rows are rebound, for example through
 * updateList.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.listners.PlayerQueueListClickListner;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;

import java.util.List;

/**
 * Rows of the player's queue sheet. A tap plays the song and the bin removes it, both through the
 * listener. The playing song's title is coloured.
 */
public class PlayerQueListAdapter extends RecyclerView.Adapter<PlayerQueListAdapter.ItemHolder> {

    /**
     * Package-private and null until updateList runs, which getItemCount reports as an empty
     * queue.
     */
    List<ItemSlugDataResponseParser> allSongs;
    private Context context;
    private PlayerQueueListClickListner listner;

    public PlayerQueListAdapter(Context context, PlayerQueueListClickListner listner) {
        this.context = context;
        this.listner = listner;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_queue, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        itemHolder.onBind(position);
    }

    public void updateList(List<ItemSlugDataResponseParser> allSongs) {
        this.allSongs = allSongs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allSongs != null ? allSongs.size() : 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title, singer;
        protected ImageView remove;
        private ColorStateList defaultTitleColor;

        public ItemHolder(View v) {
            super(v);
            this.title = (TextView) v.findViewById(R.id.lblQueueSongTitle);
            this.singer = (TextView) v.findViewById(R.id.lblQueueSinger);
            this.remove = (ImageView) v.findViewById(R.id.imgQueueRemove);
            // Captured before any setTextColor call so that non-playing rows can be put back to
            // the layout's own colours; a recycled holder would otherwise keep the highlight of a
            // row it showed earlier.
            this.defaultTitleColor = title.getTextColors();
            itemView.setOnClickListener(this);
            remove.setOnClickListener(this);
        }

        public void onBind(int position) {
            ItemSlugDataResponseParser mSong = allSongs.get(position);
            title.setText(mSong.getTitle());
            // A null singer list is shown as a single space instead of being passed to setText.
            singer.setText(mSong.getSingers() != null ? mSong.getSingers() : " ");
            // A row counts as playing only when a current song exists and its ID equals this row's
            // ID.
            boolean playing = PlayerConstants.CURRENT_PLAYING_ITEMSONG != null
                    && PlayerConstants.CURRENT_PLAYING_ITEMSONG.getSongID() == mSong.getSongID();
            if (playing) {
                title.setTextColor(ContextCompat.getColor(context, R.color.queue_now_playing));
            } else {
                // Needed on every non-playing bind because holders are reused across positions.
                title.setTextColor(defaultTitleColor);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A tap can arrive while the row is being removed or re-laid out; NO_POSITION is -1,
            // so indexing allSongs with it would fail.
            if (position == RecyclerView.NO_POSITION) return;
            if (v.getId() == R.id.imgQueueRemove) {
                listner.removeSongFromQue(allSongs.get(position));
            } else {
                listner.onSongClickListner(allSongs.get(position));
            }
        }
    }
}
