/*
 * Binds the icon, name, track count and delete views of a MyMusicPlayListAdapter.ViewHolder from
 * its item view and clears them again on unbind. findRequiredViewAsType throws when an id is
 * missing or the view has another type, so the item layout must contain all four. The constructor
 * is meant for the main thread, and subclasses that override unbind must call it.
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

public class MyMusicPlayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMusicPlayListAdapter.ViewHolder target;

  @UiThread
  public MyMusicPlayListAdapter$ViewHolder_ViewBinding(MyMusicPlayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.lblNoOfTrack = Utils.findRequiredViewAsType(source, R.id.lblNoOfTrack, "field 'lblNoOfTrack'", TextView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.imageDelete, "field 'imageDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMusicPlayListAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewName = null;
    target.lblNoOfTrack = null;
    target.imageDelete = null;
  }
}
