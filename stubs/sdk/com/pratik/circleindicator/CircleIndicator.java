// Stand-in for com.pratik.circleindicator (not served): the served me.relex CircleIndicator 2.1.6 under this name.
package com.pratik.circleindicator;

import android.content.Context;
import android.util.AttributeSet;

public class CircleIndicator extends me.relex.circleindicator.CircleIndicator {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
