/*
 * Suspend functions that back coroutine work across the app: sending player statistics, analytics
 * aliasing, auth token refresh, response cache writes, font preloading, and collecting Compose
 * animation state and flows. The class keeps no state of its own, and each function works only on
 * the objects passed to it. Several functions take a CoroutineScope and launch or async work into
 * it, so that work runs on the caller's scope and can outlive the call that started it. The
 * channel loops run until their channel is closed or the collecting coroutine is cancelled.
 */
package valvovia

import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.collection.MutableScatterSet
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.BoundsTransformDeferredAnimation
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.DeferredTargetAnimation
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.navigation.NavBackStackEntry
import androidx.navigation3.scene.Scene
import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.UserInfo
import com.segment.analytics.kotlin.core.a_2
import com.segment.analytics.kotlin.core.platform.plugins.logger.log
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.usecases.GetPriceTextUseCase
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.handheld.presentationlayer.models.PremsViewModel
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.account.auth.AuthResult
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Url
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writeInt
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import one.premier.features.auth.impl.domain.AuthInteractor
import one.premier.features.downloads.ui_handheld.content_card.domain.DownloadsPrepareQueue
import one.premier.features.player.statanalytics.handheld.getAccumulatedParamsLastValues
import one.premier.features.player.statanalytics.handheld.handlers.BufferStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.ChromecastStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.EpisodesStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.NextEpisodeStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.NextVideoStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.PauseRecommendationClickStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.PauseRecommendationStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.PlayStartStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.PlaybackCaptionsHandler
import one.premier.features.player.statanalytics.handheld.handlers.PlaybackStartStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.PlayerStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.SimpleStatHandler
import one.premier.logger.Logger
import one.premier.ui_core.tooltip.TooltipTokens
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState

@Suppress("UNCHECKED_CAST")
internal class SuspendWork {
    /**
     * Builds one stat event from a handler and sends it. The stat name becomes the first argument
     * to getParams, with an empty string used when the name is null. The freshly built params are
     * combined with the last accumulated values using plus, and the result is passed to the sender
     * along with the stat.
     */
    private suspend fun sendStat(handler: SimpleStatHandler) {
        val sender = handler.sender
        val stat = handler.stat
        val start = stat.name.orEmpty()
        val params = handler.parametersBuilder.getParams()
        val accumulatedParams = handler.parametersStorage.getAccumulatedParamsLastValues()
        val result = params + accumulatedParams
        sender.send(stat, handler.getParams(start, "0", result))
    }

    /**
     * This and the other ten typed send functions below all forward their handler unchanged to
     * sendStat, so any change there affects every handler type.
     */
    suspend fun sendBufferStat(handler: BufferStatHandler) =
        sendStat(handler)

    suspend fun sendChromecastStat(handler: ChromecastStatHandler) =
        sendStat(handler)

    suspend fun sendEpisodesStat(handler: EpisodesStatHandler) =
        sendStat(handler)

    suspend fun sendNextEpisodeStat(handler: NextEpisodeStatHandler) =
        sendStat(handler)

    suspend fun sendNextVideoStat(handler: NextVideoStatHandler) =
        sendStat(handler)

    suspend fun sendPauseRecommendationClick(handler: PauseRecommendationClickStatHandler) =
        sendStat(handler)

    suspend fun sendPauseRecommendation(handler: PauseRecommendationStatHandler) =
        sendStat(handler)

    suspend fun sendPlayStart(handler: PlayStartStatHandler) =
        sendStat(handler)

    suspend fun sendPlaybackCaptions(handler: PlaybackCaptionsHandler) =
        sendStat(handler)

    suspend fun sendPlaybackStart(handler: PlaybackStartStatHandler) =
        sendStat(handler)

    suspend fun sendPlayerStat(handler: PlayerStatHandler) =
        sendStat(handler)

    suspend fun alias(
        scope: CoroutineScope,
        analytics: Analytics,
        newId: String,
        enrichment: ((BaseEvent?) -> BaseEvent?)?,
    ) {
        // When no UserInfo is in the store, nothing is launched or processed; the failure is only
        // logged in the else branch.
        val info = analytics.store.currentState(UserInfo::class)
        if (info != null) {
            // The previous id is the user id when it is set, otherwise the anonymous id.
            val event = AliasEvent(newId, info.userId ?: info.anonymousId)
            // The launched block is not awaited, so it may still be running while the alias event
            // is processed on the next line.
            scope.launch(block = a_2(analytics, newId, null) as suspend CoroutineScope.() -> Unit)
            analytics.process(event, enrichment)
        } else {
            analytics.log("failed to fetch current UserInfo state")
        }
    }

    // Only the newest queued shape is animated to; stale ones are skipped.
    suspend fun collectShapes(
        scope: CoroutineScope,
        channel: Channel<RoundedCornerShape>,
        state: AnimatedShapeState,
    ) {
        // tryReceive takes at most one more waiting value and never suspends. For example, if
        // shapes A, B and C are queued, A is received and B replaces it; C is handled on the next
        // pass.
        for (next in channel) {
            var shape = next
            val latest = channel.tryReceive().getOrNull()
            if (latest != null) {
                shape = latest
            }
            // The animation is launched rather than awaited, so the loop keeps draining the
            // channel while it runs, and several animations may overlap.
            scope.launch(block = ShapeAnimation(state, shape, null, 22) as suspend CoroutineScope.() -> Unit)
        }
    }

    suspend fun refreshToken(interactor: AuthInteractor, token: String, clientId: String, deviceId: String) {
        // Auth data is kept only when both the access token and the refresh token are non-empty;
        // any other result clears it.
        try {
            val result: AuthResult = interactor.authRepo.refreshToken(token, clientId, deviceId)
            val device = result.device
            val accessToken = device?.accessToken
            if (!accessToken.isNullOrEmpty()) {
                val refreshToken = device?.refreshToken
                if (!refreshToken.isNullOrEmpty()) {
                    interactor.credentialHolder.updateAuthData(result)
                } else {
                    interactor.clearAuthData()
                }
            } else {
                interactor.clearAuthData()
            }
            // Queued callbacks are run on both the success and the failure path, so callers
            // waiting on the refresh are always resumed. poll may return null, and that case is
            // skipped by the safe call.
            while (!interactor.pendingRequests.isEmpty()) {
                interactor.pendingRequests.poll()?.invoke()
            }
            // The refreshing flag is reset only after the queue has been drained.
            interactor.isRefreshing.set(false)
        } catch (e: Exception) {
            // When an exception is thrown, the stored auth data is neither updated nor cleared;
            // only the queue is drained and the flag reset.
            while (interactor.pendingRequests.size > 0) {
                interactor.pendingRequests.poll()?.invoke()
            }
            interactor.isRefreshing.set(false)
        }
    }

    suspend fun collectTooltipTransition(
        transition: Transition<*>,
        tokens: TooltipTokens,
        mutableState: MutableState<*>,
        state: State<*>,
    ) {
        // snapshotFlow re-runs the reader whenever the snapshot state it read changes, and emits
        // only values that differ from the previous one. The collector therefore sees each
        // distinct value that comes from the transition.
        snapshotFlow(StateReader(transition, 0)).collect(ValueCollector(tokens, mutableState, state, 0))
    }

    suspend fun animateBounds(
        animatable: Animatable<Rect, AnimationVector4D>,
        target: Rect,
        boundsTransform: BoundsTransform,
        animation: BoundsTransformDeferredAnimation,
    ) {
        // A precondition is that currentBounds must already be set. If it is null, the non-null
        // assertion throws before any animation starts.
        val currentBounds = animation.currentBounds!!
        // The spec depends on both the start and end rectangles, so each call may use a different
        // curve or duration.
        val spec = boundsTransform.createAnimationSpec(currentBounds, target)
        animatable.animateTo(target, spec)
    }

    // Forwards every channel produced by the transform into the producer scope.
    suspend fun <T, R> flatMapInto(
        scope: ProducerScope<R>,
        source: ReceiveChannel<T>,
        transform: suspend (T) -> ReceiveChannel<R>,
    ) {
        // The source items are handled one at a time. Each inner channel is drained completely
        // into the scope before the next item is taken, so the output keeps that order and is
        // never interleaved.
        for (item in source) {
            transform(item).toChannel(scope)
        }
    }

    suspend fun requestScrollCaptureImage(
        callback: ComposeScrollCaptureCallback,
        session: ScrollCaptureSession,
        captureArea: android.graphics.Rect,
        onComplete: Consumer<android.graphics.Rect>,
    ) {
        // The Android rectangle is converted to an integer Compose rectangle for the callback, and
        // its result is converted back. onComplete is not called if the request throws.
        val rect = callback.onScrollCaptureImageRequest(session, captureArea.toComposeIntRect())
        onComplete.accept(rect.toAndroidRect())
    }

    // Only the newest queued value is applied; stale ones are skipped.
    suspend fun collectRailState(
        scope: CoroutineScope,
        channel: Channel<Boolean>,
        state: ModalWideNavigationRailState,
    ) {
        // As in collectShapes, at most one waiting value replaces the received one. For example,
        // with true, false, true queued, false is applied first and the last true on the next
        // pass.
        for (next in channel) {
            var value = next
            val latest = channel.tryReceive().getOrNull()
            if (latest != null) {
                value = latest
            }
            // The state change is launched without waiting, so the loop keeps consuming values
            // from the channel.
            scope.launch(block = RailStateAnimation(value, state, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }

    suspend fun <T, V : AnimationVector> animateToPendingTarget(
        animatable: Animatable<T, V>,
        animation: DeferredTargetAnimation<T, V>,
        target: T,
        spec: FiniteAnimationSpec<T>,
    ) {
        // The animation starts only when the animatable is not already heading to the pending
        // target. Note that it then animates to the target argument.
        if (animatable.targetValue != animation._pendingTarget) {
            animatable.animateTo(target, spec)
        }
    }

    suspend fun enqueueDownload(queue: DownloadsPrepareQueue, id: String, film: Film, video: FilmVideo) {
        // send suspends until the requests channel accepts the item, according to that channel's
        // capacity.
        queue.requests.send(DownloadRequest(id, film, video))
    }

    // Replaces the cached entry with the same vary keys by the new one.
    suspend fun storeResponse(storage: ResponseFileCache, url: Url, data: CachedResponseData) {
        // Every response for the same URL shares one key, and entries under it are told apart by
        // their vary keys.
        val key = ResponseFileCache.keyFor(url)
        val cached = storage.readCache(key)
        // Entries whose vary keys equal the new ones are dropped, and the new data is appended.
        // For example, with cached [A(x), B(y)] and new data with vary keys y, the result is
        // [A(x), new].
        val updated = cached.filter { it.varyKeys != data.varyKeys } + data
        // coroutineScope waits for the write block and any children it starts before this function
        // returns.
        coroutineScope(CacheWrite(storage, key, updated, null) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun writeResponses(channel: ByteChannel, entries: List<CachedResponseData>, storage: ResponseFileCache) {
        // The output is a count followed by that many entries, so the count must match the number
        // of entries written.
        channel.writeInt(entries.size)
        for (data in entries) {
            ResponseFileCache.writeEntry(storage, channel, data)
        }
        // Closing the channel signals the end of the data to the reader.
        channel.close()
    }

    suspend fun preloadFonts(
        scope: CoroutineScope,
        fonts: ArrayList<Font>,
        adapter: FontListFontFamilyTypefaceAdapter,
        loader: PlatformFontLoader,
    ) {
        // MutableScatterSet.add returns false for a font already seen, so unique keeps only first
        // occurrences in their original order. For example, [A, B, A] becomes [A, B].
        val seen = MutableScatterSet<Font>(fonts.size)
        val unique = ArrayList<Font>(fonts.size)
        for (index in 0 until fonts.size) {
            val font = fonts[index]
            if (seen.add(font)) {
                unique.add(font)
            }
        }
        // One async job is started per unique font, so all loads run concurrently on the given
        // scope.
        val jobs = ArrayList<Deferred<Any?>>(unique.size)
        for (index in 0 until unique.size) {
            val font = unique[index]
            jobs.add(
                scope.async(block = FontPreload(adapter, font, loader, null, 21) as suspend CoroutineScope.() -> Any?)
            )
        }
        // The function returns only after every preload job has completed.
        jobs.joinAll()
    }

    suspend fun collectPriceText(collector: FlowCollector<Any?>, item: Any?, useCase: GetPriceTextUseCase) {
        // Exactly one value is emitted per item, and any type other than the two handled ones
        // emits null.
        when (item) {
            is FilmEntityUiModel -> {
                // Here accessibility comes from the UI model itself, whereas the FilmEntity branch
                // reads it from the film.
                val accessibility = item.accessibility
                val typeName = item.film.type?.name
                val extras = item.extras ?: emptyList()
                // The slug falls back to the lowercased provider name, so a provider with no slug
                // named "Studio" yields "studio". If there is no provider, the slug is null.
                val slug = item.film.provider?.slug ?: item.film.provider?.name?.lowercase()
                collector.emit(useCase.emitPriceText(accessibility, typeName, extras, slug))
            }
            is FilmEntity -> {
                val accessibility = item.film.accessibility
                val typeName = item.film.type?.name
                val extras = item.extras ?: emptyList()
                val slug = item.film.provider?.slug ?: item.film.provider?.name?.lowercase()
                collector.emit(useCase.emitPriceText(accessibility, typeName, extras, slug))
            }
            else -> collector.emit(null)
        }
    }

    suspend fun animateSceneTransition(
        scope: CoroutineScope,
        state: SeekableTransitionState<Scene<*>>,
        scene: Scene<*>,
        transition: Transition<*>,
    ) {
        // When the scene is not the current state, a normal animation to it starts. Otherwise the
        // transition is already at this scene mid-seek, and the fraction is animated by hand.
        if (state.currentState != scene) {
            state.animateTo(scene)
        } else {
            // The duration is converted from nanoseconds to milliseconds by integer division.
            val totalDurationMillis = transition.totalDurationNanos / 1000000
            // Finishes towards the scene if it is the target, otherwise back to the start.
            val (target, durationMillis) = if (transition.targetState == scene) {
                // The remaining time scales with the distance left. With a total of 300 ms and
                // fraction 0.25, finishing forward takes (1 − 0.25) × 300 = 225 ms, while going
                // back to the start takes 0.25 × 300 = 75 ms.
                1.0f to ((1.0f - state.fraction) * totalDurationMillis).toInt()
            } else {
                0.0f to (state.fraction * totalDurationMillis).toInt()
            }
            animate(
                state.fraction,
                target,
                animationSpec = tween(durationMillis),
                block = SceneSeekUpdate(scope, target, state, scene),
            )
        }
    }

    suspend fun animateEntryTransition(
        scope: CoroutineScope,
        state: SeekableTransitionState<NavBackStackEntry>,
        entry: NavBackStackEntry,
        transition: Transition<*>,
    ) {
        // As in animateSceneTransition, a direct animation is used unless the entry is already
        // current.
        if (state.currentState != entry) {
            state.animateTo(entry)
        } else {
            val totalDurationMillis = transition.totalDurationNanos / 1000000
            // The fraction always returns to 0 here. The duration is proportional to the fraction,
            // so a fraction of 0.4 over a 500 ms transition takes 200 ms.
            animate(
                state.fraction,
                0.0f,
                animationSpec = tween((state.fraction * totalDurationMillis).toInt()),
                block = SeekUpdate(scope, state, entry, 1),
            )
        }
    }

    suspend fun classifyText(behaviors: PlatformSelectionBehaviorsImpl, action: Function2<*, *, *>): Any? {
        // The lock makes concurrent calls reuse or load the classifier one at a time. The stored
        // value read under the lock is reused when it exists and is not destroyed.
        val classifier: TextClassifier? = behaviors.e.withLock {
            val current = behaviors.f
            if (current != null && !current.isDestroyed) {
                current
            } else {
                // Loading is limited to 300 ms, and a timeout makes the classifier null.
                withTimeoutOrNull(
                    300L,
                    TextClassifierLoader(27, behaviors, null) as suspend CoroutineScope.() -> TextClassifier?
                )
            }
        }
        // The action runs with a possibly null classifier and is limited to 200 ms. The function
        // returns null on timeout.
        return withTimeoutOrNull(
            200L,
            TextClassifierAction(classifier, action, null, 5) as suspend CoroutineScope.() -> Any?
        )
    }

    suspend fun collectVerticalDragDirection(
        state: PlayerSurfaceSwipeGesturesState,
        onDirectionChange: Function1<*, *>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
    ) {
        // Null events are dropped, so the collector sees only actual direction changes.
        state.verticalDragDirectionChangeEvent
            .filterNotNull()
            .collect(ValueCollector(onDirectionChange, firstAction, secondAction, 4))
    }

    suspend fun loadFilmEntity(viewModel: PremsViewModel, id: String) {
        Logger.message("PremsFragment", "Loading film entity...")
        // Both outcomes are reported through trySend, which does not suspend and whose result is
        // ignored. On failure null is sent, so consumers of the channel must handle null as a load
        // failure.
        runCatching { viewModel.videoManager.loadFilmEntity(id) }
            .onSuccess { entity: FilmEntity -> viewModel.filmEntityChannel.trySend(entity) }
            .onFailure { viewModel.filmEntityChannel.trySend(null) }
    }
}
