package one.premier.feature.payment.impl.di

import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.PaymentSubscriptionFeature
import one.premier.feature.payment.impl.PaymentFeatureImpl
import one.premier.feature.payment.impl.PaymentStorageFeatureImpl
import one.premier.feature.payment.impl.PaymentSubscriptionFeatureImpl
import one.premier.feature.payment.impl.domain.BillingKeyStrategy
import one.premier.feature.payment.impl.domain.ExtraCardKeyStrategy
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both bindings are single, so each container holds one shared instance.
 */
private val paymentModule: Module = module {
    single<PaymentStorageFeature> { PaymentStorageFeatureImpl(get()) }
    single<PaymentSubscriptionFeature> { PaymentSubscriptionFeatureImpl(get()) }
}

/**
 * Both this module and the next bind PaymentKeyStrategy; load only one so the key prefix is
 * unambiguous.
 */
val paymentBillingModule: Module = module {
    factory<PaymentKeyStrategy> { BillingKeyStrategy(get()) }
}

val paymentExtraCardModule: Module = module {
    factory<PaymentKeyStrategy> { ExtraCardKeyStrategy(get()) }
}
val paymentDomainModule: Module = module {
    // All four interactors are resolved by type and must be bound elsewhere in the container.
    single<PaymentFeature> { PaymentFeatureImpl(get(), get(), get(), get()) }
}
