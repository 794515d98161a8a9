/*
 * Sends analytics parameters and reports success or failure.
 */
package one.premier.feature.renritec.analytics.impl.domain

import one.premier.core.network.entity.ApiCallResult

internal interface RenritecAnalyticsRepository {
    suspend fun sendRenritecAnalytics(params: Map<String, String>): ApiCallResult<Unit>
}
