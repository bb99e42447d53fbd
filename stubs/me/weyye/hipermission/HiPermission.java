/* Small working replacement for the HiPermission library (not served by any registry): asks for runtime permissions. */
package me.weyye.hipermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains the listed permissions in a dialog, then asks for those not yet granted and reports
 * each grant or denial: onFinish once all are granted, onClose otherwise.
 */
public class HiPermission {
    static PermissionCallback pendingCallback;
    static List<PermissionItem> pendingItems;
    private final Context context;
    private String title;
    private String msg;
    private int style;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<PermissionItem> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(context, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        StringBuilder names = new StringBuilder(msg == null ? "" : msg);
        for (PermissionItem item : missing) {
            names.append("\n· ").append(item.permissionName);
        }
        // Each item's permissionIconRes is ignored. The dialog lists only the names under msg,
        // where the library's prompt also shows each permission's icon.
        new AlertDialog.Builder(context, style)
                .setTitle(title)
                .setMessage(names.toString())
                .setCancelable(false)
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pendingCallback = callback;
                        pendingItems = missing;
                        Intent intent = new Intent(context, PermissionActivity.class);
                        if (!(context instanceof android.app.Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onClose();
                    }
                })
                .show();
    }
}
