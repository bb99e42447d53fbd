/* Small working replacement for the HiPermission library (not served by any registry): asks for runtime permissions. */
package me.weyye.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

/** An invisible activity that asks for the pending permissions and reports the answer. */
public class PermissionActivity extends Activity {
    private static final int REQUEST = 0x4850;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<PermissionItem> items = HiPermission.pendingItems;
        if (items == null) {
            finish();
            return;
        }
        String[] permissions = new String[items.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = items.get(i).permission;
        }
        requestPermissions(permissions, REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = HiPermission.pendingCallback;
        HiPermission.pendingCallback = null;
        HiPermission.pendingItems = null;
        finish();
        if (callback == null) {
            return;
        }
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(permissions[i], i);
            } else {
                allGranted = false;
                callback.onDeny(permissions[i], i);
            }
        }
        if (allGranted) {
            callback.onFinish();
        } else {
            callback.onClose();
        }
    }
}
