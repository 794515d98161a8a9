/*
 * Connects the subscriptions screen to SubscriptionMobileController. Controller state is mapped
 * into a SubscriptionsViewState and held as a StateFlow. The offer-dialog state is held the same
 * way in a second StateFlow. Controller events are filtered and converted into one-off view
 * effects. Every user action is passed straight to the controller, so the view model keeps no
 * state of its own beyond these flows.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.viewmodel

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.features.specialoffer.presentation.items.NewProductOfferAction
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewState

internal class SubscriptionsViewModel(
    private val mobileController: SubscriptionMobileController,
    subscriptionsViewStateConverter: SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter,
    subscriptionsEventConverter: SubscriptionsMobileStoreEventToSubscriptionsEventConverter,
) : ViewModel() {

    /**
     * Eager sharing starts collecting as soon as the view model is created and keeps the latest
     * converted state, so a late UI collector gets it at once. It shows an empty
     * SubscriptionsViewState until the first state is converted. Collection stops when
     * viewModelScope is cancelled.
     */
    val viewStateFlow = mobileController
        .state()
        .map {
            subscriptionsViewStateConverter.convert(it)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SubscriptionsViewState(),
        )

    /**
     * This flow is not shared, so each collector subscribes to event() separately.
     * filterIsInstance drops any event that is not a SubscriptionsMobileStore.Event, so only those
     * reach the converter.
     */
    val viewEffects = mobileController
        .event()
        .filterIsInstance<SubscriptionsMobileStore.Event>()
        .map {
            subscriptionsEventConverter.convert(it)
        }

    /**
     * Holds only newProductOfferState from each controller state. It is null until the first state
     * arrives, and it also starts eagerly in viewModelScope.
     */
    val newProductOfferDialogState = mobileController
        .state()
        .map { it.newProductOfferState }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    fun selectSubscriptionTab(tab: SubscriptionTab) =
        mobileController.selectSubscriptionTab(tab)

    /**
     * Passes the tariff's id and productId to the controller, which handles the purchase.
     */
    fun buyTariff(tariffUi: TariffUi) =
        mobileController.buyTariff(
            tariffId = tariffUi.id,
            subscriptionProductId = tariffUi.productId,
        )

    /**
     * The no-argument overload leaves the choice of tariff to the controller's own no-argument
     * buyTariff.
     */
    fun buyTariff() =
        mobileController.buyTariff()

    fun cancelSubscriptions() =
        mobileController.cancelSubscriptions()

    fun navigateToSupport() =
        mobileController.navigateToSupport()

    /**
     * Always passes isRunFromMinivitrina as false. onCancelSubscription is the path that lets the
     * caller choose this flag.
     */
    fun manageTariff(tariffUi: TariffUi) =
        mobileController.manageTariff(
            tariffId = tariffUi.id,
            subscriptionProductId = tariffUi.productId,
            isRunFromMinivitrina = false,
        )

    fun navigateUp() =
        mobileController.navigateUp()

    fun navigateToPromoCode() =
        mobileController.navigateToPromoCode()

    fun refreshData() =
        mobileController.refreshData()

    fun onLinkClick(url: String) =
        mobileController.onLinkClick(url)

    fun handleErrorAction(action: ErrorAction?) =
        mobileController.handleErrorAction(action)

    fun navigateToMain() =
        mobileController.navigateToMain()

    fun parseSelectPaymentResult(result: ActivityResult) =
        mobileController.parseSelectPaymentResult(result)

    fun navigateToCancelTrialConfirm() =
        mobileController.navigateToCancelTrialConfirm()

    /**
     * Both values pass through unchanged; the Int reason is not read here.
     */
    fun subscriptionDialogDismissed(
        dismissPaymentReason: Int,
        isCheckSubscriptionFreeze: Boolean,
    ) =
        mobileController.subscriptionDialogDismissed(
            dismissPaymentReason = dismissPaymentReason,
            isCheckSubscriptionFreeze = isCheckSubscriptionFreeze,
        )

    /**
     * Calls the same manageTariff as manageTariff(TariffUi), but with raw ids and a
     * caller-supplied isRunFromMinivitrina flag.
     */
    fun onCancelSubscription(
        tariffId: String,
        subscriptionProductId: String,
        isRunFromMinivitrina: Boolean,
    ) = mobileController.manageTariff(
        tariffId = tariffId,
        subscriptionProductId = subscriptionProductId,
        isRunFromMinivitrina = isRunFromMinivitrina
    )

    fun tariffChangeWarningDialogDismissed() =
        mobileController.tariffChangeWarningDialogDismissed()

    fun dismissNewProductOfferDialog() =
        mobileController.dismissNewProductOfferDialog()

    fun handleNewProductOfferAction(action: NewProductOfferAction) =
        mobileController.handleNewProductOfferAction(action)

    fun sendPageViewEvent() =
        mobileController.sendPageViewEvent()

    fun checkSpecialOfferForTrialCancellation() =
        mobileController.checkSpecialOfferForTrialCancellation()
}
