/*
 * Handles each emitted States value by clearing the content card, then restricting, reloading or
 * loading the film depending on the age check and the current load state, and finally refreshing
 * the subscription flag.
 */
package valvovia

import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import kotlinx.coroutines.flow.FlowCollector
import one.premier.video.presentationlayer.contentcard.ContentCardController
import one.premier.video.presentationlayer.contentcard.actions.ContentCardAction
import one.premier.video.presentationlayer.contentcard.actions.ContentCardEvents

internal class ContentCardStateCollector(
    private val controller: ContentCardController
) : FlowCollector<States> {
    override suspend fun emit(value: States) = with(controller) {
        val filmEntity = currentValue.filmEntity
        val filmInitData = currentValue.filmInitData

        dispatcher.handle(ContentCardAction.ClearState)
        // Branch order matters: the age check wins even when the film entity has already loaded
        // successfully.
        when {
            !canWatchByAge(filmEntity) -> dispatcher.handle(ContentCardEvents.RestrictedContent)
            currentValue.mainContentState.filmEntityState is Success -> reloadAfterAuthOrProfileChange()
            else -> loadFilmEntity(filmInitData)
        }
        // This runs after every branch, including the restricted one.
        hasAnyPremierSubscription = subscriptionStore.hasAnyPremierSubscription()
        Unit
    }
}
