/*
 * Exposes the PlayersManager from the store by reading the playersManager field of the Entities
 * flow that the injected entities selector returns.
 */
package one.premier.features.player.state.root.entities.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.SingleMemoizedSelector
import one.premier.features.player.state.manager.PlayersManager
import one.premier.features.player.state.manager.selectors.api.IPlayersManagerSelector
import one.premier.features.player.state.root.entities.Entities
import one.premier.features.player.state.root.entities.IEntitiesSelector

internal class PlayersManagerSelector : SingleMemoizedSelector<Entities, PlayersManager>(),
    IPlayersManagerSelector {

    /**
     * Looked up lazily on first use rather than at construction.
     */
    private val entitiesSelector: IEntitiesSelector by lazy {
        Injector.inject(null, IEntitiesSelector::class.java)
    }

    override fun getFromStateFlow(store: IStore<*>): StateFlow<Entities> {
        return entitiesSelector.select(store)
    }

    override fun mapState(state: Entities): PlayersManager {
        // This changes only when Entities.reduce gets a new manager instance back; otherwise
        // smartCopy keeps the old Entities.
        return state.playersManager
    }

}
