/*
 * Presents the radio page as one fixed section whose row hosts a three-column grid RecyclerView
 * backed by RadioGridAdapterV2. model starts null, so the first bind shows a shimmering title
 * above the inner adapter's placeholder cells. updateList stores the slug response and rebinds,
 * which fills the title and passes the same response to the inner adapter. The station listener is
 * handed to the inner adapter unchanged.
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
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.listners.RadioItemClickListner;

/**
 * The radio page: one section titled with the slug's title, holding a nested 3-column
 * RadioGridAdapterV2 of its stations. Station taps go straight to the listener.
 */
public class RadioNestedAdapter extends RecyclerView.Adapter<RadioNestedAdapter.ViewHolder> {

    private Context context;
    private GetSlugDataResponseParser model;
    private RadioItemClickListner listner;

    public RadioNestedAdapter(Context context, RadioItemClickListner listner) {
        this.context = context;
        this.listner = listner;
    }

    public void updateList(GetSlugDataResponseParser model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_parent_data, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.onBind();
    }

    @Override
    public int getItemCount() {
        // Always one row, even before data arrives, so the loading placeholder is visible.
        return 1;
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

        public void onBind() {
            // A new inner adapter and layout manager are created on every bind, so each updateList
            // discards the inner grid's previous adapter and its state.
            RadioGridAdapterV2 adapter = new RadioGridAdapterV2(context, listner);
            gvChildAlbum.setLayoutManager(new GridLayoutManager(context, 3));
            gvChildAlbum.setAdapter(adapter);
            // Without data only the section's shimmer starts; the inner grid already shows its own
            // placeholders.
            if (model == null) {
                shimmerLayout.startShimmer();
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                lblAlbumTitle.setBackground(null);
                lblAlbumTitle.setText(model.getTitle());
                // Ends the inner adapter's placeholder phase and supplies its stations.
                adapter.updateList(model);
            }
        }
    }
}
