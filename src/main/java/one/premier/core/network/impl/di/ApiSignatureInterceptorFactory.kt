/*
 * Koin definition that builds an ApiSignatureInterceptor from the CipherFeature and
 * DeviceInfoFeature resolved in the calling scope, in that constructor order. Each invocation
 * creates a new instance and ignores the parameters holder.
 */
package one.premier.core.network.impl.di

import one.premier.core.network.impl.data.okhttp.interceptor.ApiSignatureInterceptor
import one.premier.feature.cipher.CipherFeature
import one.premier.feature.device.info.DeviceInfoFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiSignatureInterceptorFactory : Function2<Scope, ParametersHolder, ApiSignatureInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ApiSignatureInterceptor = ApiSignatureInterceptor(
        p1.get<CipherFeature>(),
        p1.get<DeviceInfoFeature>(),
    )
}
