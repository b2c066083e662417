/*
 * Shows languages from a language response and, on tap, either opens a language's sub-languages or
 * applies it as the app language. The isInner flag, set only through updateListForInnerRegional,
 * decides whether a tap also records the language in UtilityClass.firebase_top_language. Applying
 * a language writes the shared UtilityClass.language and language_For_Ads and sets
 * MainActivity.CURRENT_TAG to "Home". It then shows a toast and calls loadConcernFragment.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getlanguage.GetLanguageResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getlanguage.ItemGetLanguageResponseParser;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

/**
 * Regional languages. A language with sub-languages (Inner) opens them in RegionalInnerFragment;
 * any other switches the app language and reloads Home, as HomeFragment.FirebaseLanguageClick does.
 * The context must be MainActivity.
 */
public class RegionalLanguageAdapter extends RecyclerView.Adapter<RegionalLanguageAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until updateList runs, which getItemCount treats as no rows.
     */
    private List<ItemGetLanguageResponseParser> model;
    // Sub-languages leave the top language (their parent, which the Home language row marks) as it is.
    private boolean isInner;

    public RegionalLanguageAdapter(Context context) {
        this.context = context;
    }

    /**
     * model itself must be non-null; only its item list may be null.
     */
    public void updateList(GetLanguageResponseParser model) {
        this.model = model.getItems();
        notifyDataSetChanged();
    }

    public void updateListForInnerRegional(GetLanguageResponseParser model) {
        // Set before updateList so the flag is already in place when rows are rebound; nothing in
        // this adapter resets it to false.
        isInner = true;
        updateList(model);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_regional_language, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return model != null ? model.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewName)
        TextView textViewName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            ItemGetLanguageResponseParser item = model.get(position);
            textViewName.setText(item.getDisplayName());
            UtilityClass.setImageWithRoundedCornerGlide(context, item.getDisplayImage(), imageViewIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ItemGetLanguageResponseParser item = model.get(getAdapterPosition());
            if (!isInner) {
                // Runs before the drill-down check, so a top-level tap records the language
                // whether or not it has sub-languages; a SKU name of "Tamil" is stored as "tamil".
                UtilityClass.firebase_top_language = item.getSkuName().toLowerCase();
            }
            // A null or empty Inner list falls through to applying the language itself.
            if (item.getInner() != null && item.getInner().size() > 0) {
                GetLanguageResponseParser inner = new GetLanguageResponseParser();
                inner.setItems(item.getInner());
                ((MainActivity) context).loadNativeRegionalFragment(inner);
                // Returns here so that a drill-down does not also switch the app language.
                return;
            }
            UtilityClass.language = item.getSkuName().toLowerCase();
            UtilityClass.language_For_Ads = item.getSkuName().toLowerCase();
            // Assigned before the load call so that call finds the Home tag already in place.
            MainActivity.CURRENT_TAG = "Home";
            Toast.makeText(context, "Please wait..while we loading " + item.getDisplayName() + " data.", Toast.LENGTH_SHORT).show();
            ((MainActivity) context).loadConcernFragment();
        }
    }
}
