package one.premier.handheld.presentationlayer.models.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import gpm.tnt_premier.feature.analytics.events.purchase.cancel.PurchaseCancelSubscriptionsDialogElementClickEvent
import gpm.tnt_premier.feature.analytics.events.purchase.cancel.PurchaseCancelSubscriptionsDialogShowEvent

import one.premier.base.redux.api.IAction
import one.premier.base.redux.viewmodels.BaseUdfViewModel
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

/**
 * The cancel subscriptions dialog's model: its tariffs come with the dialog, and it reports the
 * dialog's show and clicks to analytics.
 */
class CancelSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    initialState: CancelSubscriptionsState,
) : BaseUdfViewModel<CancelSubscriptionsState, IAction, CancelSubscriptionsSideEffect>(
    savedStateHandle, initialState
) {

    fun onDialogShow() {
        PurchaseCancelSubscriptionsDialogShowEvent().send()
    }

    /**
     * A null tariff title is reported as an empty string.
     */
    fun onSubscriptionCancelClicked(tariff: CancelSubscriptionTariff, buttonTitle: String) {
        PurchaseCancelSubscriptionsDialogElementClickEvent(
            buttonTitle,
            tariff.title.orEmpty(),
            tariff.statusTitle
        ).send()
    }

    /**
     * Ignores modelClass and always builds this view model, so the cast only holds when this class
     * is the one requested.
     */
    class Factory(val initialState: CancelSubscriptionsState) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return CancelSubscriptionViewModel(
                savedStateHandle = extras.createSavedStateHandle(),
                initialState = initialState
            ) as T
        }
    }
}
