/*
 * Callback pair telling whether a dialog was confirmed or cancelled.
 */
package com.calderio.wifi.ui.fragment.dialog;

public interface ConfirmCallback {

    void onConfirm();

    void onCancel();
}
