/*
 * Pauses and resumes the player around the host's stop and start callbacks. On stop, it records a
 * Paused lifecycle state holding whether playback was active and whether the player was fully
 * stopped (TV only), then pauses the player. On start, it marks the lifecycle Resumed and uses the
 * stored Paused data, together with the user and deeplink pause flags, to decide whether to
 * prepare and play. OnStart resumes playback only if an earlier OnStop left a Paused state.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.LifecycleState
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.hasContent
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

@StabilityInferred(parameters = 0)
class FragmentLifecycleActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<UI.LifecycleAction>(dispatcher) {

    override fun consume(
        actualState: () -> PlayerState,
        action: UI.LifecycleAction
    ) {
        when (action) {
            is UI.OnStop -> {
                val state = actualState()
                val player = currentPlayer
                // playWhenReady counts as playing, so a player buffering with intent to play is
                // resumed later. With no player, this defaults to true.
                val wasPlayerPlaying = player?.let { it.isPlaying || it.playWhenReady } ?: true
                // On TV the player is fully stopped, so the later start must prepare it again.
                val isTv = isTv()
                dispatcher.dispatch(
                    UpdateAction.UpdateLifecycleState.Paused(
                        wasPlayerStopped = isTv,
                        wasPlaying = wasPlayerPlaying,
                    )
                )
                // The Paused state is dispatched in every case, but the player is only touched
                // when there is content and a player.
                if (state.hasContent() && player != null) {
                    if (isTv) {
                        player.pause()
                        player.stop()
                    } else {
                        player.pause()
                    }
                    dispatcher.dispatch(UpdateAction.InteractPositionCuePoint(positionSec = Long.MAX_VALUE))
                }
            }

            is UI.OnStart -> {
                // Read before Resumed is dispatched, so lifecycleState still holds the Paused data
                // from OnStop.
                val state = actualState()
                val player = currentPlayer
                dispatcher.dispatch(UpdateAction.UpdateLifecycleState.Resumed)
                // A stub error blocks any automatic resume, and so does a lifecycle state that is
                // not Paused.
                if (state.hasContent() && player != null && state.stubError == null) {
                    (state.lifecycleState as? LifecycleState.Paused)?.let { pausedState ->
                        var isStartPlaying = !state.isPausedByUser

                        // A user pause always wins. Otherwise playback resumes if it was playing
                        // or was paused by a deeplink. Example: wasPlaying false with
                        // isPausedByDeeplink true means playback starts.
                        if (isStartPlaying) {
                            isStartPlaying = pausedState.wasPlaying || state.isPausedByDeeplink
                        }
                        // A stopped player needs prepare before play. On TV, prepare runs even
                        // when playback will not start.
                        if (pausedState.wasPlayerStopped || isTv()) {
                            player.prepare()
                            if (isStartPlaying) {
                                player.playWhenReady = true
                                player.play()
                            }
                        } else if (isStartPlaying) {
                            player.play()
                        }
                        // The deeplink flag is cleared once it has been consumed, whether or not
                        // playback restarted.
                        if (state.isPausedByDeeplink) {
                            dispatcher.dispatch(action = UpdateAction.IsPausedByDeeplinkUpdated(isPausedByDeeplink = false))
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
