/*
 * Single-method callback that receives one selected int value.
 */
package com.calderio.wifi.ui.fragment.dialog;

public interface IntCallback {
    void onSelect(int selected);
}
