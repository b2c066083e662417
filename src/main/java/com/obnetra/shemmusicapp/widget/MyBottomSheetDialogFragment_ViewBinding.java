/*
 * Copies views from the inflated layout into the fragment's annotated fields and later clears
 * them, acting as the Unbinder that ButterKnife.bind returns for MyBottomSheetDialogFragment.
 */
package com.obnetra.shemmusicapp.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class MyBottomSheetDialogFragment_ViewBinding implements Unbinder {
    private MyBottomSheetDialogFragment target;

    public MyBottomSheetDialogFragment_ViewBinding(MyBottomSheetDialogFragment target, View source) {
        this.target = target;

        // Optional lookups leave a field null instead of failing when the layout lacks that ID.
        target.rvQueue = Utils.findOptionalViewAsType(source, R.id.rvQueue, "field 'rvQueue'", RecyclerView.class);
        target.lblMessage = Utils.findOptionalViewAsType(source, R.id.lblMessage, "field 'lblMessage'", TextView.class);
        target.btnClear = Utils.findOptionalViewAsType(source, R.id.btnClear, "field 'btnClear'", Button.class);
    }

    @Override
    public void unbind() {
        MyBottomSheetDialogFragment target = this.target;
        // A second unbind throws, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQueue = null;
        target.lblMessage = null;
        target.btnClear = null;
    }
}
