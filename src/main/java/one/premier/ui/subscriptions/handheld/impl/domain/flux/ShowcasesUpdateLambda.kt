/*
 * Wraps each received showcases state in Success and dispatches it as UpdateShowcases, so this
 * path never reports a pending or failed showcases state to the store.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux

import gpm.premier.component.presentationlayer.Success
import one.premier.features.showcases.core.presentationlayer.ShowcasesState

internal class ShowcasesUpdateLambda(private val controller: SubscriptionMobileController) {

    suspend operator fun invoke(showcases: ShowcasesState) {
        with(controller) {
            dispatcher.handle(
                action = SubscriptionsMobileStore.Action.UpdateShowcases(
                    showcasesState = Success(showcases)
                )
            )
        }
    }
}
