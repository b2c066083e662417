/*
 * Turns a horizontal ViewPager into a vertical one. Touch events reach ViewPager with X and Y
 * swapped, so vertical drags drive its horizontal paging. The page transformer cancels each page's
 * horizontal offset and moves the page vertically by the same fraction.
 */
package com.obnetra.shemmusicapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // super skips this class's override, which always answers false, and asks ViewPager
        // whether it can page in that direction.
        return super.canScrollHorizontally(direction);
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private static final class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Cancel the horizontal slide and move the page vertically instead
                view.setTranslationX(pageWidth * -position);
                // At position 0.5 on a 1080x1920 page, X shifts by -540 to undo the slide and Y
                // shifts by +960, so the page sits half a screen down.
                view.setTranslationY(position * pageHeight);
            } else { // (1,+Infinity]
                // This page is way off-screen.
                view.setAlpha(0);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(flipXY(ev));
        // The flip is undone because the caller still holds this same event object and expects its
        // original coordinates.
        flipXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(flipXY(ev));
        flipXY(ev);
        return result;
    }

    private MotionEvent flipXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Maps each coordinate proportionally onto the other axis: on a 1080x1920 view a touch at
        // (270, 1440) becomes (810, 480), and flipping again restores (270, 1440).
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        event.setLocation(newX, newY);

        return event;
    }
}
