/*
 * Single no-argument callback an implementer receives when clear queue is clicked.
 */
package com.obnetra.shemmusicapp.listners;

public interface IClearQueueCallBackListner {
    void clearQueueClicked();
}
