/*
 * Immutable holder pairing a button's title and style with the listener AlertView calls; the
 * listener receives this same action, so one listener can serve several actions by checking which
 * it got.
 */
package com.obnetra.shemmusicapp.widget.alertviewwidget.objects;

import com.obnetra.shemmusicapp.widget.alertviewwidget.enums.AlertActionStyle;

/**
 * One button of an AlertView. Choosing it dismisses the alert and then calls the listener.
 */
public class AlertAction {

    public interface AlertActionListener {
        void onActionClick(AlertAction action);
    }

    private final String title;
    private final AlertActionStyle style;
    private final AlertActionListener action;

    public AlertAction(String title, AlertActionStyle style, AlertActionListener action) {
        this.title = title;
        this.style = style;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public AlertActionStyle getStyle() {
        return style;
    }

    public AlertActionListener getAction() {
        return action;
    }
}
