/*
 * Keeps the SDK's data providers in numbered slots of a DataProvidersDataSource, where each
 * register call and its matching getter share one index from 0 to 8. Slots are filled at different
 * times: the SDK version provider during construction, the player surface size slot by a coroutine
 * that follows the current player, four context-dependent slots in initialize, and the three
 * externally supplied ids through the register methods. Getters read their slot on every access
 * and downcast it, so they always see the last value written.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.repository

import android.app.Application
import androidx.annotation.AnyThread
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.dataproviders.model.AdvertisingIdProvider
import ru.renritec.adsdk.api.settings.AppType
import ru.renritec.adsdk.api.dataproviders.model.DeviceIdProvider
import ru.renritec.adsdk.api.dataproviders.model.UserIdProvider
import ru.renritec.adsdk.api.dataproviders.model.base.DataProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.datasource.DataProvidersDataSource
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.dynamic.PlayerSurfaceSizeProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.permanent.AppTypeProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.permanent.SdkVersionProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized.AppIdProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized.CarrierNameProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized.ConnectionTypeProvider
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerRepository

/**
 * Репозиторий, предоставляющий [DataProvider]
 */
internal class DataProvidersRepositoryImpl(
    private val dataSource: DataProvidersDataSource,
    playerRepository: PlayerRepository,
    playerChangeListenDispatcher: CoroutineDispatcher,
) : DataProvidersRepository {

    /**
     * CoroutineScope adds its own Job when none is given, so this scope lives as long as this
     * object.
     */
    private val scope = CoroutineScope(playerChangeListenDispatcher)

    init {
        // The version provider needs no Application, so slot 7 is stored at once and is readable
        // before initialize.
        dataSource.registerDataProvider(
            7,
            SdkVersionProvider()
        )

        // currentPlayerFlow is a StateFlow, so collection first delivers the current player,
        // possibly null, and then each new distinct value; slot 6 therefore follows the bound
        // player without any explicit call.
        scope.launch {
            playerRepository.currentPlayerFlow.collect {
                registerPlayerSurfaceSizeProvider(it)
            }
        }
    }

    /**
     * Регистрирует провайдер размера поверхности плеера или null, если плеера нет.
     */
    private fun registerPlayerSurfaceSizeProvider(player: Player?) {
        // Each player delivered gets a fresh PlayerSurfaceSizeProvider; when there is no player,
        // null is passed for slot 6 instead.
        dataSource.registerDataProvider(
            6,
            player?.let { PlayerSurfaceSizeProvider(it) }
        )
    }

    /**
     * Each getter uses a safe cast, so an empty slot 0 or one holding another provider type yields
     * null rather than an exception.
     */
    @get:AnyThread
    override val advertisingIdProvider: AdvertisingIdProvider?
        get() = dataSource.getDataProvider(0)
                as? AdvertisingIdProvider

    @get:AnyThread
    override val appIdProvider: AppIdProvider?
        get() = dataSource.getDataProvider(1)
                as? AppIdProvider

    @get:AnyThread
    override val appTypeProvider: AppTypeProvider?
        get() = dataSource.getDataProvider(2)
                as? AppTypeProvider

    @get:AnyThread
    override val carrierNameProvider: CarrierNameProvider?
        get() = dataSource.getDataProvider(3)
                as? CarrierNameProvider

    @get:AnyThread
    override val connectionTypeProvider: ConnectionTypeProvider?
        get() = dataSource.getDataProvider(4)
                as? ConnectionTypeProvider

    @get:AnyThread
    override val deviceIdProvider: DeviceIdProvider?
        get() = dataSource.getDataProvider(5)
                as DeviceIdProvider?

    @get:AnyThread
    override val playerSurfaceSizeProvider: PlayerSurfaceSizeProvider?
        get() = dataSource.getDataProvider(6)
                as? PlayerSurfaceSizeProvider

    @get:AnyThread
    override val sdkVersionProvider: SdkVersionProvider?
        get() = dataSource.getDataProvider(7)
                as? SdkVersionProvider

    @get:AnyThread
    override val userIdProvider: UserIdProvider?
        get() = dataSource.getDataProvider(8)
                as? UserIdProvider

    /**
     * Регистрирует провайдеры, зависящие от [Application] и типа приложения.
     */
    override fun initialize(
        application: Application,
        appType: AppType
    ) {
        // In this class, only this method writes slots 1 to 4, so before it runs those getters
        // return whatever the data source already holds. Calling it again stores new provider
        // instances in the same slots.
        dataSource.registerDataProvider(
            2,
            AppTypeProvider(appType)
        )
        dataSource.registerDataProvider(
            1,
            AppIdProvider(application)
        )
        dataSource.registerDataProvider(
            3,
            CarrierNameProvider(application)
        )
        dataSource.registerDataProvider(
            4,
            ConnectionTypeProvider(application)
        )
    }

    /**
     * Регистрирует [AdvertisingIdProvider].
     *
     * @param provider [AdvertisingIdProvider] или null
     */
    @AnyThread
    override fun registerAdvertisingIdProvider(
        provider: AdvertisingIdProvider?
    ) {
        // Slot 0 is the one advertisingIdProvider reads; null is forwarded unchanged.
        dataSource.registerDataProvider(0, provider)
    }

    /**
     * Регистрирует [DeviceIdProvider].
     *
     * @param provider [DeviceIdProvider] или null
     */
    @AnyThread
    override fun registerDeviceIdProvider(
        provider: DeviceIdProvider?
    ) {
        // Slot 5 is the one deviceIdProvider reads back.
        dataSource.registerDataProvider(5, provider)
    }

    /**
     * Регистрирует [UserIdProvider].
     *
     * @param provider [UserIdProvider] или null
     */
    @AnyThread
    override fun registerUserIdProvider(
        provider: UserIdProvider?
    ) {
        // Slot 8 is the one userIdProvider reads; these three register methods are the only
        // writers of their slots in this class.
        dataSource.registerDataProvider(8, provider)
    }
}
