/*
 * Attaches the icon, delete and title views of a favourite-song row to its ViewHolder and detaches
 * them on unbind; unbinding twice is an error.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class FavoriteSongsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteSongsAdapter.ViewHolder target;

  @UiThread
  public FavoriteSongsAdapter$ViewHolder_ViewBinding(FavoriteSongsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws with the field
    // name in the message, so the row layout must hold all three ids.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.imageDelete, "field 'imageDelete'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteSongsAdapter.ViewHolder target = this.target;
    // Dropping the reference first makes a repeated unbind fail here rather than pass without
    // effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.imageDelete = null;
    target.textViewName = null;
  }
}
