package ru.renritec.adsdk.sdk.internal.adsdk

import android.app.Application
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import ru.renritec.adsdk.api.dataproviders.AdSdkDataProvidersApi
import ru.renritec.adsdk.api.dataproviders.model.AdvertisingIdProvider
import ru.renritec.adsdk.api.dataproviders.model.DeviceIdProvider
import ru.renritec.adsdk.api.dataproviders.model.UserIdProvider
import ru.renritec.adsdk.api.settings.AppType
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepository

/**
 * Управление провайдерами информации об устройстве пользователя
 */
internal class AdSdkDataProvidersViewModel : AdSdkDataProvidersApi {

    /**
     * Lazy, so the repository is not resolved while the AdSdk object is being built.
     */
    private val dataProvidersRepository: DataProvidersRepository by lazy {
        Di.Repository.dataProvidersRepository
    }

    /**
     * инициализация хранилища информации устройства пользователя,
     * надо вызвать только раз
     *
     * @param application - приложение
     * @param appType - тип приложения
     */
    @MainThread
    fun initialize(application: Application, appType: AppType) {
        // No enabled check here, because AdSdk.initialize calls this right after storing the
        // application.
        dataProvidersRepository.initialize(application, appType)
    }

    /**
     * установка провайдера google advertisingId
     *
     * @param advertisingIdProvider - провайдер google advertisingId или null
     */
    @AnyThread
    override fun registerAdvertisingIdProvider(advertisingIdProvider: AdvertisingIdProvider?) {
        // A registration made before initialize or after deactivation is dropped, not queued. It
        // must be repeated after initialize.
        if (!AdSdk.isEnabled()) {
            return
        }
        dataProvidersRepository.registerAdvertisingIdProvider(advertisingIdProvider)
    }

    /**
     * установка провайдера deviceId
     *
     * @param deviceIdProvider - провайдер deviceId или null
     */
    @AnyThread
    override fun registerDeviceIdProvider(deviceIdProvider: DeviceIdProvider?) {
        // Same rule as for the advertising id provider: ignored while the sdk is off.
        if (!AdSdk.isEnabled()) {
            return
        }
        dataProvidersRepository.registerDeviceIdProvider(deviceIdProvider)
    }

    /**
     * установка провайдера userId
     *
     * @param userIdProvider - провайдер userId или null
     */
    @AnyThread
    override fun registerUserIdProvider(userIdProvider: UserIdProvider?) {
        // Same rule: ignored while the sdk is off. A null provider is passed through to the
        // repository.
        if (!AdSdk.isEnabled()) {
            return
        }
        dataProvidersRepository.registerUserIdProvider(userIdProvider)
    }
}
