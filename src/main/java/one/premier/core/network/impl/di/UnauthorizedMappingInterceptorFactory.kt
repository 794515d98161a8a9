/*
 * Koin definition that builds an UnauthorizedMappingNetworkInterceptor with the ApiErrorParser
 * resolved in the calling scope and passed by name. The module registers it as a factory, so every
 * lookup gets a new interceptor.
 */
package one.premier.core.network.impl.di

import one.premier.core.network.impl.data.error.ApiErrorParser
import one.premier.core.network.impl.data.okhttp.interceptor.UnauthorizedMappingNetworkInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UnauthorizedMappingInterceptorFactory : Function2<Scope, ParametersHolder, UnauthorizedMappingNetworkInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): UnauthorizedMappingNetworkInterceptor =
        UnauthorizedMappingNetworkInterceptor(
            apiErrorParser = p1.get<ApiErrorParser>(),
        )
}
