/*
 * Handles each favorite-request state for a short video. Pending is ignored. Success applies the
 * returned bookmark to the controller's current state. Every other state is then dispatched as
 * FavoriteState.
 */
package valvovia

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.objects.ShortVideo

import one.premier.features.shorts.presentationlayer.controllers.ShortsController
import one.premier.features.shorts.presentationlayer.stores.ShortsStore

class ShortsFavoriteUpdater(private val controller: ShortsController, private val videos: ShortVideo) : suspend (States?) -> Unit {
    override suspend fun invoke(state: States?) {
        if (state is Pending) {
            return
        }
        val success = state as? Success
        if (success != null) {
            val value = controller.state().value
            val videoId = videos.tvData?.id
            // Throws if the video has no tvData id, or if the success result is not a
            // BookmarkEntity.
            controller.updateBookmark(
                value,
                videoId!!,
                success.result as BookmarkEntity
            )
        }
        // Reached for Success, failures and null states alike.
        controller.dispatcher.handle(ShortsStore.FavoriteState(state))
    }
}
