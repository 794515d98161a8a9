/*
 * Collects unsubscribe events and calls the view model's onCancelDialog only when a subscription
 * cancellation has succeeded; every other event is ignored.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import one.premier.feature.unsubscribe.entity.UnsubscribeEvent
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel

internal class UnsubscribeEventCollector(
    val viewModel: OnboardingDialogViewModel,
) : FlowCollector<UnsubscribeEvent> {
    override suspend fun emit(value: UnsubscribeEvent) {
        if (value == UnsubscribeEvent.CancelSubscriptionSuccess) {
            viewModel.onCancelDialog()
        }
    }
}
