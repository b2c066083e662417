package com.obnetra.shemmusicapp.ui.main.dialogfragment;

import com.obnetra.shemmusicapp.listners.IExitApplicationClickListner;

/**
 * Asks whether to leave the app. Yes calls the listener, which runs the exit; No only closes the dialog.
 */
public class ExitApplicationDialogFragment extends ConfirmDialogFragment {

    private IExitApplicationClickListner mExitApplicationClickListner;

    public ExitApplicationDialogFragment() {
    }

    public ExitApplicationDialogFragment(String message, String title, IExitApplicationClickListner listener) {
        super(message, title);
        this.mExitApplicationClickListner = listener;
    }

    @Override
    protected void onConfirm() {
        if (mExitApplicationClickListner != null) {
            mExitApplicationClickListner.exitFromApplicationClicked();
        }
    }
}
