package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus
import ru.renritec.adsdk.sdk.internal.common.util.createInitialAdvertState
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.AdEngine
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.AdEngineImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository.AdEngineRepository
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.currentvideo.CurrentVideoWatcherDaemon

internal class RenritecAdsLoaderDi(
    private val player: ExoPlayer,
    private val application: Application,
) {

    /**
     * Each lazy property is built once, on first read, under Kotlin's default synchronized lazy,
     * so later reads share that one instance.
     */
    val media3EventBus: EventBus by lazy {
        EventBus.Factory.create()
    }

    val adEngineEventBus: EventBus by lazy {
        EventBus.Factory.create()
    }

    /**
     * Reads from both buses, so the first access here also creates them.
     */
    val adEngineRepository: AdEngineRepository by lazy {
        AdEngineRepository(
            Media3EventFilterFlow(media3EventBus.observe()),
            AdEngineEventFilterFlow(adEngineEventBus.observe()),
        )
    }

    val currentVideoWatcherDaemon: CurrentVideoWatcherDaemon by lazy {
        CurrentVideoWatcherDaemon(player)
    }

    /**
     * Each call builds a new engine, and every engine publishes to the one shared
     * adEngineEventBus.
     */
    fun newAdEngine(
        videoId: VideoId,
        advertItemPlaylist: Array<Any>,
    ): AdEngine {
        // Built from the same id and playlist the engine receives.
        val initialState = createInitialAdvertState(
            videoId,
            advertItemPlaylist,
        )
        return AdEngineImpl(
            videoId,
            application,
            player,
            advertItemPlaylist,
            initialState,
            adEngineEventBus
        )
    }

}
