/*
 * Marks the quality warning as shown once the user agrees; this reducer only ever sets the flag to
 * true.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

class QualityWarningReducer : IPlayerReducer<UpdateAction.QualityWarningAgreed> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.QualityWarningAgreed
    ): PlayerState {
        return currentState.copy(wasQualityWarningShown = true)
    }
}
