/*
 * Koin definition that creates a new ErrorsInterceptor with the ApiErrorParser resolved in the
 * calling scope, which this network module binds as a single; parameters are ignored.
 */
package one.premier.core.network.impl.di

import one.premier.core.network.impl.data.error.ApiErrorParser
import one.premier.core.network.impl.data.okhttp.interceptor.ErrorsInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ErrorsInterceptorFactory : Function2<Scope, ParametersHolder, ErrorsInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ErrorsInterceptor =
        ErrorsInterceptor(
            p1.get<ApiErrorParser>(),
        )
}
