/*
 * Entry point for analytics: callers fill the builder with params, build event data for an event,
 * and pass it to sendRenritecAnalytics, with shared app data also exposed.
 */
package one.premier.feature.renritec.analytics.api

import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsAppData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsBuilder
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEventData

interface RenritecAnalyticsFeature {

    /**
     * Takes the RenritecAnalyticsEventData that builder's build returns for an event.
     */
    suspend fun sendRenritecAnalytics(eventData: RenritecAnalyticsEventData)

    val appData: RenritecAnalyticsAppData

    val builder: RenritecAnalyticsBuilder
}
