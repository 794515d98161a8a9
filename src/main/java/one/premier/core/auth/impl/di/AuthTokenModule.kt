package one.premier.core.auth.impl.di

import one.premier.core.auth.AuthTokenFeature
import one.premier.core.auth.impl.AuthTokenFeatureImpl
import one.premier.core.auth.impl.data.RefreshTokenRepositoryImpl
import one.premier.core.auth.impl.data.network.RefreshTokenApi
import one.premier.core.auth.impl.data.network.converter.AuthResultDtoToAuthResultConverter
import one.premier.core.auth.impl.domain.GetTokenInteractor
import one.premier.core.auth.impl.domain.RefreshTokenInteractor
import one.premier.core.auth.impl.domain.RefreshTokenRepository
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The feature is one shared instance; the interactors, the API client, the repository and the
 * converter are built anew on each request. The refresh call goes out without credentials.
 */
val authTokenModule = module {
    single<AuthTokenFeature> {
        AuthTokenFeatureImpl(
            refreshTokenInteractor = get(),
            getTokenInteractor = get(),
        )
    }
    factoryOf(::RefreshTokenInteractor)
    factoryOf(::GetTokenInteractor)
    factory<RefreshTokenApi> {
        get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.PREMIER_MAIN, RefreshTokenApi::class)
    }
    factory<RefreshTokenRepository> {
        RefreshTokenRepositoryImpl(
            api = get(),
            converter = get(),
            apiCallHandler = get(),
        )
    }
    factoryOf(::AuthResultDtoToAuthResultConverter)
}
