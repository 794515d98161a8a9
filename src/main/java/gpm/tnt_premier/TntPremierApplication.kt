/*
 * Boots the app process. Koin is configured through onKoinStartup, and onCreate then wires
 * logging, crash reporting, network state, PiP tracking and the ad SDK in a fixed order, in the
 * main process only. One device id from DeviceInfoFeature is used for the log wrappers, the
 * Crashlytics user and keys, and the ad SDK device id provider. A shared IO scope runs background
 * work: it fetches the advertising id before the ad data providers are registered, and it watches
 * profile id changes to reload the app config. The uncaught exception handler calls crashReporter,
 * so it is installed after the reporter is created.
 */
package gpm.tnt_premier

import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gpm.tnt_premier.exception.initUncaughtExceptionHandler
import gpm.tnt_premier.feature.analytics.AppStateCallbacks
import gpm.tnt_premier.feature.analytics.businesslayer.usecases.UpdateMetaInfoFromAppMetricaUseCase
import gpm.tnt_premier.features.account.GidVariatorConfigListener
import gpm.tnt_premier.features.account.initGid
import gpm.tnt_premier.receivers.NetworkReceiver
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.ValvoroSDK as Valvoro
import one.premier.application.BaseApplication
import one.premier.core.coil.CoilFeature
import one.premier.core.config.ConfigFeature
import one.premier.crashreporter.CrashReporter
import one.premier.feature.account.AccountFeature
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.feature.network.info.NetworkInfoFeature
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.push.altcraft.api.Altcraft
import one.premier.features.toggler.variator.Variator
import one.premier.handheld.util.pip.PipActivityLifecycleCallbacks
import one.premier.logger.firebase.FirebaseLogWrapper
import one.premier.logger.timber.TimberLogWrapper
import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.startup.KoinStartup
import org.koin.dsl.KoinConfiguration
import org.koin.dsl.koinConfiguration
import org.koin.java.KoinJavaComponent
import ru.renritec.adsdk.api.settings.AdSdkSettings
import ru.renritec.adsdk.api.settings.AppType
import ru.renritec.adsdk.sdk.AdSdk
import tech.jalveno.sdk.videoplatform.feed.api.VideoplatformFeedSdkApi

class TntPremierApplication : BaseApplication(), KoinStartup {

    companion object {
        /**
         * Set when the companion is first initialised. It is the start point for the creation time
         * logged at the end of onCreate.
         */
        val CREATION_TIME = SystemClock.elapsedRealtime()

        /**
         * Kept as a separate lazy, so the Logger is built only on first access.
         */
        private val loggerDelegate = lazy { Logger("TntPremierApplication") }

        val logger: Logger by loggerDelegate
    }

    /**
     * Stays null outside the main process, because onCreate returns before assigning it. Callers
     * use safe calls.
     */
    var crashReporter: CrashReporter? = null

    private val pipCallbacks = PipActivityLifecycleCallbacks()

    val accountFeature: AccountFeature by inject()
    val config: ConfigFeature by inject()
    /**
     * Process-wide scope on the IO dispatcher, shared by the crash reporter, ad provider
     * registration and the config refresh watcher.
     */
    private val appScope = CoroutineScope(Dispatchers.IO)
    private val inAppReviewFeature: InAppReviewFeature by inject()
    private val businessMetricsFeature: BusinessMetricsFeature by inject()

    /**
     * Flow, показывающий состояние режима "картинка в картинке".
     */
    val isPipActiveState: StateFlow<Boolean> = pipCallbacks.isPipActiveState

    /**
     * Быстрый способ проверить, находится ли приложение в режиме "картинка в картинке".
     *
     * @return true, если pip-Activity запущена.
     */
    fun isPipRunning(): Boolean = pipCallbacks.isPipActivityRunning



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // runCatching keeps a failed feature lookup or notify from breaking the configuration
        // change.
        if (isMainProcess()) {
            runCatching {
                KoinJavaComponent.getKoin()
                    .scopeRegistry
                    .rootScope
                    .get<DeviceInfoFeature>()
                    .notifyConfigurationChanged()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Secondary processes skip all setup below, so crashReporter, the receivers and the SDKs
        // stay uninitialised there.
        if (!isMainProcess()) return

        // Adds koinApiProperties to the running Koin instance so that later lookups can read them.
        KoinJavaComponent.getKoin().propertyRegistry.saveProperties(koinApiProperties)

        get<CoilFeature>().init()
        initGid()
        val loggingFeature = get<LoggingFeature>()

        registerReceiver(NetworkReceiver(), NetworkReceiver.intentFilter)

        Valvoro.init(this)

        // The listener takes loggingFeature and the log flag, so loggingFeature has to be resolved
        // before this call.
        Variator.init(
            this@TntPremierApplication,
            GidVariatorConfigListener(this@TntPremierApplication, config.isLogEnabled, BuildConfig.ANDROID_TEST_RUNNING, loggingFeature)
        )

        Altcraft.initialize()

        // Must exist before the exception handler and checkCrashes below, because both call it.
        crashReporter = CrashReporter(this, appScope, logger)

        if (config.isLogEnabled) {
            VideoplatformFeedSdkApi.enableLogger()
        }

        // This single id feeds the logger, the Crashlytics user and keys, and the ad SDK device id
        // provider.
        val deviceId = KoinJavaComponent.getKoin().get<DeviceInfoFeature>().deviceId
        one.premier.logger.Logger.also {
            it.deviceId = deviceId

            if (config.isLogEnabled) {
                it.register(TimberLogWrapper())
            }

            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setUserId(deviceId)
            crashlytics.setCustomKey("deviceId", deviceId)
            crashlytics.setCustomKey("buildType", if (config.isDebug) "debug" else "release")
            crashlytics.setCustomKey("buildFlavor", if (config.isDev) "dev" else "prod")
            crashlytics.setCustomKey("manufacturer", Build.MANUFACTURER)
            crashlytics.setCustomKey("brand", Build.BRAND)
            crashlytics.setCustomKey("model", Build.MODEL)
            crashlytics.setCustomKey("androidSdkVersion", Build.VERSION.SDK_INT)
            crashlytics.setCustomKey("androidOsVersion", Build.VERSION.RELEASE)

            // The Firebase wrapper is registered in every build. Timber is registered only when
            // logging is enabled.
            it.register(FirebaseLogWrapper())
        }

        UpdateMetaInfoFromAppMetricaUseCase().execute(this)

        KoinJavaComponent.getKoin().scopeRegistry.rootScope
            .get<NetworkInfoFeature>()
            .run {
                // Refreshes once now, then keeps refreshing on profile id changes in the process
                // lifecycle scope, which lives as long as the process.
                refresh()
                ProcessLifecycleOwner
                    .get()
                    .lifecycleScope
                    .launch {
                        refreshOnProfileIdChange()
                    }
            }

        // After logging the crash, debug builds rethrow the throwable, so exitProcess(0) is
        // reached only in release builds.
        val handler: (Throwable) -> Unit = { throwable ->
            crashReporter?.run {
                logCrash(throwable)
            }

            if (BuildConfig.DEBUG) {
                throw throwable
            }

            exitProcess(0)
        }

        initUncaughtExceptionHandler(handler)

        // Copies the message and stacktrace the reporter hands back into Crashlytics custom keys.
        crashReporter?.checkCrashes { message, stacktrace ->
            FirebaseCrashlytics.getInstance().setCustomKey(CrashReporter.MESSAGE, message)
            FirebaseCrashlytics.getInstance().setCustomKey(CrashReporter.STACKTRACE_FIRST_STRING, stacktrace)
        }

        // Backs isPipActiveState and isPipRunning. Only activities created after this registration
        // are tracked.
        registerActivityLifecycleCallbacks(pipCallbacks)
        registerActivityLifecycleCallbacks(AppStateCallbacks())

        AdSdk.initialize(
            AdSdkSettings(
                application = this,
                appType = AppType.MOBILE,
            )
        )

        // AdvertisingIdClient must not be called on the main thread, hence the IO scope. A null
        // result still registers a provider, and that provider returns an empty string.
        appScope.launch {
            getAdvertisingId().let { advertisingInfo ->
                AdSdk.dataProviders.run {
                    registerDeviceIdProvider(DeviceIdProviderImpl(deviceId))
                    registerAdvertisingIdProvider(AdvertisingIdProviderImpl(advertisingInfo))
                    registerUserIdProvider(UserIdProviderImpl(this@TntPremierApplication))
                }
            }
        }

        // The result is discarded. The call only makes Koin create PlayerManager now rather than
        // on first use.
        KoinJavaComponent.getKoin().get<PlayerManager>()

        inAppReviewFeature.processTrigger(TriggerType.START_APP)

        // Example: CREATION_TIME 1000 ms and a current reading of 1450 ms logs 450 ms.
        val creationDuration = SystemClock.elapsedRealtime() - CREATION_TIME
        logger.i { "Creation took $creationDuration ms" }

        // Started last, after the account feature and the rest of setup are ready.
        refreshAppConfigOnProfileIdChange()
    }

    /**
     * Gives Koin its Android context, properties and modules. The by-inject fields and the get
     * calls in onCreate resolve against this setup.
     */
    override fun onKoinStartup(): KoinConfiguration = koinConfiguration {
        androidContext(this@TntPremierApplication)
        properties(koinProperties)
        modules(koinModules)
    }

    /**
     * Подписываемся на изменение ID пользователя и при смене перезагружаем конфиг приложения.
     */
    fun refreshAppConfigOnProfileIdChange() {
        appScope.launch(Dispatchers.Default) {
            var initialized = false

            accountFeature
                .profileId()
                .filterNotNull()
                .onEach {
                    // The first non-null id is the one current at subscription, so it is skipped.
                    // Example: emissions null, 5, 7 give null filtered out, 5 marking initialized,
                    // and a refresh only on 7.
                    if (!initialized) {
                        initialized = true
                        return@onEach
                    }

                    // A failed refresh is only logged, and collection goes on to the next id.
                    runCatching {
                        accountFeature.refreshAppConfig()
                    }.onFailure { throwable ->
                        logger.w(throwable) { "Failed to refresh appConfig" }
                    }
                }
                .launchIn(this)
        }
    }

    // Returns null when the advertising id can't be obtained.
    private fun getAdvertisingId(): AdvertisingIdClient.Info? =
        try {
            // Any Throwable is caught here, so ad SDK setup never fails on the advertising id.
            AdvertisingIdClient.getAdvertisingIdInfo(this)
        } catch (e: Throwable) {
            null
        }

}
