/*
 * Lists the albums of one category in a RecyclerView through three states: placeholder, content
 * and stopped. Before updateList the list is null and three shimmering placeholder rows show;
 * stopShimmerEffect halts the animation and, while no list exists, drops the count to zero.
 * updateList installs the model's items and its view type, which chooses among the big, semi-big
 * and feature-artist layouts. A click passes the whole model and the row position to the listener.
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
import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.ItemCategoryResponseParser;
import com.obnetra.shemmusicapp.listners.CategoryChildClicked;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class CategoryDetailsAdapter extends RecyclerView.Adapter<CategoryDetailsAdapter.ViewHolder> {
    boolean isShimmerShow = true;
    /**
     * Number of placeholder rows shown before data arrives.
     */
    int SHIMMER_ITEM_COUNT = 3;
    /**
     * Set only by stopShimmerEffect and cleared by updateList; while it is set, rows stop
     * animating and show no content.
     */
    boolean isStopShimmer = false;
    private List<ItemCategoryResponseParser> appList;
    private Context context;
    private CategoryChildClicked listner;
    private CategoryResponseParser model;

    public CategoryDetailsAdapter(Context context, CategoryChildClicked listner) {
        this.context = context;
        this.listner = listner;
    }

    /**
     * Also clears isStopShimmer, so data that arrives after stopShimmerEffect is still shown.
     */
    public void updateList(CategoryResponseParser model) {
        this.model = model;
        this.appList = model.getItems();
        isShimmerShow = false;
        isStopShimmer = false;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                View semiBigItem = LayoutInflater.from(context).inflate(R.layout.item_app_semi_big, parent, false);
                return new ViewHolder(semiBigItem);
            case 39:
                View artistEventView = LayoutInflater.from(context).inflate(R.layout.item_app_feature_artist, parent, false);
                return new ViewHolder(artistEventView);

            default:
                View bigItem = LayoutInflater.from(context).inflate(R.layout.item_app_big, parent, false);
                return new ViewHolder(bigItem);

        }

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(position);
    }

    /**
     * Returns the adapter's own list, which is null before updateList; edits made through it
     * change what the adapter reads but trigger no redraw.
     */
    public List<ItemCategoryResponseParser> getAdapterItemList() {
        return this.appList;
    }


    @Override
    public int getItemCount() {
        // Example: no data and not stopped gives 3, no data and stopped gives 0, and with data the
        // list size is used regardless of the flags.
        if (appList != null) {
            return appList.size();
        }
        if (!isStopShimmer) {
            return SHIMMER_ITEM_COUNT;
        }
        return 0;
    }

    public void stopShimmerEffect() {
        isStopShimmer = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type taken from the model; before updateList it is 0, which
        // falls to the big layout.
        if (model != null) {
            return model.getViewType();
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            // The stopped state wins over everything else: the row stops animating and returns
            // before any content or click is set, even when a list exists.
            if (isStopShimmer) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                return;
            }
            if (isShimmerShow) {
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                ItemCategoryResponseParser itemResponseParser = appList.get(position);
                textViewName.setBackground(null);
                // A null item leaves the text and image unset, but the row still takes clicks.
                if (itemResponseParser != null) {
                    textViewName.setText(itemResponseParser.getAlbumTitle());
                    UtilityClass.setImageWithRoundedCornerGlide(context, itemResponseParser.getAlbumImageUrl(), imageViewIcon);
                }
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // The listener receives the model and the adapter position, not the clicked item
            // itself.
            listner.albumChildClicked(model, getAdapterPosition());
        }
    }


}
