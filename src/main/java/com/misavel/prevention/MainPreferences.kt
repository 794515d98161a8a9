/*
 * Holds a snapshot of stored values (update times, a session id, an event counter, app-scan
 * progress, call-check results and flags) as one immutable, kotlinx-serializable subtype of
 * Preferences, with a companion factory for a blank starting value.
 */
package com.misavel.prevention

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The annotation fixes the serialized type name, so moving or renaming the class leaves that name
 * unchanged.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.preferences.MainPreferences")
data class MainPreferences(
    val deltaConfigUpdateTime: Duration,
    val previousExecSessionId: String,
    val execSessionIdUpdateTime: Duration,
    val eventsCounter: Int,
    val secureDeviceTagRefreshTimestamp: Long,
    val connectionsEventRefreshTimestamp: Long,
    val appScanUuid: String,
    val appScanPart: Int,
    val reportedAppPackageList: String,
    val isFullAppScanCompleted: Boolean,
    val lastAppScanningTimestamp: Long,
    val lastAppScanCompleted: Boolean,
    val lastFullScanTimestamp: Long,
    val cacheId: String?,
    val phoneNumber: String?,
    val isInContactList: Boolean?,
    val isSpammer: Boolean?,
    val isFraud: Boolean?,
    val callDateTime: Long?,
    val analyzeEnvironmentLaunched: Boolean,
    val touchIdDomainState: String?,
    val isBadRegion: Boolean?,
) : Preferences() {
    companion object {
        fun empty(): MainPreferences {
            // Arguments are positional and must follow the constructor's order: zero durations and
            // numbers, empty strings, false flags and null for every nullable field.
            return MainPreferences(Duration.ZERO, "", Duration.ZERO, 0, 0L, 0L, "", 0, "", false, 0L, false, 0L, null, null, null, null, null, null, false, null, null)
        }
    }
}
