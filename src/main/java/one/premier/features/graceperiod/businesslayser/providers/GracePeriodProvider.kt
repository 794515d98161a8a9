/*
 * Selects the subscriptions that need grace-period tracking and keeps a timestamp per product in
 * the shared storage. It then measures how far the current time is from the end of a 24-hour
 * window that starts at that timestamp.
 */
package one.premier.features.graceperiod.businesslayser.providers

import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace
import one.premier.base.date.PremierDate
import one.premier.features.graceperiod.businesslayser.storages.GracePeriodStorage
import org.koin.java.KoinJavaComponent

class GracePeriodProvider {

    companion object

    private val storage = KoinJavaComponent.getKoin().inject<GracePeriodStorage>()

    // проверка кэша и первоначальное сохранение там даты
    // для конкретного продукта
    fun checkAndSetUpInitialTime(id: String) {
        // Only a missing entry is set, so repeated calls keep the first stored time.
        if (storage.value.getTimeById(id = id) == null) {
            val initialTimeStamp = PremierDate().minus(PremierDate.Units.DATE, 1).time
            storage.value.updateLastTimeById(id, initialTimeStamp)
        }
    }

    // функция фильтрует подписки для grace periode
    fun filterAndMapSubs(subs: List<SubscriptionInfoGrace>): List<String> {
        // When payCodes repeat, the first match is kept. Null payCodes form one group and sort
        // first, and entries without a productId are dropped.
        return subs
            // фильтруем все подписки в grace periode, кроме двойных подписок
            .filter { it.system == PurchaseSystem.YANDEX && it.isGracePeriod && !it.isDouble }
            .distinctBy { it.productCode?.payCode }
            .sortedBy { it.productCode?.payCode }
            // берем из каждой подписки идентификтор продукта
            .mapNotNull { it.productId }
    }

    fun getDifference(id: String, units: PremierDate.Units = PremierDate.Units.MINUTE): Long{
        val lastDate = storage.value.getTimeById(id)?.let { PremierDate(it) } ?: PremierDate()
        // Example: a time stored 30 hours ago puts the window end 6 hours in the past, giving -360
        // minutes. With no stored time the result is about +1440.
        return PremierDate().until(lastDate.plus(PremierDate.Units.HOUR, 24), units)
    }

    fun updateTimeById(id: String) {
        val lastTime = PremierDate().time
        storage.value.updateLastTimeById(id, lastTime)
    }

    fun clearCache() {
        storage.value.clearCache()
    }
}
