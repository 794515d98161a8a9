/*
 * Returns user tariff items whose purchased tariff code equals a tariff id in the given
 * subscriptions, ordered by those tariffs. Each tariff yields its first matching item or nothing.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem

internal class SubscriptionsToCancelableTariffsConverter {
    fun convert(
        subscriptions: List<Subscription>,
        userTariffs: List<TariffDomainItem>,
    ): List<TariffDomainItem> = subscriptions
        .asSequence()
        .flatMap { it.tariffs }
        .map { tariff -> userTariffs.firstOrNull { it.purchasedTariffCode == tariff.id } }
        .filterNotNull()
        .toList()
}
