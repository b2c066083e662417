/*
 * Callback for a radio item click, carrying the parsed item and position.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;

public interface RadioItemClickListner {
    void onRadioItemClicked(ItemSlugDataResponseParser itemSlugDataResponseParser, int pos);
}
