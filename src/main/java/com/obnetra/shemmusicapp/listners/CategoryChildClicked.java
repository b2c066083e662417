/*
 * Callback fired with the clicked album category entry and its int position.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;

public interface CategoryChildClicked {
    void albumChildClicked(CategoryResponseParser album, int position);
}
