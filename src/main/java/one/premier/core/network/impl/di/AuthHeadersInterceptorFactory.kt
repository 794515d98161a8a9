/*
 * Koin definition that creates a new AuthHeadersInterceptor around the AuthTokenFeature resolved
 * in the calling scope. Resolution fails if no AuthTokenFeature is bound, and the parameters
 * holder is unused.
 */
package one.premier.core.network.impl.di

import one.premier.core.auth.AuthTokenFeature
import one.premier.core.network.impl.data.okhttp.interceptor.AuthHeadersInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthHeadersInterceptorFactory : Function2<Scope, ParametersHolder, AuthHeadersInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): AuthHeadersInterceptor =
        AuthHeadersInterceptor(
            p1.get<AuthTokenFeature>(),
        )
}
