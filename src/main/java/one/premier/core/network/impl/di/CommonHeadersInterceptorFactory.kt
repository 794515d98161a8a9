/*
 * Koin definition that creates a new CommonHeadersInterceptor around the CredentialHolder resolved
 * in the calling scope. The parameters holder is unused, so callers cannot pass their own holder.
 */
package one.premier.core.network.impl.di

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.core.network.impl.data.okhttp.interceptor.CommonHeadersInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CommonHeadersInterceptorFactory : Function2<Scope, ParametersHolder, CommonHeadersInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): CommonHeadersInterceptor =
        CommonHeadersInterceptor(
            p1.get<CredentialHolder>(),
        )
}
