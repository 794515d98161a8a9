package one.premier.features.splash.businesslayer

import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationUseCase
import gpm.tnt_premier.objects.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import one.premier.features.auth.api.AuthFeature
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.logging.entity.Logger
import one.premier.systemdata.DeviceData
import org.koin.java.KoinJavaComponent
import toothpick.Toothpick

/**
 * Start data of the splash screen: the notifications config, the app config with its default
 * settings, and the device info the server knows.
 */
class SplashManager {

    val notificationUseCase: GetNotificationUseCase by KoinJavaComponent.getKoin().inject()
    val configInteractor: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    internal val settingsInteractor: SettingsInteractor by KoinJavaComponent.getKoin().inject()
    private val authFeature: AuthFeature by KoinJavaComponent.getKoin().inject()
    private val deviceData: DeviceData by lazy {
        Toothpick.openScope("app scope").getInstance(DeviceData::class.java)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val logger = Logger(TAG)

    /**
     * Notification failures are only logged and never block config loading. callback gets either
     * the config with a null error or a null config with the error.
     */
    fun loadConfig(callback: (AppConfig?, Throwable?) -> Unit) {
        scope.launch {
            try {
                notificationUseCase.execute(Unit)
                    .catch { logger.e(it) }
                    .firstOrNull()
                val config = configInteractor.getAppConfig().getOrThrow()
                settingsInteractor.setDefaultSettings(config)
                updateDeviceInfoOrIgnore()
                callback(config, null)
            } catch (error: Throwable) {
                callback(null, error)
            }
        }
    }

    /**
     * Device data is sent only for an authorized user whose device info changed; it is recorded
     * as sent only after the server took it. A failure is logged and does not stop the config load.
     */
    private suspend fun updateDeviceInfoOrIgnore() {
        try {
            if (deviceData.isDeviceInfoChanged() && authFeature.isUserAuthorized()) {
                authFeature.deviceUpdate(
                    deviceData.deviceId,
                    deviceData.getOsVersion(),
                    deviceData.deviceModel,
                    deviceData.getDeviceNameBT(),
                    deviceData.appVersion,
                    ""
                )
                deviceData.deviceInfoUpdate()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            logger.e(error)
        }
    }

    private companion object {
        const val TAG = "SplashManager"
    }
}
