/*
 * Lists talk show menu entries from a header-menu response set by updateList and reports taps to
 * the listener. Rows read model.getItems() directly by position on both bind and click. The item
 * list therefore has to keep the size last announced through updateList.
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

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getheadermenu.GetHeaderMenuResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getheadermenu.ItemGetHeaderMenuResponseParser;
import com.obnetra.shemmusicapp.listners.TalkShowItemClickListner;

/**
 * Talk show menu rows. A tap passes the row position and the show's slug (RedirectTo).
 */
public class TalkShowAdapter extends RecyclerView.Adapter<TalkShowAdapter.ViewHolder> {

    private Context context;
    private TalkShowItemClickListner listner;
    /**
     * Null until updateList runs; getItemCount also treats a null item list as empty.
     */
    private GetHeaderMenuResponseParser model;

    public TalkShowAdapter(Context context, TalkShowItemClickListner listner) {
        this.context = context;
        this.listner = listner;
    }

    /**
     * Replaces the whole response and rebinds every row.
     */
    public void updateList(GetHeaderMenuResponseParser model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talk_show, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        return model != null && model.getItems() != null ? model.getItems().size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewName)
        TextView textViewName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int i) {
            textViewName.setText(model.getItems().get(i).getMenuName());
            // The listener is reattached on each bind, and the holder itself handles the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is taken at click time so that it matches the row's current place in
            // the list.
            ItemGetHeaderMenuResponseParser item = model.getItems().get(getAdapterPosition());
            listner.onTalkShowItemClickListner(getAdapterPosition(), item.getRedirectTo());
        }
    }
}
