/*
 * Keeps one ad engine per video in step with the player. It listens to a player event stream and
 * an engine event stream, creates or reactivates an engine when the video changes, and pushes each
 * new ad playback state to the listeners registered for that video. Per-video entries hold the
 * engine, the listeners and the last state, and both collectors share them and currentEngine. Each
 * stored state is first cleaned by compareAndReset and then replaced, both posted to the player's
 * playback thread in that order.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository

import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import valvovia.AdEngineEntry
import ru.renritec.adsdk.sdk.internal.common.clazz.base.KillableObject
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.util.createNoAdvertState
import ru.renritec.adsdk.sdk.internal.common.util.debugPrint
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.AdEngine
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineCompletedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineUpdateAdPlaybackStateEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3ApiActionEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3Event
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3VideoChangedEvent
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemPlaylist
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.AdvertItemRepository

/**
 * The factory is called only for a video that has params. saveAdStateWhenLeaveVideoFlag decides
 * whether an engine survives leaving its video.
 */
@OptIn(UnstableApi::class)
internal class AdEngineRepositoryImpl(
    player: ExoPlayer,
    private val media3EventBusRx: Flow<Media3Event>,
    private val adEngineEventBusRx: Flow<AdEngineEvent>,
    media3EventsListenDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    adEngineEventsListenDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val saveAdStateWhenLeaveVideoFlag: Boolean,
    private val advertItemRepository: AdvertItemRepository,
    private val adEngineFactory: (
        videoId: VideoId,
        playlist: AdvertItemPlaylist
    ) -> AdEngine,
) : KillableObject(), AdEngineRepository {

    override val tag: String = "AdEngineRepository"
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other; onKill cancels
     * both.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Work posted here runs on the player's playback thread in post order.
     */
    private val handler = Handler(player.playbackLooper)
    /**
     * Entries are created on first use and never removed, so listeners and state outlive engine
     * restarts.
     */
    private val engineEntries = hashMapOf<VideoId, AdEngineEntry>()
    private var currentEngine: AdEngine? = null

    init {
        // Both collectors default to the main dispatcher, so with the defaults their handlers
        // never run at the same time.
        scope.launch(media3EventsListenDispatcher) {
            media3EventBusRx.collect { event ->
                when (event) {
                    is Media3VideoChangedEvent -> onVideoChanged(event.newVideoId)
                    is Media3ApiActionEvent -> onMedia3ApiEvent(event)
                    else -> Unit
                }
            }
        }
        // Event types other than these two are ignored.
        scope.launch(adEngineEventsListenDispatcher) {
            adEngineEventBusRx.collect { event ->
                when (event) {
                    is AdEngineUpdateAdPlaybackStateEvent -> onUpdateAdPlaybackStateEventReceived(event)
                    is AdEngineCompletedEvent -> onAdEngineCompleted(event.videoId)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Deactivates the old engine, then resumes the stored engine, builds a new one, or sends a
     * no-ad state when the video has no params.
     */
    private fun onVideoChanged(videoId: VideoId?) {
        log(tag) { "onVideoChanged($videoId)" }
        currentEngine?.let {
            it.deactivate()
            // удаляем все рекламы, чтобы следующий раз они проигрались
            if (!saveAdStateWhenLeaveVideoFlag) {
                // Completion kills the engine and sends no-ad to that video's listeners, so coming
                // back builds a fresh engine and the ads play again.
                onAdEngineCompleted(it.videoId)
            }
        }
        currentEngine = null

        // A null id leaves no engine active.
        if (videoId == null) {
            return
        }
        // Listeners may register before the video is shown, so the entry is created by whoever
        // comes first.
        val entry = engineEntries.computeIfAbsent(videoId, ::AdEngineEntry)
        val adEngine = entry.engine
        val media3Apis = entry.media3Apis

        // This engine is kept only when the flag is true. It is resumed as is, and no state is
        // pushed here.
        if (adEngine != null) {
            log(tag) { "found in map for [$videoId] = $adEngine" }
            currentEngine = adEngine
            adEngine.activate()
        } else {
            log(tag) { "not found in map for [$videoId], create new" }
            // Null params mean no ads. entry.engine stays null, so the params are asked for again
            // on the next visit.
            val videoParams = advertItemRepository.getVideoParams(videoId)
            if (videoParams != null) {
                val playlist = videoParams.playlist
                log(tag) { "create adEngine for [$videoId]" }
                val engine = adEngineFactory.invoke(
                    videoId,
                    playlist
                )
                entry.engine = engine
                currentEngine = engine
                engine.activate()
            } else {
                // видео без рекламы, отправляем пустые рекламы, чтобы они сразу же перешли на видео
                // не заводим движок рекламы, лишний этап
                log(tag) { "video [$videoId] has not ads, sent 'no ad' to listeners" }
                val rawState = createNoAdvertState(adsId = videoId)
                // Listeners get a state keyed by adsId, or by a fresh object when adsId is null.
                val state = AdPlaybackState.fromAdPlaybackState(
                    rawState.adsId ?: Any(),
                    rawState,
                )
                // Posted before the set below, so the reset still sees the state stored before
                // this update.
                handler.post {
                    entry.adPlaybackState.get()?.let {
                        compareAndReset(oldState = it, updatedState = rawState)
                    }
                }

                log(tag) {
                    "[${entry.engine?.videoId}] media3Apis = ${media3Apis.size}, " +
                        "updateWithAdState = ${rawState.debugPrint()}"
                }
                // Listeners are told at once on the collector thread, while the stored state
                // changes later on the playback thread. An api added in between is replayed the
                // older state.
                media3Apis.forEach { it.onAdPlaybackState(state) }
                handler.post {
                    entry.adPlaybackState.set(state)
                }
            }
        }
    }

    /**
     * Tracks listener registration per video. Action values other than 0 and 1 do nothing.
     */
    private fun onMedia3ApiEvent(event: Media3ApiActionEvent) {
        val videoId = event.videoId
        val entry = engineEntries.computeIfAbsent(videoId, ::AdEngineEntry)
        val api = event.api
        when (event.action) {
            // 0 — api удалён
            0 -> {
                entry.media3Apis.remove(api)
                log(tag) {
                    "removed api for [${videoId}]. size = ${entry.media3Apis.size}"
                }
            }

            // 1 — api добавлен, сразу отдаём ему текущее состояние рекламы
            1 -> {
                val list = entry.media3Apis
                val currentAdPlaybackState = entry.adPlaybackState
                list.add(api)
                log(tag) {
                    "added api for [${videoId}]. size = ${list.size}, " +
                        "currentAdPlaybackState = ${currentAdPlaybackState}"
                }
                // A listener added before any state was stored receives nothing until the next
                // update.
                currentAdPlaybackState.get()?.let { startAdPlaybackState ->
                    api.onAdPlaybackState(startAdPlaybackState)
                }
            }
        }
    }

    private fun onUpdateAdPlaybackStateEventReceived(event: AdEngineUpdateAdPlaybackStateEvent) {
        // Unlike the other handlers, this one creates no entry, so an update for an unknown video
        // is dropped.
        val entry = engineEntries[event.videoId]
        if (entry != null) {
            val media3Apis = entry.media3Apis
            val rawState = event.adPlaybackState
            val state = AdPlaybackState.fromAdPlaybackState(
                rawState.adsId ?: Any(),
                rawState,
            )
            handler.post {
                entry.adPlaybackState.get()?.let {
                    compareAndReset(oldState = it, updatedState = rawState)
                }
            }

            log(tag) {
                "[${entry.engine?.videoId}] media3Apis = ${media3Apis.size}, " +
                    "updateWithAdState = ${rawState.debugPrint()}"
            }
            media3Apis.forEach { it.onAdPlaybackState(state) }
            handler.post {
                entry.adPlaybackState.set(state)
            }
        } else {
            log(tag) {
                "not found updated adEngine"
            }
        }
    }

    /**
     * Switches a video to no-ad and kills its engine. A second call for the same video only logs,
     * because entry.engine is cleared first.
     */
    private fun onAdEngineCompleted(videoId: VideoId) {
        val entry = engineEntries[videoId]
        val engine = entry?.engine
        val media3Apis = entry?.media3Apis
        if (entry != null && engine != null && media3Apis != null) {
            log(tag) { "получен AdEngineCompletedEvent: [${videoId}]" }
            entry.engine = null
            // A completion can arrive for a video that is no longer shown, so another video's
            // current engine is left alone.
            if (currentEngine?.videoId == videoId) {
                currentEngine = null
            }
            val rawState = createNoAdvertState(adsId = videoId)
            val state = AdPlaybackState.fromAdPlaybackState(
                rawState.adsId ?: Any(),
                rawState,
            )
            handler.post {
                entry.adPlaybackState.get()?.let {
                    compareAndReset(oldState = it, updatedState = rawState)
                }
            }

            log(tag) {
                "[${entry.engine?.videoId}] media3Apis = ${media3Apis.size}, " +
                    "updateWithAdState = ${rawState.debugPrint()}"
            }
            media3Apis.forEach { it.onAdPlaybackState(state) }
            handler.post {
                entry.adPlaybackState.set(state)
            }
            // The engine is killed only after its listeners have been moved to no-ad.
            engine.kill()
        } else {
            log(tag) { "onAdEngineCompleted: adEngine not found" }
        }
    }

    /**
     * Clears, in place, each media item of the old state that the new state no longer holds at the
     * same group and index. For example, if the old state has two groups and the new one has one,
     * every set item in group 1 is cleared. An item in group 0 is cleared only if it differs from
     * the new item at that index.
     */
    private fun compareAndReset(
        oldState: AdPlaybackState,
        updatedState: AdPlaybackState,
    ) {
        for (adGroupIndex in 0 until oldState.adGroupCount) {
            val prevGroup = oldState.getAdGroup(adGroupIndex)
            // A group missing from the new state gives null, so all of its old items count as
            // changed.
            val newGroup = if (adGroupIndex < updatedState.adGroupCount) {
                updatedState.getAdGroup(adGroupIndex)
            } else {
                null
            }
            for (adIndex in 0 until prevGroup.count) {
                // если ранее установленный mediaItem изменился, сбрасываем его в прежнем состоянии
                val prevMediaItem = prevGroup.mediaItems[adIndex]
                if (prevMediaItem != null) {
                    // getOrNull gives null past the end of the new group, so that slot counts as
                    // changed too.
                    val newMediaItem = newGroup?.mediaItems?.getOrNull(adIndex)
                    if (prevMediaItem != newMediaItem) {
                        log(tag) { "AdPlaybackState has been updated. Reset previous media item" }
                        // This writes into the array of the old state, which is the object already
                        // handed to listeners.
                        prevGroup.mediaItems[adIndex] = null
                    }
                }
            }
        }
    }

    /**
     * Cancelling first stops both collectors before the entries are torn down.
     */
    override fun onKill() {
        scope.cancel()
        currentEngine = null
        // Every known video gets a no-ad state and loses its engine. The entries stay in the map,
        // and the posted work may run after onKill returns.
        engineEntries.forEach { (videoId, adEngineEntry) ->
            val rawState = createNoAdvertState(adsId = videoId)
            val state = AdPlaybackState.fromAdPlaybackState(
                rawState.adsId ?: Any(),
                rawState,
            )
            handler.post {
                adEngineEntry.adPlaybackState.get()?.let {
                    compareAndReset(oldState = it, updatedState = rawState)
                }
            }

            log(tag) {
                "[${adEngineEntry.engine?.videoId}] media3Apis = ${adEngineEntry.media3Apis.size}, " +
                    "updateWithAdState = ${rawState.debugPrint()}"
            }
            adEngineEntry.media3Apis.forEach { it.onAdPlaybackState(state) }
            handler.post {
                adEngineEntry.adPlaybackState.set(state)
            }
            adEngineEntry.engine?.kill()
            adEngineEntry.engine = null
        }
    }

    // сообщение формируется, но в лог не выводится
    @Suppress("UNUSED_PARAMETER")
    private inline fun log(tag: String, message: () -> String) {
        message()
    }
}
