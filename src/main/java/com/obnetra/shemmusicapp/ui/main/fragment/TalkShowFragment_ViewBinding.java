/*
 * Fills TalkShowFragment's six view fields from an inflated layout by id, and later clears them.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

/**
 * Keeps the target only while the binding is live. A null target marks the binding as already
 * cleared.
 */
public class TalkShowFragment_ViewBinding implements Unbinder {
    private TalkShowFragment target;

    @UiThread
    public TalkShowFragment_ViewBinding(TalkShowFragment target, View source) {
        this.target = target;

        // The lookups are optional, so a layout without one of these ids leaves that field null
        // instead of throwing.
        target.rvLanguages = Utils.findOptionalViewAsType(source, R.id.rvLanguages, "field 'rvLanguages'", RecyclerView.class);
        target.lblErrorMessage = Utils.findOptionalViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
        target.mAdViewBottom = Utils.findOptionalViewAsType(source, R.id.mAdViewBottom, "field 'mAdViewBottom'", FrameLayout.class);
        target.llTitle = Utils.findOptionalViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.btnBack = Utils.findOptionalViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.lblCatTitle = Utils.findOptionalViewAsType(source, R.id.lblCatTitle, "field 'lblCatTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkShowFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLanguages = null;
        target.lblErrorMessage = null;
        target.mAdViewBottom = null;
        target.llTitle = null;
        target.btnBack = null;
        target.lblCatTitle = null;
    }
}
