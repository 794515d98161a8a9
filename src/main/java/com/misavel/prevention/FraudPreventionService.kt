/*
 * Runs an anti-fraud service as an actor that drives many component actors by sending them events
 * on mainScope and collecting their replies through callbacks. During construction it sends start
 * events to the lifecycle, preferences, region and secure-tag components. It then sends init
 * messages to the call-info, VoIP and, when enabled, who-calls and AV-scan components, waits at
 * most one second for them, and reports InitComplete through resultHandler. analyzeEnvironment
 * sends init commands to 21 detection components, waits at most two seconds, logs the ones that
 * did not answer, and then reports Success. handle stores the preferences and the lifecycle state,
 * and the analyzeStarted and analyzeInProgress flags decide whether analysis starts, is refused or
 * is re-run on foreground.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.KfpLoginResult
import com.misavel.prevention.mobile_kit.KfpService
import com.misavel.prevention.mobile_kit.domain.event.callinfo.CallInfoEventBase
import com.misavel.prevention.mobile_kit.results.AndroidPropertiesResult
import com.misavel.prevention.mobile_kit.results.AppSignatureResult
import com.misavel.prevention.mobile_kit.results.ApplicationInfoResult
import com.misavel.prevention.mobile_kit.results.BiometricsResult
import com.misavel.prevention.mobile_kit.results.CallInfoResult
import com.misavel.prevention.mobile_kit.results.ConfigEventResult
import com.misavel.prevention.mobile_kit.results.ConnectionsEventResult
import com.misavel.prevention.mobile_kit.results.DeviceDataResult
import com.misavel.prevention.mobile_kit.results.DeviceJailbreakEventResult
import com.misavel.prevention.mobile_kit.results.DeviceRootDetectionResult
import com.misavel.prevention.mobile_kit.results.FingerprintResult
import com.misavel.prevention.mobile_kit.results.ImsiForDeviceResult
import com.misavel.prevention.mobile_kit.results.InstalledApplicationAllResult
import com.misavel.prevention.mobile_kit.results.InstalledApplicationHashesResult
import com.misavel.prevention.mobile_kit.results.InstalledApplicationListResult
import com.misavel.prevention.mobile_kit.results.KfpResult
import com.misavel.prevention.mobile_kit.results.ProcessListResult
import com.misavel.prevention.mobile_kit.results.RatDetectResult
import com.misavel.prevention.mobile_kit.results.ScreenRecordingEventResult
import com.misavel.prevention.mobile_kit.results.ScreenShareResult
import com.misavel.prevention.mobile_kit.results.ScreenshotResult
import com.misavel.prevention.mobile_kit.results.TouchIdChangedEventResult
import com.misavel.prevention.mobile_kit.results.VoipCallResult
import com.misavel.prevention.mobile_kit.results.VpnConnectionResult
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * K.F.P. service as an implementation of public API
 */
class FraudPreventionService internal constructor(
    private val unsecureDeviceTag: String,
    private val preferencesManager: PreferencesSyncer,
    private val appSignatureManager: BaseInitializer,
    private val deviceDataManager: DeviceDataReporter,
    secureDeviceTagManager: SecureDeviceTagManager,
    private val secureDeviceTagProvider: SecureDeviceTagProvider,
    private val androidPropertiesManager: AndroidPropertiesEventHandler,
    private val applicationInfoManager: EventSender,
    private val connectionsEventManager: InitHandler,
    private val deviceRootDetectionManager: RootDetectionEventHandler,
    private val imsiForDeviceManager: ImsiForDeviceEventHandler,
    private val installedApplicationsListManager: InstalledApplicationListCollector,
    private val installedApplicationHashesManager: InstalledApplicationHashesSender,
    private val processListManager: InitResultBase,
    private val ratDetectManager: RatDetectManager,
    private val screenShareManager: InitializationRequest,
    private val vpnConnectionManager: CommonParamsBase,
    callInfoManager: CallInfoEventBase,
    voipCallManager: AbstractEventSender,
    private val biometricsManager: InitCallbackBase,
    private val installedApplicationAllManager: InstalledApplicationAllSender,
    private val configEventManager: ConfigEventManager,
    private val userLoginEventManager: StateActionC,
    private val userLogoutEventManager: StateActionD,
    private val uiNavigationEventManager: StateActionB,
    whoCallsEventManager: InitEventBaseAlt,
    private val geolocationManager: GeolocationManager,
    private val avScanResultEventManager: InitActionBase,
    private val sessionIdEventManager: StateAction,
    private val screenshotEventManager: InitRequestBase,
    private val deviceJailbreakManager: ConfigurableBase,
    private val fingerprintManager: InitEventBase,
    private val touchIdChangedEventManager: TouchIdChangedEventHandler,
    private val screenRecordingEventManager: ScreenRecordingAction,
    private val resultHandler: ResultHandler,
    private val currentTime: CurrentTimeProvider,
    appLifecycleTracker: AppLifecycleTracker,
    private val kfpMetrics: KfpMetrics,
    regionChecker: RegionCheckHandler
) : ActorBase(), KfpService {

    // Stays null until handle receives a PreferencesAction, which fills it and completes
    // preferencesReady.
    private var mainPreferences: MainPreferences? = null
    // Set only by handle on an ActivityStateEvent; analyzeEnvironment checks isInitialized before
    // reading it, so a call made before the first lifecycle event returns without reading an unset
    // property.
    private lateinit var appLifecycleState: AppState
    // The startup wait in init awaits this before any component result, so startup is not reported
    // complete until handle has received preferences or the one-second limit has passed;
    // completing it a second time has no effect.
    private val preferencesReady = CompletableDeferred<Boolean>()
    // Becomes true on the first analyzeEnvironment call made while CommonUtils.isFeatureEnabled()
    // is true; handle reads it to re-run analysis when the app reaches the foreground.
    private val analyzeStarted = AtomicBoolean(false)
    // Claimed with compareAndSet in analyzeEnvironment so that only the caller that flips it from
    // false to true builds and sends the init commands; any other caller gets AlreadyAnalyze.
    private val analyzeInProgress = AtomicBoolean(false)

    // Every deferred and its init message are built and collected before any init message is sent,
    // so a callback that fires early still completes a deferred that is already in the list; a
    // completed CompletableDeferred keeps its value, so a later await returns at once.
    init {
        val initActions = mutableListOf<Pair<Event, ActorBase>>()
        // These start messages are sent without waiting for a reply; of the four, only the
        // preferences path is waited on, through preferencesReady.
        mainScope.send(InitEvent, appLifecycleTracker)
        mainScope.send(AppInfoType, preferencesManager)
        mainScope.send(RegionCheckHandler.StartEvent, regionChecker)
        mainScope.send(SecureDeviceTagManager.StartCommand, secureDeviceTagManager)

        // Holds one deferred per component init message; each deferred completes only from that
        // component's callback.
        val initDeferredActions: MutableList<CompletableDeferred<KfpResult>> = mutableListOf()
        CompletableDeferred<KfpResult>().also {
            initDeferredActions += it
            // The callback completes the deferred only for the listed outcomes, so any other
            // CallInfoResult leaves it pending. Completing an already completed deferred returns
            // false and changes nothing, so repeated callbacks are harmless.
            initActions += CallInfoEventBase.InitParams(
                { result ->
                    if (result is CallInfoResult.Init ||
                        result is CallInfoResult.DisabledInConfig ||
                        result is CallInfoResult.NotSupported ||
                        result is CallInfoResult.Warning.PermissionDenied ||
                        result is CallInfoResult.Warning.BadRegion
                    ) {
                        // `it` here is the deferred created by the enclosing also, not the
                        // callback result.
                        it.complete(result)
                    }
                }
            ) to callInfoManager
        }
        // The who-calls component is added only when isWhoCallsEnabled() is true; when it is
        // added, its callback completes on any result, with no filtering.
        if (isWhoCallsEnabled()) {
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                initActions += InitEventBaseAlt.InitCallbackAlt(
                    { result -> it.complete(result) }
                ) to whoCallsEventManager
            }
        }
        CompletableDeferred<KfpResult>().also {
            initDeferredActions += it
            // Unlike call info, VoIP does not accept a PermissionDenied warning as a finishing
            // result, so such a result alone leaves this deferred pending until the timeout.
            initActions += AbstractEventSender.InitAction(
                { result ->
                    if (result is VoipCallResult.Init ||
                        result is VoipCallResult.DisabledInConfig ||
                        result is VoipCallResult.NotSupported ||
                        result is VoipCallResult.Warning.BadRegion
                    ) {
                        it.complete(result)
                    }
                }
            ) to voipCallManager
        }
        // AV scan takes part in startup only when CommonUtils.isFeatureDisabled() is false, and
        // its callback accepts any result.
        if (isAvScanEnabled()) {
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                initActions += InitActionBase.InitAction(
                    { result -> it.complete(result) }
                ) to avScanResultEventManager
            }
        }

        // The wait runs in its own coroutine, so the constructor returns without blocking; the
        // outcome is reported later as a ResultEvent.
        mainScope.launch {
            // A single one-second limit covers both the preferences wait and all component waits.
            // withTimeoutOrNull yields null when that limit expires, and that case is logged as a
            // warning below.
            withTimeoutOrNull(1.seconds) {
                preferencesReady.await()
                // The deferreds are awaited one after another, but the components run separately,
                // so the total wait is the slowest reply: replies at 0.3 s and 0.8 s finish the
                // wait at 0.8 s.
                initDeferredActions.map { it.await() }
                logDebug(
                    "All components were initialized at startup"
                )
            }.also {
                // A null here means the one-second limit expired before every awaited value
                // arrived.
                if (it == null) {
                    logWarning(
                        "Not all components were initialized at startup!"
                    )
                }

                // The activation end time is recorded and InitComplete is sent whether or not the
                // wait timed out, so callers always get InitComplete, at most about a second after
                // construction.
                kfpMetrics.setActivateEndTime(this@FraudPreventionService.currentTime.now().inWholeMilliseconds)
                send(
                    ResultEvent(KfpResult.InitComplete(this@FraudPreventionService)),
                    resultHandler
                )
            }
        }

        // The init messages are sent only after all deferreds are registered and the waiting
        // coroutine is launched.
        for (it in initActions) {
            mainScope.send(it.first, it.second)
        }
    }

    // Computed once when the object is built; property initializers run in source order, so this
    // is set after the init block above, which does not read it.
    private val libraryVersion: String = CommonUtils.getSdkVersion()

    // Handles the two replies this actor expects, preferences and lifecycle changes; any other
    // event type is ignored.
    override suspend fun handle(event: Event, sender: ActorBase) {
        when (event) {
            is PreferencesAction -> {
                // The cast assumes the event carries MainPreferences; completing preferencesReady
                // releases the startup wait in init.
                mainPreferences = event.preferences as MainPreferences
                preferencesReady.complete(true)
            }

            is ActivityStateEvent -> {
                // Every lifecycle change overwrites the stored state that analyzeEnvironment
                // checks.
                appLifecycleState = event.state

                // Analysis is re-run only when the app reaches FOREGROUND, a caller has already
                // started analysis once, and no run currently holds analyzeInProgress.
                if (appLifecycleState == AppState.FOREGROUND &&
                    analyzeStarted.value && !analyzeInProgress.value
                ) {
                    // The re-run passes a null callback, so a caller whose analyzeEnvironment call
                    // returned early because the app was in the background is not notified by this
                    // run.
                    this@FraudPreventionService.analyzeEnvironment(null)
                }
            }
        }
    }

    // True whenever CommonUtils.isFeatureDisabled() is false; this controls both the AV-scan
    // startup init and the Empty message sent during analysis.
    private fun isAvScanEnabled(): Boolean =
        !CommonUtils.isFeatureDisabled()

    // Starts one analysis run: it claims analyzeInProgress, sends init commands to 21 components,
    // waits at most two seconds for their replies, and then calls afterDetection with Success.
    // Every call returns at once; the result always arrives through the callback.
    override fun analyzeEnvironment(afterDetection: ((KfpResult) -> Unit)?) {
        // The call time is recorded on every call, including calls that return early below.
        kfpMetrics.setAnalyzeCallTime(currentTime.now().inWholeMilliseconds)

        // The started and foreground checks apply only when CommonUtils.isFeatureEnabled() is
        // true; otherwise the call goes straight to the in-progress claim, whatever the lifecycle
        // state.
        if (CommonUtils.isFeatureEnabled()) {
            // compareAndSet returns true only for the first caller. A later caller is refused here
            // only if a run is in progress; otherwise it falls through to the foreground check.
            if (!analyzeStarted.compareAndSet(
                    expected = false,
                    new = true
                ) && analyzeInProgress.value
            ) {
                // The refusal is reported through the callback, and nothing is sent to any
                // component.
                afterDetection?.invoke(KfpResult.AnalyzeEnvironmentResult.AlreadyAnalyze)
                return
            }

            // analysis is deferred until the app reaches the foreground
            if (!::appLifecycleState.isInitialized ||
                appLifecycleState != AppState.FOREGROUND &&
                appLifecycleState != AppState.ACTIVITY_RESUMED
            ) {
                // This return calls no callback. analyzeStarted stays true, so handle starts the
                // run later, with a null callback, when a FOREGROUND state arrives.
                return
            }
        }

        // Only the caller that moves analyzeInProgress from false to true sends the init commands;
        // a caller that finds it already true gets AlreadyAnalyze in the else branch.
        if (analyzeInProgress.compareAndSet(expected = false, new = true)) {
            kfpMetrics.setAnalyzeStartTime(currentTime.now().inWholeMilliseconds)
            // Tells the preferences component that analysis is now active before any detection
            // component is started.
            mainScope.send(AnalyzeStateEvent(true), preferencesManager)

            val initDeferredActions: MutableList<CompletableDeferred<KfpResult>> = mutableListOf()
            val initActions: MutableList<Pair<Event, ActorBase>> = mutableListOf()
            // Set by the waiting coroutine when the two-second limit expires; after that,
            // callbacks no longer shrink notInitializedComponents, so the set keeps the components
            // that had not answered at the timeout.
            val isTimeout = AtomicBoolean(false)
            // components whose init result has not arrived yet
            val notInitializedComponents: MutableSet<KfpResult> = mutableSetOf()

            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                // Each block below has the same shape: register a deferred, add the component's
                // Init key, and build an init command whose callback accepts only the listed
                // finishing outcomes, removes the key unless the timeout has passed, and completes
                // the deferred.
                notInitializedComponents += ConfigEventResult.Init
                initActions += ConfigEventManager.Init(
                    callback = { result ->
                        if (result is ConfigEventResult.Init ||
                            result is ConfigEventResult.DisabledInConfig ||
                            result is ConfigEventResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ConfigEventResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to configEventManager
            }
            if (isAvScanEnabled()) {
                // AV scan gets only an Empty message with no deferred and no key, so the
                // two-second wait and the timeout report never include it.
                mainScope.send(Empty, avScanResultEventManager)
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += BiometricsResult.Init
                initActions += InitCallbackBase.BiometricsManagerInit(
                    callback = { result ->
                        if (result is BiometricsResult.Init ||
                            result is BiometricsResult.DisabledInConfig ||
                            result is BiometricsResult.NotSupported ||
                            result is BiometricsResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(BiometricsResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to biometricsManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += RatDetectResult.Init
                initActions += RatDetectManager.Init(
                    callback = { result ->
                        if (result is RatDetectResult.Init ||
                            result is RatDetectResult.NotSupported ||
                            result is RatDetectResult.DisabledInConfig ||
                            result is RatDetectResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(RatDetectResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to ratDetectManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += AndroidPropertiesResult.Init
                initActions += AndroidPropertiesEventHandler.AndroidPropertiesInitCommand(
                    callback = { result ->
                        if (result is AndroidPropertiesResult.Init ||
                            result is AndroidPropertiesResult.DisabledInConfig ||
                            result is AndroidPropertiesResult.NotSupported ||
                            result is AndroidPropertiesResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(AndroidPropertiesResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to androidPropertiesManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += AppSignatureResult.Init
                // App signature, application info, config and VPN accept no NotSupported outcome,
                // so for these a NotSupported result would leave the deferred pending until the
                // timeout.
                initActions += BaseInitializer.Init(
                    callback = { result ->
                        if (result is AppSignatureResult.Init ||
                            result is AppSignatureResult.DisabledInConfig ||
                            result is AppSignatureResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(AppSignatureResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to appSignatureManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += ApplicationInfoResult.Init
                initActions += EventSender.InitAction(
                    callback = { result ->
                        if (result is ApplicationInfoResult.Init ||
                            result is ApplicationInfoResult.DisabledInConfig ||
                            result is ApplicationInfoResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ApplicationInfoResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to applicationInfoManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += ConnectionsEventResult.Init
                // Connections also accepts NoTime as a finishing outcome, which the other
                // components do not.
                initActions += InitHandler.Init(
                    callback = { result ->
                        if (result is ConnectionsEventResult.Init ||
                            result is ConnectionsEventResult.DisabledInConfig ||
                            result is ConnectionsEventResult.NotSupported ||
                            result is ConnectionsEventResult.NoTime ||
                            result is ConnectionsEventResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ConnectionsEventResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to connectionsEventManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += DeviceDataResult.Init
                initActions += DeviceDataReporter.InitCommand(
                    callback = { result ->
                        if (result is DeviceDataResult.Init ||
                            result is DeviceDataResult.DisabledInConfig ||
                            result is DeviceDataResult.NotSupported ||
                            result is DeviceDataResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(DeviceDataResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to deviceDataManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += DeviceRootDetectionResult.Init
                initActions += RootDetectionEventHandler.RootDetectionInitCommand(
                    callback = { result ->
                        if (result is DeviceRootDetectionResult.Init ||
                            result is DeviceRootDetectionResult.DisabledInConfig ||
                            result is DeviceRootDetectionResult.NotSupported ||
                            result is DeviceRootDetectionResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(DeviceRootDetectionResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to deviceRootDetectionManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += ImsiForDeviceResult.Init
                initActions += ImsiForDeviceEventHandler.Init(
                    callback = { result ->
                        if (result is ImsiForDeviceResult.Init ||
                            result is ImsiForDeviceResult.DisabledInConfig ||
                            result is ImsiForDeviceResult.NotSupported ||
                            result is ImsiForDeviceResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ImsiForDeviceResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to imsiForDeviceManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += InstalledApplicationAllResult.Init
                initActions += InstalledApplicationAllSender.InitRequest(
                    callback = { result ->
                        if (result is InstalledApplicationAllResult.Init ||
                            result is InstalledApplicationAllResult.DisabledInConfig ||
                            result is InstalledApplicationAllResult.NotSupported ||
                            result is InstalledApplicationAllResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(InstalledApplicationAllResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to installedApplicationAllManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += InstalledApplicationHashesResult.Init
                initActions += InstalledApplicationHashesSender.InitEvent(
                    callback = { result ->
                        if (result is InstalledApplicationHashesResult.Init ||
                            result is InstalledApplicationHashesResult.DisabledInConfig ||
                            result is InstalledApplicationHashesResult.NotSupported ||
                            result is InstalledApplicationHashesResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(InstalledApplicationHashesResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to installedApplicationHashesManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += InstalledApplicationListResult.Init
                // The installed application list also accepts RegexError, so a rejected pattern
                // finishes this component instead of holding the wait open.
                initActions += InstalledApplicationListCollector.InitCommand(
                    callback = { result ->
                        if (result is InstalledApplicationListResult.Init ||
                            result is InstalledApplicationListResult.DisabledInConfig ||
                            result is InstalledApplicationListResult.RegexError ||
                            result is InstalledApplicationListResult.NotSupported ||
                            result is InstalledApplicationListResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(InstalledApplicationListResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to installedApplicationsListManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += ProcessListResult.Init
                initActions += InitResultBase.InitResult(
                    callback = { result ->
                        if (result is ProcessListResult.Init ||
                            result is ProcessListResult.DisabledInConfig ||
                            result is ProcessListResult.NotSupported ||
                            result is ProcessListResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ProcessListResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to processListManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += ScreenShareResult.Init
                // Screen share also accepts NoDisplayManager as a finishing outcome.
                initActions += InitializationRequest.Init(
                    callback = { result ->
                        if (result is ScreenShareResult.Init ||
                            result is ScreenShareResult.DisabledInConfig ||
                            result is ScreenShareResult.NoDisplayManager ||
                            result is ScreenShareResult.NotSupported ||
                            result is ScreenShareResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ScreenShareResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to screenShareManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += ScreenshotResult.Init
                initActions += InitRequestBase.Init(
                    callback = { result ->
                        if (result is ScreenshotResult.Init ||
                            result is ScreenshotResult.DisabledInConfig ||
                            result is ScreenshotResult.NotSupported ||
                            result is ScreenshotResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ScreenshotResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to screenshotEventManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += VpnConnectionResult.Init
                initActions += CommonParamsBase.Init(
                    callback = { result ->
                        if (result is VpnConnectionResult.Init ||
                            result is VpnConnectionResult.DisabledInConfig ||
                            result is VpnConnectionResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(VpnConnectionResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to vpnConnectionManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += DeviceJailbreakEventResult.Init
                initActions += ConfigurableBase.InitMessage(
                    callback = { result ->
                        if (result is DeviceJailbreakEventResult.Init ||
                            result is DeviceJailbreakEventResult.DisabledInConfig ||
                            result is DeviceJailbreakEventResult.NotSupported ||
                            result is DeviceJailbreakEventResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(DeviceJailbreakEventResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to deviceJailbreakManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += FingerprintResult.Init
                initActions += InitEventBase.InitCallback(
                    callback = { result ->
                        if (result is FingerprintResult.Init ||
                            result is FingerprintResult.DisabledInConfig ||
                            result is FingerprintResult.NotSupported ||
                            result is FingerprintResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(FingerprintResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to fingerprintManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += TouchIdChangedEventResult.Init
                initActions += TouchIdChangedEventHandler.TouchIdChangedEventData(
                    callback = { result ->
                        if (result is TouchIdChangedEventResult.Init ||
                            result is TouchIdChangedEventResult.DisabledInConfig ||
                            result is TouchIdChangedEventResult.NotSupported ||
                            result is TouchIdChangedEventResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(TouchIdChangedEventResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to touchIdChangedEventManager
            }
            CompletableDeferred<KfpResult>().also {
                initDeferredActions += it
                notInitializedComponents += ScreenRecordingEventResult.Init
                initActions += ScreenRecordingAction.Init(
                    callback = { result ->
                        if (result is ScreenRecordingEventResult.Init ||
                            result is ScreenRecordingEventResult.DisabledInConfig ||
                            result is ScreenRecordingEventResult.NotSupported ||
                            result is ScreenRecordingEventResult.BadRegion
                        ) {
                            if (!isTimeout.value) {
                                notInitializedComponents.remove(ScreenRecordingEventResult.Init)
                            }
                            it.complete(result)
                        }
                    }
                ) to screenRecordingEventManager
            }

            // As at startup, the wait runs in its own coroutine, so analyzeEnvironment returns
            // before any component replies.
            mainScope.launch {
                // One two-second limit covers all 21 deferreds together, not two seconds each.
                withTimeoutOrNull(2.seconds) {
                    initDeferredActions.map { it.await() }
                    logDebug(
                        "All components were initialized successfully"
                    )
                }.also {
                    // A null result means the limit expired with at least one deferred still
                    // pending.
                    if (it == null) {
                        // The flag is set before the set is read, so callbacks that arrive later
                        // stop removing keys and the count and names logged below match the
                        // components still missing at the timeout.
                        isTimeout.value = true
                        logWarning(
                            "Not all (${notInitializedComponents.size}) components have been initialized!"
                        )

                        // Logs one warning per missing component, naming it by the qualified class
                        // name of its Init key.
                        notInitializedComponents.forEach {
                            logWarning(
                                "for ${it::class.qualifiedName} time expired"
                            )
                        }
                    }

                    // Success is reported whether or not every component answered; the warnings
                    // above are the only sign of a timeout.
                    afterDetection?.invoke(KfpResult.AnalyzeEnvironmentResult.Success)
                }
            }

            // The init commands are sent only after the waiting coroutine is launched and every
            // deferred and key is registered.
            for (it in initActions) {
                mainScope.send(it.first, it.second)
            }
        } else {
            // Reached when another run already holds analyzeInProgress.
            afterDetection?.invoke(KfpResult.AnalyzeEnvironmentResult.AlreadyAnalyze)
        }
    }

    // Who-calls startup init is tied to CommonUtils.isLegacyMode() and is checked once in the init
    // block.
    private fun isWhoCallsEnabled(): Boolean =
        CommonUtils.isLegacyMode()

    // Joins the unsecure tag and the secure tag with an underscore; for example, "abc" and "xyz"
    // give "abc_xyz". The secure tag is read on each call, so the result follows whatever the
    // provider returns at that moment.
    override fun getDeviceTag(): String =
        "${this.unsecureDeviceTag}_${this.secureDeviceTagProvider.getSecureDeviceTag()}"

    // Returns the version string stored when the object was built.
    override fun getLibraryVersion(): String =
        libraryVersion

    override fun sendGeolocation(resultCallback: ((KfpResult) -> Unit)?) {
        // Forwards the request to the geolocation component; the result, if any, comes back
        // through resultCallback.
        this.mainScope.send(RequestLocationInfoAction(resultCallback), geolocationManager)
    }

    // Wraps the login details and callback into one UserLoginRequest and returns at once; the
    // login component reports the outcome through resultCallback.
    override fun sendLogin(
        userId: String,
        secondaryUserId: String?,
        result: KfpLoginResult,
        resultCallback: ((KfpResult) -> Unit)?,
    ) {
        this.mainScope.send(
            event = UserLoginRequest(
                userId = userId,
                secondaryUserId = secondaryUserId,
                loginResult = result,
                resultCallback = resultCallback
            ),
            target = userLoginEventManager
        )
    }

    override fun sendLogout(resultCallback: ((KfpResult) -> Unit)?) {
        // Sends the logout request without waiting; the logout component calls resultCallback with
        // the outcome.
        this.mainScope.send(
            event = UserLoggedOut(resultCallback = resultCallback),
            target = userLogoutEventManager
        )
    }

    override fun sendSessionId(sessionId: String, resultCallback: ((KfpResult) -> Unit)?) {
        // Passes the session id and callback to the session-id component in a SessionAction;
        // nothing is stored here.
        this.mainScope.send(
            SessionAction(sessionId, resultCallback),
            sessionIdEventManager
        )
    }

    // The event string becomes the screenId of the NavigationRequest sent to the navigation
    // component, and the call returns without waiting.
    override fun sendUiNavigation(event: String, resultCallback: ((KfpResult) -> Unit)?) {
        this.mainScope.send(
            event = NavigationRequest(
                screenId = event,
                resultCallback = resultCallback
            ),
            target = uiNavigationEventManager
        )
    }

    companion object
}
