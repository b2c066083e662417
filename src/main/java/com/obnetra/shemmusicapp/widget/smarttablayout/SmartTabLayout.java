package com.obnetra.shemmusicapp.widget.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip for a ViewPager: the smarttablayout library's SmartTabLayout under the app's package.
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
