/*
 * Maps each dialog state to a boolean on the view model's stateFlow: true only when showing is
 * allowed and the state is ReadyToShow.
 */
package valvovia

import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates
import gpm.tnt_premier.handheld.presentationlayer.models.NoSubscriptionsViewModel

internal class ReadyToShowCollector(
    private val viewModel: NoSubscriptionsViewModel
) {
    suspend operator fun invoke(value: NoSubscriptionsDialogStates, canBeShown: Boolean) {
        viewModel.stateFlow.value =
            canBeShown && value is NoSubscriptionsDialogStates.ReadyToShow
    }
}
