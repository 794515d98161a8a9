/*
 * Reads the Domain slice straight from the store's root state flow, with no other selector in
 * between.
 */
package one.premier.features.player.state.root.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.SingleMemoizedSelector
import one.premier.features.player.state.root.RootState
import one.premier.features.player.state.root.domain.Domain
import one.premier.features.player.state.root.domain.IDomainSelector

internal class DomainSelector : SingleMemoizedSelector<RootState, Domain>(), IDomainSelector {

    override fun getFromStateFlow(store: IStore<*>): StateFlow<RootState> {
        // The cast is unchecked because of type erasure, so the store must hold RootState; a
        // mismatch surfaces only when a state is read.
        @Suppress("UNCHECKED_CAST")
        return store.stateFlow as StateFlow<RootState>
    }

    override fun mapState(state: RootState): Domain {
        return state.domain
    }

}
