/*
 * Supplies the bodies of many small functions through one callable class: each instance holds a
 * fixed kind, and invoke casts its two untyped arguments to what that kind expects before building
 * the result. Kinds 0 to 2 serve Compose: reading the IME window insets inside a replace group,
 * saving a modal bottom sheet's current value, and building an animated content transition. Every
 * other kind has the Koin definition shape: it takes a Scope and a ParametersHolder, builds one
 * onboarding object, and pulls its collaborators from that scope with get. Several results are
 * themselves looked up by other kinds, such as OnboardingCentrifugoListener, which kinds 14 and 17
 * fetch from the scope.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.features.feed.businesslayer.providers.RecommendationResourceProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import one.premier.core.config.ConfigFeature
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.core.websocket.api.WebSocketFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.onboardings.api.domain.OnboardingConfigManager
import one.premier.features.onboardings.api.domain.usecases.GetOnboardingSubscriptionTokenUseCase
import one.premier.features.onboardings.api.domain.usecases.GetPopupConfigByTriggerUseCase
import one.premier.features.onboardings.api.presentation.external.AppStoreLinkProvider
import one.premier.features.onboardings.api.presentation.external.InstalledAppChecker
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalytics
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsType
import one.premier.features.onboardings.impl.data.OnboardingsProviderImpl
import one.premier.features.onboardings.impl.data.network.OnboardingsApi
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsConfigDtoMapper
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsCountDtoMapper
import one.premier.features.onboardings.impl.domain.DelayedPopupDelegate
import one.premier.features.onboardings.impl.domain.OnboardingActionDelegateImpl
import one.premier.features.onboardings.impl.domain.OnboardingCentrifugoListener
import one.premier.features.onboardings.impl.domain.OnboardingConfigManagerImpl
import one.premier.features.onboardings.impl.domain.OnboardingConfigsDelegateImpl
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import one.premier.features.onboardings.impl.domain.ScreenCloseHandlerImpl
import one.premier.features.onboardings.impl.domain.ScreenOpenHandlerImpl
import one.premier.features.onboardings.impl.domain.centrifugo.GetCentrifugoBannerConfigsUseCaseImpl
import one.premier.features.onboardings.impl.domain.centrifugo.GetOnboardingSubscriptionTokenUseCaseImpl
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueue
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueImpl
import one.premier.features.onboardings.impl.domain.usecases.GetOnboardingByIdUseCaseImpl
import one.premier.features.onboardings.impl.domain.usecases.GetPopupConfigByTriggerUseCaseImpl
import one.premier.features.onboardings.impl.domain.usecases.GetScreenOnboardingsUseCase
import one.premier.features.onboardings.impl.domain.usecases.IGetOnboardingByIdUseCase
import one.premier.features.onboardings.impl.domain.usecases.TrackOnboardingEventUseCaseImpl
import one.premier.features.onboardings.impl.presentation.BrowserLinkHandler
import one.premier.features.onboardings.impl.presentation.DrawerWidthProviderImpl
import one.premier.features.onboardings.impl.presentation.OnboardingDeepLinkResolver
import one.premier.features.onboardings.impl.presentation.OnboardingsConfigControllerImpl
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.TrackOnboardingInteractDelegateImpl
import one.premier.features.onboardings.impl.presentation.external.AppStoreLinkProviderImpl
import one.premier.features.onboardings.impl.presentation.external.ExternalLinkResolverImpl
import one.premier.features.onboardings.impl.presentation.external.InstalledIntentCheckerImpl
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl
import one.premier.features.server.businesslayer.INetworkMetadata

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Merged lambda bodies: kind selects which one runs.
class OnboardingsKoinFactory(private val kind: Int) :
    (Any?, Any?) -> Any? {

    /**
     * The kind is fixed at construction, so one instance always runs the same branch. If an
     * argument has the wrong type for that branch, the first cast throws ClassCastException rather
     * than yielding null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
                // This is the body of a composable lambda: p1 is the active Composer, and p2 holds
                // the changed flags, which are only forwarded to the trace start event.
                val composer = p1 as Composer
                val changed = p2 as Int

                // The same integer key opens the replace group and labels the trace event.
                // endReplaceGroup below has to run after the read to keep the composer's groups
                // balanced.
                composer.startReplaceGroup(229244057)
                // Trace calls are made only while a trace is being recorded, and the same check
                // guards traceEventEnd so that start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        229244057,
                        changed,
                        -1,
                        "one.premier.feature.in_app_review.ui.impl.organism.MobileModalDialog.<anonymous> (MobileModalDialog.kt:65)"
                    )
                }
                // WindowInsets.ime is a composable getter, so it is read inside the group; the
                // insets object it returns is the lambda's result.
                val ime = WindowInsets.ime
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                ime
            }
        1 -> {
                // This has the save shape of a Compose Saver, a SaverScope receiver plus the
                // original value. Only the sheet's currentValue is returned as the saved form, so
                // the sheet's other state is not part of what is saved.
                val owner = p1 as SaverScope
                val modalBottomSheetState = p2 as ModalBottomSheetState

                modalBottomSheetState.currentValue
            }
        2 -> {
                val owner = p1 as AnimatedContentTransitionScope<*>
                val targetState = p2 as Int

                // A damping ratio of 1.0 gives a critically damped spring, so the incoming content
                // fades in without overshoot, and a stiffness of 1600 makes it settle quickly. The
                // outgoing content shrinks to 70% of its size. The same transform is built
                // whatever the target state is.
                ContentTransform(
                    fadeIn(animationSpec = spring(dampingRatio = 1.0f, stiffness = 1600.0f)),
                    scaleOut(targetScale = 0.7f)
                )
            }
        3 -> {
                // From this branch on, p1 is the Koin Scope doing the resolving and p2 carries the
                // call-time parameters.
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // Each invocation constructs a new checker with no collaborators; whether callers
                // share it depends on how this definition is registered.
                InstalledIntentCheckerImpl()
            }
        4 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // The InstalledAppChecker is resolved by interface with no qualifier or
                // parameters. If the scope has no definition for that type, Koin's get throws
                // instead of passing null.
                AppStoreLinkProviderImpl(
                    owner.get<InstalledAppChecker>(InstalledAppChecker::class, null, null),
                )
            }
        5 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // Resolves seven collaborators, including OnboardingsApi and both DTO mappers,
                // which are the types kinds 13, 25 and 26 construct. Every lookup is unqualified,
                // so the scope must offer one unnamed definition for each type.
                OnboardingsProviderImpl(
                    owner.get<OnboardingsApi>(OnboardingsApi::class, null, null),
                    owner.get<INetworkMetadata>(INetworkMetadata::class, null, null),
                    owner.get<ConfigFeature>(ConfigFeature::class, null, null),
                    owner.get<DeviceInfoFeature>(DeviceInfoFeature::class, null, null),
                    owner.get<OnboardingsConfigDtoMapper>(OnboardingsConfigDtoMapper::class, null, null),
                    owner.get<OnboardingsCountDtoMapper>(OnboardingsCountDtoMapper::class, null, null),
                    owner.get<ApiCallHandler>(ApiCallHandler::class, null, null),
                )
            }
        6 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // Depends on the same two interfaces whose implementations kinds 3 and 4
                // construct, and both are looked up by type alone.
                ExternalLinkResolverImpl(
                    owner.get<AppStoreLinkProvider>(AppStoreLinkProvider::class, null, null),
                    owner.get<InstalledAppChecker>(InstalledAppChecker::class, null, null),
                )
            }
        7 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                BrowserLinkHandler()
            }
        8 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingConfigManagerImpl()
            }
        9 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                ScreenOpenHandlerImpl()
            }
        10 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                ScreenCloseHandlerImpl()
            }
        11 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingDeepLinkResolver()
            }
        12 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // The listener takes five collaborators, among them a Json instance, the config
                // DTO mapper and a CoroutineScope, all resolved by type with no qualifier.
                OnboardingCentrifugoListener(
                    owner.get<WebSocketFeature>(WebSocketFeature::class, null, null),
                    owner.get<GetOnboardingSubscriptionTokenUseCase>(GetOnboardingSubscriptionTokenUseCase::class, null, null),
                    owner.get<Json>(Json::class, null, null),
                    owner.get<OnboardingsConfigDtoMapper>(OnboardingsConfigDtoMapper::class, null, null),
                    owner.get<CoroutineScope>(CoroutineScope::class, null, null),
                )
            }
        13 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // OnboardingsApi is not constructed directly. The auth network feature creates it
                // for the PREMIER_MAIN API type from the interface class passed in.
                owner.get<AuthNetworkFeature>(AuthNetworkFeature::class, null, null).createAuthApi(
                    ApiType.PREMIER_MAIN,
                    OnboardingsApi::class,
                )
            }
        14 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // Wraps whatever OnboardingCentrifugoListener the scope hands out, the same lookup
                // that kind 17 makes.
                GetCentrifugoBannerConfigsUseCaseImpl(
                    owner.get<OnboardingCentrifugoListener>(OnboardingCentrifugoListener::class, null, null),
                )
            }
        15 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                DrawerWidthProviderImpl()
            }
        16 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingsObserverImpl()
            }
        17 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // Collaborators are fetched into locals first and then passed to the constructor
                // by position. The fetch order differs from the argument order: the popup config
                // use case is fetched second but passed seventh. When the constructor changes,
                // check the call below, not this list.
                val getOnboardingByIdUseCase = owner.get<IGetOnboardingByIdUseCase>(IGetOnboardingByIdUseCase::class, null, null)
                val popupConfigUseCase = owner.get<GetPopupConfigByTriggerUseCase>(GetPopupConfigByTriggerUseCase::class, null, null)
                val onboardingConfigManager = owner.get<OnboardingConfigManager>(OnboardingConfigManager::class, null, null)
                // This is the only qualified lookup in the class. It asks for the
                // OnboardingsAnalytics definition named by the POPUP type's tag, so a definition
                // must be registered under that exact name.
                val analyticsQualifier = named(OnboardingsAnalyticsType.POPUP.tag)
                val onboardingsAnalytics = owner.get<OnboardingsAnalytics>(OnboardingsAnalytics::class, analyticsQualifier, null)
                val popupQueue = owner.get<OnboardingPopupQueue>(OnboardingPopupQueue::class, null, null)
                // Built directly rather than taken from the scope, so every delegate created by
                // this branch gets its own DelayedPopupDelegate.
                val delayedPopupDelegate = DelayedPopupDelegate()
                val deepLinkManager = owner.get<DeepLinkManager>(DeepLinkManager::class, null, null)
                val centrifugoListener = owner.get<OnboardingCentrifugoListener>(OnboardingCentrifugoListener::class, null, null)
                val scope = owner.get<CoroutineScope>(CoroutineScope::class, null, null)
                val resourceProvider = owner.get<RecommendationResourceProvider>(RecommendationResourceProvider::class, null, null)

                OnboardingConfigsDelegateImpl(
                    getOnboardingByIdUseCase,
                    onboardingConfigManager,
                    onboardingsAnalytics,
                    popupQueue,
                    delayedPopupDelegate,
                    deepLinkManager,
                    popupConfigUseCase,
                    resourceProvider,
                    centrifugoListener,
                    scope,
                )
            }
        18 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingsConfigControllerImpl()
            }
        19 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingTooltipViewDelegateImpl()
            }
        20 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingActionDelegateImpl()
            }
        21 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingPopupQueueImpl()
            }
        22 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                GetOnboardingByIdUseCaseImpl()
            }
        23 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                // Both this use case and kind 28 take OnboardingsProvider by interface, so each
                // depends on one unqualified provider definition in the scope.
                GetOnboardingSubscriptionTokenUseCaseImpl(
                    owner.get<OnboardingsProvider>(OnboardingsProvider::class, null, null),
                )
            }
        24 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                GetScreenOnboardingsUseCase()
            }
        25 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingsConfigDtoMapper()
            }
        26 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                OnboardingsCountDtoMapper()
            }
        27 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                TrackOnboardingEventUseCaseImpl()
            }
        28 -> {
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                GetPopupConfigByTriggerUseCaseImpl(
                    owner.get<OnboardingsProvider>(OnboardingsProvider::class, null, null),
                )
            }
        else -> {
                // Reached for every kind not matched above, including negative values and values
                // past 28, so an out-of-range kind still builds this delegate rather than
                // throwing.
                val owner = p1 as Scope
                val parametersHolder = p2 as ParametersHolder

                TrackOnboardingInteractDelegateImpl()
            }
    }
}
