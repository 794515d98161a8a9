/*
 * Marks the video-data check as completed and then cancels preparation, dispatching both to the
 * store in that order.
 */
package one.premier.features.player.state.prepare.actions

import gpm.tnt_premier.objects.video.VideoData

import kotlinx.coroutines.CoroutineScope

import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.LaunchedAction
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.player.state.prepare.PrepareVideoEvent
import one.premier.features.player.state.prepare.PrepareVideoPatch

data class CheckVideoDataAction(
    val videoData: VideoData,
    override val scope: CoroutineScope,
) : LaunchedAction() {

    override suspend fun launch(store: IStore<*>) {
        // The completion patch goes out before the cancel event, so the store records the step as
        // finished before preparing stops.
        PrepareVideoPatch.CheckVideoDataCompleted.dispatchTo(store)
        PrepareVideoEvent.CancelPreparing.dispatchTo(store)
    }
}
