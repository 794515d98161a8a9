/*
 * Turns media3 ads loader callbacks into events on an event bus, keyed by a video id read from
 * each ad tag URI. start records the id for its media source and emits an add event carrying the
 * media3 listener. Prepare results are emitted as success or failure for that id, and stop forgets
 * the id and emits a remove event. launch starts the current-video watcher, and kill stops both
 * the watcher and the ad engine repository. Once killed, every callback returns without emitting.
 * setPlayer, setSupportedContentTypes and release do nothing.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader

import androidx.annotation.MainThread
import androidx.annotation.OptIn
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import java.io.IOException
import ru.renritec.adsdk.sdk.internal.common.clazz.base.SingleLaunchObject
import ru.renritec.adsdk.sdk.internal.common.clazz.getVideoId
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus
import ru.renritec.adsdk.sdk.internal.common.util.createNoAdvertState
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository.AdEngineRepository
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.currentvideo.CurrentVideoWatcherDaemon
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di.RenritecAdsLoaderDi
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3ApiActionEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3LoadResultEvent

/**
 * Загрузчик рекламы, который обеспечивает работу нашего SDK
 * с [androidx.media3.exoplayer.source.ads.AdsMediaSource]:
 * вызовы media3 передаются в шину событий.
 */
@OptIn(UnstableApi::class)
internal class RenritecAdsLoaderImpl(localDi: RenritecAdsLoaderDi) : SingleLaunchObject(),
    RenritecAdsLoader {

    override val tag = "RenritecAdsLoader"

    private val eventBus: EventBus = localDi.media3EventBus
    private val currentVideoWatcher: CurrentVideoWatcherDaemon = localDi.currentVideoWatcherDaemon
    private val adEngineRepository: AdEngineRepository = localDi.adEngineRepository

    /**
     * start fills this map and stop empties it. Prepare callbacks for a source that is not in the
     * map, or that has already been stopped, are dropped. All readers and writers are callbacks
     * marked for the main thread.
     */
    private val videoIdsBySource = HashMap<AdsMediaSource, VideoId>()

    override fun onKill() {
        currentVideoWatcher.kill()
        adEngineRepository.kill()
    }

    override fun onLaunch() {
        currentVideoWatcher.launch()
    }

    @MainThread
    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener,
    ) {
        // After kill, no new source is recorded and no event is emitted.
        if (killed.get()) return

        val uri = adTagDataSpec.uri
        // A tag URI without a video id immediately gets a no-advert state for its adsId and is not
        // recorded. Its later prepare and stop calls therefore return early.
        val videoId = uri.getVideoId() ?: let {
            // Без videoId реклама для этого источника отключается
            eventListener.onAdPlaybackState(createNoAdvertState(adsId))
            return
        }
        val id = videoId
        // A second start for the same source replaces the id recorded for it.
        videoIdsBySource[adsMediaSource] = id
        val event = Media3ApiActionEvent.ADD(
            videoId = id,
            api = eventListener,
        )
        eventBus.emit(event)
    }

    // Игнорируем
    override fun setPlayer(player: Player?) {}

    // Игнорируем, принимаются любые типы контента
    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    @MainThread
    override fun handlePrepareComplete(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
    ) {
        if (killed.get()) return

        // For example, preparing ad 1 of group 0 for a recorded source emits SUCCESS with
        // adGroupIndex 0 and adBreakIndex 1.
        val videoId = videoIdsBySource[adsMediaSource] ?: return
        val event = Media3LoadResultEvent.SUCCESS(
            videoId = videoId,
            adGroupIndex = adGroupIndex,
            adBreakIndex = adIndexInAdGroup,
        )
        eventBus.emit(event)
    }

    @MainThread
    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {
        if (killed.get()) return

        // FAIL carries the media3 exception unchanged, alongside the same group and ad indexes.
        val videoId = videoIdsBySource[adsMediaSource] ?: return
        val event = Media3LoadResultEvent.FAIL(
            videoId = videoId,
            adGroupIndex = adGroupIndex,
            adBreakIndex = adIndexInAdGroup,
            exception = exception
        )
        eventBus.emit(event)
    }

    @MainThread
    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        if (killed.get()) return
        // The id is removed before the event is emitted, so a repeated stop for the same source
        // emits nothing.
        val videoId = videoIdsBySource.remove(adsMediaSource) ?: return
        val event = Media3ApiActionEvent.REMOVE(
            videoId = videoId,
            api = eventListener,
        )
        eventBus.emit(event)
    }

    // Игнорируем, командуем сами
    override fun release() {}
}
