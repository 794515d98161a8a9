/*
 * Reduces Entities by passing the patch to the players manager; app configs are carried over
 * unchanged.
 */
package one.premier.features.player.state.root.entities

import one.premier.base.redux.api.IPatch
import one.premier.features.player.state.manager.reduce

fun Entities.reduce(patch: IPatch): Entities {
    return smartCopy(
        newPlayersManager = playersManager.reduce(patch)
    )
}
