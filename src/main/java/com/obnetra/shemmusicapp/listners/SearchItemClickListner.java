/*
 * Callback carrying the clicked search result item; no position is passed.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getsearchdata.ItemSearchDataResponseParser;

public interface SearchItemClickListner {
    void searchClickedItem(ItemSearchDataResponseParser itemSearchDataResponseParser);
}
