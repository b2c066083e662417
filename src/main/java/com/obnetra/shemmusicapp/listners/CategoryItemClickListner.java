/*
 * Click callbacks for a category screen: an implementer handles album, top song, top chart and
 * language clicks, each passed the clicked data and an int position.
 */
package com.obnetra.shemmusicapp.listners;

import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.staticlanguage.FirebaseConfigLanguage;
import com.obnetra.shemmusicapp.data.model.api.topcharts.GetTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.TopSongsResponseParser;

public interface CategoryItemClickListner {
        void albumClicked(CategoryResponseParser album, int position);
        void TopSongsClicked(TopSongsResponseParser topSongs, int position);
        void TopChartClicked(GetTopChartsResponseParser getTopChartsResponseParser, int position);
        /**
         * View-all passes only the category and no position.
         */
        void viewAllClicked(CategoryResponseParser category);
        void FirebaseLanguageClick(FirebaseConfigLanguage language, int position);
}
