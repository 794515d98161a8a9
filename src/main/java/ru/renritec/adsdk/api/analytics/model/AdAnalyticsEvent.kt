/*
 * Pairs an event name, marked by the event annotation, with its parameters.
 */
package ru.renritec.adsdk.api.analytics.model

public interface AdAnalyticsEvent {
    @AnalyticsEvent
    public val event: String
    public val params: AdAnalyticsEventParams
}
