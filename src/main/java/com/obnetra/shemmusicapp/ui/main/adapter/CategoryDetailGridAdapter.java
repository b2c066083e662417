/*
 * Shows the items of one category in a RecyclerView. Each cell has the album title and a rounded
 * image, and a click passes the item's position and redirect target to the listener. All rows
 * share one view type, read from the model, which chooses the layout in onCreateViewHolder.
 * Binding removes the shimmer placeholder look the layouts start with.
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
import com.obnetra.shemmusicapp.listners.CategoryDetailsListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

/**
 * Category detail grid. Every row has the model's view type, which CategoryDetailFragment's span
 * lookup reads: types 0 and 2 fill the row, others take one of three columns.
 */
public class CategoryDetailGridAdapter extends RecyclerView.Adapter<CategoryDetailGridAdapter.ViewHolder> {

    private Context context;
    private CategoryResponseParser model;
    private CategoryDetailsListner listner;

    public CategoryDetailGridAdapter(Context context, CategoryResponseParser model, CategoryDetailsListner listner) {
        this.context = context;
        this.model = model;
        this.listner = listner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 uses the semi-big layout, 39 the feature-artist layout, and any other type the
        // big layout. Each layout must hold the three ids that ViewHolder binds.
        switch (viewType) {
            case 2:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_semi_big, parent, false));
            case 39:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_feature_artist, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_big, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // A null item list shows an empty grid instead of failing.
        return model.getItems() != null ? model.getItems().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every position, so all rows use one layout.
        return model.getViewType();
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
            ItemCategoryResponseParser item = model.getItems().get(position);
            // Removing the shimmer and the text background clears the loading placeholder look.
            shimmerLayout.setShimmer(null);
            textViewName.setBackground(null);
            textViewName.setText(item.getAlbumTitle());
            UtilityClass.setImageWithRoundedCornerGlide(context, item.getAlbumImageUrl(), imageViewIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time rather than stored at bind, so the position follows later changes
            // to the adapter.
            int position = getAdapterPosition();
            listner.onSongClickListner(position, model.getItems().get(position).getRedirectTo());
        }
    }
}
