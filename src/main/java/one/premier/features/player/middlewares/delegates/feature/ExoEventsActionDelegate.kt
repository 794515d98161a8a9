/*
 * Reacts to ExoPlayer events. A promo that ends after its first frame is rendered is skipped right
 * away, and handling stops there. Otherwise, when ready playback that carries video content
 * reaches STATE_ENDED, the code picks what comes next: the next media item, then a recommendation,
 * then closing the player. Position jumps are forwarded as two feature actions. All other events
 * are ignored.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.Player
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.isPromo
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.plugins.content.utils.getVideoContent

@StabilityInferred(parameters = 0)
class ExoEventsActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<ExoAction>(dispatcher) {

    override fun consume(
        actualState: () -> PlayerState,
        action: ExoAction
    ) {
        val state = actualState()
        // Requiring a rendered first frame means a promo that ends before showing anything does
        // not count as finished.
        val isEndedAfterFirstFrame = action is ExoAction.StateChanged &&
            action.playbackState == Player.STATE_ENDED &&
            state.isFirstFrameRendered
        if (state.isPromo() && isEndedAfterFirstFrame) {
            dispatcher.dispatch(Feature.PromoVideoAction.SkipPromo)
            // Returning here keeps the end-of-content chain below from also running for the promo.
            return
        }
        when (action) {
            is ExoAction.StateChanged -> {
                // With no media session player, or an item without video content, the check is
                // false and the ended state is ignored.
                if (
                    state.isPlayerReady() &&
                    mediaSessionPlayer?.currentMediaItem?.getVideoContent() != null
                ) {
                    if (action.playbackState == Player.STATE_ENDED) {
                        // Branches are tried in order. Example: no next media item, but the
                        // current cue point has recommendationData, so PlayRecommendation is
                        // dispatched. With neither, Finish navigation is sent.
                        when {
                            mediaSessionPlayer?.hasNextMediaItem() == true -> {
                                dispatcher.dispatch(Feature.PlayNext)
                            }

                            state.cuePointState.currentCuePoint?.recommendationData != null -> {
                                dispatcher.dispatch(Feature.PlayRecommendation)
                            }

                            else -> {
                                dispatcher.dispatch(
                                    SideEffect.Navigate(
                                        navigationTarget = NavigationTarget.Finish(),
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is ExoAction.PositionDiscontinuity -> {
                // Runs only when the player is ready. The general discontinuity goes out first,
                // then the cue point variant, which also carries the reason; both use the same
                // positions.
                if (state.isPlayerReady()) {
                    dispatcher.dispatch(
                        Feature.PositionDiscontinuity(
                            oldPosition = action.oldPosition,
                            newPosition = action.newPosition,
                        )
                    )
                    dispatcher.dispatch(
                        Feature.CuePointAction.OnPlayerPositionDiscontinuity(
                            oldPosition = action.oldPosition,
                            newPosition = action.newPosition,
                            reason = action.reason,
                        )
                    )
                }
            }

            else -> Unit
        }
    }
}
