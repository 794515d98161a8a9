/*
 * Routes the player screen's current state to a composable that reacts to store actions for the
 * video in focus. In both preparing states it renders the preparation handler and passes
 * WithDynamicDispatcher a dispatcher keyed by that video's id, which turns preparation cancel or
 * success into store updates. On success, creating the player and marking the screen's preparation
 * done are dispatched as one batch. In the playing state, only next or previous navigation coming
 * from the current video is acted on, by starting preparation of the target video.
 */
package one.premier.features.player.state.screen

import androidx.compose.runtime.Composable
import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IDispatcher
import one.premier.base.redux.base.LocalStore
import one.premier.base.redux.middlewares.WithDynamicDispatcher
import one.premier.base.redux.utils.batchPatches
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.player.state.manager.PlayersManagerPatch
import one.premier.features.player.state.prepare.PrepareVideoEvent
import one.premier.features.player.state.prepare.PrepareVideoStateHandler
import one.premier.features.player.state.viewer.PlayerViewerEvent

@Composable
fun FirstInitHandler(state: PlayerScreenState.FirstInit) {
    val store = LocalStore.current
    val videoId = state.prepareVideoState.videoId

    WithDynamicDispatcher(videoId, object : IDispatcher {
        override fun dispatch(action: IAction) {
            when (action) {
                is PrepareVideoEvent -> when (action) {
                    // Cancelling the first video leaves the screen with Exit, whereas cancelling
                    // in NextInit only drops the pending next video.
                    PrepareVideoEvent.CancelPreparing -> PlayerScreenEvent.Exit.dispatchTo(store)
                    PrepareVideoEvent.Success -> {
                        // Both patches go out in one dispatch, so the player is created and the
                        // screen's preparation marked done together, not one after the other.
                        val events = batchPatches(
                            PlayersManagerPatch.CreatePlayer(videoId),
                            PlayerScreenPatch.VideoPreparingSuccess(videoId),
                        )
                        events.dispatchTo(store)
                    }
                }
            }
        }
    })

    PrepareVideoStateHandler(state.prepareVideoState)
}

@Composable
fun NextInitHandler(state: PlayerScreenState.NextInit) {
    val store = LocalStore.current
    val videoId = state.prepareNextVideoState.videoId

    WithDynamicDispatcher(videoId, object : IDispatcher {
        override fun dispatch(action: IAction) {
            when (action) {
                is PrepareVideoEvent -> when (action) {
                    // CancelPrepareNextVideo is sent instead of Exit, so the screen stays open.
                    PrepareVideoEvent.CancelPreparing -> PlayerScreenPatch.CancelPrepareNextVideo.dispatchTo(store)
                    PrepareVideoEvent.Success -> {
                        val events = batchPatches(
                            PlayersManagerPatch.CreatePlayer(videoId),
                            PlayerScreenPatch.VideoPreparingSuccess(videoId),
                        )
                        events.dispatchTo(store)
                    }
                }
            }
        }
    })

    PrepareVideoStateHandler(state.prepareNextVideoState)
}

@Composable
fun PlayerScreenStateHandler(playerScreenState: PlayerScreenState) {

    when (playerScreenState) {
        is PlayerScreenState.FirstInit -> FirstInitHandler(playerScreenState)
        is PlayerScreenState.NextInit -> NextInitHandler(playerScreenState)
        is PlayerScreenState.Playing -> PlayingHandler(playerScreenState)
    }

}

@Composable
private fun PlayingHandler(playing: PlayerScreenState.Playing) {
    val store = LocalStore.current

    WithDynamicDispatcher(playing.videoId, object : IDispatcher {
        override fun dispatch(action: IAction) {
            when (action) {
                is PlayerViewerEvent -> when (action) {
                    is PlayerViewerEvent.GoToNextVideo -> if (action.currentVideoId == playing.videoId) PlayerScreenPatch.PrepareNextVideo(action.nextVideoId).dispatchTo(store)
                    is PlayerViewerEvent.GoToPreviousVideo -> if (action.currentVideoId == playing.videoId) PlayerScreenPatch.PrepareNextVideo(action.previousVideoId).dispatchTo(store)
                    is PlayerViewerEvent.UpdateViewProgress,
                    is PlayerViewerEvent.VideoEnded -> {}
                }
            }
        }
    })
}
