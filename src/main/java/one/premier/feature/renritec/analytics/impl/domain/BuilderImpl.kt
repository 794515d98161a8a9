/*
 * Collects analytics parameters into a map and turns them into event data.
 */
package one.premier.feature.renritec.analytics.impl.domain

import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsBuilder
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEventData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsParam

internal class BuilderImpl : RenritecAnalyticsBuilder {
    /**
     * Keyed by param.key, so a repeated parameter keeps only its last value.
     */
    private val paramValues = mutableMapOf<String, String>()

    override fun addParamValue(param: RenritecAnalyticsParam, value: String) = apply {
        paramValues[param.key] = value
    }

    override fun build(event: RenritecAnalyticsEvent): RenritecAnalyticsEventData {
        // The event name is added last and overwrites any EVENT_NAME set earlier.
        addParamValue(param = RenritecAnalyticsParam.EVENT_NAME, value = event.eventName)
        // toMap gives a copy, so later changes to this builder leave the returned data as it was.
        return RenritecAnalyticsEventData(paramValues.toMap())
    }
}
