/*
 * Lists top songs in a RecyclerView, showing five shimmering placeholder rows until updateList
 * supplies a model. After that it shows one row per item with its title and image. A tap on a
 * loaded row passes the whole model and the row's bound position to the category listener. Unlike
 * SongsListAdapter, it has no way to stop the placeholders without data.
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
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.TopSongsResponseParser;
import com.obnetra.shemmusicapp.listners.CategoryItemClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

public class TopSongsAdapter extends RecyclerView.Adapter<TopSongsAdapter.ViewHolder> {

    private Context context;
    private CategoryItemClickListner mListner;
    private TopSongsResponseParser model;
    /**
     * Becomes false on the first updateList and is never set back.
     */
    boolean isShimmerShow = true;
    /**
     * Row count reported while model is null.
     */
    int SHIMMER_ITEM_COUNT = 5;

    public TopSongsAdapter(Context context, CategoryItemClickListner mListner) {
        this.context = context;
        this.mListner = mListner;
    }

    public void updateList(TopSongsResponseParser model) {
        this.model = model;
        // Clearing the flag makes the rebind fill rows from the model instead of placeholders.
        isShimmerShow = false;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_small, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        if (model != null) {
            return model.getItems().size();
        } else {
            // Placeholder rows while loading.
            return SHIMMER_ITEM_COUNT;
        }
    }

    public TopSongsResponseParser getModel() {
        return model;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.shimmerLayout)
        ShimmerFrameLayout shimmerLayout;
        @BindView(R.id.layeredView)
        View layeredView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int i) {
            // Placeholder rows hide layeredView and run the shimmer; loaded rows show layeredView
            // and remove the shimmer.
            if (isShimmerShow) {
                layeredView.setVisibility(View.INVISIBLE);
                shimmerLayout.startShimmer();
            } else {
                layeredView.setVisibility(View.VISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                // Only reached after updateList, so model is set here.
                ItemSlugDataResponseParser comman_Subchild_Model = model.getItems().get(i);
                textViewName.setBackground(null);
                textViewName.setText(comman_Subchild_Model.getTitle());
                UtilityClass.setImageWithRoundedCornerGlide(context, comman_Subchild_Model.getImageUrl(), imageViewIcon);
                // The click listener captures i from this bind, and each rebind replaces it, so
                // taps use the latest bound position. A null listener makes taps do nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListner != null)
                            mListner.TopSongsClicked(model, i);
                    }
                });
            }
        }
    }
}
