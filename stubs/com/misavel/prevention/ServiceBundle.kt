// Stand-in for the fraud-prevention SDK's ServiceBundle (KFP Mobile Kit, com.misavel.prevention),
// which no registry serves. The real bundle builds the engine (collectors, senders, config
// updates). This one builds no engine: it scores nothing, detects nothing and sends no packets.
// Its service answers each send as disabled in config and runs no analysis, its config manager
// applies nothing, its result handler handles nothing, no InitComplete result is reported (so the
// first activation's callback is never called), its loggers other than the in-memory one drop
// every line, and its remote config turns metrics off.
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.KfpLoginResult
import com.misavel.prevention.mobile_kit.KfpService
import com.misavel.prevention.mobile_kit.KfpWhoCallsService
import com.misavel.prevention.mobile_kit.results.KfpResult
import kotlin.time.Duration.Companion.milliseconds

@Suppress("UNUSED_PARAMETER")
internal class ServiceBundle(
    kfpAppInfo: AppContextHolder,
    kfpConfig: ConfigSource,
    isFraudMonitoringMode: Boolean,
    logLevel: LogLevel2,
    kfpResultManager: ResultForwarder,
) {
    val kfpService: KfpService = DisabledKfpService

    val kfpWhoCallsService: KfpWhoCallsService = KfpWhoCallsService()

    val configManager: BaseAction = object : BaseAction() {
        override fun perform(source: ConfigSource) {
            // No engine to configure.
        }
    }

    val resultHandler: BaseEventHandler = object : BaseEventHandler() {}

    val memoryLogger: BufferedLogger = BufferedLogger { TimeUtils2.currentTimeMillis().milliseconds }

    val kfpMetrics: ActivationTimings = ActivationTimings(NoRemoteConfig)

    fun demoLogger(): Logger3 = NoOpLogger()

    fun internalLogger(): Logger3 = NoOpLogger()

    fun trackingLogger(): Logger3 = NoOpLogger()

    fun defaultLogger(): Logger3 = NoOpLogger()

    private object DisabledKfpService : KfpService {
        // No engine, so no device tag is ever assigned.
        override val deviceTag: String = ""

        override val libraryVersion: String = CommonUtils.getSdkVersion()

        override fun analyzeEnvironment(resultCallback: ((KfpResult.AnalyzeEnvironmentResult) -> Unit)?) {
            // No analysis runs, and none of the results (Success, AlreadyAnalyze) would be true.
        }

        override fun sendLogin(
            userId: String,
            userName: String?,
            result: KfpLoginResult,
            resultCallback: ((KfpResult.SendLoginResult) -> Unit)?,
        ) {
            resultCallback?.invoke(KfpResult.SendLoginResult.DisabledInConfig)
        }

        override fun sendLogout(resultCallback: ((KfpResult.SendLogoutResult) -> Unit)?) {
            resultCallback?.invoke(KfpResult.SendLogoutResult.DisabledInConfig)
        }

        override fun sendSessionId(sessionId: String, resultCallback: ((KfpResult.SendSessionIdResult) -> Unit)?) {
            resultCallback?.invoke(KfpResult.SendSessionIdResult.DisabledInConfig)
        }

        override fun sendGeolocation(resultCallback: ((KfpResult.SendGeolocationResult) -> Unit)?) {
            resultCallback?.invoke(KfpResult.SendGeolocationResult.DisabledInConfig)
        }

        override fun sendUiNavigation(event: String, resultCallback: ((KfpResult.SendUiNavigationResult) -> Unit)?) {
            resultCallback?.invoke(KfpResult.SendUiNavigationResult.DisabledInConfig)
        }
    }

    /** No remote config is ever received: every setting is absent or off, metrics included. */
    private object NoRemoteConfig : RemoteConfig2 {
        override fun getPingUrl(): Boolean = false
        override fun getClientId(): Int = 0
        override fun getConfigUpdateUrl(): String? = null
        override fun getStatisticsUrl(): String? = null
        override fun getSecureDeviceTagUrl(): String? = null
        override fun getLogFileKeepIntervalDuration(): Int = 0
        override fun getAndroidDeviceEventEnabled(): String? = null
        override fun getAndroidPropertiesEventEnabled(): String? = null
        override fun getAndroidSettingsEventEnabled(): String? = null
        override fun getAndroidWebViewEventEnabled(): Boolean? = null
        override fun getApplicationInfoEventEnabled(): String? = null
        override fun getApplicationSignatureEventEnabled(): String? = null
        override fun getUiNavigationEventEnabled(): String? = null
        override fun getVpnEventEnabled(): String? = null
        override fun getStatisticsStoragePeriodDuration(): String? = null
        override fun getMaxNumberOfSimilarEventsInStorage(): Int = 0
        override fun getLogDataMinLevel(): String? = null
        override fun getLogDataEventEnabled(): Int = 0
        override fun getLogDataSendIntervalDuration(): Boolean = false
        override fun getExecSessionIdRefreshIntervalDuration(): List<*>? = null
        override fun getWriteLogsToFileEnabled(): Array<String>? = null
        override fun getLogDataTagFilters(): String? = null
        override fun getSendMetricsEnabled(): String? = "false"
        override fun getInstalledApplicationListScanRegexBase64(): String? = null
        override fun getInstalledApplicationListScanRegex(): Int = 0
        override fun getInstalledApplicationListEventEnabled(): String? = null
        override fun getIosDeviceJailbreakEventEnabled(): String? = null
        override fun getAndroidRatMotionEventEnabled(): String? = null
        override fun getAndroidRatKeyDetectIntervalDuration(): String? = null
        override fun getAndroidRatMotionDetectIntervalDuration(): Boolean? = null
        override fun getGeoLocationEventEnabled(): String? = null
        override fun getValueR(): String? = null
        override fun getInstalledApplicationAllScanRefreshIntervalDuration(): String? = null
        override fun getInstalledApplicationAllScanPartSize(): String? = null
        override fun getInstalledApplicationAllEventEnabled(): Float = 0f
        override fun getInstalledApplicationHashesScanRefreshIntervalDuration(): String? = null
        override fun getInstalledApplicationHashesScanPartSize(): String? = null
        override fun getInstalledApplicationHashesEventEnabled(): String? = null
        override fun getIosTouchIdChangedEventEnabled(): String? = null
        override fun getDeviceRootDetectionEventEnabled(): String? = null
        override fun getIosFingerprintEventEnabled(): Int = 0
        override fun getScreenshotEventEnabled(): Int = 0
        override fun getUserLoginEventEnabled(): Int = 0
        override fun getUserLogoutEventEnabled(): String? = null
        override fun getCallActiveStateCheckIntervalDuration(): String? = null
        override fun getCallActiveStateCheckCount(): Int = 0
        override fun getCallInfoEventEnabled(): String? = null
        override fun getWhoCallsEventEnabled(): String? = null
        override fun getAvScanResultEventEnabled(): String? = null
        override fun getVoipEventEnabled(): String? = null
        override fun getVoipScanRate(): String? = null
        override fun getVoipScanIntervalDuration(): Int = 0
        override fun getCallsPhoneNumberSendEnabled(): String? = null
        override fun getWhoCallsPhoneNumberSendEnabled(): Int = 0
        override fun getConfigEventEnabled(): String? = null
        override fun getConfigUpdateIntervalDuration(): String? = null
        override fun getPassiveBiometricsMotionEventTouchIntervalDuration(): Long = 0L
        override fun getPassiveBiometricsMotionEventSleepIntervalDuration(): String? = null
        override fun getPassiveBiometricsMotionEventPartSize(): String? = null
        override fun getPassiveBiometricsMotionEventTailIntervalDuration(): Int = 0
        override fun getPassiveBiometricsMotionEventRegex(): String? = null
        override fun getIosScreenRecordingEventRetryIntervalDuration(): String? = null
        override fun getIosScreenRecordingEventRetryAttempts(): String? = null
        override fun getKeepLogsInFileEnabled(): String? = null
        override fun getSimField(index: Int): String? = null
        override fun getSimData(index: Int): SimData? = null
        override fun getKavSdkScanIntervalDuration(): List<*>? = null
        override fun getKavSdkEnabled(): String? = null
        override fun getWhoCallsSdkEnabled(): String? = null
    }
}
