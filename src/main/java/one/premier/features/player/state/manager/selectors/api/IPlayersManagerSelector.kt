/*
 * Selector type for the single PlayersManager state, injected by PlayerViewerSelector.
 */
package one.premier.features.player.state.manager.selectors.api

import one.premier.base.redux.base.selectors.ISingleSelector
import one.premier.features.player.state.manager.PlayersManager

interface IPlayersManagerSelector : ISingleSelector<PlayersManager>
