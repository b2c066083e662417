/*
 * Callback an implementer receives when a browse item is clicked, with its position.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;

public interface BrowseItemClickListner {
    void onBrowseItemClicked(ItemSlugDataResponseParser playList, int pos);
}
