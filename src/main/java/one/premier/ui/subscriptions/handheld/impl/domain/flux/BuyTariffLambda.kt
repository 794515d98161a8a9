/*
 * Handles a buy request for one tariff by resolving the tariff and its subscription from the
 * controller, logging and stopping if either is missing, and sending a click event. The tariff's
 * state then picks one path. A grace-period tariff goes to payment selection with converted
 * purchase params. A recoverable tariff calls restoreSubscription. Any other tariff navigates to
 * the subscription handler, or first to a tariff-change warning when an offer description is
 * fetched and non-empty. The class only holds the inputs for one call, and all work runs through
 * controller members.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux

import gpm.tnt_premier.features.account.businesslayer.objects.extractPrice
import one.premier.base.common.IEvent

internal class BuyTariffLambda(
    private val controller: SubscriptionMobileController,
    private val tariffId: String,
    private val productId: String,
    private val isChangeFlow: Boolean,
    private val fetchOfferDescription: Boolean,
) {

    suspend operator fun invoke() = with(controller) {
        val tariffData = findTariffItem(tariffId, productId)
        // Tariff and subscription fall back to their own lookups separately, so one may come from
        // findTariffItem and the other from a fallback.
        val tariff = (tariffData?.tariff) ?: getTariffById(tariffId)
        val subscription = (tariffData?.subscription)
            ?: findSubscription(productId)
        
        if (tariff == null || subscription == null) {
            logTariffError("buyTariff", tariffId)
            return@with
        }
        sendTariffButtonClickEvent(tariff, subscription)

        val subscriptionStore = subscriptionStore
        when {
            // Grace period is checked before recovery, so a tariff with both flags takes the grace
            // path.
            tariff.isGracePeriod -> {
                val subscriptionBilling = getBillingInfo()
                // isChangeFlow is forwarded as isAutoPay here and in TariffChangeInit below.
                val purchaseParams = converter.convert(
                    tariff = tariff,
                    subscription = subscription,
                    billingInfo = subscriptionBilling,
                    isAutoPay = isChangeFlow
                )
                dispatcher.handle(
                    SubscriptionsMobileStore.Event.NavigateToSelectPaymentForGrace(
                        customBillingParams = purchaseParams
                    )
                )
            }

            tariff.isRecover -> {
                restoreSubscription(
                    productId = subscription.productId,
                    productTitle = subscription.title,
                    expireDate = tariff.billingPeriodExpired,
                    price = tariff.displayPrice.extractPrice()
                )
            }

            else -> {
                // Without the offer lookup, the freeze flag is updated and navigation goes
                // straight to the subscription handler.
                if (!fetchOfferDescription) {
                    dispatcher.handle(
                        SubscriptionsMobileStore.Action.UpdateCheckSubscriptionFreeze(
                            isCheckSubscriptionFreeze = subscriptionStore.isChangePremierToPremierStart(
                                productCode = subscription.productCode
                            )
                        )
                    )

                    dispatcher.handle(
                        event = SubscriptionsMobileStore.Event.NavigateToSubscriptionHandler(
                            productId = subscription.productId,
                            tariffId = tariff.id
                        )
                    )
                } else {
                    val offerDescription = getSubscriptionOfferDescription(
                        productId = subscription.productId
                    )
                    // The freeze flag is dispatched before any navigation in both branches.
                    dispatcher.handle(
                        SubscriptionsMobileStore.Action.UpdateCheckSubscriptionFreeze(
                            isCheckSubscriptionFreeze = subscriptionStore.isChangePremierToPremierStart(
                                productCode = subscription.productCode
                            )
                        )
                    )
                    val navigationEvent: IEvent = when {
                        // A null or empty description falls back to the same handler navigation as
                        // the path without the offer lookup.
                        !offerDescription.isNullOrEmpty() -> {
                            // The tariff change is initialised in the store before the warning
                            // screen is opened, with the deep-link and media-auth flags fixed to
                            // false.
                            dispatcher.handle(
                                SubscriptionsMobileStore.Action.TariffChangeInit(
                                    tariffId = tariff.id,
                                    subscriptionProductId = subscription.productId,
                                    isAutoPay = isChangeFlow,
                                    isOpenedByDeeplink = false,
                                    isForcePassMediaAuthCheck = false
                                )
                            )

                            SubscriptionsMobileStore.Event.NavigateToTariffChangeWarning(
                                subscriptionOfferDescription = offerDescription
                            )
                        }

                        else -> SubscriptionsMobileStore.Event.NavigateToSubscriptionHandler(
                            productId = subscription.productId,
                            tariffId = tariff.id
                        )
                    }
                    dispatcher.handle(navigationEvent)
                }
            }
        }
    }
}
