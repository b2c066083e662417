/*
 * Shows the caller's playlists in item_playlist rows and turns taps into listener calls. The
 * adapter keeps the list reference it is handed by the constructor or by updateList, so the
 * caller's own edits to that list appear once the rows are rebound. Each bind fills the name, a
 * track count and a rounded image. It then points both the row and its delete icon at the holder's
 * onClick, which tells them apart by view id.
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
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.PlaylistGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.listners.MyMusicPlayListClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

/**
 * The user's playlists. The list is kept as given (the fragment removes deleted rows from it);
 * a tap on a row opens the playlist, the delete icon deletes it.
 */
public class MyMusicPlayListAdapter extends RecyclerView.Adapter<MyMusicPlayListAdapter.ViewHolder> {

    private Context context;
    private MyMusicPlayListClickListner listner;
    /**
     * May be null, which getItemCount reports as zero rows; onBind and onClick index into it
     * directly by position.
     */
    private List<PlaylistGetProfileDataResponseParser> model;

    public MyMusicPlayListAdapter(Context context, MyMusicPlayListClickListner listner, List<PlaylistGetProfileDataResponseParser> model) {
        this.context = context;
        this.listner = listner;
        this.model = model;
    }

    /**
     * Swaps in a new list and rebinds every row at once, with no per-item change events.
     */
    public void updateList(List<PlaylistGetProfileDataResponseParser> model) {
        this.model = model;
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
        return model != null ? model.size() : 0;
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
        }

        public void onBind(int position) {
            PlaylistGetProfileDataResponseParser item = model.get(position);
            textViewName.setText(item.getPlaylistName());
            // Appends a fixed suffix to the count, so a getNoOfTrack of 12 shows as "12 Songs".
            lblNoOfTrack.setText(item.getNoOfTrack() + " Songs");
            UtilityClass.setImageWithRoundedCornerGlide(context, item.getImageUrl(), imageViewIcon);
            // Set on every bind; the same holder is installed again on each rebind, replacing the
            // earlier assignment.
            itemView.setOnClickListener(this);
            imageDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time rather than captured at bind, so a row shifted by earlier
            // removals reports its current index into model.
            int position = getAdapterPosition();
            // Only the delete icon takes this branch; a tap anywhere else on the row opens the
            // playlist.
            if (view.getId() == R.id.imageDelete) {
                listner.myMusicPlayListDeleteClicked(model.get(position), position);
            } else {
                listner.myMusicPlayListClicked(model.get(position), position);
            }
        }
    }
}
