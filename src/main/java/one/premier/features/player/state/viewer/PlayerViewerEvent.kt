/*
 * Actions the player viewer emits, each tagged with video ids so handlers can tell which video
 * sent them.
 */
package one.premier.features.player.state.viewer

import one.premier.base.redux.api.IAction

sealed interface PlayerViewerEvent : IAction {
    data class VideoEnded(val videoId: String) : PlayerViewerEvent
    data class UpdateViewProgress(val videoId: String, val viewProgressMs: Long) : PlayerViewerEvent
    /**
     * Handlers compare currentVideoId with the playing video before moving on.
     */
    data class GoToNextVideo(val currentVideoId: String, val nextVideoId: String) : PlayerViewerEvent
    data class GoToPreviousVideo(val currentVideoId: String, val previousVideoId: String) : PlayerViewerEvent
}
