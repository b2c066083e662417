/*
 * Links the six view fields of AddToUserPlaylistDialogFragment to the views with matching ids in
 * its inflated layout, and clears them again. Each lookup goes through findOptionalViewAsType, so
 * a view the layout lacks leaves its field null instead of failing the bind. unbind can run only
 * once, because it drops the stored target as well as the views.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnetra.shemmusicapp.R;

public class AddToUserPlaylistDialogFragment_ViewBinding implements Unbinder {
  private AddToUserPlaylistDialogFragment target;

  /**
   * Expects the root View inflated in onCreateView. Each string names its field for the error
   * reported when a found view has the wrong type.
   */
  @UiThread
  public AddToUserPlaylistDialogFragment_ViewBinding(AddToUserPlaylistDialogFragment target,
      View source) {
    this.target = target;

    target.rvUserPlayList = Utils.findOptionalViewAsType(source, R.id.rvUserPlayList, "field 'rvUserPlayList'", RecyclerView.class);
    target.lblSongsTitle = Utils.findOptionalViewAsType(source, R.id.lblSongsTitle, "field 'lblSongsTitle'", TextView.class);
    target.btnCreatePlayList = Utils.findOptionalViewAsType(source, R.id.btnCreatePlayList, "field 'btnCreatePlayList'", Button.class);
    target.layoutCreatePlayList = Utils.findOptionalViewAsType(source, R.id.layoutCreatePlayList, "field 'layoutCreatePlayList'", LinearLayout.class);
    target.txtPlayListName = Utils.findOptionalViewAsType(source, R.id.txtPlayListName, "field 'txtPlayListName'", EditText.class);
    target.btnAddPlayList = Utils.findOptionalViewAsType(source, R.id.btnAddPlayList, "field 'btnAddPlayList'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToUserPlaylistDialogFragment target = this.target;
    // A second unbind finds target already null and throws, which guards against a double
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserPlayList = null;
    target.lblSongsTitle = null;
    target.btnCreatePlayList = null;
    target.layoutCreatePlayList = null;
    target.txtPlayListName = null;
    target.btnAddPlayList = null;
  }
}
