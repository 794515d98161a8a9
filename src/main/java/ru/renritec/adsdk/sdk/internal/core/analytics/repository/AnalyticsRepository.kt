/*
 * Contract for publishing analytics events and for subscribing to the shared stream of events sent
 * so far.
 */
package ru.renritec.adsdk.sdk.internal.core.analytics.repository

import kotlinx.coroutines.flow.SharedFlow
import ru.renritec.adsdk.sdk.internal.core.analytics.model.AdAnalyticsEventInternal

internal interface AnalyticsRepository {

    fun sendEvent(event: AdAnalyticsEventInternal)

    fun getAnalyticsEventsFlow(): SharedFlow<AdAnalyticsEventInternal>
}
