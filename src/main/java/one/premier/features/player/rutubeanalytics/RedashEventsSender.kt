/*
 * Sends analytics events only while enabled. Each event is paired with a snapshot of the holder's
 * data taken on the calling thread, then mapped to query params and sent inside the injected
 * scope.
 */
package one.premier.features.player.rutubeanalytics

import gpm.tnt_premier.auth.CredentialHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.features.player.logger.redashLogger
import one.premier.features.player.rutubeanalytics.mapper.RenritecAnalyticEventParamsMapper

class RedashEventsSender(
    private val scope: CoroutineScope,
    private val renritecAnalyticsFeature: RenritecAnalyticsFeature,
    private val analyticsDataHolder: RedashAnalyticsDataHolder,
    credentialHolder: CredentialHolder,
) {
    /**
     * Off until setEnabled(true) is called. Events arriving while disabled are dropped, not
     * queued.
     */
    private var enabled: Boolean = false
    private val eventParamsMapper = RenritecAnalyticEventParamsMapper(
        credentialHolder,
        renritecAnalyticsFeature,
    )

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
        redashLogger.d { "RedashEventsSender.setEnabled=$isEnabled" }
    }

    fun sendEvent(event: RenritecAnalyticsEvent) {
        if (!enabled) return
        // The snapshot is taken before launching, so the event carries the data as it was at call
        // time, not at whatever later moment the coroutine runs.
        val analyticsData = analyticsDataHolder.getAnalyticDataSnapshot()
        scope.launch {
            redashLogger.d { "RedashEventsSender.sendEvent(): analyticsData: $analyticsData" }
            val eventParams = eventParamsMapper.mapEventQueryParams(
                event = event,
                data = analyticsData
            )
            renritecAnalyticsFeature.sendRenritecAnalytics(eventParams)
        }
    }
}
