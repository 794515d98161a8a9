/*
 * Holds the players manager and app configs together; smartCopy rebuilds it only when the manager
 * instance changes.
 */
package one.premier.features.player.state.root.entities

import one.premier.features.player.state.configs.AppConfigs
import one.premier.features.player.state.manager.PlayersManager

data class Entities(
    val playersManager: PlayersManager = PlayersManager(),
    val appConfigs: AppConfigs
) {

    fun smartCopy(newPlayersManager: PlayersManager): Entities {
        // Reference check, not equals: an unchanged manager returns this, so reference comparisons
        // see no change.
        return if (playersManager !== newPlayersManager) {
            Entities(
                newPlayersManager,
                appConfigs
            )
        } else {
            this
        }
    }

}
