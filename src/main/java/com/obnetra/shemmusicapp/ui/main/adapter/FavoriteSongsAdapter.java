/*
 * Shows the user's favourite songs as rows holding a rounded image, a song title and a delete
 * icon, and passes taps on to two listeners given by the caller. The constructor takes the list
 * and both listeners, and updateList replaces the list and redraws all rows. Rows come from the
 * same favourite-row layout the album list uses; binding is passed to the holder, which takes the
 * song at the given position from the adapter's current list. Taps also read that outer list at
 * the moment of the tap, so a list replaced by updateList applies from the next tap on.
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
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.SongFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.listners.MyMusicFavItemClickListner;
import com.obnetra.shemmusicapp.listners.MyMusicRemoveFromFavClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class FavoriteSongsAdapter extends RecyclerView.Adapter<FavoriteSongsAdapter.ViewHolder> {

    /**
     * Read by every holder at bind and tap time; a null list is shown as no rows.
     */
    List<SongFavouriteGetProfileDataResponseParser> model;
    private Context context;

    private MyMusicFavItemClickListner listner;
    MyMusicRemoveFromFavClickListner delClickListener;

    public FavoriteSongsAdapter(List<SongFavouriteGetProfileDataResponseParser> model, Context context, MyMusicFavItemClickListner listner,
                                MyMusicRemoveFromFavClickListner delClickListener) {
        this.model = model;
        this.context=context;
        this.listner=listner;
        this.delClickListener=delClickListener;
    }

    /**
     * Stores the given list object as it is and rebinds every row; changes made later to that same
     * list appear only after another notify.
     */
    public void updateList(List<SongFavouriteGetProfileDataResponseParser> newlist){
        this.model=newlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FavoriteSongsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fav_list, parent, false);
        return new FavoriteSongsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteSongsAdapter.ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero rather than an exception, for example before the first
        // update.
        return model != null ? model.size(): 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.imageDelete)
        ImageView imageDelete;
        @BindView(R.id.textViewName)
        TextView textViewName;

        public ViewHolder(@NonNull View itemview) {
            super(itemview);
            // Fills the three annotated fields, which must be set before onBind uses them.
            ButterKnife.bind(this, itemview);

        }

        /**
         * Runs again each time a recycled row is rebound, so the listeners are attached anew; all
         * three point at this holder, which finds the row only when tapped.
         */
        public void onBind(int position) {
            SongFavouriteGetProfileDataResponseParser item = model.get(position);

            textViewName.setText(item.getSongTitle());
            UtilityClass.setImageWithRoundedCornerGlide(context, item.getImageUrl(), imageViewIcon);

            imageViewIcon.setOnClickListener(this);
            textViewName.setOnClickListener(this);
            imageDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Image and title both open the song. Delete passes the full list plus the position so
            // the receiver chooses what to remove.
            // A row tapped again before the next layout after a change has no position yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()){
                case R.id.imageViewIcon:
                case R.id.textViewName :
                    // Reading the position when the tap happens means a row that has moved since
                    // binding passes its current index.
                    listner.OnMyMusicFavSongClickListner(model.get(getAdapterPosition()),getAdapterPosition());
                    break;
                case R.id.imageDelete:
                    delClickListener.OnMyMusicFavSongRemoveClickListner(model,getAdapterPosition());
                    break;
            }
        }
    }
}
