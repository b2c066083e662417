/*
 * Displays top chart albums from a list fixed at construction and reports taps to the listener.
 * The adapter has no method to replace the list, so new data needs a new adapter or a change to
 * the list the caller still holds. Every bind switches the big-item layout straight to content by
 * dropping its shimmer and the name's background, then loads the rounded image.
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
import com.obnetra.shemmusicapp.data.model.api.topcharts.ItemTopChartsResponseParser;
import com.obnetra.shemmusicapp.listners.CategoryDetailsListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

/**
 * Top charts grid of CategoryDetailFragment (three columns, no placeholders).
 */
public class TopChartDetailGridAdapter extends RecyclerView.Adapter<TopChartDetailGridAdapter.ViewHolder> {

    private Context context;
    /**
     * Null yields zero rows; otherwise positions index it directly.
     */
    private List<ItemTopChartsResponseParser> itemList;
    private CategoryDetailsListner listner;

    public TopChartDetailGridAdapter(Context context, List<ItemTopChartsResponseParser> itemList, CategoryDetailsListner listner) {
        this.context = context;
        this.itemList = itemList;
        this.listner = listner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_big, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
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

        public void onBind(int i) {
            ItemTopChartsResponseParser item = itemList.get(i);
            // Done on each bind because this adapter has no loading phase; the layout's shimmer is
            // removed rather than started.
            shimmerLayout.setShimmer(null);
            textViewName.setBackground(null);
            // The album title is the text shown for each chart cell.
            textViewName.setText(item.getAlbumTitle());
            UtilityClass.setImageWithRoundedCornerGlide(context, item.getImageUrl(), imageViewIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taken at click time so that the reported position and the looked-up item agree with
            // the row's current place.
            int position = getAdapterPosition();
            listner.onTopChartClickListner(position, itemList.get(position).getRedirectTo());
        }
    }
}
