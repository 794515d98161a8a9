/*
 * Registers the onboardings feature in Koin: the network API, data provider, domain delegates, use
 * cases, analytics, link handlers and screen handlers. A single definition yields one instance per
 * Koin container, created on first request and kept, while a factory builds a new instance on
 * every request. Each bare get() is resolved by the type of the constructor parameter at its
 * position, so changing a constructor's parameter types changes what gets injected. Named
 * qualifiers tell apart the two analytics instances and the two link handlers that share an
 * interface.
 */
package one.premier.features.onboardings.impl

import gpm.premier.component.presentationlayer.navigation.ScreenCloseHandler
import gpm.premier.component.presentationlayer.navigation.ScreenOpenHandler
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.features.onboardings.api.domain.OnboardingConfigManager
import one.premier.features.onboardings.api.domain.usecases.GetOnboardingSubscriptionTokenUseCase
import one.premier.features.onboardings.api.domain.usecases.GetPopupConfigByTriggerUseCase
import one.premier.features.onboardings.api.domain.usecases.ITrackOnboardingEventUseCase
import one.premier.features.onboardings.api.presentation.IDrawerWidthProvider
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.api.presentation.external.AppStoreLinkProvider
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver
import one.premier.features.onboardings.api.presentation.external.InstalledAppChecker
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalytics
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsImpl
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsType
import one.premier.features.onboardings.impl.analytics.tooltip.OnboardingTooltipAnalytics
import one.premier.features.onboardings.impl.analytics.tooltip.OnboardingTooltipAnalyticsImpl
import one.premier.features.onboardings.impl.data.OnboardingsProviderImpl
import one.premier.features.onboardings.impl.data.network.OnboardingsApi
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsConfigDtoMapper
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsCountDtoMapper
import one.premier.features.onboardings.impl.domain.OnboardingConfigManagerImpl
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import one.premier.features.onboardings.impl.domain.ScreenCloseHandlerImpl
import one.premier.features.onboardings.impl.domain.ScreenOpenHandlerImpl
import one.premier.features.onboardings.impl.domain.centrifugo.GetOnboardingSubscriptionTokenUseCaseImpl
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueue
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueImpl
import one.premier.features.onboardings.impl.domain.usecases.GetOnboardingByIdUseCaseImpl
import one.premier.features.onboardings.impl.domain.usecases.GetPopupConfigByTriggerUseCaseImpl
import one.premier.features.onboardings.impl.domain.usecases.GetScreenOnboardingsUseCase
import one.premier.features.onboardings.impl.domain.usecases.IGetOnboardingByIdUseCase
import one.premier.features.onboardings.impl.domain.usecases.TrackOnboardingEventUseCaseImpl
import one.premier.features.onboardings.impl.presentation.BrowserLinkHandler
import one.premier.features.onboardings.impl.presentation.DeepLinkHandlerImpl
import one.premier.features.onboardings.impl.presentation.DrawerWidthProviderImpl
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.OnboardingDeepLinkResolver
import one.premier.features.onboardings.impl.presentation.TrackOnboardingInteractDelegateImpl
import one.premier.features.onboardings.impl.presentation.external.AppStoreLinkProviderImpl
import one.premier.features.onboardings.impl.presentation.external.ExternalLinkResolverImpl
import one.premier.features.onboardings.impl.presentation.external.InstalledIntentCheckerImpl
import one.premier.features.onboardings.api.presentation.TrackOnboardingInteractDelegate
import one.premier.features.onboardings.api.domain.IOnboardingActionDelegate
import one.premier.features.onboardings.impl.domain.OnboardingActionDelegateImpl
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.domain.usecases.GetCentrifugoBannerConfigsUseCase
import one.premier.features.onboardings.impl.domain.OnboardingConfigsDelegateImpl
import one.premier.features.onboardings.impl.domain.DelayedPopupDelegate
import one.premier.features.onboardings.impl.domain.OnboardingCentrifugoListener
import one.premier.features.onboardings.impl.domain.centrifugo.GetCentrifugoBannerConfigsUseCaseImpl
import one.premier.features.onboardings.impl.presentation.OnboardingsConfigControllerImpl
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * getOnboardingsModule always returns this same instance. Every definition sits in the root scope;
 * the browser link handler is the OnboardingActionLinkHandler named "TAG_BROWSER_HANDLER".
 */
private val module = module {
    // Builds a new API object on each request through AuthNetworkFeature for ApiType.PREMIER_MAIN;
    // resolution fails at that moment if no loaded module provides AuthNetworkFeature.
    factory { get<AuthNetworkFeature>().createAuthApi(ApiType.PREMIER_MAIN, OnboardingsApi::class) }
    // Seven arguments, each matched to a provider constructor parameter by type; the one provider
    // is then shared by every consumer of OnboardingsProvider.
    single<OnboardingsProvider> { OnboardingsProviderImpl(get(), get(), get(), get(), get(), get(), get()) }
    single<IDrawerWidthProvider> { DrawerWidthProviderImpl() }
    // Factory, so each caller gets its own observer and none is shared.
    factory<IOnboardingsObserver> { OnboardingsObserverImpl() }
    // Single, so every consumer of IOnboardingConfigsDelegate uses the same delegate and its
    // dependencies.
    single<IOnboardingConfigsDelegate> {
        // The third argument must be fetched by the POPUP name, because both analytics definitions
        // are registered only under names and an unqualified lookup would not match them.
        // DelayedPopupDelegate is created inline, so exactly one exists, owned by this delegate
        // and not reachable from Koin.
        OnboardingConfigsDelegateImpl(get(), get(), get(named(OnboardingsAnalyticsType.POPUP.tag)), get(), DelayedPopupDelegate(), get(), get(), get(), get(), get())
    }
    // Factory: each request builds a fresh controller.
    factory<OnboardingsConfigController> { OnboardingsConfigControllerImpl() }
    // Factory: each request builds a fresh tooltip delegate.
    factory<OnboardingTooltipViewDelegate> { OnboardingTooltipViewDelegateImpl() }
    single<IOnboardingActionDelegate> { OnboardingActionDelegateImpl() }
    // One tooltip analytics instance for the whole container.
    single<OnboardingTooltipAnalytics> { OnboardingTooltipAnalyticsImpl() }
    // The tag string from OnboardingsAnalyticsType is the key callers must pass to named() to get
    // this popup instance.
    single<OnboardingsAnalytics>(named(OnboardingsAnalyticsType.POPUP.tag)) { OnboardingsAnalyticsImpl(OnboardingsAnalyticsType.POPUP) }
    // Separate single for banners, so popup and banner events go through different analytics
    // objects.
    single<OnboardingsAnalytics>(named(OnboardingsAnalyticsType.BANNER.tag)) { OnboardingsAnalyticsImpl(OnboardingsAnalyticsType.BANNER) }
    // Single, so every consumer of OnboardingPopupQueue sees the same queue.
    single<OnboardingPopupQueue> { OnboardingPopupQueueImpl() }
    factory<IGetOnboardingByIdUseCase> { GetOnboardingByIdUseCaseImpl() }
    // Its one dependency is resolved by the constructor parameter type.
    factory<GetOnboardingSubscriptionTokenUseCase> { GetOnboardingSubscriptionTokenUseCaseImpl(get()) }
    // Bound by concrete class, so callers request GetScreenOnboardingsUseCase itself.
    factory { GetScreenOnboardingsUseCase() }
    // Mappers are bound by concrete class and recreated on every request.
    factory { OnboardingsConfigDtoMapper() }
    factory { OnboardingsCountDtoMapper() }
    factory<ITrackOnboardingEventUseCase> { TrackOnboardingEventUseCaseImpl() }
    // Its one dependency is resolved by the constructor parameter type.
    factory<GetPopupConfigByTriggerUseCase> { GetPopupConfigByTriggerUseCaseImpl(get()) }
    factory<TrackOnboardingInteractDelegate> { TrackOnboardingInteractDelegateImpl() }
    // Unlike the browser handler, this one is a factory; the name string must match exactly at the
    // injection site or resolution fails.
    factory<OnboardingActionLinkHandler>(named("TAG_DEEPLINK_HANDLER")) { DeepLinkHandlerImpl() }
    single<InstalledAppChecker> { InstalledIntentCheckerImpl() }
    // Its one dependency is resolved by the constructor parameter type.
    single<AppStoreLinkProvider> { AppStoreLinkProviderImpl(get()) }
    // Both arguments are resolved by parameter type on first request, after which the resolver is
    // kept.
    single<ExternalLinkResolver> { ExternalLinkResolverImpl(get(), get()) }
    single<OnboardingActionLinkHandler>(named("TAG_BROWSER_HANDLER")) { BrowserLinkHandler() }
    // One config manager for the whole container.
    single<OnboardingConfigManager> { OnboardingConfigManagerImpl() }
    // Screen open and close handlers are factories, so each request gets a fresh one.
    factory<ScreenOpenHandler> { ScreenOpenHandlerImpl() }
    factory<ScreenCloseHandler> { ScreenCloseHandlerImpl() }
    // Bound by concrete class and rebuilt on each request.
    factory { OnboardingDeepLinkResolver() }
    // Created on first request with five type-resolved arguments, then kept for the container's
    // lifetime.
    single { OnboardingCentrifugoListener(get(), get(), get(), get(), get()) }
    // Its one dependency is resolved by the constructor parameter type.
    single<GetCentrifugoBannerConfigsUseCase> { GetCentrifugoBannerConfigsUseCaseImpl(get()) }
}

/**
 * Internal, so only code inside this Kotlin module can load the definitions.
 */
internal fun getOnboardingsModule(): Module = module
