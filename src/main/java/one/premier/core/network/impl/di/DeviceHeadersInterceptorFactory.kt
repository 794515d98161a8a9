/*
 * Koin definition that creates a new DeviceHeadersInterceptor from the DeviceInfoFeature resolved
 * in the calling scope. The same feature type also feeds ApiSignatureInterceptorFactory, and
 * parameters are ignored.
 */
package one.premier.core.network.impl.di

import one.premier.core.network.impl.data.okhttp.interceptor.DeviceHeadersInterceptor
import one.premier.feature.device.info.DeviceInfoFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeviceHeadersInterceptorFactory : Function2<Scope, ParametersHolder, DeviceHeadersInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DeviceHeadersInterceptor =
        DeviceHeadersInterceptor(
            p1.get<DeviceInfoFeature>(),
        )
}
