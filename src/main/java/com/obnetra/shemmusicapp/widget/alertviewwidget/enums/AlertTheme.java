package com.obnetra.shemmusicapp.widget.alertviewwidget.enums;

/**
 * Colour scheme of an AlertView: LIGHT is dark text on a white sheet.
 */
public enum AlertTheme {
    LIGHT
}
