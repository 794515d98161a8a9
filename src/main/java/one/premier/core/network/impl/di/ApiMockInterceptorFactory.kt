/*
 * Koin definition that builds an ApiMockInterceptor with the Context resolved from the calling
 * scope; the parameters holder is not used.
 */
package one.premier.core.network.impl.di

import android.content.Context
import one.premier.core.network.impl.data.okhttp.interceptor.ApiMockInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiMockInterceptorFactory : Function2<Scope, ParametersHolder, ApiMockInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ApiMockInterceptor =
        ApiMockInterceptor(
            p1.get<Context>(),
        )
}
