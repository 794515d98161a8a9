/*
 * Describes a remote configuration as a serializable data class in which every property is
 * nullable and defaults to null, so a payload may carry any subset of keys and the absent ones
 * stay null. Decoding goes through kotlinx.serialization. Many properties are read from a
 * different payload key set by SerialName, and string-encoded or inverted values are converted by
 * the custom serializer named on each property. Most properties override members of ConfigSource,
 * so consumers can read this object through that interface, and createDefault yields the instance
 * with nothing set.
 */
package com.misavel.prevention

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the descriptor name to the given qualified string, so moving or
 * renaming the Kotlin class leaves it unchanged. In polymorphic use, this string is the value
 * written as the type discriminator. Where a property has its own SerialName, the payload key
 * differs from the property name: for example, configEventEnabled is read from
 * configEventDisabled, and its value passes through InvertBooleanSerializer. The properties
 * declared without override, such as iosScreenshotEventEnabled and
 * getInstalledApplicationApiEnabled, are not ConfigSource members, because a same-named property
 * without override would not compile. Only code that holds ExternalConfig itself can read them.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.config.ExternalConfig")
data class ExternalConfig(
    @SerialName("mobileUuid") override val secureDeviceTagUrl: String? = null,
    override val pingUrl: String? = null,
    override val statisticsUrl: String? = null,
    override val configUpdateUrl: String? = null,
    override val clientId: String? = null,
    @Serializable(with = DurationSerializer2::class) override val configUpdateInterval: Duration? = null,
    @SerialName("execSessionTimeout") @Serializable(with = DurationSerializer2::class) override val execSessionIdRefreshInterval: Duration? = null,
    @Serializable(with = DurationSerializer2::class) override val logFileKeepInterval: Duration? = null,
    @SerialName("keepLogsInFile") @Serializable(with = BooleanFromStringSerializer::class) override val keepLogsInFileEnabled: Boolean? = null,
    @SerialName("writeLogsToFile") @Serializable(with = BooleanFromStringSerializer::class) override val writeLogsToFileEnabled: Boolean? = null,

    @SerialName("configEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val configEventEnabled: Boolean? = null,
    @SerialName("logDataEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val logDataEventEnabled: Boolean? = null,
    override val logDataMinLevel: Int? = null,
    @Serializable(with = DurationSerializer2::class) override val logDataSendInterval: Duration? = null,
    override val logDataTagFilters: String? = null,
    @SerialName("applicationInfoEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val applicationInfoEventEnabled: Boolean? = null,
    @SerialName("sessionIdEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val sessionIdEventEnabled: Boolean? = null,
    @SerialName("uiNavigationEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val uiNavigationEventEnabled: Boolean? = null,
    @SerialName("userLoginEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val userLoginEventEnabled: Boolean? = null,
    @SerialName("userLogoutEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val userLogoutEventEnabled: Boolean? = null,
    @SerialName("vpnEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val vpnEventEnabled: Boolean? = null,
    @SerialName("androidScreenshotEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val screenshotEventEnabled: Boolean? = null,
    @SerialName("iosScreenshotEventDisabled") @Serializable(with = InvertBooleanSerializer::class) val iosScreenshotEventEnabled: Boolean? = null,

    @SerialName("androidGeoLocationEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val geoLocationEventEnabled: Boolean? = null,
    @SerialName("iosGeoLocationEventDisabled") @Serializable(with = InvertBooleanSerializer::class) val iosGeoLocationEventEnabled: Boolean? = null,
    @SerialName("androidApplicationSignatureEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val applicationSignatureEventEnabled: Boolean? = null,
    @SerialName("iosApplicationSignatureEventDisabled") @Serializable(with = InvertBooleanSerializer::class) val iosApplicationSignatureEventEnabled: Boolean? = null,
    @SerialName("callsDetectionEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val callInfoEventEnabled: Boolean? = null,
    @SerialName("iosCallInfoEventDisabled") @Serializable(with = InvertBooleanSerializer::class) val iosCallInfoEventEnabled: Boolean? = null,
    @Serializable(with = IntFromStringSerializer::class) override val callActiveStateCheckCount: Int? = null,
    @Serializable(with = IntFromStringSerializer::class) val iosCallActiveStateCheckCount: Int? = null,
    @Serializable(with = DurationSerializer2::class) override val callActiveStateCheckInterval: Duration? = null,
    @Serializable(with = DurationSerializer2::class) val iosCallActiveStateCheckInterval: Duration? = null,

    @SerialName("androidStatisticsSendingAttemptsPeriod") @Serializable(with = DurationSerializer2::class) override val statisticsSendingAttemptsPeriod: Duration? = null,
    @Serializable(with = DurationSerializer2::class) val iosStatisticsSendingAttemptsPeriod: Duration? = null,
    @SerialName("androidStatisticsStoragePeriod") @Serializable(with = DurationSerializer2::class) override val statisticsStoragePeriod: Duration? = null,
    @Serializable(with = DurationSerializer2::class) val iosStatisticsStoragePeriod: Duration? = null,
    @Serializable(with = BooleanFromStringSerializer::class) override val sendMetricsEnabled: Boolean? = null,

    @Serializable(with = DurationSerializer2::class) override val kavSdkScanInterval: Duration? = null,
    @Serializable(with = DurationSerializer2::class) override val kavSdkBasesUpdateInterval: Duration? = null,

    @Serializable(with = DurationSerializer2::class) override val netstatInfoTimeInterval: Duration? = null,
    @Serializable(with = DurationSerializer2::class) override val screenShareCheckInterval: Duration? = null,
    @SerialName("androidWebViewEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val androidWebViewEventEnabled: Boolean? = null,

    @SerialName("androidDeviceEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val androidDeviceEventEnabled: Boolean? = null,
    @SerialName("androidSettingsEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val androidSettingsEventEnabled: Boolean? = null,
    @SerialName("androidPropertiesEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val androidPropertiesEventEnabled: Boolean? = null,
    @SerialName("processListEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val processListEventEnabled: Boolean? = null,
    @SerialName("imsiForDeviceEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val imsiForDeviceEventEnabled: Boolean? = null,
    @SerialName("deviceRootDetectionEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val deviceRootDetectionEventEnabled: Boolean? = null,

    @SerialName("passiveBiometricsEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val passiveBiometricsEventEnabled: Boolean? = null,
    @SerialName("callsPhonenumberSendDisabled") @Serializable(with = InvertBooleanSerializer::class) override val callsPhoneNumberSendEnabled: Boolean? = null,
    @SerialName("installedApplicationListEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val installedApplicationListEventEnabled: Boolean? = null,
    @SerialName("installedApplicationHashesEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val installedApplicationHashesEventEnabled: Boolean? = null,
    @SerialName("installedApplicationAllEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val installedApplicationAllEventEnabled: Boolean? = null,
    @SerialName("screenShareEventDisabled2") @Serializable(with = InvertBooleanSerializer::class) override val screenShareEventEnabled: Boolean? = null,
    @SerialName("connectionsEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val connectionsEventEnabled: Boolean? = null,
    @Serializable(with = IntFromStringSerializer::class) override val sensorRate: Int? = null,

    @Serializable(with = BooleanFromStringSerializer::class) override val kavSdkEnabled: Boolean? = null,
    @Serializable(with = BooleanFromStringSerializer::class) override val kavSdkRegardRiskwareAsMalware: Boolean? = null,

    @Serializable(with = BooleanFromStringSerializer::class) override val whoCallsSdkEnabled: Boolean? = null,
    @SerialName("whoCallsEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val whoCallsEventEnabled: Boolean? = null,
    @SerialName("whoCallsPhonenumberSendDisabled") @Serializable(with = InvertBooleanSerializer::class) override val whoCallsPhoneNumberSendEnabled: Boolean? = null,

    @Serializable(with = IntFromStringSerializer::class) override val installedApplicationListScanPartSize: Int? = null,
    @Serializable(with = IntFromStringSerializer::class) override val installedApplicationHashesScanPartSize: Int? = null,
    @Serializable(with = DurationSerializer2::class) override val installedApplicationHashesScanRefreshInterval: Duration? = null,
    @Serializable(with = IntFromStringSerializer::class) override val installedApplicationAllScanPartSize: Int? = null,
    @Serializable(with = DurationSerializer2::class) override val installedApplicationAllScanRefreshInterval: Duration? = null,
    @SerialName("installedApplicationListRegex") override val installedApplicationListScanRegex: String? = null,
    @SerialName("installedApplicationListRegexBase64") override val installedApplicationListScanRegexBase64: String? = null,

    @SerialName("androidRatKeyEventDisabled2") @Serializable(with = InvertBooleanSerializer::class) override val androidRatKeyEventEnabled: Boolean? = null,
    @SerialName("androidRatKeyDetectInterval2") @Serializable(with = DurationSerializer2::class) override val androidRatKeyDetectInterval: Duration? = null,
    @SerialName("androidRatMotionEventDisabled2") @Serializable(with = InvertBooleanSerializer::class) override val androidRatMotionEventEnabled: Boolean? = null,
    @SerialName("androidRatMotionDetectInterval2") @Serializable(with = DurationSerializer2::class) override val androidRatMotionDetectInterval: Duration? = null,

    @SerialName("voipEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val voipEventEnabled: Boolean? = null,
    @Serializable(with = IntFromStringSerializer::class) override val voipScanRate: Int? = null,
    @Serializable(with = DurationSerializer2::class) override val voipScanInterval: Duration? = null,

    @Serializable(with = IntFromStringSerializer::class) override val passiveBiometricsMotionEventPartSize: Int? = null,
    @Serializable(with = DurationSerializer2::class) override val passiveBiometricsMotionEventSleepInterval: Duration? = null,
    @SerialName("passiveBiometricsMotionEventInterval") @Serializable(with = DurationSerializer2::class) override val passiveBiometricsMotionEventTouchInterval: Duration? = null,
    @Serializable(with = DurationSerializer2::class) override val passiveBiometricsMotionEventTailInterval: Duration? = null,
    override val passiveBiometricsMotionEventRegex: String? = null,

    @SerialName("getInstalledApplicationApiDisabled") @Serializable(with = InvertBooleanSerializer::class) val getInstalledApplicationApiEnabled: Boolean? = null,
    @SerialName("avScanResultEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val avScanResultEventEnabled: Boolean? = null,
    @Serializable(with = IntFromStringSerializer::class) override val maxNumberOfSimilarEventsInStorage: Int? = null,

    @SerialName("touchIdChangedEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val iosTouchIdChangedEventEnabled: Boolean? = null,
    @SerialName("deviceJailbreakEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val iosDeviceJailbreakEventEnabled: Boolean? = null,
    @SerialName("iosFingerprintEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val iosFingerprintEventEnabled: Boolean? = null,
    @SerialName("screenRecordingEventDisabled") @Serializable(with = InvertBooleanSerializer::class) override val iosScreenRecordingEventEnabled: Boolean? = null,
    @SerialName("screenRecordingEventRetryInterval") @Serializable(with = DurationSerializer2::class) override val iosScreenRecordingEventRetryInterval: Duration? = null,
    @SerialName("screenRecordingEventRetryAttempts") @Serializable(with = IntFromStringSerializer::class) override val iosScreenRecordingEventRetryAttempts: Int? = null,
) : ConfigSource {
    // Carries only the factory below and holds no state, so createDefault is reachable on the
    // class without an instance. The companion is not a constructor property, so it plays no part
    // in the serialized form.
    companion object {
        /**
         * Returns a new instance with every property null, the same as calling the no-argument
         * constructor, and two such instances compare equal under the generated data-class equals.
         * When a payload is decoded, any key it omits falls back to the same null default, so this
         * instance matches decoding a payload that has no property keys. With the Json format
         * under default settings, properties equal to their defaults are not encoded, so
         * serializing this instance writes no property keys.
         */
        fun createDefault(): ExternalConfig = ExternalConfig()
    }
}
