/*
 * Turns subscriptions into product entities for display. Hidden subscriptions are dropped and the
 * rest are sorted by order. Each remaining subscription keeps only its non-hidden tariffs, each
 * wrapped with its subscription, and its advantages become benefits. Products left with no visible
 * tariffs are removed at the end, so a subscription whose tariffs are all hidden never appears.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.BenefitDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.ServiceImageDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionProductDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem

internal class SubscriptionsToSubscriptionProductsConverter {
    fun convert(subscriptions: List<Subscription>): List<SubscriptionProductDomain> =
        subscriptions.filterNot { it.isHidden }.sortedBy { it.order }.map { sub ->
            val tariffs = sub.tariffs.filterNot { it.isHidden }.map { TariffDomainItem(it, sub) }

            // sortedBy puts null positions first. For example, positions [2, null, 1] sort to
            // [null, 1, 2], and the null one takes index 0 as its id, giving ids 0, 1, 2.
            val advantages = sub.advantages
            // Null advantages give null benefits, while an empty advantages list gives an empty
            // benefits list.
            val benefits = if (advantages == null) {
                null
            } else {
                // A missing position falls back to the index in the sorted list
                advantages.sortedBy { it.position }.mapIndexed { index, advantage ->
                    BenefitDomain(
                        id = (advantage.position ?: index).toLong(),
                        logo = advantage.icon,
                        title = advantage.title,
                        description = advantage.subtitle,
                        moreInfo = advantage.moreInfo,
                        serviceImages = advantage.images?.map { image ->
                            ServiceImageDomain(
                                dimension = image.dimension.value,
                                url = image.url,
                            )
                        }.orEmpty(),
                    )
                }
            }

            SubscriptionProductDomain(
                subscription = sub,
                tariffs = tariffs,
                advantagesHeader = sub.advantagesHeader,
                benefits = benefits,
            )
        }.filterNot { it.tariffs.isEmpty() }
}
