/* Stand-in for the Baidu mobads SDK: not the real SDK, no network; it lets the app's code run. */
package com.baidu.mobads.sdk.api;

/** Which device data the SDK may read; kept only. */
public class MobadsPermissionSettings {
    static boolean readDeviceId, appList, storage, location;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        location = allowed;
    }
}
