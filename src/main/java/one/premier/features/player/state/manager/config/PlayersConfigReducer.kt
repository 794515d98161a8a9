/*
 * Returns the same config for every patch, matching or not, so smartCopy sees it unchanged.
 */
package one.premier.features.player.state.manager.config

import one.premier.base.redux.api.IPatch

internal fun PlayersConfig.reduce(patch: IPatch): PlayersConfig {
    if (patch !is PlayersConfigPatch) {
        return this
    }
    return this
}
