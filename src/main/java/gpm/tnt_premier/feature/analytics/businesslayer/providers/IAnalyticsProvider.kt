/*
 * Declares a suspending meta-info update keyed by an AppMetrica device id, which returns the
 * server response wrapped in ApiResponse.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.providers

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.analytics.UpdateMetaInfoResponse

interface IAnalyticsProvider {
    suspend fun updateMetaInfo(appmetricaDeviceId: String): ApiResponse<UpdateMetaInfoResponse>
}
