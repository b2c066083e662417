/*
 * Connects TalkShowAdapter.ViewHolder's name field to its view by id and clears it on unbind. The
 * lookup throws if the view is missing or is not a TextView. unbind can run only once, since it
 * nulls target first.
 */
package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class TalkShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkShowAdapter.ViewHolder target;

  @UiThread
  public TalkShowAdapter$ViewHolder_ViewBinding(TalkShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkShowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
  }
}
