/* Small working replacement for the HiPermission library (not served by any registry): asks for runtime permissions. */
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The prompt was closed before every permission was granted. */
    void onClose();

    /** Every listed permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
