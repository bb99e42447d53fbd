/* Stand-in for the Baidu mobads SDK: not the real SDK, no network; it lets the app's code run. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
