package one.premier.feature.payment.data.di

import one.premier.feature.payment.data.network.PaymentApi
import one.premier.feature.payment.data.repository.PaymentRepositoryImpl
import one.premier.feature.payment.domain.repository.PaymentRepository

import org.koin.dsl.module

import retrofit2.Retrofit

val paymentDataModule = module {
    // Both constructor arguments are resolved by Koin, so their types must be registered in a
    // loaded module.
    single<PaymentRepository> { PaymentRepositoryImpl(get(), get()) }
}

internal val paymentCoreModule = module {
    // Needs a Retrofit registered in another module; resolution fails on first use otherwise.
    single<PaymentApi> {
        val retrofit = get<Retrofit>()
        retrofit.create(PaymentApi::class.java)
    }
}
