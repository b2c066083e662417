/*
 * Three click callbacks, each taking an int position and a String src.
 */
package com.obnetra.shemmusicapp.listners;

public interface CategoryDetailsListner {
    void onTopChartClickListner(int position, String src);

    void onTopSongClickListner(int position, String src);

    void onSongClickListner(int position, String src);

}
