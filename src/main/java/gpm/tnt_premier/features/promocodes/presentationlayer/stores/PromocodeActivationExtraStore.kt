/*
 * Keeps the promocode entity for the activation flow in a flux store. An Action carrying a
 * PromocodeEntity replaces the stored entity, and every other action goes to the base store's
 * newState.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.stores

import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IState

class PromocodeActivationExtraStore : AbstractStore<PromocodeActivationExtraStore.State>(initialState = State()) {

    /**
     * The entity stays null from the initial State until the first Action arrives.
     */
    override fun newState(oldState: State, action: IAction) =
        when (action) {
            is Action -> oldState.copy(
                promocodeEntity = action.promocodeEntity,
            )
            else -> super.newState(oldState, action)
        }

    data class State(
        val promocodeEntity: PromocodeEntity? = null,
    ) : IState

    data class Action(
        val promocodeEntity: PromocodeEntity,
    ) : IAction
}
