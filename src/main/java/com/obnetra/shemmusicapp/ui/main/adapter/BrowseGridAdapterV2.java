/*
 * Feeds a RecyclerView grid from one slug-data model and mixes content rows with native-ad rows.
 * The model's item list sets the row count. getItemViewType picks a layout code from each item's
 * native-ad field or from the model's view type, and onCreateViewHolder inflates a matching
 * holder. Content rows begin as shimmer placeholders and show titles, images and clicks only after
 * updateList swaps in a model and clears isShimmerShow. A click reports its item and position to
 * the supplied listener.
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
import com.obnetra.shemmusicapp.listners.BrowseItemClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.ArrayList;
import java.util.List;

public class BrowseGridAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ItemSlugDataResponseParser> itemList = new ArrayList<>();
    BrowseItemClickListner listner;
    /**
     * Stays true from construction until updateList, even though the constructor already has
     * items, so the first binds show placeholders.
     */
    boolean isShimmerShow = true;
    /**
     * Row count used only while the model's item list is null.
     */
    int SHIMMER_ITEM_COUNT = 9;
    GetSlugDataResponseParser model;
    private Context mContext;

    /**
     * model must be non-null, because its item list is read here at once.
     */
    public BrowseGridAdapterV2(Context context, GetSlugDataResponseParser model, BrowseItemClickListner listner) {
        this.model = model;
        this.itemList = model.getItems();
        this.mContext = context;
        this.listner = listner;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // 95 is the code getItemViewType returns for items that carry native-ad data.
            case 95:
                View unifiedNativeLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.ad_unified_native, parent, false);
                return new UnifiedNativeAdViewHolder(unifiedNativeLayoutView, R.id.my_template_list);

            case 39:
                View artistEventView = LayoutInflater.from(mContext).inflate(R.layout.item_app_feature_artist, parent, false);
                return new ViewHolder(artistEventView);
            default:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_small_top_album, parent, false);
                return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders are not bound here; only content rows receive their position.
        if (getItemViewType(position) != 95) {
            ((ViewHolder) holder).onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        if (itemList != null) {
            return itemList.size();
        }
        // With no item list there are 9 placeholder rows, and getItemViewType gives each of them
        // the model's type.
        return SHIMMER_ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int returnType = 0;
        if (itemList != null) {
            // An item with ad data overrides the type set for the whole model; for example, a
            // model type of 39 with an ad at position 2 gives 39, 39, 95, 39, and so on.
            if (itemList.get(position).getNativeAds() != null) {
                return 95;
            } else {
                returnType = model.getViewType();
            }
        } else {
            returnType = model.getViewType();
        }
        return returnType;
    }

    /**
     * Replaces the model and the list together and turns shimmer off; notifyDataSetChanged then
     * rebinds every visible row with content.
     */
    public void updateList(GetSlugDataResponseParser model) {
        this.model = model;
        this.itemList = model.getItems();
        isShimmerShow = false;
        notifyDataSetChanged();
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
            // While shimmering, only the animation starts; the text, image and click behaviour
            // stay as the layout defines them.
            if (isShimmerShow) {
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                textViewName.setBackground(null);
                textViewName.setText(itemList.get(position).getTitle());
                UtilityClass.setImageWithRoundedCornerGlide(mContext, itemList.get(position).getImageUrl(), imageViewIcon);
                // The click listener is attached only in content mode, so placeholders ignore
                // taps.
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // The item is taken by adapter position, but the listener receives the layout
            // position; the two can differ while a layout update is pending.
            listner.onBrowseItemClicked(itemList.get(getAdapterPosition()), getLayoutPosition());
        }
    }
}
