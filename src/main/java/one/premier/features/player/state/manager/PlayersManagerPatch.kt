/*
 * Patches that add or remove the viewer state tied to one video id.
 */
package one.premier.features.player.state.manager

import one.premier.base.redux.api.IPatch

sealed interface PlayersManagerPatch : IPatch {

    data class CreatePlayer(val videoId: String) : PlayersManagerPatch
    data class ReleasePlayer(val videoId: String) : PlayersManagerPatch
}
