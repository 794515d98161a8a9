/*
 * Reads the Entities slice straight from the store's root state flow; the app config and players
 * manager selectors build on it.
 */
package one.premier.features.player.state.root.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.SingleMemoizedSelector
import one.premier.features.player.state.root.RootState
import one.premier.features.player.state.root.entities.Entities
import one.premier.features.player.state.root.entities.IEntitiesSelector

internal class EntitiesSelector : SingleMemoizedSelector<RootState, Entities>(), IEntitiesSelector {

    override fun getFromStateFlow(store: IStore<*>): StateFlow<RootState> {
        @Suppress("UNCHECKED_CAST")
        return store.stateFlow as StateFlow<RootState>
    }

    override fun mapState(state: RootState): Entities {
        // Entities.reduce keeps the same Entities instance when the players manager is unchanged,
        // so this slice then stays identical.
        return state.entities
    }

}
