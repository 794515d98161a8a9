/*
 * Turns metric params and send-time context into the request DTO sent to the backend. The public
 * convert passes most values through unchanged and sends the params' typed fields as their value
 * strings. Device type and connectivity go through overloaded private convert functions, which map
 * them onto fixed backend strings.
 */
package one.premier.feature.business.metrics.impl.data.network.converter

import one.premier.core.connectivity.entity.CellularGeneration
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams
import one.premier.feature.business.metrics.impl.data.network.entity.BusinessMetricsRequestDto

internal class BusinessMetricsDtoRequestConverter {
    
    fun convert(
        params: BusinessMetricsParams,
        slug: String,
        deviceType: String,
        osVersion: String,
        connectivityState: ConnectivityState?,
        appVersion: String,
        username: String,
        subscriberId: String?,
        gidId: String,
        deviceId: String
    ) = BusinessMetricsRequestDto(
        environment = convert(deviceType),
        environmentVersion = osVersion,
        connectivityType = convert(connectivityState),
        appVersion = appVersion,
        slug = slug,
        username = username,
        subscriberId = subscriberId,
        gidId = gidId,
        deviceId = deviceId,
        project = PROJECT,
        cause = params.cause.value,
        messageCode = params.messageCode,
        messageType = params.messageType.value,
        message = params.message,
        messageDescription = params.messageDescription,
        entity = params.entity.value
    )
    
    /**
     * Unknown device types fall back to "android", the same as "mobile"; for example, "tv" becomes
     * "android".
     */
    private fun convert(deviceType: String) = when (deviceType) {
        "tablet" -> "androidTablet"
        "android_tv" -> "androidTv"
        // по умолчанию значение android
        "mobile" -> "android"
        else -> "android"
    }
    
    /**
     * Any state other than Active, including null, is sent as "disable". A cellular connection is
     * reported by its generation, so 4G becomes "4g".
     */
    private fun convert(connectivityState: ConnectivityState?) = when (connectivityState) {
        is ConnectivityState.Active -> when (val connectivityType = connectivityState.connectivityType) {
            is ConnectivityType.WiFi -> "wifi"
            is ConnectivityType.Ethernet -> "ethernet"
            is ConnectivityType.Cellular -> convert(connectivityType.cellularGeneration)
            is ConnectivityType.Unknown -> "unknown"
        }
        else -> "disable"
    }
    
    /**
     * This when has no else branch, so a new CellularGeneration value needs its own branch here or
     * compilation fails.
     */
    private fun convert(cellularGeneration: CellularGeneration) = when (cellularGeneration) {
        CellularGeneration.MOBILE_2G -> "2g"
        CellularGeneration.MOBILE_3G -> "3g"
        CellularGeneration.MOBILE_4G -> "4g"
        CellularGeneration.MOBILE_5G -> "5g"
    }

    companion object {
        /**
         * Project is always "android", whatever the device type, unlike environment.
         */
        private const val PROJECT = "android"
    }
}
