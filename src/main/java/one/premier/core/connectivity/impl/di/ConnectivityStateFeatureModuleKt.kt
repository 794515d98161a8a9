@file:JvmName("ConnectivityStateFeatureModuleKt")

package one.premier.core.connectivity.impl.di

import one.premier.core.connectivity.impl.domain.ConnectivityInteractor
import one.premier.core.connectivity.impl.domain.ConnectivityRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val connectivityStateModule: Module = module {
    // Bound as factory, so the feature and repository singletons each get their own separate
    // receiver instance.
    factory<ConnectivityReceiver> {
        ConnectivityReceiverImpl(androidApplication())
    }
    single<ConnectivityStateFeature> {
        ConnectivityStateFeatureImpl(connectivityReceiver = get())
    }
    
    single<ConnectivityRepository> {
        ConnectivityRepositoryImpl(connectivityReceiver = get())
    }
    
    // A new interactor is created per injection; it holds only the shared repository.
    factory<ConnectivityInteractor> {
        ConnectivityInteractor(get())
    }
}
