/*
 * Defines a closed set of values that screen logic can emit for its UI to act on: cases without a
 * payload are singletons, and the rest carry the ids, texts, dates or objects their target needs.
 * Because the interface is sealed, a `when` over it can be exhaustive, so every such `when`
 * without an else branch must handle any case added here. Data classes compare by value, so two
 * events built from equal arguments are equal.
 */
package one.premier.ui.subscriptions.handheld.entity

import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import gpm.tnt_premier.objects.CatalogItem
import gpm.tnt_premier.objects.specialoffer.ProductType
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

sealed interface SubscriptionsEvent {

    data object Authorization : SubscriptionsEvent

    data object NavigateToSubscriptionCancelationSuccess : SubscriptionsEvent

    data object NavigateToSubscriptionCancelationFail : SubscriptionsEvent

    data object NavigateToSupport : SubscriptionsEvent

    data object NavigateToDownloads : SubscriptionsEvent

    data object NavigateToCancelTrialConfirm : SubscriptionsEvent

    data object NavigateToCancelSubscriptionFail : SubscriptionsEvent

    data object NavigateToRestoreSubscriptionFail : SubscriptionsEvent

    data object NavigateUp : SubscriptionsEvent

    data object NavigateToMain : SubscriptionsEvent

    data class NavigateToCancelSubscriptions(val tariffs: List<CancelSubscriptionTariff>) : SubscriptionsEvent

    data class NavigateToGracePeriod(val productId: String) : SubscriptionsEvent

    /**
     * The expiry value is nullable, so whatever handles this event must also cope with a missing
     * date.
     */
    data class NavigateToCancelTrial(val expiredDate: Long?) : SubscriptionsEvent

    data class NavigateToErrorDialog(val errorMessage: String) : SubscriptionsEvent

    /**
     * Both fields are nullable, so the restore target has to work without a known expiry or title.
     */
    data class NavigateToRestoreSubscription(
        val billingPeriodExpired: Long?,
        val subscriptionTitle: String?
    ) : SubscriptionsEvent

    data class NavigateToTransitionToPremierStartSuccess(
        val frozenSubscription: FrozenSubscription
    ) : SubscriptionsEvent

    /**
     * The flag defaults to true, so a caller that passes only a title gets it set to true.
     */
    data class NavigateToSelectMainProfile(
        val dialogTitle: String,
        val isChangeToMainProfileOnly: Boolean = true
    ) : SubscriptionsEvent

    data class OpenBrowser(val url: String) : SubscriptionsEvent

    data class OpenDeeplink(val url: String) : SubscriptionsEvent

    data class OpenCatalogItem(val item: CatalogItem) : SubscriptionsEvent

    /**
     * Both ids may be null, and all three flags default to false, so a call that passes only the
     * two ids sets none of them.
     */
    data class NavigateToSubscriptionHandler(
        val productId: String?,
        val tariffId: String?,
        val isAutoPay: Boolean = false,
        val isOpenedByDeeplink: Boolean = false,
        val isForcePassMediaAuthCheck: Boolean = false
    ) : SubscriptionsEvent

    data class NavigateToSelectPaymentForGrace(val customBillingParams: CustomBillingParams) : SubscriptionsEvent

    data object ResetScreenScroll : SubscriptionsEvent

    data class NavigateToTariffChangeWarning(val subscriptionOfferDescription: String) : SubscriptionsEvent

    /**
     * The offer result defaults to null, but the product type has no default even though it is
     * nullable, so every caller must pass it explicitly.
     */
    data class NavigateToSpecialOffer(
        val productId: String,
        val subscriptionId: String,
        val productName: String,
        val specialOfferResult: SpecialOfferResult? = null,
        val productType: ProductType?
    ) : SubscriptionsEvent

    data object NavigateToPromoCode : SubscriptionsEvent
}
