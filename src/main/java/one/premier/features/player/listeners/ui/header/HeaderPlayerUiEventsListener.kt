/*
 * Connects a header (banner) player to the player view model by turning screen events into
 * dispatched actions. onStart forwards the container size, onVideoIdUpdated opens a
 * video-on-demand source or clears the data and pauses playback, and onVisibilityChanged forwards
 * visibility changes. onStop resets the background lifecycle and then clears the data. The surface
 * provider and state flow default to the view model's own.
 */
package one.premier.features.player.listeners.ui.header

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.StateFlow
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.listeners.ui.base.BasePlayerUiEventsListener
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

internal interface HeaderPlayerUiEventsListener : BasePlayerUiEventsListener {
    val player: ExoPlayerWrapper?

    val surfaceProvider: PlayerSurfaceViewProvider
        get() = playerViewModel.surfaceViewProvider

    val playerStateFlow: StateFlow<PlayerState>
        get() = playerViewModel.stateFlow

    override fun onStart(containerSize: IntSize?) {
        playerStateLogger.d { "onStart" }
        // A null size dispatches nothing, so the view model keeps whatever size it had before.
        containerSize?.let {
            playerViewModel.dispatch(UI.OnContainerSizeChanged(it))
        }
    }

    override fun onStop() {
        playerStateLogger.d { "onStop" }
        playerViewModel.dispatch(Feature.BackgroundPlayerLifecycle.NoInit)
        playerViewModel.clearData()
    }

    fun onVideoIdUpdated(videoId: String?) {
        playerStateLogger.d { "banner onVideoIdUpdated = $videoId" }
        if (videoId != null) {
            // Every non-null id is treated as a Premier video on demand opened from the content
            // details screen.
            val source = MediaContentSource.Premier.buildVod(videoId)
            playerViewModel.dispatch(
                UI.ScreenOpened(
                    mediaContentSource = source,
                    entryScreen = EntryScreen.ContentDetails
                )
            )
        } else {
            // A null id clears the view model data and pauses the wrapped ExoPlayer if there is
            // one; when player is null, only the data is cleared.
            playerViewModel.clearData()
            player?.exoPlayer?.pause()
        }
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        playerViewModel.dispatch(UI.OnVisibilityChanged(isVisible))
    }
}
