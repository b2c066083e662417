/*
 * Lists the home categories in three states chosen by flags. Before updateList it shows three
 * shimmering placeholder rows. After stopShimmerEffect it shows no rows, unless a list is already
 * set. After updateList it shows one real row per category. Each row builds a fresh child adapter.
 * Clicks on "view all" pass the row's category to the listener, and clicks inside a child list
 * come back through albumChildClicked.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;
import com.obnetra.shemmusicapp.listners.CategoryChildClicked;
import com.obnetra.shemmusicapp.listners.CategoryItemClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

/**
 * Home categories: one row per category with its title, a "view all" button and a horizontal
 * CategoryDetailsAdapter whose layout follows the category type.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> implements CategoryChildClicked {

    private Context context;
    private List<CategoryResponseParser> appList;
    private CategoryItemClickListner listner;

    /**
     * True until updateList, while placeholder rows are shown.
     */
    boolean isShimmerShow = true;
    /**
     * Number of placeholder rows shown while loading.
     */
    int SHIMMER_ITEM_COUNT = 3;
    /**
     * Set by stopShimmerEffect. It is checked before the other states in onBind.
     */
    boolean isStopShimmer = false;

    public CategoryListAdapter(Context context, CategoryItemClickListner listner) {
        this.context = context;
        this.listner = listner;
    }

    /**
     * HomeFragment stops the shimmer before it hands over the list, so the stop flag is cleared here.
     */
    public void updateList(List<CategoryResponseParser> appList) {
        this.appList = appList;
        isShimmerShow = false;
        isStopShimmer = false;
        notifyDataSetChanged();
    }

    public void stopShimmerEffect() {
        isStopShimmer = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.onBind(i);
    }

    /**
     * Example: no list and no stop gives 3 placeholders, no list after a stop gives 0, and a list
     * of 8 gives 8.
     */
    @Override
    public int getItemCount() {
        if (appList != null) {
            return appList.size();
        }
        if (!isStopShimmer) {
            return SHIMMER_ITEM_COUNT;
        }
        return 0;
    }

    @Override
    public void albumChildClicked(CategoryResponseParser album, int position) {
        // Forwards a click from a child row together with its position.
        listner.albumClicked(album, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.lblAlbumTitle)
        TextView lblAlbumTitle;
        @BindView(R.id.btnViewAll)
        TextView btnViewAll;
        @BindView(R.id.gvChildAlbum)
        RecyclerView gvChildAlbum;
        @BindView(R.id.shimmerLayout)
        ShimmerFrameLayout shimmerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            // A new child adapter is created on every bind, so a recycled row never keeps the
            // previous category's items.
            CategoryDetailsAdapter adapter = new CategoryDetailsAdapter(context, CategoryListAdapter.this);
            UtilityClass.setHorizontalListRecyclerView(context, gvChildAlbum, adapter);

            // The stop flag takes precedence over both the shimmer state and the data state.
            if (isStopShimmer) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                adapter.stopShimmerEffect();
            } else if (isShimmerShow) {
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                CategoryResponseParser item = appList.get(position);
                // The child picks its row layout from the view type: 2 semi big, 39 artist, else big.
                if (item.getCategoryType() != null) {
                    // The category type overrides the view type only when present; otherwise the
                    // model's own view type is kept.
                    item.setViewType(item.getCategoryType());
                }
                lblAlbumTitle.setBackground(null);
                lblAlbumTitle.setText(item.getCategoryTitle());
                btnViewAll.setOnClickListener(this);
                adapter.updateList(item);
            }
        }

        @Override
        public void onClick(View view) {
            // The category is looked up at click time from the current adapter position.
            listner.viewAllClicked(appList.get(getAdapterPosition()));
        }
    }
}
