package ru.renritec.adsdk.sdk.internal.common.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus
import ru.renritec.adsdk.sdk.internal.common.network.SystemUserAgentInterceptor
import ru.renritec.adsdk.sdk.internal.core.aderror.datasource.AdErrorDataSource
import ru.renritec.adsdk.sdk.internal.core.aderror.datasource.AdErrorRemoteDataSource
import ru.renritec.adsdk.sdk.internal.core.aderror.repository.AdErrorRepository
import ru.renritec.adsdk.sdk.internal.core.aderror.repository.AdErrorRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.adevent.datasource.AdEventDataSource
import ru.renritec.adsdk.sdk.internal.core.adevent.datasource.AdEventRemoteDataSource
import ru.renritec.adsdk.sdk.internal.core.adevent.repository.AdEventRepository
import ru.renritec.adsdk.sdk.internal.core.adevent.repository.AdEventRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.controller.AdsLoaderController
import ru.renritec.adsdk.sdk.internal.core.adsloader.controller.AdsLoaderControllerImpl
import ru.renritec.adsdk.sdk.internal.core.advertitem.datasource.AdvertItemDataSource
import ru.renritec.adsdk.sdk.internal.core.advertitem.datasource.AdvertItemLocalDataSource
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.AdvertItemMutableRepository
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.AdvertItemRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.analytics.repository.AnalyticsRepository
import ru.renritec.adsdk.sdk.internal.core.analytics.repository.AnalyticsRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.dataproviders.datasource.DataProvidersDataSource
import ru.renritec.adsdk.sdk.internal.core.dataproviders.datasource.DataProvidersLocalDataSource
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepository
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerMutableRepository
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.settings.repository.SettingsMutableRepository
import ru.renritec.adsdk.sdk.internal.core.settings.repository.SettingsRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.stuff.MediaChooser
import ru.renritec.adsdk.sdk.internal.core.stuff.UrlParamFiller
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.VastDataSource
import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepository
import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepositoryImpl

/**
 * Builders behind the lazy members of [Di]. Every call builds a new object; [Di] keeps the one
 * it got. Dependencies are read through [Di], so they are shared.
 */
internal object Providers {

    /**
     * Retrofit needs a base url, but every VAST request passes its full url (taken from the
     * advert items' url templates), so this placeholder is never requested.
     */
    private const val VAST_BASE_URL = "http://localhost/"

    /**
     * Wrappers deeper than this are not followed.
     */
    private const val VAST_MAX_WRAPPER_DEPTH = 4

    fun buildOkhttpClient(): OkHttpClient {
        // Interceptors run in the order added, so logging sees the request before the Brotli and
        // user-agent interceptors change it. BASIC logs request and response lines only.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(SystemUserAgentInterceptor)
            .build()
    }

    fun getVastRemoteDataSource(): VastDataSource {
        return Retrofit.Builder()
            .client(Di.Network.okhttpClient)
            .baseUrl(VAST_BASE_URL)
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .build()
            .create(VastDataSource::class.java)
    }

    fun getAdErrorRemoteDataSource(): AdErrorDataSource = AdErrorRemoteDataSource(Di.Network.okhttpClient)

    fun getAdEventRemoteDataSource(): AdEventDataSource = AdEventRemoteDataSource(Di.Network.okhttpClient)

    fun getAdsLoaderController(): AdsLoaderController = AdsLoaderControllerImpl(
        Di.Repository.playerRepository,
        Dispatchers.Main.immediate,
        AdSdk.application,
    )

    fun getAdErrorRepository(): AdErrorRepository =
        AdErrorRepositoryImpl(Di.DataSource.adErrorRemoteDataSource, Dispatchers.IO)

    fun getAdEventRepository(): AdEventRepository =
        AdEventRepositoryImpl(Di.DataSource.adEventRemoteDataSource, Dispatchers.IO)

    fun getAdvertItemRepository(): AdvertItemMutableRepository =
        AdvertItemRepositoryImpl(Di.DataSource.advertItemLocalDataSource)

    fun getPlayerRepository(): PlayerMutableRepository = PlayerRepositoryImpl(Dispatchers.Main.immediate)

    fun getDataProvidersRepository(): DataProvidersRepository = DataProvidersRepositoryImpl(
        Di.DataSource.dataProvidersLocalDataSource,
        Di.Repository.playerRepository,
        Dispatchers.Main.immediate,
    )

    fun getAnalyticsRepository(): AnalyticsRepository =
        AnalyticsRepositoryImpl(Di.Repository.dataProvidersRepository, Dispatchers.IO)

    fun getSettingsRepository(): SettingsMutableRepository = SettingsRepositoryImpl()

    fun getVastRepository(): VastRepository = VastRepositoryImpl(
        remoteDataSource = Di.DataSource.vastRemoteDataSource,
        fetchVastDispatcher = Dispatchers.IO,
        parseVastDispatcher = Dispatchers.Default,
        maxWrapperDepth = VAST_MAX_WRAPPER_DEPTH,
    )

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
     */
    fun getSDKScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    fun getUrlParamFiller(): UrlParamFiller = UrlParamFiller(Di.Repository.dataProvidersRepository)

    fun getMediaChooser(): MediaChooser = MediaChooser()
}

/**
 * Advert items live only in memory.
 */
internal fun getAdvertItemRoomDataSource(): AdvertItemDataSource = AdvertItemLocalDataSource()

internal fun getDataProviderRoomDataSource(): DataProvidersDataSource = DataProvidersLocalDataSource()

/**
 * UI and control buses are built alike, each a new instance on the main immediate dispatcher.
 * Up to five events wait in the buffer; on overflow the newest event is dropped.
 */
internal fun getUiEventBus(): EventBus = buildSdkEventBus()

internal fun getControlEventBus(): EventBus = buildSdkEventBus()

private fun buildSdkEventBus(): EventBus = EventBus(
    txDispatcher = Dispatchers.Main.immediate,
    extraBufferCapacity = 5,
    onBufferOverflow = BufferOverflow.DROP_LATEST,
)
