/*
 * Adds the device type and id from DeviceInfoFeature to every request, then proceeds with the
 * rebuilt request.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import one.premier.feature.device.info.DeviceInfoFeature

internal class DeviceHeadersInterceptor(
    private val deviceInfoFeature: DeviceInfoFeature,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so existing values of these headers are not replaced.
        val builder = chain.request().newBuilder()
            .addHeader("x-device-type", deviceInfoFeature.deviceType)
            .addHeader("x-device-id", deviceInfoFeature.deviceId)
        return chain.proceed(builder.build())
    }
}
