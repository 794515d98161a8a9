/*
 * Declares the Koin definitions for the handheld subscriptions screen as two root entries plus one
 * block keyed by the feature's type. Inside that block, factory entries build a new store or
 * converter on every lookup through small factory classes whose Any result is cast back. Scoped
 * entries live once per open scope: the coroutine scope, the onboarding controller and
 * SubscriptionMobileController. The view model pulls the controller and two converters, which in
 * turn pull the tariff, billing period and markdown converters, so the order of creation follows
 * these dependencies rather than the order of declaration.
 */
package one.premier.ui.subscriptions.handheld.impl.di

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import one.premier.base.flux.AbstractStore
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.shared.common.converters.BillingPeriodToTextConverter
import one.premier.shared.common.converters.MarkdownToHtmlConverter
import one.premier.shared.scope.scopedFeature
import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.subscriptions.handheld.SubscriptionsHandheldUiFeature
import one.premier.ui.subscriptions.handheld.impl.SubscriptionsHandheldUiFeatureImpl
import one.premier.ui.subscriptions.handheld.impl.domain.converter.LongOfferTariffToGraceCustomBillingParamsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.LongOfferTariffToProductTypeConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.ProductTariffV2ToCustomBillingParamsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionProductToSubscriptionDescriptionDomainConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToCancelableTariffsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToSubscriptionProductsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToSubscriptionTabsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToTariffsByIdConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToUserTariffDomainItemsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreEventToSubscriptionsEventConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.converter.TariffDomainItemToTariffUiConverter
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The screen is resolved from the root scope; everything it uses lives in the
 * SubscriptionsHandheldUiFeature scope that its RootView opens: the linked showcases feature, a
 * coroutine scope closed with it, the store, the converters, one controller and the view model.
 * The tariff change warning dialog shares TariffChangeViewModel with the screen through the
 * activity, so that view model is a root definition.
 */
public fun subscriptionsHandheldUiFeatureModule(): Module = module {
    // Each lookup creates a new SubscriptionsHandheldUiFeatureImpl rather than reusing one.
    factory<SubscriptionsHandheldUiFeature> { SubscriptionsHandheldUiFeatureImpl() }
    viewModel<TariffChangeViewModel> { TariffChangeViewModelFactory()(this, it) }

    // These definitions resolve only from a scope opened with this type qualifier. Closing that
    // scope drops its scoped instances and runs their onClose callbacks.
    scope(TypeQualifier(SubscriptionsHandheldUiFeature::class)) {
        scopedFeature<ShowcasesFeature>()
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings. When the
        // feature scope closes, onClose cancels this scope along with every coroutine launched in
        // it.
        scoped<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) } onClose { it?.cancel() }
        // The root controller is shared; it runs its onboarding requests in this scope's coroutines.
        scoped<OnboardingsConfigController> {
            // The property is set on whatever instance the root scope returns. Each feature scope
            // that resolves this definition therefore reassigns it to its own CoroutineScope.
            getKoin().scopeRegistry.rootScope.get<OnboardingsConfigController>()
                .apply { onboardingsConfigControllerScope = get<CoroutineScope>() }
        }
        // Every lookup builds a new store, and bind lets requests for AbstractStore resolve here
        // too. The cast of the factory's Any result throws at resolution if the factory returns
        // another type.
        factory<SubscriptionsMobileStore> { SubscriptionsMobileStoreFactory()(this, it) as SubscriptionsMobileStore } bind AbstractStore::class
        // Converters are factory entries, so each get creates an unshared instance. State held in
        // one converter is not seen by other consumers.
        factory<MarkdownToHtmlConverter> { MarkdownToHtmlConverterFactory()(this, it) as MarkdownToHtmlConverter }
        factory<SubscriptionsToSubscriptionProductsConverter> { SubscriptionsToSubscriptionProductsConverterFactory()(this, it) as SubscriptionsToSubscriptionProductsConverter }
        factory<SubscriptionsToUserTariffDomainItemsConverter> { SubscriptionsToUserTariffDomainItemsConverterFactory()(this, it) as SubscriptionsToUserTariffDomainItemsConverter }
        factory<SubscriptionsToSubscriptionTabsConverter> { SubscriptionsToSubscriptionTabsConverterFactory()(this, it) as SubscriptionsToSubscriptionTabsConverter }
        factory<ProductTariffV2ToCustomBillingParamsConverter> { ProductTariffV2ToCustomBillingParamsConverterFactory()(this, it) as ProductTariffV2ToCustomBillingParamsConverter }
        factory<LongOfferTariffToGraceCustomBillingParamsConverter> { LongOfferTariffToGraceCustomBillingParamsConverterFactory()(this, it) as LongOfferTariffToGraceCustomBillingParamsConverter }
        factory<SubscriptionsToTariffsByIdConverter> { SubscriptionsToTariffsByIdConverterFactory()(this, it) as SubscriptionsToTariffsByIdConverter }
        factory<SubscriptionsToCancelableTariffsConverter> { SubscriptionsToCancelableTariffsConverterFactory()(this, it) as SubscriptionsToCancelableTariffsConverter }
        factory<LongOfferTariffToProductTypeConverter> { LongOfferTariffToProductTypeConverterFactory()(this, it) as LongOfferTariffToProductTypeConverter }
        factory<SubscriptionProductToSubscriptionDescriptionDomainConverter> { SubscriptionProductToSubscriptionDescriptionDomainConverterFactory()(this, it) as SubscriptionProductToSubscriptionDescriptionDomainConverter }
        // One controller per screen scope, shared by the view model and the flux lambdas
        scoped<SubscriptionMobileController> {
            // Arguments are positional, and each get() is typed by its constructor parameter, so
            // their order must follow the constructor. The third argument is null when the scope
            // has no SubscriptionsHandheldUiScopeParams source. The IErrorHandler is the one
            // registered under the named qualifier, not the unqualified one.
            SubscriptionMobileController(
                get(), get(), getSource<SubscriptionsHandheldUiScopeParams>()?.deepLinkSubscriptionsType, get(), get(),
                get<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG")), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        // This entry is declared after the converters that need it. That works because Koin
        // resolves a definition when get is called, not in declaration order.
        factory<BillingPeriodToTextConverter> { BillingPeriodToTextConverterFactory()(this, it) as BillingPeriodToTextConverter }
        factory<TariffDomainItemToTariffUiConverter> { TariffDomainItemToTariffUiConverterFactory()(this, it) as TariffDomainItemToTariffUiConverter }
        // Built from a TariffDomainItemToTariffUiConverter and a MarkdownToHtmlConverter resolved
        // in this scope, both new per build.
        factory<SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter> { SubscriptionsMobileStoreStateToSubscriptionsViewStateConverterFactory()(this, it) as SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter }
        factory<SubscriptionsMobileStoreEventToSubscriptionsEventConverter> { SubscriptionsMobileStoreEventToSubscriptionsEventConverterFactory()(this, it) as SubscriptionsMobileStoreEventToSubscriptionsEventConverter }
        // The view model gets the scoped SubscriptionMobileController, the same instance that
        // other consumers in this scope get, plus new state and event converters.
        viewModel<SubscriptionsViewModel> { SubscriptionsViewModelFactory()(this, it) }
    }
}
