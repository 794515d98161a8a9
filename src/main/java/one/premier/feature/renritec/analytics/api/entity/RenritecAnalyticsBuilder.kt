/*
 * Collects param values, chainable through the returned builder, then build turns them into data
 * for one event.
 */
package one.premier.feature.renritec.analytics.api.entity

interface RenritecAnalyticsBuilder {

    fun addParamValue(param: RenritecAnalyticsParam, value: String): RenritecAnalyticsBuilder

    fun build(event: RenritecAnalyticsEvent): RenritecAnalyticsEventData
}
