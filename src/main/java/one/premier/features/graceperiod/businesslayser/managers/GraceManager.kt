/*
 * Thin front for the grace-period provider. Callers pass subscriptions to get the product ids to
 * track, then ask per id whether the dialog is due, and can reset that id's time to now.
 */
package one.premier.features.graceperiod.businesslayser.managers

import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace
import one.premier.base.date.PremierDate
import one.premier.features.graceperiod.businesslayser.providers.GracePeriodProvider
import org.koin.java.KoinJavaComponent

class GraceManager {

    companion object {

        const val TAG = "GraceManager"
    }

    private val provider = KoinJavaComponent.getKoin().inject<GracePeriodProvider>()

    /**
     * True only once more than 24 hours have passed since the id's stored time.
     */
    fun shouldShowGraceDialog(id: String) = provider.value.getDifference(id, PremierDate.Units.MINUTE) < 0

    fun updateSubsInGrace(subs: List<SubscriptionInfoGrace>): List<String> {
        val filteredIds = provider.value.filterAndMapSubs(subs)
        filteredIds.forEach { provider.value.checkAndSetUpInitialTime(it) }
        return filteredIds
    }

    fun updateTimeById(id: String) {
        provider.value.updateTimeById(id)
    }

    fun clearCache() {
        provider.value.clearCache()
    }
}
