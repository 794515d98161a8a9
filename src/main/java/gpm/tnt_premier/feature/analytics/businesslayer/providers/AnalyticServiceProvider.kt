/*
 * Sends analytics events through the online accessor. A parameter map is wrapped in a request
 * whose type is always FRONT_EVENT, and the accessor's response is returned unchanged.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.providers

import gpm.tnt_premier.objects.analytics.events.AnalyticEventRequest
import gpm.tnt_premier.objects.analytics.events.AnalyticEventResponse
import gpm.tnt_premier.objects.analytics.events.AnalyticEventType
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

internal class AnalyticServiceProvider {

    /**
     * Koin's inject is lazy, so the accessor is resolved from the global container on first use
     * and must be bound before sendEvent runs.
     */
    private val accessor by KoinJavaComponent.getKoin().inject<IUmaOnlineAccessor>()

    suspend fun sendEvent(params: Map<String, Any>): AnalyticEventResponse {
        val type = AnalyticEventType.FRONT_EVENT
        val request = AnalyticEventRequest(type, params)
        return accessor.analyticsEvent(request)
    }
}
