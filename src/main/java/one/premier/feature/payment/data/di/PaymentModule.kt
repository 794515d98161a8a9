/*
 * Declares two Koin modules for the payment data layer. paymentDataModule binds the repository
 * interfaces to their implementations and supplies the mappers, storage and storage accessor.
 * paymentCoreModule supplies PaymentApi from AuthNetworkFeature. Repositories are singletons,
 * while mappers and PaymentStorage are factories, so each injection gets a new instance. Every
 * get() is resolved by type only when its definition is first created, so both modules, and
 * whatever provides AuthNetworkFeature, must be loaded before a repository is requested.
 */
package one.premier.feature.payment.data.di

import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.sharedpref.datalayer.accessors.SharedPreferencesStorageAccessor
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.payment.data.PaymentRepositoryImpl
import one.premier.feature.payment.data.PaymentStorageRepositoryImpl
import one.premier.feature.payment.data.PaymentSubscriptionRepositoryImpl
import one.premier.feature.payment.data.network.PaymentApi
import one.premier.feature.payment.data.network.mapper.PaymentDtoMapper
import one.premier.feature.payment.data.storage.PaymentStorage
import one.premier.feature.payment.data.storage.mapper.StorageDtoMapper
import one.premier.feature.payment.impl.domain.repository.PaymentRepository
import one.premier.feature.payment.impl.domain.repository.PaymentStorageRepository
import one.premier.feature.payment.impl.domain.repository.PaymentSubscriptionRepository

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val paymentDataModule = module {
    // The api and call handler are resolved by Koin, so their types must be registered in a
    // loaded module.
    single<PaymentRepository> { PaymentRepositoryImpl(get(), get(), get()) }
    factory { PaymentDtoMapper() }
    // Bound as the interface type, so the get() in PaymentStorage receives this
    // SharedPreferences-backed accessor. androidContext() needs Koin to have been started with an
    // Android context.
    single<IStorageAccessor> { SharedPreferencesStorageAccessor(androidContext(), "reimerwergosec") }
    factory { PaymentStorage(get()) }
    factory { StorageDtoMapper() }
    single<PaymentStorageRepository> { PaymentStorageRepositoryImpl(get(), get()) }
    single<PaymentSubscriptionRepository> { PaymentSubscriptionRepositoryImpl(get(), get(), get()) }
}

internal val paymentCoreModule = module {
    single<PaymentApi> {
        // Builds the Retrofit service through the authenticated network feature against
        // ApiType.PREMIER_MAIN.
        get<AuthNetworkFeature>().createAuthApi(ApiType.PREMIER_MAIN, PaymentApi::class)
    }
}
