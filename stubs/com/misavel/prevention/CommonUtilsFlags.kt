// Stand-in for the fraud-prevention SDK's CommonUtils build flags (KFP Mobile Kit,
// com.misavel.prevention), which no registry serves. The tree's CommonUtils.kt holds the same flags
// as top-level values for the "gid" flavor but cannot compile yet (createSessionTracker needs O5,
// PreferencesStorage and PreferencesSyncer, which the tree lacks); callers use this object form.
package com.misavel.prevention

import java.util.UUID

internal object CommonUtils {
    private const val sdkVersion = "5.6.2"
    private const val flavor = "gid"

    fun getSdkVersion(): String = sdkVersion

    fun isInternalBuild(): Boolean = flavor.startsWith("internal")

    fun isDemoOrInternal(): Boolean = isInternalBuild() || flavor.startsWith("demobank")

    fun isTrackingEnabled(): Boolean = true

    fun isFeatureEnabled(): Boolean = isTrackingEnabled()

    /** A new random UUID string on every call, as the tree's CommonUtils.kt generateId(). */
    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString()
}
