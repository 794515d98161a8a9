/*
 * Orders purchases by the declaration order of their system enum, and compareValues places a null
 * system before any non-null one.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.objects.account.subscriptions.Purchase

internal class PurchaseSystemComparator : Comparator<Purchase> {
    override fun compare(o1: Purchase, o2: Purchase): Int {
        // Сравнение по system
        return compareValues(o1.system?.ordinal, o2.system?.ordinal)
    }
}
