/*
 * Applies the regular font asset from all three constructors, so the view gets that typeface
 * whether it is built in code or inflated from XML, with or without a style.
 */
package com.obnetra.shemmusicapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewRegular extends AppCompatTextView {

    public CustomTextViewRegular(Context context) {
        super(context);
        setTextViewFont(context);
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextViewFont(context);
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextViewFont(context);
    }

    public void setTextViewFont(Context context) {
        // Skipped in layout editor previews, where the view keeps its default typeface.
        if (!isInEditMode()) {
            Typeface oMyTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            this.setTypeface(oMyTypeface);
        }
    }
}
