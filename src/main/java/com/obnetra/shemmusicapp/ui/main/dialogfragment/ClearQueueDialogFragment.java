package com.obnetra.shemmusicapp.ui.main.dialogfragment;

import com.obnetra.shemmusicapp.listners.IClearQueueCallBackListner;

/**
 * Asks whether to empty the play queue. Yes calls the listener, which clears it; No only closes the dialog.
 */
public class ClearQueueDialogFragment extends ConfirmDialogFragment {

    private IClearQueueCallBackListner mClearQueueCallBackListner;

    public ClearQueueDialogFragment() {
    }

    public ClearQueueDialogFragment(String message, String title, IClearQueueCallBackListner listener) {
        super(message, title);
        this.mClearQueueCallBackListner = listener;
    }

    @Override
    protected void onConfirm() {
        if (mClearQueueCallBackListner != null) {
            mClearQueueCallBackListner.clearQueueClicked();
        }
    }
}
