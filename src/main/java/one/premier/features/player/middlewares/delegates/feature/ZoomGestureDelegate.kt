/*
 * Keeps the player surface's zoom steady across ad breaks and video changes. Each position
 * discontinuity, while the player is ready and not on TV, is turned into a snapshot of flags in
 * positionStateFlow. The first such call also launches a coroutine in scope that combines those
 * snapshots with the player's video aspect ratio. For each combined value it picks one zoom
 * action. The saved scale and offset are shared between those actions: they are stored when an ad
 * starts and put back when it ends.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.compose.ui.geometry.Offset
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.ExoPlayerState
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.takeIfIsReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.plugins.content.utils.getVideoContent
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

internal class ZoomGestureDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<Feature.PositionDiscontinuity>(dispatcher) {
    /**
     * Holds the latest snapshot for the collector. A StateFlow skips a value equal to the current
     * one, so a discontinuity that yields the same flags does not run the collector again.
     */
    private val positionStateFlow = MutableStateFlow(value = PositionState())
    /**
     * Null means no zoom is stored. saveZoom sets it and zoom clears it after restoring. Its
     * null-ness decides between restoring and only passing the aspect ratio at ad end, and between
     * saving and resetting on a new video.
     */
    private var savedScale : Float? = null
    /**
     * Never cleared, so zoomToBoundless and later restores reuse the last offset saved.
     */
    private var savedOffset : Offset = Offset.Zero
    private var zoomJob : Job? = null
    @UnstableApi
    override fun consume(actualState: () -> PlayerState, action: Feature.PositionDiscontinuity) {
        val state = actualState()
        val previousAdIndexInAdGroup = action.oldPosition.adIndexInAdGroup
        val currentAdIndexInAdGroup = action.newPosition.adIndexInAdGroup
        if (state.isPlayerReady() && !isTv()) {
            // zoomJob is assigned once and never set back to null, so the collector is launched at
            // most once per delegate.
            if (zoomJob == null) {
                zoomJob = scope.launch {
                    (mediaSessionPlayer ?: return@launch).videoAspectRatio
                        // the aspect ratio is unknown while it is not positive
                        .filter { it > 0f }
                        .combine(positionStateFlow) { ratio, positionState -> ratio to positionState }
                        .collect { (ratio, positionState) ->
                            val zoomGesturesState = positionState.zoomGesturesState ?: return@collect
                            // The first true flag wins. If an ad starts on the same discontinuity
                            // that changes the video, the zoom is saved, not reset.
                            when {
                                positionState.adStarted -> saveZoom(zoomGesturesState, ratio)
                                positionState.adFinished -> {
                                    val scale = savedScale
                                    if (scale != null) {
                                        zoom(zoomGesturesState, scale, ratio)
                                    } else {
                                        setGestureAspectRatio(zoomGesturesState, ratio)
                                    }
                                }
                                positionState.newVideo -> saveZoomOrReset(zoomGesturesState, savedScale, ratio)
                                // Only reached when no transition flag is set, for example on a
                                // seek during an ad.
                                positionState.adPlayingNow -> zoomToBoundless(actualState, ratio, zoomGesturesState)
                                else -> setGestureAspectRatio(zoomGesturesState, ratio)
                            }
                        }
                }
            }
            // Taken from the state at this discontinuity. A null value makes the collector skip
            // the emission.
            val zoomGesturesState = state.surfaceZoomGesturesState
            val hasAdsConfiguration = mediaSessionPlayer?.currentMediaItem?.localConfiguration?.adsConfiguration != null
            // An index of -1 means the position is not in an ad. Going from -1 to 0 marks the
            // first ad of a group. Going from 0 to 1 sets neither this flag nor the next.
            val adStarted = previousAdIndexInAdGroup == -1 && currentAdIndexInAdGroup == 0
            // Any ad index going back to -1, for example 2 to -1, marks the return to content.
            val videoOnAdFinished = previousAdIndexInAdGroup >= 0 && currentAdIndexInAdGroup == -1
            val videoId = action.oldPosition.mediaItem?.getVideoContent()?.videoId
            // Two null ids compare equal, so newVideo stays false. One null id against a present
            // one counts as a new video.
            val currentVideoId = action.newPosition.mediaItem?.getVideoContent()?.videoId
            positionStateFlow.update { show ->
                return@update show.copy(
                    adStarted = adStarted,
                    adFinished = videoOnAdFinished,
                    zoomGesturesState = zoomGesturesState,
                    hasAdsConfiguration = hasAdsConfiguration,
                    newVideo = videoId != currentVideoId,
                    adPlayingNow = mediaSessionPlayer?.isPlayingAd() ?: false,
                    exoPlayerState = state.exoPlayerState.value
                )
            }
        }
    }

    private fun saveZoom(zoomGesturesState: PlayerSurfaceZoomGesturesState, aspectRatio: Float) {
        // Captured before the aspect ratio is changed for the ad, so the content's own zoom is
        // what gets restored.
        savedScale = zoomGesturesState.currentScale
        savedOffset = zoomGesturesState.currentOffset
        zoomGesturesState.onContentAspectRationChanged(aspectRatio)
    }

    // Saves the zoom when nothing is saved yet, otherwise resets it
    private fun saveZoomOrReset(zoomGesturesState: PlayerSurfaceZoomGesturesState, scale: Float?, aspectRatio: Float) {
        if (scale == null) {
            saveZoom(zoomGesturesState, aspectRatio)
            return
        }
        // Runs when a zoom is already stored, so that stored value is kept for the next restore.
        zoomGesturesState.reset()
    }

    private fun setGestureAspectRatio(zoomGesturesState: PlayerSurfaceZoomGesturesState, aspectRatio: Float) {
        zoomGesturesState.onContentAspectRationChanged(aspectRatio)
    }

    private fun zoom(zoomGesturesState: PlayerSurfaceZoomGesturesState, scale: Float, aspectRatio: Float) {
        zoomGesturesState.onContentAspectRationChanged(aspectRatio)
        zoomGesturesState.setScaleAndOffset(scale, savedOffset)
        // Cleared so that a later ad end without a new save only passes the aspect ratio.
        savedScale = null
    }

    // Scales the content so that it fills the whole container
    private fun zoomToBoundless(
        actualState: () -> PlayerState,
        aspectRatio: Float,
        zoomGesturesState: PlayerSurfaceZoomGesturesState,
    ) {
        // Returns with no change when the player is not ready or has no container size yet.
        val containerSize = actualState().takeIfIsReady()?.containerSize ?: return
        // The width is converted to a float so the division keeps its fraction. For example,
        // 2400/1080 gives 2.22 rather than 2.
        val containerRatio = containerSize.width.toFloat() / containerSize.height
        // Both ratios are compared as width over height. For example, a 1.78 video in a
        // 2400x1080 container (ratio 2.22) gets scale 2.22 / 1.78 ≈ 1.25, which fills the
        // container.
        val scale = if (aspectRatio > containerRatio) aspectRatio / containerRatio else containerRatio / aspectRatio
        zoomGesturesState.onContentAspectRationChanged(aspectRatio)
        zoomGesturesState.setScaleAndOffset(scale, savedOffset)
    }

    /**
     * One snapshot per discontinuity. Data class equality lets the StateFlow drop repeats.
     */
    data class PositionState(
        val adStarted: Boolean = false,
        val adFinished: Boolean = false,
        val hasRequirements: Boolean = false,
        val zoomGesturesState: PlayerSurfaceZoomGesturesState? = null,
        val hasAdsConfiguration : Boolean = false,
        val newVideo: Boolean = false,
        val adPlayingNow: Boolean = false,
        val exoPlayerState: ExoPlayerState = ExoPlayerState.IDLE
    )
}
