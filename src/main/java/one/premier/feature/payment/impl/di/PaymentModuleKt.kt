/*
 * Wires the payment feature into Koin. The private paymentModule holds the shared parts: the
 * storage and subscription features, a status PollingTimer, analytics, the handler registry and
 * PaymentViewModel. It reaches the graph only through paymentBillingModule or
 * paymentExtraCardModule, and each of those adds the PaymentKeyStrategy and Polling that the
 * shared parts resolve. paymentDomainModule supplies the interactors, the UI mapper and
 * PaymentFeature, so it has to be loaded as well for those get() calls to resolve.
 */
package one.premier.feature.payment.impl.di

import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.PaymentSubscriptionFeature
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.impl.PaymentFeatureImpl
import one.premier.feature.payment.impl.PaymentStorageFeatureImpl
import one.premier.feature.payment.impl.PaymentSubscriptionFeatureImpl
import one.premier.feature.payment.impl.domain.BillingKeyStrategy
import one.premier.feature.payment.impl.domain.ExtraCardKeyStrategy
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import one.premier.feature.payment.impl.domain.interactor.ExtraPaymentMethodInteractor
import one.premier.feature.payment.impl.domain.interactor.GetPaymentSubscriptionInteractor
import one.premier.feature.payment.impl.domain.interactor.PaymentInteractor
import one.premier.feature.payment.impl.domain.interactor.PaymentTypesInteractor
import one.premier.feature.payment.impl.domain.interactor.SavedCardsInteractor
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.domain.polling.bill.BillPolling
import one.premier.feature.payment.impl.domain.polling.extra.card.ExtraCardPolling
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer
import one.premier.feature.payment.impl.presentation.PaymentViewModel
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.analytics.ActionAnalytics
import one.premier.feature.payment.impl.presentation.analytics.ActionAnalyticsImpl
import one.premier.feature.payment.impl.presentation.mapper.PayMethodsMapperUI
import one.premier.feature.payment.impl.presentation.middleware.handler.ExistCardPaymentHandler
import one.premier.feature.payment.impl.presentation.middleware.handler.NewCardPaymentHandler
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentHandlerRegistry
import one.premier.feature.payment.impl.presentation.middleware.handler.SbpPaymentHandler
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The two payment features are single, so each container holds one shared instance of each.
 */
private val paymentModule: Module = module {
    single<PaymentStorageFeature> { PaymentStorageFeatureImpl(get()) }
    single<PaymentSubscriptionFeature> { PaymentSubscriptionFeatureImpl(get()) }
    // One timer per container, so every consumer asking for PollingTimer<PaymentStatusResult>
    // shares the same instance.
    single { PollingTimer<PaymentStatusResult>() }
    // Factory, so each injection point gets its own ActionAnalyticsImpl.
    factory<ActionAnalytics> { ActionAnalyticsImpl() }
    // Maps each Pay action subclass to its handler; the handlers are built once, when the registry
    // is first requested, and live as long as the registry.
    single {
        PaymentHandlerRegistry(
            mapOf(
                PaymentFeatureAction.Pay.NewCard::class to NewCardPaymentHandler(get(), get()),
                PaymentFeatureAction.Pay.PayWithSavedCard::class to ExistCardPaymentHandler(get(), get()),
                PaymentFeatureAction.Pay.Sbp::class to SbpPaymentHandler(get(), get(), get(), get(), get()),
            )
        )
    }
    // The second argument is taken from the parameters given when the view model is requested, or
    // null when none match; all other arguments are resolved from the graph.
    viewModel { params ->
        PaymentViewModel(
            get(), params.getOrNull(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}

val paymentBillingModule: Module = module {
    includes(paymentModule)
    factory<PaymentKeyStrategy> { BillingKeyStrategy(get()) }
    // When the container closes, stopPolling runs so an active poll does not outlive it; the
    // callback receives a nullable instance, hence the safe call.
    single<Polling> { BillPolling(get(), get(), get(), get(), get()) } onClose { it?.stopPolling() }
}

val paymentExtraCardModule: Module = module {
    includes(paymentModule)
    factory<PaymentKeyStrategy> { ExtraCardKeyStrategy(get()) }
    single<Polling> { ExtraCardPolling(get(), get(), get(), get(), get()) } onClose { it?.stopPolling() }
}
val paymentDomainModule: Module = module {
    factory { PayMethodsMapperUI() }
    factory { ExtraPaymentMethodInteractor(get(), get()) }
    factory { PaymentInteractor(get(), get(), get()) }
    factory { PaymentTypesInteractor(get()) }
    factory { SavedCardsInteractor(get()) }
    factory { GetPaymentSubscriptionInteractor(get()) }
    // As a single, the feature and the factory-built interactors it captures live for the whole
    // container.
    single<PaymentFeature> { PaymentFeatureImpl(get(), get(), get(), get()) }
}
