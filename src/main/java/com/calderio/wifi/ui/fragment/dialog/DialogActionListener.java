/*
 * Dialog listener for confirm, close, and an integer selection.
 */
package com.calderio.wifi.ui.fragment.dialog;

public interface DialogActionListener {
    void onConfirm();

    void onSelect(int selected);

    void onClose();
}
