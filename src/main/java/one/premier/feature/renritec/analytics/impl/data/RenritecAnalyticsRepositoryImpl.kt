/*
 * Sends analytics parameters over the network and returns the outcome as an ApiCallResult rather
 * than a bare response.
 */
package one.premier.feature.renritec.analytics.impl.data

import one.premier.core.network.ApiCallHandler
import one.premier.feature.renritec.analytics.impl.data.network.RenritecAnalyticsApi
import one.premier.feature.renritec.analytics.impl.domain.RenritecAnalyticsRepository

internal class RenritecAnalyticsRepositoryImpl(
    private val api: RenritecAnalyticsApi,
    private val apiCallHandler: ApiCallHandler,
) : RenritecAnalyticsRepository {
    /**
     * The API call runs inside apiCallHandler, which yields the ApiCallResult<Unit> that the
     * repository interface declares.
     */
    override suspend fun sendRenritecAnalytics(params: Map<String, String>) = apiCallHandler {
        api.sendRenritecAnalytics(params)
    }
}
