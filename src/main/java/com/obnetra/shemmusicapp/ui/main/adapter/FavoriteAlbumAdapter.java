/*
 * Shows the user's favourite albums, each row with a rounded image, a title and a delete icon, and
 * sends taps to two callbacks supplied by the caller. The caller hands in the list and both
 * listeners, and updateList later swaps in a new list and redraws every row. onCreateViewHolder
 * inflates the shared favourite-row layout, and onBindViewHolder leaves the filling to the holder,
 * which reads the album at that position from the adapter's current list. Because the holder reads
 * the outer list again on every tap, a list swapped in by updateList is used by the very next tap.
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
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.AlbumFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.listners.MyMusicFavItemClickListner;
import com.obnetra.shemmusicapp.listners.MyMusicRemoveFromFavClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class FavoriteAlbumAdapter extends RecyclerView.Adapter<FavoriteAlbumAdapter.ViewHolder>  {

    /**
     * Shared with every holder, which reads it on bind and on tap; a null list shows as empty.
     */
    List<AlbumFavouriteGetProfileDataResponseParser> model;
    private Context context;

    private MyMusicFavItemClickListner listner;
    private MyMusicRemoveFromFavClickListner delClickListener;


    public FavoriteAlbumAdapter(List<AlbumFavouriteGetProfileDataResponseParser> model, Context context,MyMusicFavItemClickListner listner,
                                MyMusicRemoveFromFavClickListner delClickListener) {
        this.model = model;
        this.context=context;
        this.listner=listner;
        this.delClickListener=delClickListener;
    }



    @NonNull
    @Override
    public FavoriteAlbumAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fav_list, parent, false);
        return new FavoriteAlbumAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteAlbumAdapter.ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing, for example before any data has been
        // set.
        return model != null ? model.size(): 0;
    }

    /**
     * Keeps the caller's list object itself and refreshes all rows; later edits to that same
     * object show only after another notify.
     */
    public void updateList(List<AlbumFavouriteGetProfileDataResponseParser> model){
        this.model=model;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.imageDelete)
        ImageView imageDelete;
        @BindView(R.id.textViewName)
        TextView textViewName;

        public ViewHolder(@NonNull View itemview){
            super(itemview);
            // Fills the three annotated fields from the row, which onBind needs before it touches
            // them.
            ButterKnife.bind(this,itemview);

        }

        /**
         * Runs on every rebind of a recycled row, so the listeners are set again each time; they
         * point at this holder, which works out the row when the tap happens.
         */
        public void onBind(int position){
            AlbumFavouriteGetProfileDataResponseParser item = model.get(position);

            textViewName.setText(item.getAlbumTitle());
            UtilityClass.setImageWithRoundedCornerGlide(context, item.getImageUrl(), imageViewIcon);

            imageViewIcon.setOnClickListener(this);
            textViewName.setOnClickListener(this);
            imageDelete.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Icon and title share one action. Delete hands over the whole list and the position,
            // leaving removal to the receiver.
            // A row tapped again before the next layout after a change has no position yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()){
                case R.id.imageViewIcon:
                case R.id.textViewName :
                    // The position is read at tap time, so a row that has moved since it was bound
                    // reports its current index.
                    listner.OnMyMusicFavAlbumClickListner(model.get(getAdapterPosition()),getAdapterPosition());
                    break;
                case R.id.imageDelete:
                    delClickListener.OnMyMusicFavAlbumRemoveClickListner(model, getAdapterPosition());
                    break;
            }
        }
    }

}
