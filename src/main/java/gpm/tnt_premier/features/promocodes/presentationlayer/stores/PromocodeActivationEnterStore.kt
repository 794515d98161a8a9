/*
 * Reduces promocode entry actions into one State holding the activation result, the last saved
 * promocode, the auto-pay flag and a pending flag. Pending sets the pending flag, and Fail,
 * StopPending and Reset clear it. Success stores the entity and the auto-pay choice. Any action
 * not matched here falls through to the base store's newState.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.stores

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class PromocodeActivationEnterStore : AbstractStore<PromocodeActivationEnterStore.State>(
    State()
) {
    data class Success(val data: PromocodeEntity, val isAutoPay: Boolean) : Actions()
    data class Fail(val error: Throwable) : Actions()
    object ClearError : Actions()
    object Pending : Actions()
    object StopPending : Actions()
    object Reset : Actions()
    data class SavePromocode(val promocode: String?) : Actions()

    sealed class Actions : IAction
    /**
     * savedPromocode changes only on SavePromocode, and isAutoPay changes only on Success; every
     * other action keeps both values.
     */
    data class State(
        val state: States<PromocodeEntity>? = null,
        val savedPromocode: String? = null,
        val isAutoPay: Boolean = false,
        val isPendingPromocodeActivationProcess: Boolean = false,
    ) : IState

    override fun newState(oldState: State, action: IAction): State {
        when (action) {
            is Success -> {
                // Success leaves isPendingPromocodeActivationProcess as it was, so after Pending
                // and then Success the flag stays true until StopPending, Fail or Reset.
                return oldState.copy(
                    state = gpm.premier.component.presentationlayer.Success(action.data),
                    isAutoPay = action.isAutoPay
                )
            }

            is Fail -> {
                return oldState.copy(
                    state = gpm.premier.component.presentationlayer.Fail(action.error),
                    isPendingPromocodeActivationProcess = false
                )
            }

            is Pending -> {
                return oldState.copy(
                    state = gpm.premier.component.presentationlayer.Pending(),
                    isPendingPromocodeActivationProcess = true
                )
            }

            is StopPending -> {
                // StopPending and Reset produce the same state: both drop the result and clear the
                // pending flag.
                return oldState.copy(state = null, isPendingPromocodeActivationProcess = false)
            }

            is ClearError -> {
                // Only a Fail result is cleared; a Success, Pending or null result comes back
                // unchanged.
                return when (oldState.state) {
                    is gpm.premier.component.presentationlayer.Fail<*> -> oldState.copy(state = null)
                    else -> oldState
                }
            }

            is SavePromocode -> {
                return oldState.copy(savedPromocode = action.promocode)
            }

            is Reset -> {
                return oldState.copy(state = null, isPendingPromocodeActivationProcess = false)
            }

            else -> {}
        }
        return super.newState(oldState, action)
    }
}
