/*
 * Requests page information for the content card before playback preparation moves on, then
 * dispatches PageCheckCompleted. The card id comes from GetPlayerPathUseCase. When the player was
 * opened from the content details screen, or no id is found, completion is dispatched at once with
 * no request.
 */
package one.premier.features.player.state.prepare.actions

import gpm.tnt_premier.objects.video.VideoData
import kotlinx.coroutines.CoroutineScope
import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.LaunchedAction
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.state.prepare.PrepareVideoPatch
import one.premier.video.businesslayer.usecases.GetPlayerPathUseCase

data class CheckPageAction(
    val videoData: VideoData,
    val entryScreen: EntryScreen,
    override val scope: CoroutineScope,
) : LaunchedAction() {

    private val getPlayerPathUseCase: GetPlayerPathUseCase by lazy {
        Injector.inject(null, GetPlayerPathUseCase::class.java)
    }
    private val pagesRequester: IPagesRequester by lazy {
        Injector.inject(null, IPagesRequester::class.java)
    }

    override suspend fun launch(store: IStore<*>) {
        val fromContentCard = entryScreen == EntryScreen.ContentDetails
        // The use case runs even when the entry screen is ContentDetails. A null result becomes an
        // empty string, which the check below treats as having no card.
        val contentCardId = getPlayerPathUseCase.execute(videoData).orEmpty()
        if (fromContentCard || contentCardId.isEmpty()) {
            PrepareVideoPatch.PageCheckCompleted.dispatchTo(store)
        } else {
            // Completion is dispatched from the onResult callback, so the patch reaches the store
            // only when the requester reports a result, with the work running in this action's
            // scope.
            pagesRequester.requestPageInfo(
                path = Screen.ContentCard(contentCardId).path,
                scope = scope,
                onResult = { PrepareVideoPatch.PageCheckCompleted.dispatchTo(store) },
            )
        }
    }

}
