/*
 * Holds the Android configuration as an immutable, serializable value implementing ConfigSource,
 * with one overriding constructor property per setting. An instance comes either from
 * kotlinx.serialization decoding keyed data, where many keys differ from the property names, or
 * from a RemoteConfig through the secondary constructor, which copies shared fields one to one.
 * Duration values pass through DurationSerializer, and every "…Disabled" key is bound to an
 * "…Enabled" property through InvertedBooleanSerializer, so the serialized shape and the in-memory
 * names do not line up. No checks run here, so intervals, part sizes, counts and regex strings
 * reach callers exactly as supplied.
 */
package com.misavel.prevention

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.config.AndroidConfig")
internal class AndroidConfig(
    @SerialName("mobileUuid") override val secureDeviceTagUrl: String,
    override val pingUrl: String,
    override val statisticsUrl: String,
    override val configUpdateUrl: String,
    override val clientId: String,

    @Serializable(with = DurationSerializer::class) override val configUpdateInterval: Duration,
    @Serializable(with = DurationSerializer::class) override val logFileKeepInterval: Duration,
    @Serializable(with = DurationSerializer::class) override val kavSdkScanInterval: Duration,
    @Serializable(with = DurationSerializer::class) override val kavSdkBasesUpdateInterval: Duration,
    @Serializable(with = DurationSerializer::class) override val netstatInfoTimeInterval: Duration,
    @Serializable(with = DurationSerializer::class) override val screenShareCheckInterval: Duration,
    @SerialName("execSessionTimeout")
    @Serializable(with = DurationSerializer::class) override val execSessionIdRefreshInterval: Duration,

    @SerialName("androidWebViewEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val androidWebViewEventEnabled: Boolean,
    @SerialName("androidDeviceEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val androidDeviceEventEnabled: Boolean,
    @SerialName("androidSettingsEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val androidSettingsEventEnabled: Boolean,
    @SerialName("androidPropertiesEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val androidPropertiesEventEnabled: Boolean,
    @SerialName("processListEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val processListEventEnabled: Boolean,
    @SerialName("applicationInfoEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val applicationInfoEventEnabled: Boolean,
    @SerialName("androidGeoLocationEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val geoLocationEventEnabled: Boolean,
    @SerialName("imsiForDeviceEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val imsiForDeviceEventEnabled: Boolean,
    @SerialName("deviceRootDetectionEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val deviceRootDetectionEventEnabled: Boolean,
    @SerialName("passiveBiometricsEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val passiveBiometricsEventEnabled: Boolean,
    @SerialName("callsDetectionEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val callInfoEventEnabled: Boolean,
    @SerialName("callsPhonenumberSendDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val callsPhoneNumberSendEnabled: Boolean,
    @SerialName("androidApplicationSignatureEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val applicationSignatureEventEnabled: Boolean,
    @SerialName("installedApplicationListEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val installedApplicationListEventEnabled: Boolean,
    @SerialName("installedApplicationHashesEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val installedApplicationHashesEventEnabled: Boolean,
    @SerialName("installedApplicationAllEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val installedApplicationAllEventEnabled: Boolean,
    @SerialName("configEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val configEventEnabled: Boolean,
    @SerialName("logDataEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val logDataEventEnabled: Boolean,
    override val logDataMinLevel: Int,
    @Serializable(with = DurationSerializer::class) override val logDataSendInterval: Duration,
    override val logDataTagFilters: String,
    @SerialName("screenShareEventDisabled2")
    @Serializable(with = InvertedBooleanSerializer::class) override val screenShareEventEnabled: Boolean,
    @SerialName("androidScreenshotEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val screenshotEventEnabled: Boolean,
    @SerialName("connectionsEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val connectionsEventEnabled: Boolean,

    override val sensorRate: Int,

    @SerialName("keepLogsInFile") override val keepLogsInFileEnabled: Boolean,
    @SerialName("writeLogsToFile") override val writeLogsToFileEnabled: Boolean,

    override val kavSdkEnabled: Boolean,
    override val kavSdkRegardRiskwareAsMalware: Boolean,
    override val whoCallsSdkEnabled: Boolean,
    @SerialName("whoCallsEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val whoCallsEventEnabled: Boolean,
    @SerialName("whoCallsPhonenumberSendDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val whoCallsPhoneNumberSendEnabled: Boolean,

    override val installedApplicationListScanPartSize: Int,
    override val installedApplicationHashesScanPartSize: Int,
    @Serializable(with = DurationSerializer::class) override val installedApplicationHashesScanRefreshInterval: Duration,
    override val installedApplicationAllScanPartSize: Int,
    @Serializable(with = DurationSerializer::class) override val installedApplicationAllScanRefreshInterval: Duration,
    @SerialName("installedApplicationListRegex") override val installedApplicationListScanRegex: String,
    @SerialName("installedApplicationListRegexBase64") override val installedApplicationListScanRegexBase64: String,

    @SerialName("androidRatKeyEventDisabled2")
    @Serializable(with = InvertedBooleanSerializer::class) override val androidRatKeyEventEnabled: Boolean,
    @SerialName("androidRatKeyDetectInterval2")
    @Serializable(with = DurationSerializer::class) override val androidRatKeyDetectInterval: Duration,

    @SerialName("androidRatMotionEventDisabled2")
    @Serializable(with = InvertedBooleanSerializer::class) override val androidRatMotionEventEnabled: Boolean,
    @SerialName("androidRatMotionDetectInterval2")
    @Serializable(with = DurationSerializer::class) override val androidRatMotionDetectInterval: Duration,

    @SerialName("vpnEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val vpnEventEnabled: Boolean,

    override val callActiveStateCheckCount: Int,
    @Serializable(with = DurationSerializer::class) override val callActiveStateCheckInterval: Duration,

    @SerialName("voipEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val voipEventEnabled: Boolean,
    override val voipScanRate: Int,
    @Serializable(with = DurationSerializer::class) override val voipScanInterval: Duration,

    override val passiveBiometricsMotionEventPartSize: Int,
    @Serializable(with = DurationSerializer::class) override val passiveBiometricsMotionEventSleepInterval: Duration,
    @SerialName("passiveBiometricsMotionEventInterval")
    @Serializable(with = DurationSerializer::class) override val passiveBiometricsMotionEventTouchInterval: Duration,
    @Serializable(with = DurationSerializer::class) override val passiveBiometricsMotionEventTailInterval: Duration,
    override val passiveBiometricsMotionEventRegex: String,

    @SerialName("sessionIdEventDisabled") @Serializable(with = InvertedBooleanSerializer::class) override val sessionIdEventEnabled: Boolean,

    @SerialName("uiNavigationEventDisabled") @Serializable(with = InvertedBooleanSerializer::class) override val uiNavigationEventEnabled: Boolean,

    @SerialName("userLoginEventDisabled") @Serializable(with = InvertedBooleanSerializer::class) override val userLoginEventEnabled: Boolean,

    @SerialName("userLogoutEventDisabled") @Serializable(with = InvertedBooleanSerializer::class) override val userLogoutEventEnabled: Boolean,

    @SerialName("getInstalledApplicationApiDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val getInstalledApplicationApiEnabled: Boolean,

    @SerialName("avScanResultEventDisabled")
    @Serializable(with = InvertedBooleanSerializer::class) override val avScanResultEventEnabled: Boolean,

    override val maxNumberOfSimilarEventsInStorage: Int,

    @SerialName("androidStatisticsSendingAttemptsPeriod")
    @Serializable(with = DurationSerializer::class) override val statisticsSendingAttemptsPeriod: Duration,
    @SerialName("androidStatisticsStoragePeriod")
    @Serializable(with = DurationSerializer::class) override val statisticsStoragePeriod: Duration,

    override val sendMetricsEnabled: Boolean? = null,
    override val iosTouchIdChangedEventEnabled: Boolean? = null,
    override val iosDeviceJailbreakEventEnabled: Boolean? = null,
    override val iosFingerprintEventEnabled: Boolean? = null,
    override val iosScreenRecordingEventEnabled: Boolean? = null,
    override val iosScreenRecordingEventRetryInterval: Duration? = null,
    override val iosScreenRecordingEventRetryAttempts: Int? = null,
) : ConfigSource {
    // Copies each value from a RemoteConfig by name, so argument order does not matter, but any
    // new required primary-constructor property must be added here or this call will not compile.
    // No serializer runs on this path. The Enabled flags and Duration values are taken exactly as
    // RemoteConfig exposes them, with no inversion or conversion. The seven trailing nullable
    // properties, sendMetricsEnabled and the ios ones, are not passed and fall back to their null
    // defaults. An instance built this way therefore holds null for all seven, whatever the
    // RemoteConfig may carry.
    constructor(config: RemoteConfig) : this(
        secureDeviceTagUrl = config.secureDeviceTagUrl,
        pingUrl = config.pingUrl,
        statisticsUrl = config.statisticsUrl,
        configUpdateUrl = config.configUpdateUrl,
        clientId = config.clientId,

        configUpdateInterval = config.configUpdateInterval,
        logFileKeepInterval = config.logFileKeepInterval,
        kavSdkScanInterval = config.kavSdkScanInterval,
        kavSdkBasesUpdateInterval = config.kavSdkBasesUpdateInterval,
        netstatInfoTimeInterval = config.netstatInfoTimeInterval,
        screenShareCheckInterval = config.screenShareCheckInterval,
        execSessionIdRefreshInterval = config.execSessionIdRefreshInterval,

        androidWebViewEventEnabled = config.androidWebViewEventEnabled,
        androidDeviceEventEnabled = config.androidDeviceEventEnabled,
        androidSettingsEventEnabled = config.androidSettingsEventEnabled,
        androidPropertiesEventEnabled = config.androidPropertiesEventEnabled,
        processListEventEnabled = config.processListEventEnabled,
        applicationInfoEventEnabled = config.applicationInfoEventEnabled,
        geoLocationEventEnabled = config.geoLocationEventEnabled,
        imsiForDeviceEventEnabled = config.imsiForDeviceEventEnabled,
        deviceRootDetectionEventEnabled = config.deviceRootDetectionEventEnabled,
        passiveBiometricsEventEnabled = config.passiveBiometricsEventEnabled,
        callInfoEventEnabled = config.callInfoEventEnabled,
        callsPhoneNumberSendEnabled = config.callsPhoneNumberSendEnabled,
        applicationSignatureEventEnabled = config.applicationSignatureEventEnabled,
        installedApplicationListEventEnabled = config.installedApplicationListEventEnabled,
        installedApplicationHashesEventEnabled = config.installedApplicationHashesEventEnabled,
        installedApplicationAllEventEnabled = config.installedApplicationAllEventEnabled,
        configEventEnabled = config.configEventEnabled,
        logDataEventEnabled = config.logDataEventEnabled,
        logDataMinLevel = config.logDataMinLevel,
        logDataSendInterval = config.logDataSendInterval,
        logDataTagFilters = config.logDataTagFilters,
        screenShareEventEnabled = config.screenShareEventEnabled,
        screenshotEventEnabled = config.screenshotEventEnabled,
        connectionsEventEnabled = config.connectionsEventEnabled,

        sensorRate = config.sensorRate,

        keepLogsInFileEnabled = config.keepLogsInFileEnabled,
        writeLogsToFileEnabled = config.writeLogsToFileEnabled,

        kavSdkEnabled = config.kavSdkEnabled,
        kavSdkRegardRiskwareAsMalware = config.kavSdkRegardRiskwareAsMalware,
        whoCallsSdkEnabled = config.whoCallsSdkEnabled,
        whoCallsEventEnabled = config.whoCallsEventEnabled,
        whoCallsPhoneNumberSendEnabled = config.whoCallsPhoneNumberSendEnabled,

        installedApplicationListScanPartSize = config.installedApplicationListScanPartSize,
        installedApplicationHashesScanPartSize = config.installedApplicationHashesScanPartSize,
        installedApplicationHashesScanRefreshInterval = config.installedApplicationHashesScanRefreshInterval,
        installedApplicationAllScanPartSize = config.installedApplicationAllScanPartSize,
        installedApplicationAllScanRefreshInterval = config.installedApplicationAllScanRefreshInterval,
        installedApplicationListScanRegex = config.installedApplicationListScanRegex,
        installedApplicationListScanRegexBase64 = config.installedApplicationListScanRegexBase64,

        androidRatKeyEventEnabled = config.androidRatKeyEventEnabled,
        androidRatKeyDetectInterval = config.androidRatKeyDetectInterval,

        androidRatMotionEventEnabled = config.androidRatMotionEventEnabled,
        androidRatMotionDetectInterval = config.androidRatMotionDetectInterval,

        vpnEventEnabled = config.vpnEventEnabled,

        callActiveStateCheckCount = config.callActiveStateCheckCount,
        callActiveStateCheckInterval = config.callActiveStateCheckInterval,

        voipEventEnabled = config.voipEventEnabled,
        voipScanRate = config.voipScanRate,
        voipScanInterval = config.voipScanInterval,

        passiveBiometricsMotionEventPartSize = config.passiveBiometricsMotionEventPartSize,
        passiveBiometricsMotionEventSleepInterval = config.passiveBiometricsMotionEventSleepInterval,
        passiveBiometricsMotionEventTouchInterval = config.passiveBiometricsMotionEventTouchInterval,
        passiveBiometricsMotionEventTailInterval = config.passiveBiometricsMotionEventTailInterval,
        passiveBiometricsMotionEventRegex = config.passiveBiometricsMotionEventRegex,

        sessionIdEventEnabled = config.sessionIdEventEnabled,
        uiNavigationEventEnabled = config.uiNavigationEventEnabled,
        userLoginEventEnabled = config.userLoginEventEnabled,
        userLogoutEventEnabled = config.userLogoutEventEnabled,
        getInstalledApplicationApiEnabled = config.getInstalledApplicationApiEnabled,
        avScanResultEventEnabled = config.avScanResultEventEnabled,

        maxNumberOfSimilarEventsInStorage = config.maxNumberOfSimilarEventsInStorage,
        statisticsSendingAttemptsPeriod = config.statisticsSendingAttemptsPeriod,
        statisticsStoragePeriod = config.statisticsStoragePeriod,
    )
}
