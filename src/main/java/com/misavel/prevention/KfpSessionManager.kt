package com.misavel.prevention

import com.misavel.prevention.mobile_kit.KfpActivateResult
import com.misavel.prevention.mobile_kit.KfpService
import com.misavel.prevention.mobile_kit.results.KfpResult
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Controls the lifecycle of the `KfpService` instance.
 *
 *
 * `activate` is guarded by a mutex, so only one activation runs at a time.
 */
internal object KfpSessionManager {
    private var kfpInstance: ServiceContainer? = null

    private lateinit var kfpResultManager: ResultForwarder

    private val logLevel = LogLevel2.VERBOSE

    private val scope = CoroutineScope(context = SupervisorJob() + Dispatchers.Default)
    private val mutex = Mutex()

    private val _isInitializedFlow = MutableStateFlow(false)
    val isInitializedFlow:StateFlow<Boolean>
        get() = _isInitializedFlow.asStateFlow()

    /**
     * Returns the current [KfpService] instance if activated, or null otherwise.
     *
     */
    val kfpService: KfpService?
        get() = kfpInstance?.kfpService

    /**
     * Returns true if the SDK has been successfully activated.
     */
    val isActivated: Boolean
        get() = kfpInstance?.kfpService != null

    /**
     * Activates the KFP SDK in a thread-safe manner.
     *
     * If the SDK is already activated, [onResult] receives the service returned for [kfpConfig].
     * If called concurrently, only the first invocation initializes the SDK.
     *
     * @param appContext App context required by the SDK.
     * @param kfpConfig SDK configuration; a default one is used when null.
     * @param isFraudMonitoringMode Whether fraud monitoring mode is enabled.
     * @param onResult Optional callback invoked with the initialization result.
     */
    fun activate(
        appContext: AppContextHolder,
        kfpConfig: ConfigSource?,
        isFraudMonitoringMode: Boolean,
        onResult: ((KfpActivateResult) -> Unit)?,
    ) {
        // Returns at once. SupervisorJob keeps one failed activation from cancelling the scope for
        // later calls.
        scope.launch {
            // Holding the lock for the whole check-and-create means concurrent calls never build a
            // second container.
            mutex.withLock {
                if (kfpInstance != null) {
                    onResult?.invoke(
                        KfpActivateResult(kfpInstance!!.registerCallback(kfpConfig))
                    )
                } else {
                    // Warnings that arrive before InitComplete are collected here and delivered
                    // with the activation result.
                    val errors = mutableSetOf<KfpResult.KfpWarning>()
                    val handleInitResult = { result: KfpResult ->
                        if (result is KfpResult.InitComplete) {
                            onResult?.invoke(
                                KfpActivateResult(
                                    kfpService = result.kfpService, warnings = errors
                                )
                            )
                            // Register the session's result handler once init is complete
                            kfpInstance?.let {
                                kfpResultManager.register(
                                    eventTypeToRegister = KfpEventType,
                                    resultHandler = it.resultHandler
                                )
                            }
                        } else if (result is KfpResult.KfpWarning) {
                            errors.add(result)
                        }
                    }

                    // Must be assigned before ServiceBundle is built, because the bundle receives
                    // it and the handler reads this lateinit field.
                    kfpResultManager = ResultForwarder(handleInitResult)
                    // A monotonic mark is unaffected by wall-clock changes, so the elapsed time
                    // printed below stays reliable.
                    val timeMark = TimeSource.Monotonic.markNow()
                    val kfpBundle = ServiceBundle(
                        kfpAppInfo = appContext,
                        kfpConfig = kfpConfig ?: ExternalConfig.createDefault(),
                        isFraudMonitoringMode = isFraudMonitoringMode,
                        logLevel = logLevel,
                        kfpResultManager = kfpResultManager
                    )
                    kfpBundle.reportSources()
                    kfpInstance = ServiceContainer(
                        kfpService = kfpBundle.kfpService,
                        kfpWhoCallsService = kfpBundle.kfpWhoCallsService,
                        configManager = kfpBundle.configManager,
                        resultHandler = kfpBundle.resultHandler,
                        memoryLogger = kfpBundle.memoryLogger,
                        kfpMetrics = kfpBundle.kfpMetrics
                    )
                    println(">> timeTaken=${timeMark.elapsedNow()}")
                    // Emitted only after kfpInstance is set, so collectors that see true also get
                    // a non-null kfpService.
                    _isInitializedFlow.emit(true)
                }
            }
        }
    }

    private fun ServiceBundle.reportSources() {
        // memoryLogger is checked separately so that it always comes last, after the demo,
        // internal and tracking loggers.
        val loggers = buildList {
            if (CommonUtils.isDemoOrInternal()) add(demoLogger())
            if (CommonUtils.isInternalBuild()) add(internalLogger())
            if (CommonUtils.isTrackingEnabled()) add(trackingLogger()) // only touches trackingLogger if condition is true
            if (CommonUtils.isDemoOrInternal()) add(memoryLogger)
        }
        // With one logger it is installed directly, with no composite wrapper. With none, the
        // default logger is used.
        val logger = when (loggers.size) {
            0 -> defaultLogger()
            1 -> loggers.first()
            else -> CompositeLogger(loggers) // single object created here, not its parts
        }
        LoggerInstaller.installLogger(logger)
    }
}
