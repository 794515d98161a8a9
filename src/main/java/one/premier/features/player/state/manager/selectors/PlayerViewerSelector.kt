/*
 * Selects one player viewer's state by string key. The key is looked up in the playersManager
 * state's playerViewers map, and that state comes as a flow from an injected single selector.
 */
package one.premier.features.player.state.manager.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.MultipleMemoizedSelector
import one.premier.features.player.state.manager.PlayersManager
import one.premier.features.player.state.manager.selectors.api.IPlayerViewerSelector
import one.premier.features.player.state.manager.selectors.api.IPlayersManagerSelector
import one.premier.features.player.state.viewer.PlayerViewerState

internal class PlayerViewerSelector :
    MultipleMemoizedSelector<PlayersManager, String, PlayerViewerState>(),
    IPlayerViewerSelector {

    /**
     * Resolved lazily, so injection waits until the first flow is requested rather than happening
     * at construction.
     */
    private val playersManagerSelector: IPlayersManagerSelector by lazy {
        Injector.inject(null, IPlayersManagerSelector::class.java)
    }

    override fun getFromStateFlow(key: String, store: IStore<*>): StateFlow<PlayersManager> {
        return playersManagerSelector.select(store)
    }

    override fun mapState(key: String, state: PlayersManager): PlayerViewerState {
        // getValue throws when the key is absent, so only keys already in playerViewers may be
        // selected.
        return state.playerViewers.getValue(key)
    }

}
