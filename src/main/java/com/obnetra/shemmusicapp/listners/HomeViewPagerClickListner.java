package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.topbanners.ItemTopBannersResponseParser;

/**
 * Click listener for the home view pager banners.
 */
public interface HomeViewPagerClickListner {
    /**
     * Receives the tapped banner and its position within the pager.
     */
    void viewPagerClicked(ItemTopBannersResponseParser bannersResponseParser, int position);

}
