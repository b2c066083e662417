/*
 * Connects MyMusicFragment's annotated fields to views in its inflated layout. The constructor
 * finds each of the four ids in source as an optional lookup, leaving a field null when its id is
 * absent. unbind clears the target first and then the four fields, so a repeated call throws
 * IllegalStateException.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class MyMusicFragment_ViewBinding implements Unbinder {
    private MyMusicFragment target;

    public MyMusicFragment_ViewBinding(MyMusicFragment target, View source) {
        this.target = target;

        target.myMusicTabs = Utils.findOptionalViewAsType(source, R.id.myMusicTabs, "field 'myMusicTabs'", ViewGroup.class);
        target.myMusicPager = Utils.findOptionalViewAsType(source, R.id.myMusicPager, "field 'myMusicPager'", ViewPager.class);
        target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
        target.layoutMyMusic = Utils.findOptionalViewAsType(source, R.id.layoutMyMusic, "field 'layoutMyMusic'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MyMusicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myMusicTabs = null;
        target.myMusicPager = null;
        target.lblErrorMessage = null;
        target.layoutMyMusic = null;
    }
}
