/*
 * Sends built analytics events through the repository, but only when analytics are enabled. A
 * failed send is logged as a warning and not passed on to the caller.
 */
package one.premier.feature.renritec.analytics.impl.domain

import one.premier.core.config.ConfigFeature
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEventData
import one.premier.logging.entity.Logger

internal class AnalyticsInteractor(
    configFeature: ConfigFeature,
    devFlag: EnableRenritecAnalyticsInDevFeatureFlag,
    private val repository: RenritecAnalyticsRepository,
    private val logger: Logger,
) {
    /**
     * Worked out once at construction: true in production, or elsewhere only when the dev flag
     * returns true.
     */
    private val analyticsEnabled = configFeature.isProd || devFlag.value() == true

    suspend fun sendRenritecAnalytics(eventData: RenritecAnalyticsEventData) {
        val data = eventData.data
        // When disabled the call returns at once and makes no network request.
        if (!analyticsEnabled) return
        when (val result = repository.sendRenritecAnalytics(eventData.data)) {
            is ApiCallResult.Failure -> logger.w { "sendRenritecAnalytics: failure $data $result"}
            is ApiCallResult.Success -> Unit
        }
    }
}
