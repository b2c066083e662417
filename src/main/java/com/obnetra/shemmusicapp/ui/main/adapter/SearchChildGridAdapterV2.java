/*
 * Shows one search category's items as a grid of tiles, each with a title and a rounded image,
 * beginning with three shimmer placeholders. Two flags choose what a bind shows. isStopShimmer,
 * set by stopShimmerEffect and checked first, ends the shimmer. isShimmerShow stays true until
 * updateList loads the category's items. Tapping a loaded tile hands its item to the
 * SearchItemClickListner given to the constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.ItemSearchDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.SearchDatumResponseParser;
import com.obnetra.shemmusicapp.listners.SearchItemClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class SearchChildGridAdapterV2 extends RecyclerView.Adapter<SearchChildGridAdapterV2.ViewHolder> {

    private Context mContext;
    public SearchDatumResponseParser model;
    public List<ItemSearchDataResponseParser> itemList;
    SearchItemClickListner listner;
    boolean isShimmerShow = true;
    /**
     * Checked before isShimmerShow in onBind, so it wins over both other states until updateList
     * resets it.
     */
    boolean isStopShimmer = false;
    int SHIMMER_ITEM_COUNT = 3;


    public SearchChildGridAdapterV2(Context mContext, SearchItemClickListner searchItemClickListner) {
        this.mContext = mContext;
        this.listner = searchItemClickListner;
    }

    /**
     * While itemList is still null, this also drops the row count to zero and removes the
     * placeholder tiles.
     */
    public void stopShimmerEffect() {
        isStopShimmer = true;
        notifyDataSetChanged();
    }

    /**
     * If getItems returns null, getItemCount falls back to three placeholder rows, because
     * isStopShimmer is reset here.
     */
    public void updateList(SearchDatumResponseParser model) {
        this.model = model;
        this.itemList = model.getItems();
        this.isShimmerShow = false;
        isStopShimmer = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the grid without attaching, so the grid's layout params apply to each
        // tile.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_small, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        // Checks in order: loaded items first, then three placeholders unless stopped, then zero.
        if (itemList != null) {
            return itemList.size();
        }
        if (!isStopShimmer) {
            return SHIMMER_ITEM_COUNT;

        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        @BindView(R.id.textViewName)
        TextView textViewName;

        @BindView(R.id.shimmerLayout)
        ShimmerFrameLayout shimmerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void onBind(int position) {

            // Stopping only ends the animation; it does not set text, image or click listener.
            if (isStopShimmer) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
            } else if (isShimmerShow) {
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);

                this.textViewName.setBackground(null);
                this.textViewName.setText(itemList.get(position).getTitle());
                UtilityClass.setImageWithRoundedCornerGlide(mContext, itemList.get(position).getImageUrl(), this.imageViewIcon);

                // The listener is set here and not in the constructor, so tiles bound as
                // placeholders before data arrives have no click handler.
                itemView.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View v) {
            // A null listener makes taps do nothing.
            if (listner != null) {
                listner.searchClickedItem(itemList.get(getAdapterPosition()));
            }
        }
    }
}
