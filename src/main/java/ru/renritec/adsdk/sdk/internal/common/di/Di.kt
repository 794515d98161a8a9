/*
 * Holds the SDK's shared singletons as lazily built properties grouped by role: HTTP client, data
 * sources, controller, repositories, coroutine scope, helpers and two event buses. Each property
 * calls its provider function on first read and reuses that result afterwards, so every caller
 * gets the same instance and no explicit setup order is needed. The event bus helpers hand out the
 * same two bus instances, either as typed flows for receiving or as typed senders.
 */
package ru.renritec.adsdk.sdk.internal.common.di

import androidx.annotation.RestrictTo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import okhttp3.OkHttpClient

import ru.renritec.adsdk.sdk.internal.common.event.control.ControlEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.UiEvent
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.aderror.datasource.AdErrorDataSource
import ru.renritec.adsdk.sdk.internal.core.aderror.repository.AdErrorRepository
import ru.renritec.adsdk.sdk.internal.core.adevent.datasource.AdEventDataSource
import ru.renritec.adsdk.sdk.internal.core.adevent.repository.AdEventRepository
import ru.renritec.adsdk.sdk.internal.core.adsloader.controller.AdsLoaderController
import ru.renritec.adsdk.sdk.internal.core.advertitem.datasource.AdvertItemDataSource
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.AdvertItemMutableRepository
import ru.renritec.adsdk.sdk.internal.core.analytics.repository.AnalyticsRepository
import ru.renritec.adsdk.sdk.internal.core.dataproviders.datasource.DataProvidersDataSource
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepository
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerMutableRepository
import ru.renritec.adsdk.sdk.internal.core.settings.repository.SettingsMutableRepository
import ru.renritec.adsdk.sdk.internal.core.stuff.MediaChooser
import ru.renritec.adsdk.sdk.internal.core.stuff.UrlParamFiller
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.VastDataSource
import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepository

/**
 * RestrictTo marks the object for use only inside this library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object Di {

    object Network {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads still build a
         * single client. The same holds for every lazy property below.
         */
        val okhttpClient: OkHttpClient by lazy { Providers.buildOkhttpClient() }
    }

    object DataSource {

        val vastRemoteDataSource: VastDataSource by lazy { Providers.getVastRemoteDataSource() }

        val adErrorRemoteDataSource: AdErrorDataSource by lazy { Providers.getAdErrorRemoteDataSource() }

        val adEventRemoteDataSource: AdEventDataSource by lazy { Providers.getAdEventRemoteDataSource() }

        /**
         * Unlike the remote sources, the two local sources are built by functions called without
         * the Providers prefix.
         */
        val advertItemLocalDataSource: AdvertItemDataSource by lazy { getAdvertItemRoomDataSource() }

        val dataProvidersLocalDataSource: DataProvidersDataSource by lazy { getDataProviderRoomDataSource() }
    }

    object Controller {

        val adsLoaderController: AdsLoaderController by lazy { Providers.getAdsLoaderController() }
    }

    object Repository {

        val adErrorRepository: AdErrorRepository by lazy { Providers.getAdErrorRepository() }

        val adEventRepository: AdEventRepository by lazy { Providers.getAdEventRepository() }

        val advertItemRepository: AdvertItemMutableRepository by lazy { Providers.getAdvertItemRepository() }

        val playerRepository: PlayerMutableRepository by lazy { Providers.getPlayerRepository() }

        val dataProvidersRepository: DataProvidersRepository by lazy { Providers.getDataProvidersRepository() }

        val analyticsRepository: AnalyticsRepository by lazy { Providers.getAnalyticsRepository() }

        val settingsRepository: SettingsMutableRepository by lazy { Providers.getSettingsRepository() }

        val vastRepository: VastRepository by lazy { Providers.getVastRepository() }
    }

    object Scope {

        /**
         * Scope для запуска корутин SDK.
         */
        val sdkScope: CoroutineScope by lazy { Providers.getSDKScope() }
    }

    object Stuff {

        val urlParamFiller: UrlParamFiller by lazy { Providers.getUrlParamFiller() }

        val mediaChooser: MediaChooser by lazy { Providers.getMediaChooser() }
    }

    object EventBuses {

        /**
         * Both buses share the EventBus type. The helpers below decide which events each one
         * carries by bounding T: UiEvent for this bus and ControlEvent for the control bus.
         */
        val uiEventBus: EventBus by lazy { getUiEventBus() }

        val controlEventBus: EventBus by lazy { getControlEventBus() }

        /**
         * Inlined with a reified T so that the concrete event type reaches getRxApi at each call
         * site.
         */
        inline fun <reified T : UiEvent> getUiEventBusRxApi(): Flow<T> {
            return uiEventBus.getRxApi<T>()
        }

        inline fun <reified T : ControlEvent> getControlEventBusRxApi(): Flow<T> {
            return controlEventBus.getRxApi<T>()
        }

        /**
         * Because generic arguments are erased, the cast checks only that the bus is an
         * EventBusTx. T is not verified at runtime and only types the sender for the caller.
         */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T : UiEvent> getUiEventBusTxApi(): EventBusTx<T> {
            return uiEventBus as EventBusTx<T>
        }

        @Suppress("UNCHECKED_CAST")
        inline fun <reified T : ControlEvent> getControlEventBusTxApi(): EventBusTx<T> {
            return controlEventBus as EventBusTx<T>
        }
    }
}
