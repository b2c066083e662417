/*
 * Runs three equal-width bars side by side, aligned to the bottom, and drives only their vertical
 * scale. animateBars starts one endless scale animation per bar with its own period, so the bars
 * drift out of step; stopBars cancels it and freezes each bar at a fixed fraction of its height.
 * playingSet is the only state: it is non-null exactly while animating, so both calls may be made
 * in any order and any number of times.
 */
package com.obnetra.shemmusicapp.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obnetra.shemmusicapp.R;

/**
 * Three bars that bounce while the row's song plays (animateBars) and stand still at
 * different heights when it is paused (stopBars).
 */
public class EqualizerView extends LinearLayout {

    /**
     * Stopped scale per bar; index i matches bars[i] and DURATIONS[i].
     */
    private static final float[] STOPPED_HEIGHTS = {0.3f, 0.7f, 0.5f};
    /**
     * Period in ms of one cycle per bar; unequal periods (700 to 1100) keep the bars from moving
     * together.
     */
    private static final long[] DURATIONS = {900, 700, 1100};

    private final View[] bars = new View[3];
    private AnimatorSet playingSet;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        // One density unit of gap on each side, truncated by the cast: density 2.0 gives 2 px, 1.5
        // gives 1 px.
        int gap = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new View(context);
            bars[i].setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
            // Width 0 with weight 1 splits the row's width equally among the three bars.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            addView(bars[i], params);
        }
        // A freshly built view shows the stopped heights before any call.
        stopBars();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bars grow from the bottom.
        for (View bar : bars) {
            // Each bar is MATCH_PARENT, so its height is the content height: h 60 with padding 4
            // and 4 puts the pivot at 52, the bar's bottom edge.
            bar.setPivotY(h - getPaddingTop() - getPaddingBottom());
        }
    }

    public void animateBars() {
        if (playingSet != null) {
            return;
        }
        Animator[] animators = new Animator[bars.length];
        for (int i = 0; i < bars.length; i++) {
            // Keyframes spread evenly over the duration; starting and ending at 0.2 makes each
            // repeat join without a jump.
            ObjectAnimator animator = ObjectAnimator.ofFloat(bars[i], "scaleY", 0.2f, 1f, 0.4f, 0.9f, 0.2f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(DURATIONS[i]);
            animators[i] = animator;
        }
        playingSet = new AnimatorSet();
        playingSet.playTogether(animators);
        playingSet.start();
    }

    public void stopBars() {
        if (playingSet != null) {
            // Cancel leaves scaleY wherever the animation stopped, so the loop below resets every
            // bar.
            playingSet.cancel();
            playingSet = null;
        }
        for (int i = 0; i < bars.length; i++) {
            bars[i].setScaleY(STOPPED_HEIGHTS[i]);
        }
    }
}
