/*
 * Lists the user's playlists from one GetUserPlayListResponseParser. updateList swaps in a whole
 * new model. getItemCount, onBind and onClick all read the adapter's current model.getItems() by
 * position, so a holder always sees the latest list. Each row shows a name and a track count, with
 * the icon and delete views hidden.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.GetUserPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.ItemGetUserPlayListResponseParser;
import com.obnetra.shemmusicapp.listners.SongAddToPlayListListner;

/**
 * Playlists to add a song to. A tap hands the playlist to the listener; the row has no image
 * (ImageUrl is untyped here) and no delete.
 */
public class UserPlayListAdapter extends RecyclerView.Adapter<UserPlayListAdapter.ViewHolder> {

    private Context context;
    private SongAddToPlayListListner listner;
    /**
     * Null until updateList is first called; getItemCount reports 0 until then, so no row is bound
     * against it.
     */
    private GetUserPlayListResponseParser model;

    public UserPlayListAdapter(Context context, SongAddToPlayListListner listner) {
        this.context = context;
        this.listner = listner;
    }

    public void updateList(GetUserPlayListResponseParser model) {
        this.model = model;
        // Full refresh with no per-item diffing, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // Yields 0 when either the model or its item list is null.
        return model != null && model.getItems() != null ? model.getItems().size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.lblNoOfTrack)
        TextView lblNoOfTrack;
        @BindView(R.id.imageDelete)
        ImageView imageDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden once at creation, so a recycled holder keeps them hidden without any work per
            // bind.
            imageViewIcon.setVisibility(View.GONE);
            imageDelete.setVisibility(View.GONE);
        }

        public void onBind(int position) {
            ItemGetUserPlayListResponseParser item = model.getItems().get(position);
            textViewName.setText(item.getPlaylistName());
            // The count is followed by a fixed suffix, so a count of 3 shows "3 Songs".
            lblNoOfTrack.setText(item.getNoOfTrack() + " Songs");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at tap time, not the one it had when
            // bound.
            listner.addSongToPlayList(model.getItems().get(getAdapterPosition()));
        }
    }
}
