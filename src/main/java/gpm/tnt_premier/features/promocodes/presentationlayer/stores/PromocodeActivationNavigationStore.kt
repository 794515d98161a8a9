/*
 * Tracks which page of the promocode activation flow is shown, along with its loading and error
 * status, in a flux store. Screen, Loading and Error each copy the old State with some fields
 * changed, so any field an action does not name carries over. Other actions go to the base store's
 * newState.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.stores

import gpm.tnt_premier.objects.account.promocode.PromocodeResponse
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IState

class PromocodeActivationNavigationStore : AbstractStore<PromocodeActivationNavigationStore.State>(initialState = State()) {

    /**
     * These are page indices meant for currentPage, but currentPage is an unchecked Int?, so any
     * value, including null, can be stored.
     */
    companion object {
        const val NEED_AUTH_STEP = 0
        const val ENTER_PROMOCODE = 1
        const val EXTRA_SCREEN = 2
        const val SUCCESS_SCREEN = 3
        const val TERMS_SCREEN = 4
    }

    /**
     * Only Screen and Loading change currentPage; Error keeps the current page and ignores its own
     * index. No branch clears error, so a stored Throwable stays through later Screen or Loading
     * actions.
     */
    override fun newState(oldState: State, action: IAction) =
        when (action) {
            is Actions.Screen -> oldState.copy(
                currentPage = action.index,
                type = action.type,
                promocodeResponse = action.promocodeResponse,
                isRefreshing = false
            )
            is Actions.Loading -> oldState.copy(
                currentPage = action.index,
                isRefreshing = true
            )
            is Actions.Error -> oldState.copy(
                isRefreshing = false,
                error = action.error
            )
            else -> super.newState(oldState, action)
        }

    data class State(
        val currentPage: Int? = null,
        val type: Type? = null,
        val promocodeResponse: PromocodeResponse? = null,
        val isRefreshing: Boolean = false,
        val error: Throwable? = null
    ) : IState

    sealed class Actions : IAction {
        data class Screen(
            val index: Int?,
            val type: Type? = null,
            val promocodeResponse: PromocodeResponse? = null
        ) : Actions()

        data class Error(val index: Int?, val error: Throwable?) : Actions()
        data class Loading(val index: Int?) : Actions()
    }

    sealed class Type {
        object Authorization : Type()
    }
}
