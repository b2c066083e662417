/*
 * Shows languages with an image and a name, first as five shimmering placeholder rows and then as
 * real items once updateList supplies a list. listType decides which shared value in UtilityClass
 * a row is compared with and written to: for "nested" it compares with language and writes the
 * inner language, and for any other type it uses the top language for both. The matching row gets
 * bold text and a light red background. A tap stores that row's sku name and then passes the item
 * to the category listener.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.staticlanguage.FirebaseConfigLanguage;
import com.obnetra.shemmusicapp.listners.CategoryItemClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class FirebaseLanguageAdapter extends RecyclerView.Adapter<FirebaseLanguageAdapter.ViewHolder> {

    private Context context;
    private List<FirebaseConfigLanguage> model;
    String listType;
    /**
     * Stays true until the first updateList; while it is true, rows show only the shimmer and the
     * list is never read.
     */
    boolean isShimmerShow = true;
    /**
     * Number of placeholder rows used while the list is still null, for example 5 shimmering rows
     * before data arrives.
     */
    int SHIMMER_ITEM_COUNT = 5;

    private CategoryItemClickListner mListner;

    public FirebaseLanguageAdapter(Context context, CategoryItemClickListner listner) {
        this.context = context;
        this.mListner = listner;
    }

    /**
     * Clears the shimmer flag and redraws all rows; listType must not be null because both onBind
     * and the click handler call equals on it.
     */
    public void updateList(List<FirebaseConfigLanguage> model, String listType) {
        this.model = model;
        this.listType = listType;
        isShimmerShow = false;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public FirebaseLanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_app_feature_language, parent, false);
        return new FirebaseLanguageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FirebaseLanguageAdapter.ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // A null list means still loading, which shows 5 placeholder rows; an empty list after
        // updateList gives zero rows.
        return model != null ? model.size(): SHIMMER_ITEM_COUNT;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.shimmerLayout)
        ShimmerFrameLayout shimmerLayout;
        @BindView(R.id.linImage)
        LinearLayout linImage;
        @BindView(R.id.consParent)
        ConstraintLayout consParent;

        public ViewHolder(@NonNull View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }

        public void onBind(int position) {
            if (isShimmerShow) {
                shimmerLayout.startShimmer();
            } else {
                // A row recycled from the placeholder phase may still be shimmering, so the effect
                // is stopped before real content is drawn in it.
                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);

                FirebaseConfigLanguage item = model.get(position);
                textViewName.setBackground(null);
                // A reused row may still show another language's selection.
                textViewName.setTypeface(Typeface.create(textViewName.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                consParent.setBackground(null);
                textViewName.setText(item.getDisplayName());
                UtilityClass.setImageWithRoundedCornerGlide(context, item.getDisplayImage(), imageViewIcon);


                // The match ignores case on the sku name, for example "EN" matches "en", and only
                // the matching row is highlighted.
                if (listType.equals("nested")) {
                    if (item.getSkuName().toLowerCase().equals(UtilityClass.language.toLowerCase())) {

                        textViewName.setTypeface(textViewName.getTypeface(), Typeface.BOLD);
                        consParent.setBackground(context.getResources().getDrawable(R.color.redlight));
                    }
                } else {
                    if (item.getSkuName().toLowerCase().equals(UtilityClass.firebase_top_language.toLowerCase())) {

                        textViewName.setTypeface(textViewName.getTypeface(), Typeface.BOLD);
                        consParent.setBackground(context.getResources().getDrawable(R.color.redlight));
                    }
                }

                // The listener is replaced on each bind and uses the position captured at bind
                // time; the shared value is written before the callback, so it already holds the
                // new selection when the callback runs.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listType.equals("nested")) {
                            UtilityClass.firebase_inner_language = model.get(position).getSkuName();
                        } else {
                            UtilityClass.firebase_top_language = model.get(position).getSkuName();
                        }
                        mListner.FirebaseLanguageClick(model.get(position), position);
                    }
                });
            }
        }
    }
}
