/*
 * Fills a radio grid in two phases. Until updateList runs it shows nine placeholder cells that
 * shimmer; after that it shows one cell per station from the slug response. isShimmerShow and
 * itemList together decide both the row count and which branch onBind takes. Only real cells get a
 * click listener, so taps on placeholders do nothing.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.listners.RadioItemClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

/**
 * Grid of radio stations. It shows shimmer cells until updateList supplies the stations.
 */
public class RadioGridAdapterV2 extends RecyclerView.Adapter<RadioGridAdapterV2.ViewHolder> {
    private List<ItemSlugDataResponseParser> itemList;
    private RadioItemClickListner listner;
    /**
     * True until updateList runs; nothing in this adapter returns it to the placeholder phase.
     */
    boolean isShimmerShow = true;
    int SHIMMER_ITEM_COUNT = 9;
    private Context mContext;

    public RadioGridAdapterV2(Context context, RadioItemClickListner listner) {
        this.mContext = context;
        this.listner = listner;
    }

    /**
     * model must be non-null. If its item list is null, the shimmer flag is still cleared, so
     * getItemCount drops to zero rather than staying at the nine placeholders.
     */
    public void updateList(GetSlugDataResponseParser model) {
        this.itemList = model.getItems();
        isShimmerShow = false;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_small_top_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // Real items take precedence over the placeholder count whenever the list is set.
        if (itemList != null) {
            return itemList.size();
        }
        return isShimmerShow ? SHIMMER_ITEM_COUNT : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.shimmerLayout)
        ShimmerFrameLayout shimmerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            if (isShimmerShow) {
                shimmerLayout.startShimmer();
            } else {
                // Stops and removes the shimmer effect and clears the name's background, so the
                // cell shows plain content.
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                textViewName.setBackground(null);
                textViewName.setText(itemList.get(position).getTitle());
                UtilityClass.setImageWithRoundedCornerGlide(mContext, itemList.get(position).getImageUrl(), imageViewIcon);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // The current position is read twice, once to pick the station and once to report it.
            listner.onRadioItemClicked(itemList.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
