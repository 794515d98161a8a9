/*
 * Indexes every tariff of all subscriptions by tariff id. When ids repeat, associateBy keeps the
 * last such tariff in subscription order.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription

internal class SubscriptionsToTariffsByIdConverter {
    fun convert(subscriptions: List<Subscription>): Map<String, LongOfferTariff> = buildList {
        subscriptions.forEach { addAll(it.tariffs) }
    }.associateBy { it.id }
}
