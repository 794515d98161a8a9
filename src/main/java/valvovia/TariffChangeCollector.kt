/*
 * Turns each tariff-change view effect it collects into a call on the SubscriptionsViewModel.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector

import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewEffect

internal class TariffChangeCollector(
    val viewModel: SubscriptionsViewModel
) : FlowCollector<TariffChangeViewEffect> {

    override suspend fun emit(effect: TariffChangeViewEffect) {
        when (effect) {
            // ConfirmTariffChange is matched by equality, while DialogDismissed is matched by
            // type, so any instance of it counts.
            TariffChangeViewEffect.ConfirmTariffChange -> {
                viewModel.buyTariff()
            }

            is TariffChangeViewEffect.DialogDismissed -> {
                viewModel.tariffChangeWarningDialogDismissed()
            }

        }
    }
}
