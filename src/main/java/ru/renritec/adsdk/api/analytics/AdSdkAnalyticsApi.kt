/*
 * Exposes a Flow of ad analytics events for consumers to collect.
 */
package ru.renritec.adsdk.api.analytics

import kotlinx.coroutines.flow.Flow

import ru.renritec.adsdk.api.analytics.model.AdAnalyticsEvent

public interface AdSdkAnalyticsApi {
    public val analyticsEventsFlow: Flow<AdAnalyticsEvent>
}
