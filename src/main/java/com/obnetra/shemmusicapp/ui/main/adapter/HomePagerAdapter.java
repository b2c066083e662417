/*
 * Provides the pages of a banner ViewPager, built either from local drawable resource ids or from
 * a banner response whose items carry image urls. Each page inflates the slider layout, fills its
 * image and adds itself to the pager. destroyItem removes that same view, and isViewFromObject
 * compares by identity because the page view itself serves as the key. Taps reach the listener
 * only when the adapter was built from a response.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.topbanners.TopBannersResponseParser;
import com.obnetra.shemmusicapp.listners.HomeViewPagerClickListner;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class HomePagerAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> images;
    private TopBannersResponseParser model;
    private HomeViewPagerClickListner listner;

    /**
     * Local mode has no model or listener, so taps on these pages do nothing.
     */
    public HomePagerAdapter(Context context, List<Integer> images) {
        this.context=context;
        this.images = images;
    }

    public HomePagerAdapter(TopBannersResponseParser model, Context context, HomeViewPagerClickListner listner) {
        this.context = context;
        this.model = model;
        this.listner=listner;
    }

    @Override
    public int getCount() {
        // The local list takes priority whenever it is non-null; otherwise the count comes from
        // the response items.
        return images != null ? images.size():model.getItems().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.item_slider,null);
        ImageView imageView=view.findViewById(R.id.imgViewPager);

        if(images!=null && images.size()>0){
            imageView.setImageResource(images.get(position));
        }else {
            // Remote images show the default image while loading and if loading fails.
            String url = model.getItems().get(position).getImageUrl();
            Glide.
                    with(context).
                    load(url).
                    placeholder(R.drawable.default_img).
                    error(R.drawable.default_img).
                    signature(new ObjectKey(UtilityClass.GetCacheSignatureVersion())).
                    into(imageView);
        }
        ViewPager vp=(ViewPager)container;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(model != null && listner != null ){
                    listner.viewPagerClicked(model.getItems().get(position),position);
                }
            }
        });

        vp.addView(view,0);
        // The returned view is the page key that isViewFromObject and destroyItem later receive.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp=(ViewPager)container;
        View view=(View)object;
        vp.removeView(view);
    }
}
