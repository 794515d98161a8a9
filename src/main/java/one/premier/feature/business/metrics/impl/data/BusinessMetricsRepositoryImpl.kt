/*
 * Builds a business-metrics request and posts it. The request combines the caller's params with
 * context read at send time: the current screen, device and app versions, network state and the
 * signed-in user's identifiers. The converter maps those values into the request DTO.
 * apiCallHandler wraps the network call.
 */
package one.premier.feature.business.metrics.impl.data

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.feature.analytics.IScreenSource

import one.premier.core.config.ConfigFeature
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.network.ApiCallHandler
import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams
import one.premier.feature.business.metrics.impl.data.network.BusinessMetricsApi
import one.premier.feature.business.metrics.impl.data.network.converter.BusinessMetricsDtoRequestConverter
import one.premier.feature.business.metrics.impl.domain.BusinessMetricsRepository
import one.premier.feature.device.info.DeviceInfoFeature

internal class BusinessMetricsRepositoryImpl(
    private val connectivityStateFeature: ConnectivityStateFeature,
    private val configFeature: ConfigFeature,
    private val deviceInfoFeature: DeviceInfoFeature,
    private val api: BusinessMetricsApi,
    private val converter: BusinessMetricsDtoRequestConverter,
    private val apiCallHandler: ApiCallHandler,
    private val credentialHolder: CredentialHolder,
    private val screenSource: IScreenSource
) : BusinessMetricsRepository {
    
    /**
     * Errors from the POST are handled by apiCallHandler, not by this repository.
     */
    override suspend fun sendBusinessMetrics(params: BusinessMetricsParams) {
        apiCallHandler {
        // Context values are read when this suspend call runs, not when the event was raised. So
        // slug is the screen current when the coroutine starts, and a null screen name becomes an
        // empty string.
        api.businessMetrics(
            converter.convert(
                params = params,
                slug = screenSource.currentScreenName.orEmpty(),
                deviceType = deviceInfoFeature.deviceType,
                osVersion = configFeature.versionShort,
                connectivityState = connectivityStateFeature.state.value,
                appVersion = configFeature.version.name,
                username = credentialHolder.nickName,
                subscriberId = credentialHolder.subscriberId,
                gidId = credentialHolder.passMediaId,
                deviceId = deviceInfoFeature.deviceId
            )
        )
        }
    }
}
