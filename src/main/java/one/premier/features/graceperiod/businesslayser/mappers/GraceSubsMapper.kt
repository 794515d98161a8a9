package one.premier.features.graceperiod.businesslayser.mappers

import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace

class GraceSubsMapper {
    fun mapGraceSubs(subs: List<SubscriptionInfoGrace>): List<String> {
        return subs
            .filter {
                // Keeps only non-double YANDEX grace-period subscriptions whose product title is
                // one of the three listed.
                it.system == "YANDEX" && it.isGracePeriod && !it.isDouble && listOf(
                    PREMIER_TITLE,
                    "Матч",
                    "Спорт"
                ).contains(it.productTitle)
            }
            .distinctBy {
                it.productTitle
            }
            .sortedWith(comparator)
            .mapNotNull { it.productId }
    }

    /**
     * Sorts by expiresAt, earliest first; if either value is not a number, the pair counts as
     * equal.
     */
    private val comparator = kotlin.Comparator { sub1: SubscriptionInfoGrace, sub2: SubscriptionInfoGrace ->
        sub1.expiresAt.toLongOrNull()?.let { expires1 ->
            sub2.expiresAt.toLongOrNull()?.let { expires2 ->
                expires1.compareTo(expires2)
            } ?: 0
        } ?: 0
    }


    companion object {
        const val PREMIER_TITLE = "PREMIER"
    }
}
