/*
 * Koin definition that builds a RefreshTokenAuthenticator around the AuthTokenFeature resolved in
 * the calling scope. The module registers it with single, so only the first resolution calls it.
 */
package one.premier.core.network.impl.di

import one.premier.core.auth.AuthTokenFeature
import one.premier.core.network.impl.data.okhttp.authenticator.RefreshTokenAuthenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RefreshTokenAuthenticatorFactory : Function2<Scope, ParametersHolder, RefreshTokenAuthenticator> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): RefreshTokenAuthenticator =
        RefreshTokenAuthenticator(
            p1.get<AuthTokenFeature>(),
        )
}
