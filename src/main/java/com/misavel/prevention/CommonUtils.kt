/*
 * Package-wide helpers: an API-level check, random UUID ids, gzip compression, a TrackedAlarmBase
 * factory, and constant build flags read through getters.
 */
package com.misavel.prevention

import android.os.Build
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.GZIPOutputStream

/**
 * True when the device's SDK_INT is at least level, e.g. level 26 on SDK 33 gives true.
 */
internal fun isApiLevelAtLeast(level: Int): Boolean{
    return Build.VERSION.SDK_INT >= level
}

internal fun generateId(): String {
    return UUID.randomUUID().toString()
}

internal fun gzipCompress(data: ByteArray): ByteArray {
    return ByteArrayOutputStream(data.size).use { outputStream ->
        GZIPOutputStream(outputStream).use { gzipOutputStream ->
            gzipOutputStream.write(data)
        }
        // The inner use has already closed the gzip stream here, which writes its trailer; reading
        // before that would give truncated output.
        outputStream.toByteArray()
    }
}

internal fun createSessionTracker(appLifecycleTracker: BaseEventEmitter,
                          alarmClock: RequestBase,  preferencesStorage: PreferencesStorage): TrackedAlarmBase =
    O5(
        appLifecycleTracker,
        alarmClock,
        preferencesStorage
    )

private const val sdkVersion = "5.6.2"
internal fun getSdkVersion() = sdkVersion
internal fun getSchemaVersion() = "7"

private const val flavor = "gid"

/**
 * With flavor "gid" neither prefix check matches, so isInternalBuild and isDemoOrInternal are both
 * false.
 */
private val isInternal = flavor.startsWith("internal")
internal val isInternalBuild get() = isInternal

private const val isTrackingEnabled = true
internal val isFeatureEnabled get() =  isTrackingEnabled
internal val isFeatureDisabled get() =  false

internal val isExtendedFeatureEnabled get() = true

private const val isLegacy = false
internal val isLegacyMode get() = isLegacy

internal val isDemoOrInternal get() = isInternal || flavor.startsWith("demobank")
