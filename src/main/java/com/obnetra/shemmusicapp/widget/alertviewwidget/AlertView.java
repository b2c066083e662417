/*
 * Collects actions and, on show, builds a bottom sheet from dialog_alert_view with one full-width
 * button per action, in the order added. POSITIVE buttons get the accent colour and bold text;
 * every other style gets gray. Each button dismisses the sheet before calling its listener. Every
 * show call builds a new dialog from the same list.
 */
package com.obnetra.shemmusicapp.widget.alertviewwidget;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.widget.alertviewwidget.enums.AlertActionStyle;
import com.obnetra.shemmusicapp.widget.alertviewwidget.enums.AlertStyle;
import com.obnetra.shemmusicapp.widget.alertviewwidget.enums.AlertTheme;
import com.obnetra.shemmusicapp.widget.alertviewwidget.objects.AlertAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A title, a message and one button per added action, shown as a bottom sheet. Without a
 * NEGATIVE action the sheet cannot be cancelled; with one, back or an outside tap counts as
 * choosing it.
 */
public class AlertView {

    private final String title;
    private final String message;
    /**
     * Kept in insertion order; adding the same action twice gives two buttons.
     */
    private final List<AlertAction> actions = new ArrayList<>();

    /** BOTTOM_SHEET is the only style. */
    public AlertView(String title, String message, AlertStyle style) {
        this.title = title;
        this.message = message;
    }

    public void addAction(AlertAction action) {
        actions.add(action);
    }

    /** LIGHT is the only theme; the layout's colours are the light ones. */
    public void setTheme(AlertTheme theme) {
    }

    public void show(Activity activity) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_alert_view, null);
        ((TextView) view.findViewById(R.id.lblAlertTitle)).setText(title);
        ((TextView) view.findViewById(R.id.lblAlertMessage)).setText(message);
        LinearLayout llAlertActions = view.findViewById(R.id.llAlertActions);

        // Any style other than POSITIVE lands here, and each one overwrites it, so with several
        // the last added is the one run on cancel.
        AlertAction negativeAction = null;
        for (final AlertAction action : actions) {
            Button button = new Button(activity);
            button.setText(action.getTitle());
            if (action.getStyle() == AlertActionStyle.POSITIVE) {
                button.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                button.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                button.setTextColor(ContextCompat.getColor(activity, R.color.customGray));
                negativeAction = action;
            }
            button.setOnClickListener(v -> {
                // dismiss, unlike cancel, does not fire the cancel listener, so tapping the
                // negative button calls its listener once, not twice.
                dialog.dismiss();
                action.getAction().onActionClick(action);
            });
            llAlertActions.addView(button, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // A final copy for the lambda, because negativeAction is reassigned inside the loop.
        final AlertAction cancelAction = negativeAction;
        // False blocks both back and outside taps, so the sheet can then close only through a
        // button.
        dialog.setCancelable(cancelAction != null);
        if (cancelAction != null) {
            dialog.setOnCancelListener(d -> cancelAction.getAction().onActionClick(cancelAction));
        }
        // Set after the loop so the view already holds all buttons.
        dialog.setContentView(view);
        dialog.show();
    }
}
