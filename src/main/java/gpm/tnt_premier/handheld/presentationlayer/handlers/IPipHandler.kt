/*
 * Decides whether picture-in-picture can be used: isPipAvailable checks the OS version and the
 * device feature, and hasPipPermission asks AppOpsManager whether this app's uid may use the
 * picture-in-picture op.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Интерфейс обработчика режима «картинка в картинке» (PiP)
 */
interface IPipHandler {

    interface IListener {
        fun needPipPermission()
    }

    /**
     * Needs Android O (API 26) or later, and a null packageManager counts as unavailable.
     */
    fun isPipAvailable(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        context.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) ?: false

    fun hasPipPermission(context: Context): Boolean {
        if (!isPipAvailable(context)) return false
        // Gives false if the service is missing or is not an AppOpsManager.
        return context.getSystemService(Context.APP_OPS_SERVICE)
            ?.let { it as? AppOpsManager }
            ?.let { aom ->
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q onward the check goes through unsafeCheckOpNoThrow.
                    aom.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), context.packageName)
                } else {
                    aom.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), context.packageName)
                }
                // Only MODE_ALLOWED counts, so MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT all
                // return false.
                result == AppOpsManager.MODE_ALLOWED
            }
        ?: false
    }
}
