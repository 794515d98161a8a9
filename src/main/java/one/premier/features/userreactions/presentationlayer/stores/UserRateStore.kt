/*
 * Keeps the state of the user-rating flow for one title as an immutable State, which newState
 * rebuilds from each dispatched action. Actions carry the new rating, the film data with its tvId,
 * the update flow type, and show/close flags for the rating and auth screens. Each action maps to
 * one copy of the old state. Events are a separate sealed set of outcomes for setting, deleting
 * and updating a rate.
 */
package one.premier.features.userreactions.presentationlayer.stores

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType

/**
 * The store starts from State(), where every field is null or false.
 */
class UserRateStore : AbstractStore<UserRateStore.State>(State()) {

    sealed class Events : IEvent {
        data object OnSetRate : Events()
        data object OnSetRateFail : Events()
        data object OnDeletedRate : Events()
        data object OnDeletedRateFail : Events()
        data object OnUpdatedRate : Events()
        data object OnUpdatedRateFail : Events()
    }

    sealed class Actions : IAction {
        data object ShowThankForRate : Actions()
        data class UpdateUserRating(val rating: UserRating?) : Actions()
        /**
         * Film data and tvId are written in one copy, so they always change together.
         */
        data class UpdateFilmInitData(val filmInitData: FilmInitData, val tvId: String) : Actions()
        data class SetUserRateUpdateFlowType(val flowType: UpdateUserRateFlowType) : Actions()
        data object ShowUserRateScreen : Actions()
        data object CloseUseRateScreen : Actions()
        data object ShowAuthScreen : Actions()
        data object CloseAuthScreen : Actions()
        data object ClearState : Actions()
    }

    /**
     * In this reducer, isNeedShowThankForRate is set by ShowThankForRate and goes back to false
     * only through ClearState.
     */
    data class State(
        val currentRating: UserRating? = null,
        val isNeedShowThankForRate: Boolean = false,
        val flowType: UpdateUserRateFlowType? = null,
        val filmInitData: FilmInitData? = null,
        val tvId: String? = null,
        val isShowUseRateScreen: Boolean = false,
        val needAuth: Boolean = false
    ) : IState

    /**
     * Each branch changes only its own fields. For example, ShowUserRateScreen followed by
     * CloseUseRateScreen leaves isShowUseRateScreen false and the rating untouched. ClearState
     * drops every field at once, and actions not listed here go to super.newState.
     */
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Actions.ShowThankForRate -> oldState.copy(isNeedShowThankForRate = true)
            is Actions.UpdateUserRating -> oldState.copy(currentRating = action.rating)
            is Actions.UpdateFilmInitData -> oldState.copy(
                filmInitData = action.filmInitData,
                tvId = action.tvId
            )

            is Actions.SetUserRateUpdateFlowType -> oldState.copy(flowType = action.flowType)
            is Actions.ShowUserRateScreen -> oldState.copy(isShowUseRateScreen = true)
            is Actions.ClearState -> State()
            is Actions.CloseUseRateScreen -> oldState.copy(isShowUseRateScreen = false)
            is Actions.ShowAuthScreen -> oldState.copy(needAuth = true)
            is Actions.CloseAuthScreen -> oldState.copy(needAuth = false)
            else -> super.newState(oldState, action)
        }
    }
}
