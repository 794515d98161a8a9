/*
 * Picks the product ids of grace-period subscriptions to act on. It keeps only Yandex purchases
 * that are in grace period, are not marked double and have one of three fixed product titles. One
 * subscription per title survives, and the survivors are ordered by billing expiry. Null product
 * ids are dropped last.
 */
package one.premier.features.graceperiod.businesslayser.mappers

import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace

class GraceSubsMapper {
    fun mapGraceSubs(subs: List<SubscriptionInfoGrace>): List<String> {
        return subs
            .filter {
                // The title list is rebuilt for every subscription checked; a title must match
                // exactly.
                it.system == PurchaseSystem.YANDEX && it.isGracePeriod && !it.isDouble && listOf(
                    PREMIER_TITLE,
                    "Матч",
                    "Спорт"
                ).contains(it.productTitle)
            }
            .distinctBy {
                // Keeps the first subscription met for each title, in input order.
                it.productTitle
            }
            .sortedWith(comparator)
            .mapNotNull { it.productId }
    }

    /**
     * Sorts by billingPeriodExpired, earliest first; if either value is not a number, the pair counts as
     * equal.
     */
    private val comparator = kotlin.Comparator { sub1: SubscriptionInfoGrace, sub2: SubscriptionInfoGrace ->
        sub1.billingPeriodExpired?.toLongOrNull()?.let { expires1 ->
            sub2.billingPeriodExpired?.toLongOrNull()?.let { expires2 ->
                expires1.compareTo(expires2)
            } ?: 0
        } ?: 0
    }


    companion object {
        const val PREMIER_TITLE = "PREMIER"
    }
}
