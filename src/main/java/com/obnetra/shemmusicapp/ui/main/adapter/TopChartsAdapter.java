/*
 * Lists top charts in a RecyclerView: updateList stores the parsed response and redraws. Each row
 * shows an item's album title and image, and a tap hands the whole model and the tapped position
 * to the category listener. With no model the list is empty, since this adapter has no placeholder
 * rows.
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
import com.obnetra.shemmusicapp.data.model.api.topcharts.GetTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topcharts.ItemTopChartsResponseParser;
import com.obnetra.shemmusicapp.listners.CategoryItemClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

public class TopChartsAdapter extends RecyclerView.Adapter<TopChartsAdapter.ViewHolder> {

    private Context context;
    private CategoryItemClickListner mListner;
    private GetTopChartsResponseParser model;

    public TopChartsAdapter(Context context, CategoryItemClickListner mListner) {
        this.context = context;
        this.mListner = mListner;
    }

    public void updateList(GetTopChartsResponseParser model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context; attachToRoot is false because RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_big, viewGroup, false);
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
            // Zero rows until updateList supplies a model.
            return 0;
        }
    }

    public GetTopChartsResponseParser getModel() {
        return model;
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
            // Fills the annotated fields through the matching view binding class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only called with a model set, because getItemCount is 0 otherwise.
         */
        public void onBind(int i) {
            ItemTopChartsResponseParser comman_Subchild_Model = model.getItems().get(i);
            // Removes the shimmer and clears the title's background before the real title and
            // image are shown.
            shimmerLayout.setShimmer(null);
            textViewName.setBackground(null);
            textViewName.setText(comman_Subchild_Model.getAlbumTitle());
            UtilityClass.setImageWithRoundedCornerGlide(context, comman_Subchild_Model.getImageUrl(), imageViewIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position at click time, so the index stays correct if rows moved after
            // binding. It can be RecyclerView.NO_POSITION (-1) if the row was removed before
            // layout.
            mListner.TopChartClicked(model, getAdapterPosition());
        }
    }
}
