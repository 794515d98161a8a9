/*
 * Patches that change the player screen state: preparing a video succeeded, preparing a next video
 * starts, or that next preparation is cancelled.
 */
package one.premier.features.player.state.screen

import one.premier.base.redux.api.IPatch

internal sealed interface PlayerScreenPatch : IPatch {
    data class VideoPreparingSuccess(
        val videoId: String,
    ) : PlayerScreenPatch

    data class PrepareNextVideo(
        val videoId: String,
    ) : PlayerScreenPatch

    data object CancelPrepareNextVideo : PlayerScreenPatch
}
