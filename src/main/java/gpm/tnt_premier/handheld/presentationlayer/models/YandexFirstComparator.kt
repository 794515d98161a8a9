package gpm.tnt_premier.handheld.presentationlayer.models

import kotlin.comparisons.compareValues
import one.premier.features.billing.businesslayer.models.AbstractSubscription

// Descending order on "is YANDEX", so YANDEX subscriptions come first
class YandexFirstComparator<T : Any?> : Comparator<AbstractSubscription?> {

    /**
     * Swapped arguments make true sort first; a null subscription counts as non-YANDEX.
     */
    override fun compare(a: AbstractSubscription?, b: AbstractSubscription?): Int =
        compareValues(b?.paymentSystem == "YANDEX", a?.paymentSystem == "YANDEX")
}
