/*
 * Holds a snapshot of device settings, all as strings except `airplaneModeRadios`, which is a
 * string array, as one kotlinx.serialization data class. No property has a default value, so
 * decoding fails with a missing-field error unless every key is present.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is the type identifier used in polymorphic encoding. Three
 * properties are stored under different keys: `dataRoaming` as `dataRoamingStr`,
 * `usbMassStorageEnabled` as `useMassStorageEnabled`, and `wifiSleepPolicy` as
 * `wifiSleepPolicyStr`.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.AndroidPropertiesGlobalModel")
data class AndroidPropertiesGlobalModel(
    val adbEnabled: String,
    val airplaneModeOn: String,
    val airplaneModeRadios: Array<String>,
    val alwaysFinishActivities: String,
    val animatorDurationScale: String,
    val autoTime: String,
    val autoTimeZone: String,
    val bluetoothOn: String,
    @SerialName("dataRoamingStr")
    val dataRoaming: String,
    val debugApp: String,
    val developmentSettingsEnabled: String,
    val deviceProvisioned: String,
    val httpProxy: String,
    val installNonMarketApps: String,
    val modeRinger: String,
    val networkPreference: String,
    val radioBluetooth: String,
    val radioCell: String,
    val radioNfc: String,
    val radioWifi: String,
    val showProcesses: String,
    val stayOnWhilePluggedIn: String,
    val transitionAnimationScale: String,
    val useGoogleMail: String,
    @SerialName("useMassStorageEnabled")
    val usbMassStorageEnabled: String,
    val waitForDebugger: String,
    val wifiOn: String,
    val wifiMaxDhcpRetryCount: String,
    val wifiMobileDataTransitionWakelockTimeoutMs: String,
    val wifiNetworksAvailableNotificationOn: String,
    val wifiNetworksAvailableRepeatDelay: String,
    val wifiNumOpenNetworksKept: String,
    @SerialName("wifiSleepPolicyStr")
    val wifiSleepPolicy: String,
    val wifiWatchdogOn: String,
    val windowAnimationScale: String
)
