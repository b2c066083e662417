/*
 * Sets a bundled font asset from every constructor, so the typeface applies whether the view is
 * created in code or inflated from XML, with or without a default style.
 */
package com.obnetra.shemmusicapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that uses the bold Roboto font.
 **/

public class CustomTextViewBold extends AppCompatTextView {

    public CustomTextViewBold(Context context) {
        super(context);
        setTextViewFont(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextViewFont(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextViewFont(context);
    }

    public void setTextViewFont(Context context) {
        // isInEditMode is true in layout editor previews; there the asset is not loaded and the
        // default typeface stays.
        if (!isInEditMode()) {
            Typeface oMyTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
            this.setTypeface(oMyTypeface);
        }
    }
}
