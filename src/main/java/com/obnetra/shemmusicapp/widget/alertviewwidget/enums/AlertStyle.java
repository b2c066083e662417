package com.obnetra.shemmusicapp.widget.alertviewwidget.enums;

/**
 * How an AlertView is presented: BOTTOM_SHEET slides up from the bottom of the screen.
 */
public enum AlertStyle {
    BOTTOM_SHEET
}
