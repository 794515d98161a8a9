/*
 * Reacts to two generic UI actions in the fullscreen player. Showing or hiding the controls
 * becomes a cue-point interaction update. A hidden restriction notice is written back to state
 * only when it still belongs to the current media. Any other UI action passes through without
 * effect.
 */
package one.premier.features.player.middlewares.delegates.ui.fullscreen

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class CommonUiActionMiddleware(
    dispatcher: IGenericsDispatcher<in PlayerAction>
) : BasePlayerMiddleware<UI>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI) {
        when {
            action is UI.ShowControls -> {
                // Shown controls map to Long.MAX_VALUE and hidden ones to Long.MIN_VALUE, the two
                // extremes a cue position can take.
                val cuePosition = if (action.isShowed) Long.MAX_VALUE else Long.MIN_VALUE
                dispatcher.dispatch(UpdateAction.InteractPositionCuePoint(cuePosition))
            }

            action is UI.OnRestrictionsHidden -> {
                val state = actualState()
                // The notice is matched to the current media by both track number and title; if
                // either differs, the action is dropped.
                val isForSameMedia =
                    state.restrictions.trackNumber == action.restrictions.trackNumber &&
                        state.restrictions.title == action.restrictions.title
                if (isForSameMedia) {
                    dispatcher.dispatch(UpdateAction.RestrictionUpdated(action.restrictions))
                }
            }
        }
    }
}
