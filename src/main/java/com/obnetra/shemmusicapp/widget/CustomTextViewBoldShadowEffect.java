/*
 * Gives the text a bold font asset and a dark drop shadow, set from each of the three constructors
 * so views built in code and views inflated from XML look the same.
 */
package com.obnetra.shemmusicapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obnetra.shemmusicapp.R;

public class CustomTextViewBoldShadowEffect extends AppCompatTextView {

    public CustomTextViewBoldShadowEffect(Context context) {
        super(context);
        setTextViewFont(context);
    }

    public CustomTextViewBoldShadowEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextViewFont(context);
    }

    public CustomTextViewBoldShadowEffect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextViewFont(context);
    }

    public void setTextViewFont(Context context) {
        if (!isInEditMode()) {
            Typeface oMyTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
            // Shadow radius 1 with offsets -2, -2 places it two pixels up and to the left of the
            // glyphs, colored from the black_for_header resource.
            this.setShadowLayer(1, -2, -2, getResources().getColor(R.color.black_for_header));
            this.setTypeface(oMyTypeface);
        }
    }
}
