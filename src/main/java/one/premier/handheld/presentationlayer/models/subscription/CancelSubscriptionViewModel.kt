/*
 * Backs the cancel subscriptions dialog: its state starts from the tariffs given to the factory,
 * and each value of the store's subscriptions flow overwrites them and sends a close side effect.
 * The show and click handlers only send analytics events.
 */
package one.premier.handheld.presentationlayer.models.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import gpm.tnt_premier.feature.analytics.events.purchase.cancel.PurchaseCancelSubscriptionsDialogElementClickEvent
import gpm.tnt_premier.feature.analytics.events.purchase.cancel.PurchaseCancelSubscriptionsDialogShowEvent
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IAction
import one.premier.base.redux.viewmodels.BaseUdfViewModel
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

import org.koin.java.KoinJavaComponent

/**
 * The cancel subscriptions dialog's model: its tariffs come with the dialog, it closes the dialog
 * when the user's subscriptions are loaded again, and it reports the dialog's show and clicks to
 * analytics.
 */
class CancelSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    initialState: CancelSubscriptionsState,
) : BaseUdfViewModel<CancelSubscriptionsState, IAction, CancelSubscriptionsSideEffect>(
    savedStateHandle, initialState
) {

    /**
     * Resolved lazily from the global Koin container on first use, which happens in the init
     * coroutine.
     */
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    init {
        viewModelScope.launch {
            subscriptionStore.getActiveAndRevokedSubscriptions()
                .collect {
                    // Null items in the pair's second list are dropped before mapping; if the list
                    // itself is null, the state gets an empty list, so the earlier tariffs are
                    // replaced either way.
                    val tariffs = it.second?.filterNotNull()?.map { sub ->
                        sub.toEntity()
                    }
                    internalStateFlow.update { state -> state.copy(tariffs = tariffs.orEmpty()) }
                    // Sent after every value the flow produces, including one with no tariffs.
                    emitSideEffect(CancelSubscriptionsSideEffect.CloseDialog)
                }
        }
    }

    fun onDialogShow() {
        PurchaseCancelSubscriptionsDialogShowEvent().send()
    }

    fun onSubscriptionCancelClicked(tariff: CancelSubscriptionTariff, buttonTitle: String) {
        // A null tariff title is sent as an empty string.
        PurchaseCancelSubscriptionsDialogElementClickEvent(
            buttonTitle,
            tariff.title.orEmpty(),
            tariff.statusTitle
        ).send()
    }

    /**
     * Needed because the model takes a state argument; every model this factory creates gets the
     * same initialState, and the unchecked cast returns this model whatever class is requested.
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
