/*
 * Registers the auth layers as Koin singletons: the repository receives the API, and the feature
 * receives the interactor and device info.
 */
package one.premier.features.auth.impl.di

import one.premier.features.auth.api.AuthFeature
import one.premier.features.auth.impl.AuthFeatureImpl
import one.premier.features.auth.impl.data.AuthRepoImpl
import one.premier.features.auth.impl.domain.AuthInteractor
import one.premier.features.auth.impl.domain.AuthRepo
import org.koin.dsl.module

val authFeatureModule = module {
    single<AuthRepo> { AuthRepoImpl(get()) }
    // AuthInteractor takes no constructor arguments, since it fetches AuthRepo and
    // CredentialHolder from Koin lazily itself.
    single { AuthInteractor() }
    single<AuthFeature> { AuthFeatureImpl(get(), get()) }
}
