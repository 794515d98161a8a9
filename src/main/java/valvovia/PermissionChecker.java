/*
 * Checks whether a caller described by a NameIndexKey holds a permission. It uses the caller's pid
 * and uid when the pid is known and its package name otherwise. Both paths treat a result of 0,
 * the platform's granted value, as granted.
 */
package valvovia;

import android.content.ContentResolver;
import android.content.Context;

import androidx.media.MediaSessionManager;

public final class PermissionChecker {
    private static final boolean DEBUG = MediaSessionManager.b;
    /**
     * Must be assigned before checkPermission runs, which dereferences it without a null check.
     */
    public Context mContext;
    public ContentResolver mContentResolver;

    public final boolean checkPermission(NameIndexKey nameIndexKey, String permission) {
        boolean granted;
        int pid = nameIndexKey.pid;
        // Without a pid the permission can only be checked for the package
        if (pid < 0) {
            granted = mContext.getPackageManager().checkPermission(permission, nameIndexKey.packageName) == 0;
        } else {
            granted = mContext.checkPermission(permission, pid, nameIndexKey.uid) == 0;
        }

        if (granted) {
            return true;
        }

        return false;
    }
}
