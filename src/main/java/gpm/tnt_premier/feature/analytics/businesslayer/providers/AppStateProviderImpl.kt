/*
 * Derives launch facts for analytics from Android state. The session source comes from the launch
 * intent, the store from the package manager's installer record, and notification permission from
 * a value kept in key-value storage. Storage is resolved lazily, so only isNotificationPermitted
 * touches it, and that method can also write back to storage.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.providers

import android.content.Context
import android.content.Intent
import android.os.Build
import gpm.tnt_premier.feature.analytics.events.appOpen.NotificationPermissionsState
import gpm.tnt_premier.feature.analytics.events.appOpen.SessionSource
import gpm.tnt_premier.feature.analytics.events.appOpen.Store
import one.premier.base.storage.datalayer.IStorageAccessor
import org.koin.java.KoinJavaComponent

/**
 * Storage key under which the notification permission state is both read and written.
 */
private const val NOTIFICATIONS_PERMISSION_STATE_KEY = "notificationsPermissionState"

class AppStateProviderImpl(val context: Context) : AppStateProvider {
    private val storageAccessor by lazy { KoinJavaComponent.get<IStorageAccessor>(IStorageAccessor::class.java) }

    override fun getSessionSource(intent: Intent?): SessionSource {
        return when {
            // This check comes first, so an intent that carries both push extras and a data URI
            // counts as PUSH, and a null intent falls through to DIRECT.
            intent?.getBundleExtra("one.premier.altcraft.sdk.EXTRA_ARGS") != null -> SessionSource.PUSH
            intent?.dataString != null -> SessionSource.LINK
            else -> SessionSource.DIRECT
        }
    }


    override fun getStore(): Store {
        val installerPackageName: String? = try {
            val packageManager = context.packageManager
            val packageName = context.packageName

            // API 30 and later use getInstallSourceInfo, while older versions fall back to the
            // deprecated getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
            // Any failure while looking up the installer yields null, which maps to Store.OTHER
            // below.
            null
        }

        // Both the phone and TV store package names map to RUSTORE, and a null or unlisted
        // installer maps to OTHER.
        return when (installerPackageName) {
            "com.android.vending" -> Store.GOOGLE
            "com.huawei.appmarket" -> Store.HUAWEI
            "ru.vk.store", "ru.vk.store.tv" -> Store.RUSTORE
            else -> Store.OTHER
        }
    }

    override fun isNotificationPermitted(): Boolean? {
        val state = storageAccessor.get(
            NOTIFICATIONS_PERMISSION_STATE_KEY,
            NotificationPermissionsState::class
        )
        if (state != null) {
            // BLOCKED is treated as not permitted, just like DISABLED, and UNKNOWN maps to null so
            // that it reaches the write below.
            val permission = when (state) {
                NotificationPermissionsState.ENABLED -> true
                NotificationPermissionsState.DISABLED -> false
                NotificationPermissionsState.BLOCKED -> false
                NotificationPermissionsState.UNKNOWN -> null
            }
            if (permission != null) {
                return permission
            }
        }

        // unknown or missing state is stored back as UNKNOWN
        storageAccessor.put(NOTIFICATIONS_PERMISSION_STATE_KEY, NotificationPermissionsState.UNKNOWN)

        // Null stands for unknown, and every call that ends here has rewritten the entry as
        // UNKNOWN first.
        return null
    }
}
