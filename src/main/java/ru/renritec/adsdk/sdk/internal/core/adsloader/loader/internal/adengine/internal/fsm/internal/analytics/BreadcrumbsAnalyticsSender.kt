/*
 * Forwards a fixed subset of VAST tracking event names as breadcrumbs, adding an "ad_" prefix and
 * passing the caller's bundle. When no callback is supplied, the events are dropped.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics

import android.os.Bundle

import ru.renritec.adsdk.api.analytics.model.BreadcrumbEvent

internal class BreadcrumbsAnalyticsSender(
    private val breadcrumbEventSender: ((BreadcrumbEvent) -> Unit)?,
) {
    companion object {
        val BREADCRUMB_PREFIX = "ad_"
        /**
         * Names are matched exactly and case-sensitively, so "ClickTracking" is sent as
         * "ad_ClickTracking".
         */
        val AD_EVENTS_FOR_BREADCRUMBS = listOf(
            "skip",
            "start",
            "complete",
            "ClickTracking",
        )
    }

    fun trackAdEvent(eventName: String, bundle: Bundle) {
        if (eventName in AD_EVENTS_FOR_BREADCRUMBS) {
            sendBreadcrumbEvent(
                eventName = "$BREADCRUMB_PREFIX$eventName",
                bundle = bundle,
            )
        }
    }

    /**
     * Sends the name as given, with no filtering or prefixing.
     */
    fun sendBreadcrumbEvent(eventName: String, bundle: Bundle) {
        val breadcrumbEvent = BreadcrumbEvent(eventName, bundle)
        breadcrumbEventSender?.invoke(breadcrumbEvent)
    }
}
