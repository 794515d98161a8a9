/*
 * Turns each ads state into a player feature action on the dispatcher; the class is itself a
 * suspending AdsState callback.
 */
package valvovia

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.utils.AdsState

class AdsStateLogger(private val dispatcher: IGenericsDispatcher<in PlayerAction>) : suspend (AdsState) -> Unit {

    // Forwards each ads state to the matching player feature action.
    override suspend fun invoke(state: AdsState) {
        // Mapped by enum position, so ordinal 0 and anything above 4 dispatch nothing.
        when (state.ordinal) {
            1 -> dispatcher.dispatch(Feature.AdsCounterShown)
            2 -> dispatcher.dispatch(Feature.AdsStarted)
            3 -> dispatcher.dispatch(Feature.AdsEnded)
            4 -> dispatcher.dispatch(Feature.AdsStopped)
            else -> {}
        }
    }
}
