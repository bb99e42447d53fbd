/*
 * Callback pair for a dialog's positive and negative choices.
 */
package com.calderio.wifi.ui.fragment.dialog;

public interface ChoiceCallback {
    void onPositive();
    void onNegative();

}
