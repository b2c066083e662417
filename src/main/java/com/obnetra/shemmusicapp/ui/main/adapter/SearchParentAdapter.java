/*
 * Lists search results as categories. Each row shows a title over a nested three-column grid
 * driven by its own SearchChildGridAdapterV2. Every bind creates a new child adapter and layout
 * manager, then pushes the row's state down to the child: stopped, shimmering, or loaded with that
 * category via the child's updateList. The click listener given here goes to every child adapter,
 * so item taps reach the caller from the grid.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.SearchDatumResponseParser;
import com.obnetra.shemmusicapp.listners.SearchItemClickListner;

import java.util.List;

public class SearchParentAdapter extends RecyclerView.Adapter<SearchParentAdapter.ViewHolder> {

    private Context context;
    private List<SearchDatumResponseParser> appList;
    SearchItemClickListner listner;

    boolean isShimmerShow = true;

    int SHIMMER_ITEM_COUNT = 3;
    /**
     * Checked first in onBind and in getItemCount's fallback; updateList resets it.
     */
    boolean isStopShimmer = false;

    public SearchParentAdapter(Context context, SearchItemClickListner searchItemClickListner) {
        this.context = context;
        this.listner = searchItemClickListner;
    }

    /**
     * Clears both flags and rebinds, so every visible row builds a fresh child grid with its
     * category.
     */
    public void updateList(List<SearchDatumResponseParser> appList) {
        this.appList = appList;
        isShimmerShow = false;
        isStopShimmer = false;
        notifyDataSetChanged();
    }

    /**
     * With no list set, the row count drops to zero; rows that are bound also stop their child
     * grids.
     */
    public void stopShimmerEffect() {
        isStopShimmer = true;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_parent_data, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.onBind(i);
    }

    /**
     * Returns the adapter's own list reference, which is null before updateList.
     */
    public List<SearchDatumResponseParser> getAdapterItemList() {
        return appList;
    }

    @Override
    public int getItemCount() {
        // A set list wins, then three placeholder rows unless stopped, then zero.
        if (appList != null) {
            return appList.size();
        }
        if (!isStopShimmer) {
            return SHIMMER_ITEM_COUNT;

        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lblAlbumTitle)
        TextView lblAlbumTitle;

        @BindView(R.id.gvChildAlbum)
        RecyclerView gvChildAlbum;

        @BindView(R.id.shimmerLayout)
        ShimmerFrameLayout shimmerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            // A new child adapter on every bind means a recycled row never keeps the previous
            // category's tiles.
            SearchChildGridAdapterV2 adapter = new SearchChildGridAdapterV2(context, listner);
            // Three columns per row of tiles.
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            gvChildAlbum.setLayoutManager(layoutManager);
            gvChildAlbum.setAdapter(adapter);

            if (isStopShimmer) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                // The child is stopped too, so its placeholder tiles end along with the row's.
                adapter.stopShimmerEffect();
            } else if (isShimmerShow) {
                // The child adapter keeps its default state here and shows its own three shimmer
                // tiles.
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);

                // Guards against binding a data row before a list has been set.
                if (appList != null) {
                    SearchDatumResponseParser item = appList.get(position);
                    this.lblAlbumTitle.setBackground(null);
                    this.lblAlbumTitle.setText(item.getCategoryTitle());
                    adapter.updateList(item);
                }
            }
        }
    }
}
