package one.premier.ui.subscriptions.handheld.impl.domain.flux.entity

import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.objects.account.subscriptions.Purchase

/**
 * A tariff of a subscription, with the user's purchase of it when there is one.
 */
data class TariffDomainItem(
    val tariff: LongOfferTariff,
    val subscription: Subscription,
    val purchase: Purchase? = null,
) {
    /**
     * Tariff id of the user's purchase; null when the tariff has not been purchased.
     */
    val purchasedTariffCode: String?
        get() = purchase?.tariffId
}
