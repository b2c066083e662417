/*
 * Three view-all click callbacks, one per item type: top chart, top song or category item; each
 * passes only the clicked item, so no position reaches the implementer.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getallcategory.ItemCategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topcharts.ItemTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.ItemTopSongsResponseParser;

public interface ViewAllCategoryDetailItemClickListner {
    void onTopChartsItemClicked(ItemTopChartsResponseParser itemTopChartsResponseParser);

    void onTopSongsItemClicked(ItemTopSongsResponseParser itemTopSongsResponseParser);

    void onCtaegoryItemClicked(ItemCategoryResponseParser itemCategoryResponseParser);

}
