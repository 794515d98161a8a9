/*
 * Applies one patch to the player state, running each part's reducer on it.
 */
package one.premier.features.player.state.root

import one.premier.base.redux.api.IPatch
import one.premier.features.player.state.root.domain.reduce
import one.premier.features.player.state.root.entities.reduce
import one.premier.features.player.state.root.ui.reduce

/**
 * smartCopy hands back this same object when no reducer produced a new part.
 */
internal fun RootState.reduce(patch: IPatch): RootState =
    smartCopy(
        newDomain = domain.reduce(patch),
        newEntities = entities.reduce(patch),
        newUI = ui.reduce(patch),
    )
