/*
 * Koin definition that returns a new SafeNetworkInterceptor on each invocation; it needs nothing
 * from the scope and ignores the parameters holder.
 */
package one.premier.core.network.impl.di

import one.premier.core.network.impl.data.okhttp.interceptor.SafeNetworkInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafeNetworkInterceptorFactory : Function2<Scope, ParametersHolder, SafeNetworkInterceptor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): SafeNetworkInterceptor =
        SafeNetworkInterceptor()
}
