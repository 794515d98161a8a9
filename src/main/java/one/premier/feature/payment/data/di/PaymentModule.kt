package one.premier.feature.payment.data.di

import one.premier.feature.payment.data.PaymentRepositoryImpl
import one.premier.feature.payment.data.network.PaymentApi
import one.premier.feature.payment.data.network.mapper.PaymentDtoMapper
import one.premier.feature.payment.impl.domain.repository.PaymentRepository

import org.koin.dsl.module

import retrofit2.Retrofit

val paymentDataModule = module {
    // The api and call handler are resolved by Koin, so their types must be registered in a
    // loaded module.
    single<PaymentRepository> { PaymentRepositoryImpl(get(), get(), get()) }
    factory { PaymentDtoMapper() }
}

internal val paymentCoreModule = module {
    // Needs a Retrofit registered in another module; resolution fails on first use otherwise.
    single<PaymentApi> {
        val retrofit = get<Retrofit>()
        retrofit.create(PaymentApi::class.java)
    }
}
