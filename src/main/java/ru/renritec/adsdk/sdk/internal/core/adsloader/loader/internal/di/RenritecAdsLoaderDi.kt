/*
 * Wires one ads loader around a given player and application, using two separate event buses. The
 * watcher publishes on the media3 bus, and engines publish on the ad-engine bus. The repository
 * reads type-filtered views of both buses. Every member is built lazily on first access and then
 * cached per instance, so the repository, the watcher and every engine share the same bus objects.
 * The repository receives newAdEngine as its factory.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus
import ru.renritec.adsdk.sdk.internal.common.util.createInitialAdvertState
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.AdEngine
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.AdEngineImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository.AdEngineRepository
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository.AdEngineRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.currentvideo.CurrentVideoWatcherDaemonImpl
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemPlaylist
import ru.renritec.adsdk.sdk.internal.common.clazz.getVideoId
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.currentvideo.CurrentVideoWatcherDaemon

internal class RenritecAdsLoaderDi(
    private val player: ExoPlayer,
    private val application: Application,
) {

    val media3EventBus: EventBus by lazy {
        EventBus.Factory.create()
    }

    val adEngineEventBus: EventBus by lazy {
        EventBus.Factory.create()
    }

    val adEngineRepository: AdEngineRepository by lazy {
        // Reading the repository first also creates both buses, because the filter flows read
        // their events.
        AdEngineRepositoryImpl(
            player = player,
            media3EventBusRx = Media3EventFilterFlow(media3EventBus.events),
            adEngineEventBusRx = AdEngineEventFilterFlow(adEngineEventBus.events),
            saveAdStateWhenLeaveVideoFlag = Di.Repository.settingsRepository.saveAdStateWhenLeaveVideoFlag,
            advertItemRepository = Di.Repository.advertItemRepository,
            adEngineFactory = ::newAdEngine,
        )
    }

    val currentVideoWatcherDaemon: CurrentVideoWatcherDaemon by lazy {
        // The extractor yields null when a media item lacks a local configuration, an ads
        // configuration, an ad tag URI or a video id in it.
        CurrentVideoWatcherDaemonImpl(
            player = player,
            videoIdExtractor = { it.localConfiguration?.adsConfiguration?.adTagUri?.getVideoId()?.value },
            media3EventBusTx = media3EventBus,
        )
    }

    fun newAdEngine(
        videoId: VideoId,
        advertItemPlaylist: AdvertItemPlaylist,
    ): AdEngine {
        // Each call builds a new engine with its own initial state, and nothing here caches it.
        val initialState = createInitialAdvertState(
            videoId,
            advertItemPlaylist.value,
        )
        return AdEngineImpl(
            videoId,
            application,
            player,
            advertItemPlaylist.value,
            initialState,
            adEngineEventBus
        )
    }

}
