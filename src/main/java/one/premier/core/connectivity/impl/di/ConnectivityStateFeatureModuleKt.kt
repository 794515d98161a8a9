/*
 * Registers connectivity bindings in Koin: the feature singleton receives an interactor, which
 * delegates to one shared repository built on the Android application context.
 */
@file:JvmName("ConnectivityStateFeatureModuleKt")

package one.premier.core.connectivity.impl.di

import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.impl.ConnectivityStateFeatureImpl
import one.premier.core.connectivity.impl.data.ConnectivityRepositoryImpl
import one.premier.core.connectivity.impl.domain.ConnectivityInteractor
import one.premier.core.connectivity.impl.domain.ConnectivityRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val connectivityStateModule: Module = module {
    single<ConnectivityStateFeature> {
        // get() finds the ConnectivityInteractor factory by type when the feature is first
        // created, so the order of declarations in this module does not matter.
        ConnectivityStateFeatureImpl(connectivityInteractor = get())
    }
    
    // One repository, so a single network callback is registered for the app.
    single<ConnectivityRepository> {
        ConnectivityRepositoryImpl(context = androidApplication())
    }
    
    // Each resolution creates a new interactor, but every one wraps the same repository singleton.
    factory<ConnectivityInteractor> {
        ConnectivityInteractor(get())
    }
}
