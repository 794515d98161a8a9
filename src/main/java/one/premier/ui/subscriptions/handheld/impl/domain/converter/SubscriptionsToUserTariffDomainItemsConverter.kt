/*
 * Flattens each subscription's purchased tariffs, ordered by their sort value, into
 * TariffDomainItem entries that carry the tariff, its subscription and the first purchase with a
 * matching tariffId, then reorders the whole list by purchase position.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem

class SubscriptionsToUserTariffDomainItemsConverter {

    fun convert(
        subscriptions: List<Subscription>,
        purchases: List<Purchase>,
    ): List<TariffDomainItem> = subscriptions.flatMapTo(mutableListOf()) { subscription ->
        subscription.tariffs
            .filter { it.isPurchased }
            .sortedBy { it.sort }
            .map {
                TariffDomainItem(
                    tariff = it,
                    subscription = subscription,
                    purchase = purchases.firstOrNull { purchase -> purchase.tariffId == it.id }
                )
            }
    // Items follow the order of their purchases in the given list
    }.sortedBy { item -> purchases.indexOfFirst { it.tariffId == item.tariff.id } }
}
