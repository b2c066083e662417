/*
 * Attaches the icon, delete and title views of a favourite-album row to its ViewHolder, then
 * detaches them again on unbind; a binding can be unbound only once.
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

public class FavoriteAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteAlbumAdapter.ViewHolder target;

  @UiThread
  public FavoriteAlbumAdapter$ViewHolder_ViewBinding(FavoriteAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the row lacks this id or the view
    // found has another type, so the row layout must provide all three ids.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.imageDelete, "field 'imageDelete'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAlbumAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind fails here instead of quietly
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.imageDelete = null;
    target.textViewName = null;
  }
}
