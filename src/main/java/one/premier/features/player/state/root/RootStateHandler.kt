/*
 * Spreads the root player state over composable handlers, one per part; the UI handler passes the
 * player screen state on to PlayerScreenStateHandler.
 */
package one.premier.features.player.state.root

import androidx.compose.runtime.Composable
import one.premier.features.player.state.root.domain.Domain
import one.premier.features.player.state.root.entities.Entities
import one.premier.features.player.state.root.ui.UI
import one.premier.features.player.state.screen.PlayerScreenStateHandler

@Composable
internal fun RootStateHandler(
    rootState: RootState,
) {
    // Handlers are called in this order: domain, entities, then UI.
    DomainHandler(rootState.domain)
    EntitiesHandler(rootState.entities)
    UIStateHandler(rootState.ui)
}

@Composable
private fun DomainHandler(domain: Domain) {

}

@Composable
private fun EntitiesHandler(entities: Entities) {

}

@Composable
private fun UIStateHandler(ui: UI) {
    PlayerScreenStateHandler(ui.playerScreenState)
}
