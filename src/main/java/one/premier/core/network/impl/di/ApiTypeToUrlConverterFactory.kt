/*
 * Koin definition that builds an ApiTypeToUrlConverter from the ApiConfiguration resolved in the
 * calling scope. Each invocation returns a new converter, and the parameters holder is ignored.
 */
package one.premier.core.network.impl.di

import one.premier.core.network.impl.data.converter.ApiTypeToUrlConverter
import one.premier.core.network.impl.domain.entity.ApiConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiTypeToUrlConverterFactory : Function2<Scope, ParametersHolder, ApiTypeToUrlConverter> {
    override fun invoke(
      p1: org.koin.core.scope.Scope,
      p2: org.koin.core.parameter.ParametersHolder,
    ): ApiTypeToUrlConverter =
        ApiTypeToUrlConverter(
            p1.get<ApiConfiguration>(),
        )
}
