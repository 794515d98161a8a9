/*
 * Hands out a new builder on each call.
 */
package one.premier.feature.renritec.analytics.impl.domain

import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsBuilder

internal class BuilderInteractor() {
    fun getBuilder() : RenritecAnalyticsBuilder = BuilderImpl()
}
