/*
 * Decides whether age rules let playback continue and dispatches one outcome to the store:
 * success, content unavailable for this profile, a request to create a PIN, or a request to enter
 * one. It runs in the given scope, injects its two collaborators on first use and lets
 * ContentAccessManager choose the restriction case.
 */
package one.premier.features.player.state.prepare.actions

import gpm.tnt_premier.feature.analytics.events.content.RequestPinEvent
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import gpm.tnt_premier.objects.video.VideoData
import kotlinx.coroutines.CoroutineScope
import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.LaunchedAction
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.player.state.prepare.PrepareVideoEvent
import one.premier.features.player.state.prepare.PrepareVideoPatch

data class CheckAgeRestrictionAction(
    val videoData: VideoData,
    override val scope: CoroutineScope,
) : LaunchedAction() {

    private val ageConfirmInteractor: IAgeConfirmInteractor by lazy {
        Injector.inject(null, IAgeConfirmInteractor::class.java)
    }
    private val contentAccessManager: ContentAccessManager by lazy {
        Injector.inject(null, ContentAccessManager::class.java)
    }

    override suspend fun launch(store: IStore<*>) {
        getShouldConfirmAge(videoData)
        // A video with no age rating needs no check, so success is dispatched and
        // ContentAccessManager is never asked.
        if (videoData.ageRestriction == null) {
            PrepareVideoEvent.Success.dispatchTo(store)
            return
        }

        when (contentAccessManager.checkRestriction(videoData.ageRestriction)) {
            ContentAccessManager.Restriction.NoRestriction -> PrepareVideoEvent.Success.dispatchTo(store)
            ContentAccessManager.Restriction.NotAdultProfile -> PrepareVideoPatch.ContentUnavailableByAge.dispatchTo(store)
            ContentAccessManager.Restriction.PinIsNotSet -> PrepareVideoPatch.RequestCreatePin.dispatchTo(store)
            // Only this case also sends an analytics event. The event gets the ids as they are,
            // while the patch turns missing ids into empty strings.
            ContentAccessManager.Restriction.PinIsRequired -> {
                RequestPinEvent(videoData.filmVideoId, videoData.contentId).send()
                PrepareVideoPatch.RequestEnterPin(videoData.contentId.orEmpty(), videoData.filmVideoId.orEmpty())
                    .dispatchTo(store)
            }
        }
    }

    private suspend fun getShouldConfirmAge(data: VideoData): Result<Boolean>? {
        // Returns null without calling the interactor when there is no rating. Otherwise the
        // rating is converted with toInt first.
        val restriction = data.ageRestriction?.toInt() ?: return null
        return ageConfirmInteractor.getShouldConfirmAge(restriction)
    }

}
