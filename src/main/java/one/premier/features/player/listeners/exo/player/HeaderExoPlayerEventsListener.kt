/*
 * Header player listener that keeps the base state, first-frame and play-resume dispatches but
 * only logs playback errors, sending no error state to the store.
 */
package one.premier.features.player.listeners.exo.player

import androidx.media3.common.PlaybackException
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.logger.exoLogger

internal class HeaderExoPlayerEventsListener(
    dispatcher: IGenericsDispatcher<in PlayerAction>
) : BaseExoPlayerEventsListener(dispatcher) {
    override fun onPlayerError(error: PlaybackException) {
        exoLogger.e(throwable = error) { "onPlayerError" }
    }
}
