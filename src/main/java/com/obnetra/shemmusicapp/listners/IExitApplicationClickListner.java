/*
 * Single no-argument callback raised when exiting the application is chosen.
 */
package com.obnetra.shemmusicapp.listners;

public interface IExitApplicationClickListner {
    void exitFromApplicationClicked();
}
