/*
 * Reduces manager patches in two steps: it updates the viewer map on create or release, then
 * passes the same patch to the config reducer. smartCopy keeps the old instance when neither part
 * changed.
 */
package one.premier.features.player.state.manager

import kotlinx.collections.immutable.toImmutableMap
import one.premier.base.redux.api.IPatch
import one.premier.features.player.state.manager.config.reduce
import one.premier.features.player.state.viewer.PlayerViewerState

internal fun PlayersManager.reduce(patch: IPatch): PlayersManager {
    if (patch !is PlayersManagerPatch) {
        return this
    }


    val newPlayerViewers = when(patch) {
        is PlayersManagerPatch.CreatePlayer -> {
            // Creating an id that already exists keeps the existing viewer and the same map, so
            // repeated creates change nothing.
            if (playerViewers.containsKey(patch.videoId)) {
                playerViewers
            } else {
                val newViewer = PlayerViewerState(videoId = patch.videoId)
                (playerViewers + (patch.videoId to newViewer)).toImmutableMap()
            }
        }
        is PlayersManagerPatch.ReleasePlayer ->
            if (!playerViewers.containsKey(patch.videoId)) {
                // Releasing an unknown id returns the same map instance, so smartCopy can return
                // this.
                playerViewers
            } else {
                (playerViewers - patch.videoId).toImmutableMap()
            }
    }

    return smartCopy(
        newPlayerViewers,
        config.reduce(patch)
    )
}
