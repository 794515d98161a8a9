/*
 * Shared player listener that turns playback state changes and the first rendered frame into
 * dispatched actions, and clears the paused-by-user flag once playback runs; the fullscreen
 * subclass extends these overrides by calling super.
 */
package one.premier.features.player.listeners.exo.player

import androidx.media3.common.Player
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.wrapper.PlayerManager
import org.koin.java.KoinJavaComponent

internal open class BaseExoPlayerEventsListener(
    val dispatcher: IGenericsDispatcher<in PlayerAction>,
) : Player.Listener {

    /**
     * Resolved lazily from Koin on first access, so a missing binding fails there, not at
     * construction.
     */
    val playerManager: PlayerManager by KoinJavaComponent.getKoin().inject()

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            dispatcher.dispatch(UpdateAction.IsPausedByUserUpdated(isPausedByUser = false))
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        dispatcher.dispatch(ExoAction.StateChanged(playbackState))
    }

    override fun onRenderedFirstFrame() {
        dispatcher.dispatch(ExoAction.FirstFrameRendered(isRendered = true))
    }
}
