/*
 * Translates each event from the subscriptions store into the matching screen event, one branch
 * per store event type. Most branches copy fields across by name, and singleton events map to the
 * singleton of the same name. The cancel-subscriptions branch is the only one that does real work:
 * it passes each tariff through the shared tariff converter before building the screen event. The
 * when is used as an expression with no else branch, so adding a store event without a branch here
 * stops compilation.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.viewmodel

import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.converter.TariffDomainItemToTariffUiConverter

/**
 * Holds the tariff converter, which only the cancel-subscriptions branch uses; every other branch
 * needs no collaborator.
 */
internal class SubscriptionsMobileStoreEventToSubscriptionsEventConverter(
    private val tariffDomainItemConverter: TariffDomainItemToTariffUiConverter
) {

    /**
     * Keeps no state, so the same store event always yields an equal screen event and calls can
     * come in any order.
     */
    fun convert(event: SubscriptionsMobileStore.Event): SubscriptionsEvent = when (event) {
        is SubscriptionsMobileStore.Event.NavigateToSubscriptionHandler -> SubscriptionsEvent.NavigateToSubscriptionHandler(
            productId = event.productId,
            tariffId = event.tariffId,
            isAutoPay = event.isAutoPay,
            isOpenedByDeeplink = event.isOpenedByDeeplink,
            isForcePassMediaAuthCheck = event.isForcePassMediaAuthCheck
        )

        is SubscriptionsMobileStore.Event.NavigateToSelectPaymentForGrace -> SubscriptionsEvent.NavigateToSelectPaymentForGrace(
            event.customBillingParams
        )
        is SubscriptionsMobileStore.Event.NavigateToRestoreSubscription ->
            SubscriptionsEvent.NavigateToRestoreSubscription(
                billingPeriodExpired = event.billingPeriodExpired,
                subscriptionTitle = event.subscriptionTitle
            )

        // Branches without is match singleton events by equality rather than by type, so these
        // events carry no data to copy.
        SubscriptionsMobileStore.Event.NavigateToRestoreSubscriptionFail ->
            SubscriptionsEvent.NavigateToRestoreSubscriptionFail

        is SubscriptionsMobileStore.Event.NavigateToGracePeriod ->
            SubscriptionsEvent.NavigateToGracePeriod(event.productId)

        is SubscriptionsMobileStore.Event.OpenCatalogItem -> SubscriptionsEvent.OpenCatalogItem(event.item)

        is SubscriptionsMobileStore.Event.NavigateToSpecialOffer -> SubscriptionsEvent.NavigateToSpecialOffer(
            productId = event.productId,
            subscriptionId = event.subscriptionId,
            productName = event.productName,
            specialOfferResult = event.specialOfferResult,
            productType = event.productType
        )

        is SubscriptionsMobileStore.Event.NavigateToCancelTrial ->
            SubscriptionsEvent.NavigateToCancelTrial(event.expiredDate)

        // The confirm step takes no date, unlike NavigateToCancelTrial above, which passes its
        // expiredDate on.
        SubscriptionsMobileStore.Event.NavigateToCancelTrialConfirm ->
            SubscriptionsEvent.NavigateToCancelTrialConfirm

        is SubscriptionsMobileStore.Event.NavigateToCancelSubscriptions -> {
            // Each tariff is first converted to its UI form and then reduced to id, productId,
            // title, isExternal and the status title. The status title is null when the converted
            // tariff has no status. The mapping keeps order and count: for example, three store
            // tariffs give three CancelSubscriptionTariff entries in the same order, and an empty
            // list gives an event with an empty list.
            event.tariffs
                .map(tariffDomainItemConverter::convert)
                .map { CancelSubscriptionTariff(it.id, it.productId, it.title, it.isExternal, it.status?.title) }
                .let(SubscriptionsEvent::NavigateToCancelSubscriptions)
        }

        is SubscriptionsMobileStore.Event.NavigateToTariffChangeWarning ->
            SubscriptionsEvent.NavigateToTariffChangeWarning(
                subscriptionOfferDescription = event.subscriptionOfferDescription
            )

        is SubscriptionsMobileStore.Event.NavigateToTransitionToPremierStartSuccess ->
            SubscriptionsEvent.NavigateToTransitionToPremierStartSuccess(
                frozenSubscription = event.frozenSubscription
            )

        is SubscriptionsMobileStore.Event.NavigateToSelectMainProfile ->
            SubscriptionsEvent.NavigateToSelectMainProfile(
                dialogTitle = event.dialogTitle, isChangeToMainProfileOnly = event.isChangeToMainProfileOnly
            )

        is SubscriptionsMobileStore.Event.NavigateToSubscriptionCancelationSuccess ->
            SubscriptionsEvent.NavigateToSubscriptionCancelationSuccess

        // This cancelation-fail event and the cancel-subscription-fail event below are separate
        // store events, and each keeps its own screen event.
        SubscriptionsMobileStore.Event.NavigateToSubscriptionCancelationFail ->
            SubscriptionsEvent.NavigateToSubscriptionCancelationFail

        SubscriptionsMobileStore.Event.NavigateToCancelSubscriptionFail ->
            SubscriptionsEvent.NavigateToCancelSubscriptionFail

        SubscriptionsMobileStore.Event.NavigateToDownloads -> SubscriptionsEvent.NavigateToDownloads
        SubscriptionsMobileStore.Event.NavigateToPromoCode -> SubscriptionsEvent.NavigateToPromoCode
        SubscriptionsMobileStore.Event.NavigateToMain -> SubscriptionsEvent.NavigateToMain
        SubscriptionsMobileStore.Event.NavigateToSupport -> SubscriptionsEvent.NavigateToSupport
        SubscriptionsMobileStore.Event.NavigateUp -> SubscriptionsEvent.NavigateUp
        SubscriptionsMobileStore.Event.ResetScreenScroll -> SubscriptionsEvent.ResetScreenScroll
        is SubscriptionsMobileStore.Event.NavigateToErrorDialog -> SubscriptionsEvent.NavigateToErrorDialog(event.errorMessage)
        SubscriptionsMobileStore.Event.Authorization -> SubscriptionsEvent.Authorization
        is SubscriptionsMobileStore.Event.OpenBrowser -> SubscriptionsEvent.OpenBrowser(event.url)
        is SubscriptionsMobileStore.Event.OpenDeeplink -> SubscriptionsEvent.OpenDeeplink(event.url)
    }
}
