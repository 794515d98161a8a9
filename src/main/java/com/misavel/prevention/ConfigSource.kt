package com.misavel.prevention

import kotlin.time.Duration

/**
 * Settings read by the SDK, as ExternalConfig, AndroidConfig and Config supply them. Each value is
 * nullable, so a source that leaves a setting out reports it as null; Config and AndroidConfig
 * narrow every one of them to a non-null value.
 */
interface ConfigSource {
    val secureDeviceTagUrl: String?
    val pingUrl: String?
    val statisticsUrl: String?
    val configUpdateUrl: String?
    val clientId: String?
    val configUpdateInterval: Duration?
    val execSessionIdRefreshInterval: Duration?
    val logFileKeepInterval: Duration?
    val keepLogsInFileEnabled: Boolean?
    val writeLogsToFileEnabled: Boolean?
    val configEventEnabled: Boolean?
    val logDataEventEnabled: Boolean?
    val logDataMinLevel: Int?
    val logDataSendInterval: Duration?
    val logDataTagFilters: String?
    val applicationInfoEventEnabled: Boolean?
    val sessionIdEventEnabled: Boolean?
    val uiNavigationEventEnabled: Boolean?
    val userLoginEventEnabled: Boolean?
    val userLogoutEventEnabled: Boolean?
    val vpnEventEnabled: Boolean?
    val screenshotEventEnabled: Boolean?
    val geoLocationEventEnabled: Boolean?
    val applicationSignatureEventEnabled: Boolean?
    val callInfoEventEnabled: Boolean?
    val callActiveStateCheckCount: Int?
    val callActiveStateCheckInterval: Duration?
    val statisticsSendingAttemptsPeriod: Duration?
    val statisticsStoragePeriod: Duration?
    val sendMetricsEnabled: Boolean?
    val kavSdkScanInterval: Duration?
    val kavSdkBasesUpdateInterval: Duration?
    val netstatInfoTimeInterval: Duration?
    val screenShareCheckInterval: Duration?
    val androidWebViewEventEnabled: Boolean?
    val androidDeviceEventEnabled: Boolean?
    val androidSettingsEventEnabled: Boolean?
    val androidPropertiesEventEnabled: Boolean?
    val processListEventEnabled: Boolean?
    val imsiForDeviceEventEnabled: Boolean?
    val deviceRootDetectionEventEnabled: Boolean?
    val passiveBiometricsEventEnabled: Boolean?
    val callsPhoneNumberSendEnabled: Boolean?
    val installedApplicationListEventEnabled: Boolean?
    val installedApplicationHashesEventEnabled: Boolean?
    val installedApplicationAllEventEnabled: Boolean?
    val screenShareEventEnabled: Boolean?
    val connectionsEventEnabled: Boolean?
    val sensorRate: Int?
    val kavSdkEnabled: Boolean?
    val kavSdkRegardRiskwareAsMalware: Boolean?
    val whoCallsSdkEnabled: Boolean?
    val whoCallsEventEnabled: Boolean?
    val whoCallsPhoneNumberSendEnabled: Boolean?
    val installedApplicationListScanPartSize: Int?
    val installedApplicationHashesScanPartSize: Int?
    val installedApplicationHashesScanRefreshInterval: Duration?
    val installedApplicationAllScanPartSize: Int?
    val installedApplicationAllScanRefreshInterval: Duration?
    val installedApplicationListScanRegex: String?
    val installedApplicationListScanRegexBase64: String?
    val androidRatKeyEventEnabled: Boolean?
    val androidRatKeyDetectInterval: Duration?
    val androidRatMotionEventEnabled: Boolean?
    val androidRatMotionDetectInterval: Duration?
    val voipEventEnabled: Boolean?
    val voipScanRate: Int?
    val voipScanInterval: Duration?
    val passiveBiometricsMotionEventPartSize: Int?
    val passiveBiometricsMotionEventSleepInterval: Duration?
    val passiveBiometricsMotionEventTouchInterval: Duration?
    val passiveBiometricsMotionEventTailInterval: Duration?
    val passiveBiometricsMotionEventRegex: String?
    val avScanResultEventEnabled: Boolean?
    val maxNumberOfSimilarEventsInStorage: Int?
    val iosTouchIdChangedEventEnabled: Boolean?
    val iosDeviceJailbreakEventEnabled: Boolean?
    val iosFingerprintEventEnabled: Boolean?
    val iosScreenRecordingEventEnabled: Boolean?
    val iosScreenRecordingEventRetryInterval: Duration?
    val iosScreenRecordingEventRetryAttempts: Int?
}
