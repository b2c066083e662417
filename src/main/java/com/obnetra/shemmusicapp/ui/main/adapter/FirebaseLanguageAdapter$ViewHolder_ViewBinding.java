/*
 * Attaches five views of a language row to its ViewHolder, namely the icon, the title, the shimmer
 * container, the image wrapper and the parent layout whose background marks the selected language.
 * unbind clears the reference and all five fields, and fails if it is called twice.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnetra.shemmusicapp.R;

public class FirebaseLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirebaseLanguageAdapter.ViewHolder target;

  @UiThread
  public FirebaseLanguageAdapter$ViewHolder_ViewBinding(FirebaseLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws with the field
    // name in the message, so the language row layout must provide all five.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.linImage = Utils.findRequiredViewAsType(source, R.id.linImage, "field 'linImage'", LinearLayout.class);
    target.consParent = Utils.findRequiredViewAsType(source, R.id.consParent, "field 'consParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirebaseLanguageAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewName = null;
    target.shimmerLayout = null;
    target.linImage = null;
    target.consParent = null;
  }
}
