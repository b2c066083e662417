/*
 * Base for yes/no dialogs: subclasses pass a title and message to the constructor and implement
 * onConfirm. onCreateView inflates the layout, binds the views and fills the labels. Both buttons
 * share one onClick, which runs onConfirm only for btnOk and dismisses in either case.
 * onDestroyView releases the bindings, and show adds the dialog with a commit that tolerates saved
 * state.
 */
package com.obnetra.shemmusicapp.ui.main.dialogfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnetra.shemmusicapp.R;

/**
 * <pre>
 *     Purpose–
 *              Asks a yes/no question (the exit and clear-queue dialogs). Yes runs onConfirm(); No
 *              only closes the dialog.
 *
 *     Referenced Layout: fragment_confirm_dialog.xml
 * </pre>
 */
public abstract class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.lblTitle)
    public TextView lblTitle;

    @BindView(R.id.lblMessage)
    public TextView lblMessage;

    @BindView(R.id.btnOk)
    public Button btnOk;

    @BindView(R.id.btnCancel)
    public Button btnCancel;

    /**
     * Set only by the two-argument constructor; a dialog built with the no-argument one shows
     * empty title and message labels.
     */
    private String message;
    private String title;
    private Unbinder unbinder;

    protected ConfirmDialogFragment() {
    }

    protected ConfirmDialogFragment(String message, String title) {
        this.message = message;
        this.title = title;
    }

    protected abstract void onConfirm();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        lblTitle.setText(title);
        lblMessage.setText(message);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            // Runs before the dismiss, so the subclass listener acts while the dialog is still
            // shown.
            onConfirm();
        }
        getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Unlike commit, this does not throw once the host has saved its state, but the added
            // dialog may then be lost on restore.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d(getClass().getName(), "Exception", e);
        }
    }
}
