package com.obnetra.shemmusicapp.widget.alertviewwidget.enums;

/**
 * POSITIVE is the accepting choice; NEGATIVE declines, and a sheet that has one can also be
 * cancelled with back or an outside tap.
 */
public enum AlertActionStyle {
    POSITIVE, NEGATIVE
}
