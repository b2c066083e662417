/*
 * Single talk show click callback with int position and String src.
 */
package com.obnetra.shemmusicapp.listners;

public interface TalkShowItemClickListner {
    void onTalkShowItemClickListner(int position, String src);
}
