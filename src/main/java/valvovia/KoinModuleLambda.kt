/*
 * Acts as one function object for many small lambdas, with caseIndex, fixed at construction,
 * choosing which body invoke runs. Most branches take a Koin Module and fill it. Each branch
 * builds a BeanDefinition in the root scope, indexes it as a single or a factory, and, for singles
 * only, queues it for eager creation when the module was declared createdAtStart. The builder for
 * each binding is handed in from holders such as AppModuleDefinitions, FeatureModuleDefinitions,
 * OnboardingsModuleDefinitions or RouterDefinitions, or from Koin's new constructor DSL. This file
 * therefore fixes each binding's type, qualifier and lifetime, while the holders decide how
 * instances are built. The remaining branches are small converters and predicates: scroll-state
 * constructors, a byte-to-hex formatter, a pair joiner, onboarding config type checks and plugin
 * accessors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.res.AssetManager

import androidx.compose.foundation.defaultOverscrollFactory
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.CompositionLocalAccessorScope

import com.google.gson.Gson
import com.welvenex.logout.businesslayer.usecases.LogoutUseCase

import gpm.premier.component.presentationlayer.navigation.ExcludedNavigationFragmentProvider
import gpm.premier.component.presentationlayer.navigation.ScreenCloseHandler
import gpm.premier.component.presentationlayer.navigation.ScreenOpenHandler
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.feature.analytics.events.content.banner.promo.PromoBannerAnalytics
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import gpm.tnt_premier.legacy.IAuthProvider
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import gpm.tnt_premier.server.datalayer.accessors.GpmUmaAuthApi
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi
import gpm.tnt_premier.server.datalayer.accessors.IRatingUmaApi
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.base.errors.mapper.ErrorActionMapper
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.impl.data.converter.ApiTypeToUrlConverter
import one.premier.core.network.impl.data.error.ApiErrorParser
import one.premier.core.network.impl.data.okhttp.OkHttpAuthClientHolder
import one.premier.core.network.impl.data.okhttp.OkHttpNonAuthClientHolder
import one.premier.core.network.impl.data.okhttp.authenticator.RefreshTokenAuthenticator
import one.premier.core.network.impl.data.okhttp.interceptor.ApiMockInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.ApiSignatureInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.AuthHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.CommonHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.DeviceHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.ErrorsInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.SafeNetworkInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.UnauthorizedMappingNetworkInterceptor
import one.premier.core.network.impl.domain.entity.ApiConfiguration
import one.premier.core.network.impl.domain.repository.AuthRetrofitRepository
import one.premier.core.network.impl.domain.repository.NonAuthRetrofitRepository
import one.premier.feature.logging.impl.domain.LoggerFactoryRepository
import one.premier.feature.logging.impl.domain.LoggingRepository
import one.premier.feature.network.info.NetworkInfoFeature
import one.premier.feature.network.info.impl.data.network.NetworkInfoApi
import one.premier.feature.network.info.impl.data.network.entity.NetworkInfoDto
import one.premier.feature.network.info.impl.domain.NetworkInfoInteractor
import one.premier.feature.network.info.impl.domain.NetworkInfoRepository
import one.premier.feature.network.info.impl.domain.entity.NetworkInfo
import one.premier.features.handheld.domain.managers.RestrictionManager
import one.premier.features.handheld.domain.repository.SettingsRepo
import one.premier.features.handheld.domain.repository.gpmUma.PlayRepo
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.features.notifications.datalayer.NotificationProvider
import one.premier.features.onboardings.api.domain.IOnboardingActionDelegate
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.onboardings.api.domain.OnboardingConfigManager
import one.premier.features.onboardings.api.domain.usecases.GetCentrifugoBannerConfigsUseCase
import one.premier.features.onboardings.api.domain.usecases.GetOnboardingSubscriptionTokenUseCase
import one.premier.features.onboardings.api.domain.usecases.GetPopupConfigByTriggerUseCase
import one.premier.features.onboardings.api.domain.usecases.ITrackOnboardingEventUseCase
import one.premier.features.onboardings.api.presentation.IDrawerWidthProvider
import one.premier.features.onboardings.api.presentation.MainActivityIntentProvider
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.TrackOnboardingInteractDelegate
import one.premier.features.onboardings.api.presentation.external.AppStoreLinkProvider
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver
import one.premier.features.onboardings.api.presentation.external.InstalledAppChecker
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalytics
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsType
import one.premier.features.onboardings.impl.analytics.tooltip.OnboardingTooltipAnalytics
import one.premier.features.onboardings.impl.data.network.OnboardingsApi
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsConfigDtoMapper
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsCountDtoMapper
import one.premier.features.onboardings.impl.domain.OnboardingCentrifugoListener
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueue
import one.premier.features.onboardings.impl.domain.usecases.GetScreenOnboardingsUseCase
import one.premier.features.onboardings.impl.domain.usecases.IGetOnboardingByIdUseCase
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.onboardings.impl.presentation.OnboardingDeepLinkResolver
import one.premier.features.onboardings.impl.presentation.popup.IOnboardingsDialogHandler
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.error.PagesErrorMessageMapper
import one.premier.features.pages.providers.FallbackProvider
import one.premier.features.pages.providers.IPagesProvider
import one.premier.features.pages.usecases.ChildPagesUseCase
import one.premier.features.pages.usecases.PagesUseCase
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.domain.PinCodeErrorMessageMapper
import one.premier.features.pincode.domain.PincodeChecker
import one.premier.handheld.datalayer.mappers.PlayAccessMapper
import one.premier.handheld.errors.HandheldErrorMessageMapper
import one.premier.handheld.presentationlayer.components.EnablePushNotificationComponent
import one.premier.handheld.presentationlayer.objects.ProfileMapper
import one.premier.logging.LoggingFeature

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

import retrofit2.Retrofit

import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin
import ru.renritec.player.merging.plugins.MergingPlayerPlugin

/**
 * caseIndex is read on every invoke call and never changes afterwards, so one instance always runs
 * the same branch. It is a JvmField, so Java-side callers read the raw field without a getter.
 * Values 0 to 28 have their own branches. Every other value, negative ones included, falls to the
 * else branch, so an unknown index is not rejected up front: it fails there with a
 * ClassCastException unless arg happens to be a media session plugin.
 */
class KoinModuleLambda(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Every branch starts by casting arg to the one type it expects, so a wrong argument type
     * throws ClassCastException before anything is registered or computed. Module branches return
     * Unit because only their effect on the module matters. Value branches return their result
     * boxed as Any?, for example a Boolean from the config checks or a String from the formatter.
     */
    override fun invoke(arg: Any?): Any? {
        // The when covers every index through its else branch, and every branch ends in a return
        // or a throwing cast, so control never reaches the end of invoke.
        when (caseIndex) {
            // Networking and API bindings for the app module: two TAG-qualified singles,
            // unqualified server accessor singles, one analytics factory, the onboarding dialog
            // handler, and a second binding for the profile accessor type at the end.
            0 -> {
                // All registrations below go into this same Module object, in source order. Source
                // order matters only where two registrations share a lookup key, as the last one
                // in this branch does.
                val module = arg as Module

                // Gson
                val gsonQualifier = named("TAG_GSON")
                // Koin keys a definition by class, qualifier and scope. A plain get<Gson>()
                // without named("TAG_GSON") therefore does not match this binding, and every
                // consumer of this Gson must pass the same tag.
                val gsonDef = AppModuleDefinitions(7)
                // indexSingle takes the definition plus the module and returns the instance
                // factory that the next steps use. rootScopeQualifier places the binding in the
                // root scope, so any global lookup can reach it. Kind.Singleton means the first
                // lookup builds the object and later lookups get that same object. emptyList()
                // declares no secondary types, so the binding answers only to Gson itself.
                val gsonFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, Gson::class, gsonQualifier, gsonDef, Kind.Singleton, emptyList()),
                    module
                )
                // _createdAtStart reflects how the module was declared. When it is true, the
                // single is queued among the module's eager instances, and Koin builds it while
                // starting instead of on first lookup. A failing builder then surfaces at startup
                // rather than deep inside a screen.
                if (module._createdAtStart) {
                    // Only singles pass through this check anywhere in this file. Factories are
                    // never queued, since each lookup builds a fresh instance and an early one
                    // would have no holder.
                    module.prepareForCreationAtStart(gsonFactory)
                }
                // Wraps module and factory in the handle that Koin's DSL returns for chaining
                // options. Nothing is chained on it here, so the binding keeps default options.
                KoinDefinition(module, gsonFactory)

                // OkHttpClient (auth)
                val okHttpQualifier = named("TAG_AUTH_CLIENT")
                // This client is reachable only with the TAG_AUTH_CLIENT qualifier. An untagged
                // get<OkHttpClient>() does not resolve to it, so callers that need it must name
                // the tag.
                val okHttpDef = AppModuleDefinitions(9)
                // Singleton lifetime keeps one OkHttpClient for the root scope. Its connection
                // pool and dispatcher, which OkHttp keeps per client, are therefore shared by
                // everyone resolving this tag.
                val okHttpFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OkHttpClient::class, okHttpQualifier, okHttpDef, Kind.Singleton, emptyList()),
                    module
                )
                // With an eager module this client is built during start. Every dependency its
                // builder looks up must then already be declared in a module loaded by that time,
                // not only by the time of the first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(okHttpFactory)
                }
                KoinDefinition(module, okHttpFactory)

                // Retrofit (auth)
                val retrofitQualifier = named("TAG_AUTH_CLIENT")
                // Retrofit reuses the TAG_AUTH_CLIENT tag given to the OkHttpClient above without
                // colliding, because the lookup key also carries the class.
                // get<OkHttpClient>(named("TAG_AUTH_CLIENT")) and
                // get<Retrofit>(named("TAG_AUTH_CLIENT")) reach two different definitions.
                val retrofitDef = AppModuleDefinitions(10)
                // One Retrofit instance is kept per root scope. Removing the qualifier here would
                // change its key, and lookups that name TAG_AUTH_CLIENT would no longer find it.
                val retrofitFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, Retrofit::class, retrofitQualifier, retrofitDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(retrofitFactory)
                }
                KoinDefinition(module, retrofitFactory)

                // GpmUmaAuthApi
                val authApiDef = AppModuleDefinitions(11)
                // Registered by interface class, so consumers resolve GpmUmaAuthApi itself. A
                // lookup for any concrete class behind it finds nothing, because no secondary
                // types are declared.
                val authApiFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, GpmUmaAuthApi::class, null, authApiDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authApiFactory)
                }
                KoinDefinition(module, authApiFactory)

                // IUmaOnlineAccessor
                val onlineAccessorDef = AppModuleDefinitions(12)
                // A single, so all holders of IUmaOnlineAccessor share one instance. State kept
                // inside it is visible to every one of them.
                val onlineAccessorFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IUmaOnlineAccessor::class, null, onlineAccessorDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(onlineAccessorFactory)
                }
                KoinDefinition(module, onlineAccessorFactory)

                // IUmaProfileOnlineAccessor
                val profileAccessorDef = AppModuleDefinitions(13)
                // This is the first of two IUmaProfileOnlineAccessor singles in this branch. Both
                // use the root scope, a null qualifier and the same class, so they produce one
                // identical lookup key.
                val profileAccessorFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IUmaProfileOnlineAccessor::class, null, profileAccessorDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(profileAccessorFactory)
                }
                KoinDefinition(module, profileAccessorFactory)

                // IConfigApi
                val configApiDef = AppModuleDefinitions(14)
                // The config API is a root-scope single like the accessors above, so it is built
                // at most once and, in an eager module, during start.
                val configApiFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IConfigApi::class, null, configApiDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(configApiFactory)
                }
                KoinDefinition(module, configApiFactory)

                // IRatingUmaApi
                val ratingApiDef = AppModuleDefinitions(15)
                // The rating API follows the same single, unqualified pattern. Adding a qualifier
                // later would require every consumer to pass it.
                val ratingApiFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IRatingUmaApi::class, null, ratingApiDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(ratingApiFactory)
                }
                KoinDefinition(module, ratingApiFactory)

                // PromoBannerAnalytics
                val promoDef = AppModuleDefinitions(16)
                // Registered as a factory, so every lookup builds a new PromoBannerAnalytics. That
                // is why no created-at-start check follows: Koin queues only singles for eager
                // creation.
                val promoFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PromoBannerAnalytics::class, null, promoDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, promoFactory)

                // IOnboardingsDialogHandler
                val dialogHandlerDef = AppModuleDefinitions(17)
                // A single, so every resolver in the root scope receives the same dialog handler
                // object. Anything it tracks about open dialogs is shared across them.
                val dialogHandlerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IOnboardingsDialogHandler::class, null, dialogHandlerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(dialogHandlerFactory)
                }
                KoinDefinition(module, dialogHandlerFactory)

                // IUmaProfileOnlineAccessor, registered a second time
                val profileAccessorOverrideDef = AppModuleDefinitions(8)
                val profileAccessorOverrideFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IUmaProfileOnlineAccessor::class, null, profileAccessorOverrideDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(profileAccessorOverrideFactory)
                }
                KoinDefinition(module, profileAccessorOverrideFactory)

                // Returning Unit matches the shape of a module declaration block. The caller
                // relies only on what was added to the module.
                return Unit
            }
            // Shared infrastructure bindings: a coroutine scope, error and profile mappers,
            // routers, push and restriction components, and Android asset and resource access. The
            // branch draws builders from both CommonModuleDefinitions and AppModuleDefinitions,
            // which is harmless because each builder is reached only through its own
            // BeanDefinition.
            1 -> {
                val module = arg as Module

                // CoroutineScope
                val coroutineScopeDef = CommonModuleDefinitions(24)
                // A single CoroutineScope is handed to every consumer. Cancelling it would stop
                // work for all of them, not only for the caller that cancelled.
                val coroutineScopeFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineScope::class, null, coroutineScopeDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(coroutineScopeFactory)
                }
                KoinDefinition(module, coroutineScopeFactory)

                // HandheldErrorMessageMapper
                val errorMapperDef = CommonModuleDefinitions(28)
                // Factory lifetime: each lookup gets a new HandheldErrorMessageMapper. No instance
                // is shared, and no eager creation applies.
                val errorMapperFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, HandheldErrorMessageMapper::class, null, errorMapperDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, errorMapperFactory)

                // List
                val listDef = CommonModuleDefinitions(29)
                // Koin keys by KClass and generic arguments are erased. This one factory therefore
                // answers get<List<String>>() and get<List<Int>>() alike with whatever its builder
                // returns. Any other unqualified List binding in the root scope would share this
                // key.
                val listFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, List::class, null, listDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, listFactory)

                // ErrorActionMapper
                val errorActionMapperDef = AppModuleDefinitions(0)
                // ErrorActionMapper is a factory built by AppModuleDefinitions(0). Consumers each
                // get their own mapper per lookup.
                val errorActionMapperFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ErrorActionMapper::class, null, errorActionMapperDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, errorActionMapperFactory)

                // EnablePushNotificationComponent
                val enablePushDef = AppModuleDefinitions(1)
                // EnablePushNotificationComponent is a single, so its state is shared app-wide.
                // When the module is eager it is created at start.
                val enablePushFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, EnablePushNotificationComponent::class, null, enablePushDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(enablePushFactory)
                }
                KoinDefinition(module, enablePushFactory)

                // ICustomTabsRouter
                val customTabsDef = AppModuleDefinitions(2)
                // The custom tabs router is a factory. Each screen that resolves it gets a
                // separate router object.
                val customTabsFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ICustomTabsRouter::class, null, customTabsDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, customTabsFactory)

                // PlayAccessMapper
                val playAccessDef = AppModuleDefinitions(3)
                // PlayAccessMapper and the ProfileMapper below are factories. Repeated lookups
                // never return the same mapper instance.
                val playAccessFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayAccessMapper::class, null, playAccessDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, playAccessFactory)

                // ProfileMapper
                val profileMapperDef = AppModuleDefinitions(4)
                val profileMapperFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileMapper::class, null, profileMapperDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, profileMapperFactory)

                // RestrictionManager
                val restrictionDef = AppModuleDefinitions(5)
                // RestrictionManager is a single. Whatever restrictions it holds are the same for
                // every consumer in the root scope.
                val restrictionFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, RestrictionManager::class, null, restrictionDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(restrictionFactory)
                }
                KoinDefinition(module, restrictionFactory)

                // ProfileRouter
                val profileRouterDef = AppModuleDefinitions(6)
                // ProfileRouter is registered as a factory, so a new router is built per lookup.
                val profileRouterFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileRouter::class, null, profileRouterDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, profileRouterFactory)

                // ExcludedNavigationFragmentProvider
                val excludedNavDef = CommonModuleDefinitions(25)
                // This provider comes from CommonModuleDefinitions(25), the first common builder
                // after the AppModuleDefinitions run above. A new provider is built on each
                // lookup.
                val excludedNavFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ExcludedNavigationFragmentProvider::class, null, excludedNavDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, excludedNavFactory)

                // AssetManager
                val assetManagerDef = CommonModuleDefinitions(26)
                // AssetManager is a single, so the builder runs once and its result is reused.
                // With an eager module, the Android objects it needs must be available when Koin
                // starts.
                val assetManagerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AssetManager::class, null, assetManagerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(assetManagerFactory)
                }
                KoinDefinition(module, assetManagerFactory)

                // ResourceManager
                val resourceManagerDef = CommonModuleDefinitions(27)
                // ResourceManager is likewise kept once. Consumers share the same instance, and
                // with it whatever resource context it was built with.
                val resourceManagerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ResourceManager::class, null, resourceManagerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(resourceManagerFactory)
                }
                KoinDefinition(module, resourceManagerFactory)

                return Unit
            }
            // Two repository singles built by LegacyModuleDefinitions.
            2 -> {
                val module = arg as Module

                // SettingsRepo
                val settingsRepoDef = LegacyModuleDefinitions(19)
                // SettingsRepo is kept once, so all readers and writers of settings work against
                // one repository object.
                val settingsRepoFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsRepo::class, null, settingsRepoDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(settingsRepoFactory)
                }
                KoinDefinition(module, settingsRepoFactory)

                // PlayRepo
                val playRepoDef = LegacyModuleDefinitions(20)
                // PlayRepo is also a single. Both repositories in this branch are created at start
                // when the module is eager.
                val playRepoFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayRepo::class, null, playRepoDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(playRepoFactory)
                }
                KoinDefinition(module, playRepoFactory)

                return Unit
            }
            // Binds only IAuthProvider, as a single.
            3 -> {
                val module = arg as Module

                // IAuthProvider
                val authProviderDef = LegacyModuleDefinitions(21)
                // One IAuthProvider serves the whole root scope. Swapping it to a factory would
                // give each consumer its own provider and stop any shared state between them.
                val authProviderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IAuthProvider::class, null, authProviderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authProviderFactory)
                }
                KoinDefinition(module, authProviderFactory)

                return Unit
            }
            // The builder indices here run 24, 17, 18. They only pick builders inside
            // LegacyModuleDefinitions, and registration order does not set resolution order,
            // because Koin resolves dependencies when an instance is built.
            4 -> {
                val module = arg as Module

                // IAgeConfirmInteractor
                val ageConfirmDef = LegacyModuleDefinitions(24)
                // IAgeConfirmInteractor is a single. An age confirmation it records is visible to
                // every holder.
                val ageConfirmFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IAgeConfirmInteractor::class, null, ageConfirmDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(ageConfirmFactory)
                }
                KoinDefinition(module, ageConfirmFactory)

                // IPlayInteractor
                val playInteractorDef = LegacyModuleDefinitions(17)
                // IPlayInteractor is a single as well, and it is queued for eager creation with
                // the other singles when the module requests it.
                val playInteractorFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IPlayInteractor::class, null, playInteractorDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(playInteractorFactory)
                }
                KoinDefinition(module, playInteractorFactory)

                // SettingsInteractor
                val settingsInteractorDef = LegacyModuleDefinitions(18)
                // SettingsInteractor is a factory, so each lookup builds a new interactor, whereas
                // the SettingsRepo from the legacy branch above is kept once.
                val settingsInteractorFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsInteractor::class, null, settingsInteractorDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, settingsInteractorFactory)

                return Unit
            }
            // Routing bindings that all revolve around one pre-built DownloadsAppScreenRouter.
            5 -> {
                val module = arg as Module
                // The router is constructed right now, while the module block runs, not when Koin
                // first resolves anything, and ScreenResultDispatcher.getInstance() is called at
                // this moment too. The same router object is then passed into all seven
                // RouterDefinitions below.
                val router = DownloadsAppScreenRouter(ScreenResultDispatcher.getInstance())

                // DownloadsAppScreenRouter
                val downloadsRouterDef = RouterDefinitions(router, 0)
                // DownloadsAppScreenRouter is registered as a single whose definition holds the
                // router built above, so this branch constructs no second router.
                val downloadsRouterFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadsAppScreenRouter::class, null, downloadsRouterDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(downloadsRouterFactory)
                }
                KoinDefinition(module, downloadsRouterFactory)

                // ScreenResultDispatcher
                val dispatcherDef = LegacyModuleDefinitions(22)
                // ScreenResultDispatcher is bound through a legacy builder of its own. The router
                // above took its dispatcher straight from getInstance() rather than from this
                // binding.
                val dispatcherFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ScreenResultDispatcher::class, null, dispatcherDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(dispatcherFactory)
                }
                KoinDefinition(module, dispatcherFactory)

                // BackRouter
                val backRouterDef = RouterDefinitions(router, 1)
                // BackRouter is a factory, so its builder runs again on every lookup. Each run
                // works from the one router object captured in its definition.
                val backRouterFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, BackRouter::class, null, backRouterDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, backRouterFactory)

                // PinCodeRouter
                val pinCodeRouterDef = RouterDefinitions(router, 2)
                // The six router definitions from here on each receive the same router with a
                // different second argument, so each stays a separate definition bound to its own
                // type.
                val pinCodeRouterFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PinCodeRouter::class, null, pinCodeRouterDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, pinCodeRouterFactory)

                // CustomScreenRouter
                val customScreenRouterDef = RouterDefinitions(router, 3)
                // CustomScreenRouter is a factory over the shared router, like BackRouter and
                // PinCodeRouter above.
                val customScreenRouterFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, CustomScreenRouter::class, null, customScreenRouterDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, customScreenRouterFactory)

                // AuthorizationScreenRouter
                val authScreenRouterDef = RouterDefinitions(router, 4)
                // AuthorizationScreenRouter is registered the same way, so resolving it never
                // builds a new DownloadsAppScreenRouter.
                val authScreenRouterFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthorizationScreenRouter::class, null, authScreenRouterDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, authScreenRouterFactory)

                // PurchaseSubscriptionRouter
                val purchaseSubscriptionDef = RouterDefinitions(router, 5)
                // PurchaseSubscriptionRouter is another factory over the shared router.
                val purchaseSubscriptionFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PurchaseSubscriptionRouter::class, null, purchaseSubscriptionDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, purchaseSubscriptionFactory)

                // InternalStorageSettingsRouter
                val storageSettingsDef = RouterDefinitions(router, 6)
                // InternalStorageSettingsRouter is the last of the seven definitions that share
                // the router built at the top of this branch.
                val storageSettingsFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, InternalStorageSettingsRouter::class, null, storageSettingsDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, storageSettingsFactory)

                return Unit
            }
            // Binds only MainActivityIntentProvider, as a single.
            6 -> {
                val module = arg as Module

                // MainActivityIntentProvider
                val intentProviderDef = LegacyModuleDefinitions(23)
                // The intent provider is kept once and may be created at start, so its builder
                // must not rely on anything that exists only after an activity has launched.
                val intentProviderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, MainActivityIntentProvider::class, null, intentProviderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(intentProviderFactory)
                }
                KoinDefinition(module, intentProviderFactory)

                return Unit
            }
            // Ignores its argument and returns Unit, serving as a no-op callback of this shape.
            7 -> return Unit
            // Builds a Compose grid scroll state from a two-number list.
            8 -> {
                // arg must be a list of at least two Numbers. Fewer elements throw
                // IndexOutOfBoundsException, and a non-number element throws ClassCastException.
                val args = arg as List<*>
                // The two values are the first visible item index and that item's scroll offset in
                // pixels. toInt() accepts any Number and truncates fractions, so [3L, 120.9] gives
                // index 3 and offset 120.
                return LazyGridState(
                    (args[0] as Number).toInt(),
                    (args[1] as Number).toInt()
                )
            }
            // Returns an empty read-only list whatever arg is.
            9 -> return emptyList<Any?>()
            // Returns -1 for any argument.
            10 -> return -1
            // Another no-op that returns Unit regardless of arg.
            11 -> return Unit
            // Builds a Compose list scroll state under the same input rules as the grid branch.
            12 -> {
                val args = arg as List<*>
                // Index and offset come from the first two list elements. For example, [0, 0]
                // starts the list at its top with no offset.
                return LazyListState(
                    (args[0] as Number).toInt(),
                    (args[1] as Number).toInt()
                )
            }
            // Logging bindings, all singles.
            13 -> {
                val module = arg as Module

                // LoggingRepository
                val loggingRepoDef = AppModuleDefinitions(22)
                // LoggingRepository is kept once, so all log writers share one repository.
                val loggingRepoFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, LoggingRepository::class, null, loggingRepoDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(loggingRepoFactory)
                }
                KoinDefinition(module, loggingRepoFactory)

                // LoggerFactoryRepository
                val loggerFactoryDef = AppModuleDefinitions(23)
                // LoggerFactoryRepository is a single too. It is built at start alongside the
                // other logging singles when the module is eager.
                val loggerFactoryFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, LoggerFactoryRepository::class, null, loggerFactoryDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(loggerFactoryFactory)
                }
                KoinDefinition(module, loggerFactoryFactory)

                // LoggingFeature
                val loggingFeatureDef = AppModuleDefinitions(24)
                // LoggingFeature is the third logging single. Each of the three comes from its own
                // AppModuleDefinitions index, 22 to 24.
                val loggingFeatureFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, LoggingFeature::class, null, loggingFeatureDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(loggingFeatureFactory)
                }
                KoinDefinition(module, loggingFeatureFactory)

                return Unit
            }
            // Binds only LogoutUseCase.
            14 -> {
                val module = arg as Module

                // LogoutUseCase
                val logoutUseCaseDef = AppModuleDefinitions(25)
                // LogoutUseCase is a factory: each logout request resolves a fresh use case, and
                // none is created at start.
                val logoutUseCaseFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, LogoutUseCase::class, null, logoutUseCaseDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, logoutUseCaseFactory)

                return Unit
            }
            // Formats one byte as hexadecimal text.
            15 -> {
                val args = arrayOfNulls<Any>(1)
                // The cast requires a boxed Byte. An Int, even 10, fails with ClassCastException,
                // because a boxed Integer is not a Byte.
                args[0] = arg as Byte
                // Under java.util.Formatter rules, %02X prints at least two uppercase hex digits
                // and treats a negative Byte as unsigned. So 10 gives 0A, 127 gives 7F and -1
                // gives FF.
                return StringFormatter.formatArgs(args, 1, "%02X", "format(...)")
            }
            16 -> {
                val plugin = arg as MergingPlayerPlugin
                // Uses the runtime class, so a subclass of MergingPlayerPlugin yields the
                // subclass's own simple name, not MergingPlayerPlugin.
                return plugin.javaClass.simpleName
            }
            // Network-info bindings: feature, interactor and repository as singles, the API as a
            // factory.
            17 -> {
                val module = arg as Module

                // NetworkInfoFeature
                val networkInfoFeatureDef = AppModuleDefinitions(26)
                // NetworkInfoFeature is a single, shared by all consumers and created at start in
                // an eager module.
                val networkInfoFeatureFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkInfoFeature::class, null, networkInfoFeatureDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(networkInfoFeatureFactory)
                }
                KoinDefinition(module, networkInfoFeatureFactory)

                // NetworkInfoInteractor
                val networkInfoInteractorDef = AppModuleDefinitions(27)
                // NetworkInfoInteractor is kept once per root scope.
                val networkInfoInteractorFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkInfoInteractor::class, null, networkInfoInteractorDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(networkInfoInteractorFactory)
                }
                KoinDefinition(module, networkInfoInteractorFactory)

                // NetworkInfoApi
                val networkInfoApiDef = AppModuleDefinitions(28)
                // NetworkInfoApi is the only factory in this group, so each lookup builds a new
                // API object while the other three are kept once.
                val networkInfoApiFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkInfoApi::class, null, networkInfoApiDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, networkInfoApiFactory)

                // NetworkInfoRepository
                val networkInfoRepoDef = AppModuleDefinitions(29)
                // NetworkInfoRepository is a single, so every interactor or feature that resolves
                // it gets the same repository.
                val networkInfoRepoFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkInfoRepository::class, null, networkInfoRepoDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(networkInfoRepoFactory)
                }
                KoinDefinition(module, networkInfoRepoFactory)

                return Unit
            }
            18 -> {
                val dto = arg as NetworkInfoDto
                // Keeps only clientIp from the DTO. Anything else the DTO carries is dropped in
                // the resulting NetworkInfo.
                return NetworkInfo(dto.clientIp)
            }
            // Core network bindings: feature entry points, API configuration and parsing, the two
            // client holders, logging, token refresh and the interceptors.
            19 -> {
                val module = arg as Module

                // NonAuthNetworkFeature
                val nonAuthFeatureDef = FeatureModuleDefinitions(2)
                // NonAuthNetworkFeature is a single from FeatureModuleDefinitions(2).
                val nonAuthFeatureFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NonAuthNetworkFeature::class, null, nonAuthFeatureDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(nonAuthFeatureFactory)
                }
                KoinDefinition(module, nonAuthFeatureFactory)

                // AuthNetworkFeature
                val authNetworkFeatureDef = FeatureModuleDefinitions(4)
                // AuthNetworkFeature is its authorised counterpart, also kept once.
                val authNetworkFeatureFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthNetworkFeature::class, null, authNetworkFeatureDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authNetworkFeatureFactory)
                }
                KoinDefinition(module, authNetworkFeatureFactory)

                // ApiCallHandler
                val apiCallHandlerDef = FeatureModuleDefinitions(5)
                // ApiCallHandler is a single, so all API calls that resolve it share one handler.
                val apiCallHandlerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiCallHandler::class, null, apiCallHandlerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(apiCallHandlerFactory)
                }
                KoinDefinition(module, apiCallHandlerFactory)

                // ApiConfiguration
                val apiConfigDef = FeatureModuleDefinitions(6)
                // ApiConfiguration is kept once, and every component that resolves it sees the
                // same configuration object.
                val apiConfigFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiConfiguration::class, null, apiConfigDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(apiConfigFactory)
                }
                KoinDefinition(module, apiConfigFactory)

                // ApiTypeToUrlConverter
                val apiUrlConverterDef: Definition<ApiTypeToUrlConverter> = { new(::ApiTypeToUrlConverter) }
                val apiUrlConverterFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiTypeToUrlConverter::class, null, apiUrlConverterDef, Kind.Factory, emptyList()),
                    module
                )
                // onOptions with null applies no options, so the binding keeps its defaults.
                KoinDefinition(module, apiUrlConverterFactory).onOptions(null)

                // ApiErrorParser
                val apiErrorParserDef = FeatureModuleDefinitions(7)
                // ApiErrorParser is a single, so error parsing shares one parser instance.
                val apiErrorParserFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiErrorParser::class, null, apiErrorParserDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(apiErrorParserFactory)
                }
                KoinDefinition(module, apiErrorParserFactory)

                // Json
                val jsonDef = FeatureModuleDefinitions(8)
                // One kotlinx Json instance is kept in the root scope. It answers any unqualified
                // get<Json>(), so a second, differently configured Json would need a qualifier.
                val jsonFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, Json::class, null, jsonDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(jsonFactory)
                }
                KoinDefinition(module, jsonFactory)

                // AuthRetrofitRepository
                val authRetrofitDef = FeatureModuleDefinitions(9)
                // AuthRetrofitRepository is a factory, so each lookup builds a new repository.
                val authRetrofitFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthRetrofitRepository::class, null, authRetrofitDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, authRetrofitFactory)

                // NonAuthRetrofitRepository
                val nonAuthRetrofitDef = FeatureModuleDefinitions(10)
                // NonAuthRetrofitRepository is also a factory.
                val nonAuthRetrofitFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NonAuthRetrofitRepository::class, null, nonAuthRetrofitDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, nonAuthRetrofitFactory)

                // OkHttpAuthClientHolder
                val okHttpAuthHolderDef = FeatureModuleDefinitions(0)
                // The holder for the authorised OkHttp client is a single, so one holder, and
                // whatever client it keeps, is shared.
                val okHttpAuthHolderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OkHttpAuthClientHolder::class, null, okHttpAuthHolderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(okHttpAuthHolderFactory)
                }
                KoinDefinition(module, okHttpAuthHolderFactory)

                // OkHttpNonAuthClientHolder
                val okHttpNonAuthHolderDef = FeatureModuleDefinitions(1)
                // The non-authorised holder is a separate single with its own key, so the two
                // holders never resolve to each other.
                val okHttpNonAuthHolderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OkHttpNonAuthClientHolder::class, null, okHttpNonAuthHolderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(okHttpNonAuthHolderFactory)
                }
                KoinDefinition(module, okHttpNonAuthHolderFactory)

                // HttpLoggingInterceptor
                val httpLoggingDef = FeatureModuleDefinitions(3)
                // HttpLoggingInterceptor is kept once and reused by everything that resolves it.
                val httpLoggingFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, HttpLoggingInterceptor::class, null, httpLoggingDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(httpLoggingFactory)
                }
                KoinDefinition(module, httpLoggingFactory)

                // RefreshTokenAuthenticator
                val refreshTokenDef: Definition<RefreshTokenAuthenticator> = { new(::RefreshTokenAuthenticator) }
                val refreshTokenFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, RefreshTokenAuthenticator::class, null, refreshTokenDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(refreshTokenFactory)
                }
                // Like the converter above, the options call passes null and changes nothing.
                KoinDefinition(module, refreshTokenFactory).onOptions(null)

                // UnauthorizedMappingNetworkInterceptor
                val unauthorizedMappingDef: Definition<UnauthorizedMappingNetworkInterceptor> = { new(::UnauthorizedMappingNetworkInterceptor) }
                // From here to the end of the branch, each interceptor is a factory built with
                // new(...). Every lookup creates a new instance and resolves its constructor
                // parameters again.
                val unauthorizedMappingFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, UnauthorizedMappingNetworkInterceptor::class, null, unauthorizedMappingDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, unauthorizedMappingFactory).onOptions(null)

                // ErrorsInterceptor
                val errorsInterceptorDef: Definition<ErrorsInterceptor> = { new(::ErrorsInterceptor) }
                // ErrorsInterceptor follows the same factory and constructor-DSL pattern.
                val errorsInterceptorFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ErrorsInterceptor::class, null, errorsInterceptorDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, errorsInterceptorFactory).onOptions(null)

                // SafeNetworkInterceptor
                val safeNetworkDef: Definition<SafeNetworkInterceptor> = { new(::SafeNetworkInterceptor) }
                // SafeNetworkInterceptor follows the same pattern.
                val safeNetworkFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SafeNetworkInterceptor::class, null, safeNetworkDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, safeNetworkFactory).onOptions(null)

                // AuthHeadersInterceptor
                val authHeadersDef: Definition<AuthHeadersInterceptor> = { new(::AuthHeadersInterceptor) }
                // AuthHeadersInterceptor follows the same pattern.
                val authHeadersFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthHeadersInterceptor::class, null, authHeadersDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, authHeadersFactory).onOptions(null)

                // DeviceHeadersInterceptor
                val deviceHeadersDef: Definition<DeviceHeadersInterceptor> = { new(::DeviceHeadersInterceptor) }
                // DeviceHeadersInterceptor follows the same pattern.
                val deviceHeadersFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceHeadersInterceptor::class, null, deviceHeadersDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, deviceHeadersFactory).onOptions(null)

                // ApiSignatureInterceptor
                val apiSignatureDef: Definition<ApiSignatureInterceptor> = { new(::ApiSignatureInterceptor) }
                // ApiSignatureInterceptor follows the same pattern.
                val apiSignatureFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiSignatureInterceptor::class, null, apiSignatureDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, apiSignatureFactory).onOptions(null)

                // CommonHeadersInterceptor
                val commonHeadersDef: Definition<CommonHeadersInterceptor> = { new(::CommonHeadersInterceptor) }
                // CommonHeadersInterceptor follows the same pattern.
                val commonHeadersFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, CommonHeadersInterceptor::class, null, commonHeadersDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, commonHeadersFactory).onOptions(null)

                // ApiMockInterceptor
                val apiMockDef: Definition<ApiMockInterceptor> = { new(::ApiMockInterceptor) }
                // ApiMockInterceptor is the last interceptor factory. None of these is created at
                // start, because factories are never queued.
                val apiMockFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiMockInterceptor::class, null, apiMockDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, apiMockFactory).onOptions(null)

                return Unit
            }
            20 -> {
                val action = arg as DeferredAction
                // Runs the action synchronously on the caller's thread. An exception it throws
                // propagates out of invoke.
                action.execute()
                return Unit
            }
            // Binds only NotificationProvider.
            21 -> {
                val module = arg as Module

                // NotificationProvider
                val notificationProviderDef = FeatureModuleDefinitions(11)
                // NotificationProvider is a single, so notification handling goes through one
                // shared provider.
                val notificationProviderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationProvider::class, null, notificationProviderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(notificationProviderFactory)
                }
                KoinDefinition(module, notificationProviderFactory)

                return Unit
            }
            22 -> {
                val config = arg as OnboardingPopupConfig
                // True only for configs whose type is exactly POPUP. A POPUP_TOOLTIP config gives
                // false here and true in the next branch, so the two checks together split plain
                // popups from tooltips.
                return config.type == OnboardingConfigType.POPUP
            }
            23 -> {
                val config = arg as OnboardingPopupConfig
                // True only for POPUP_TOOLTIP. Any other type, POPUP included, gives false.
                return config.type == OnboardingConfigType.POPUP_TOOLTIP
            }
            // Onboarding bindings: API and mappers, providers and observers, analytics per type,
            // link handling, popup queue and use cases.
            24 -> {
                val module = arg as Module

                // OnboardingsApi
                val onboardingsApiDef = OnboardingsModuleDefinitions(13)
                // OnboardingsApi is a factory, built anew per lookup.
                val onboardingsApiFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingsApi::class, null, onboardingsApiDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, onboardingsApiFactory)

                // OnboardingsProvider
                val onboardingsProviderDef = OnboardingsModuleDefinitions(5)
                // OnboardingsProvider is a single, so the onboarding data it holds is shared by
                // all consumers.
                val onboardingsProviderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingsProvider::class, null, onboardingsProviderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(onboardingsProviderFactory)
                }
                KoinDefinition(module, onboardingsProviderFactory)

                // IDrawerWidthProvider
                val drawerWidthProviderDef = OnboardingsModuleDefinitions(15)
                // The drawer width provider is kept once, so every reader sees the same provider.
                val drawerWidthProviderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IDrawerWidthProvider::class, null, drawerWidthProviderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(drawerWidthProviderFactory)
                }
                KoinDefinition(module, drawerWidthProviderFactory)

                // IOnboardingsObserver
                val onboardingsObserverDef = OnboardingsModuleDefinitions(16)
                // IOnboardingsObserver is a single, so all screens notify or watch the same
                // observer object.
                val onboardingsObserverFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IOnboardingsObserver::class, null, onboardingsObserverDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(onboardingsObserverFactory)
                }
                KoinDefinition(module, onboardingsObserverFactory)

                // IOnboardingConfigsDelegate
                val configsDelegateDef = OnboardingsModuleDefinitions(17)
                // The configs delegate is a single, and it shares its state across all consumers.
                val configsDelegateFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IOnboardingConfigsDelegate::class, null, configsDelegateDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(configsDelegateFactory)
                }
                KoinDefinition(module, configsDelegateFactory)

                // OnboardingsConfigController
                val configControllerDef = OnboardingsModuleDefinitions(18)
                // OnboardingsConfigController is a factory, so each lookup gets its own
                // controller.
                val configControllerFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingsConfigController::class, null, configControllerDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, configControllerFactory)

                // OnboardingTooltipViewDelegate
                val tooltipDelegateDef = OnboardingsModuleDefinitions(19)
                // The tooltip view delegate is a factory, so each lookup gets its own delegate
                // rather than a shared one.
                val tooltipDelegateFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingTooltipViewDelegate::class, null, tooltipDelegateDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, tooltipDelegateFactory)

                // IOnboardingActionDelegate
                val actionDelegateDef = OnboardingsModuleDefinitions(20)
                // IOnboardingActionDelegate is a single, shared app-wide.
                val actionDelegateFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IOnboardingActionDelegate::class, null, actionDelegateDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(actionDelegateFactory)
                }
                KoinDefinition(module, actionDelegateFactory)

                // OnboardingTooltipAnalytics
                val tooltipAnalyticsDef = FeatureModuleDefinitions(12)
                // This single comes from FeatureModuleDefinitions(12), not the onboarding holder
                // used by its neighbours.
                val tooltipAnalyticsFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingTooltipAnalytics::class, null, tooltipAnalyticsDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(tooltipAnalyticsFactory)
                }
                KoinDefinition(module, tooltipAnalyticsFactory)

                // OnboardingsAnalytics (for POPUP)
                val analyticsPopupQualifier = named(OnboardingsAnalyticsType.POPUP.tag)
                // OnboardingsAnalytics is bound twice, once per analytics type, under qualifiers
                // taken from each type's tag. The two bindings stay apart only while the POPUP and
                // BANNER tag values differ. Callers must pass named(type.tag) to pick one.
                val analyticsPopupDef = OnboardingsAnalyticsDefinition(OnboardingsAnalyticsType.POPUP, 6)
                // A single per qualifier: the POPUP analytics object is built once and reused for
                // every POPUP-tagged lookup.
                val analyticsPopupFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingsAnalytics::class, analyticsPopupQualifier, analyticsPopupDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(analyticsPopupFactory)
                }
                KoinDefinition(module, analyticsPopupFactory)

                // OnboardingsAnalytics (for BANNER)
                val analyticsBannerQualifier = named(OnboardingsAnalyticsType.BANNER.tag)
                // The BANNER definition differs from the POPUP one only in its type argument. Both
                // pass 6 as the second argument.
                val analyticsBannerDef = OnboardingsAnalyticsDefinition(OnboardingsAnalyticsType.BANNER, 6)
                val analyticsBannerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingsAnalytics::class, analyticsBannerQualifier, analyticsBannerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(analyticsBannerFactory)
                }
                KoinDefinition(module, analyticsBannerFactory)

                // OnboardingPopupQueue
                val popupQueueDef = OnboardingsModuleDefinitions(21)
                // The popup queue is a single, so every screen enqueues into one shared queue.
                val popupQueueFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingPopupQueue::class, null, popupQueueDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(popupQueueFactory)
                }
                KoinDefinition(module, popupQueueFactory)

                // IGetOnboardingByIdUseCase
                val getOnboardingByIdDef = OnboardingsModuleDefinitions(22)
                // The use cases from here to GetPopupConfigByTriggerUseCase are factories, so
                // every lookup builds a new use case.
                val getOnboardingByIdFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IGetOnboardingByIdUseCase::class, null, getOnboardingByIdDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, getOnboardingByIdFactory)

                // GetOnboardingSubscriptionTokenUseCase
                val getTokenDef = OnboardingsModuleDefinitions(23)
                // GetOnboardingSubscriptionTokenUseCase follows the same factory pattern.
                val getTokenFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, GetOnboardingSubscriptionTokenUseCase::class, null, getTokenDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, getTokenFactory)

                // GetScreenOnboardingsUseCase
                val screenOnboardingsDef = OnboardingsModuleDefinitions(24)
                val screenOnboardingsFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, GetScreenOnboardingsUseCase::class, null, screenOnboardingsDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, screenOnboardingsFactory)

                // OnboardingsConfigDtoMapper
                val configDtoMapperDef = OnboardingsModuleDefinitions(25)
                // OnboardingsConfigDtoMapper and the count mapper below are also factories.
                val configDtoMapperFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingsConfigDtoMapper::class, null, configDtoMapperDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, configDtoMapperFactory)

                // OnboardingsCountDtoMapper
                val countDtoMapperDef = OnboardingsModuleDefinitions(26)
                val countDtoMapperFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingsCountDtoMapper::class, null, countDtoMapperDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, countDtoMapperFactory)

                // ITrackOnboardingEventUseCase
                val trackEventDef = OnboardingsModuleDefinitions(27)
                // ITrackOnboardingEventUseCase is a factory as well.
                val trackEventFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ITrackOnboardingEventUseCase::class, null, trackEventDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, trackEventFactory)

                // GetPopupConfigByTriggerUseCase
                val popupConfigDef = OnboardingsModuleDefinitions(28)
                val popupConfigFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPopupConfigByTriggerUseCase::class, null, popupConfigDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, popupConfigFactory)

                // TrackOnboardingInteractDelegate
                val trackInteractDef = OnboardingsModuleDefinitions(29)
                // The interact delegate is a factory, unlike the action delegate single above, so
                // each lookup gets a new delegate.
                val trackInteractFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, TrackOnboardingInteractDelegate::class, null, trackInteractDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, trackInteractFactory)

                // OnboardingActionLinkHandler (deeplink handler)
                val internalLinkHandlerQualifier = named("TAG_DEEPLINK_HANDLER")
                // OnboardingActionLinkHandler is bound under two qualifiers. The
                // TAG_DEEPLINK_HANDLER one is a factory built per lookup, while the
                // TAG_BROWSER_HANDLER one further down is a single. An untagged
                // get<OnboardingActionLinkHandler>() matches neither.
                val internalLinkHandlerDef = DeepLinkHandlerDefinition(0)
                val internalLinkHandlerFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingActionLinkHandler::class, internalLinkHandlerQualifier, internalLinkHandlerDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, internalLinkHandlerFactory)

                // InstalledAppChecker
                val installedAppCheckerDef = OnboardingsModuleDefinitions(3)
                // InstalledAppChecker is a single, shared by every link resolution.
                val installedAppCheckerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, InstalledAppChecker::class, null, installedAppCheckerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(installedAppCheckerFactory)
                }
                KoinDefinition(module, installedAppCheckerFactory)

                // AppStoreLinkProvider
                val appStoreLinkDef = OnboardingsModuleDefinitions(4)
                // AppStoreLinkProvider is kept once as well.
                val appStoreLinkFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AppStoreLinkProvider::class, null, appStoreLinkDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(appStoreLinkFactory)
                }
                KoinDefinition(module, appStoreLinkFactory)

                // ExternalLinkResolver
                val externalLinkDef = OnboardingsModuleDefinitions(6)
                // ExternalLinkResolver is a single, so every consumer resolves links through one
                // resolver.
                val externalLinkFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ExternalLinkResolver::class, null, externalLinkDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(externalLinkFactory)
                }
                KoinDefinition(module, externalLinkFactory)

                // OnboardingActionLinkHandler (browser handler)
                val browserHandlerQualifier = named("TAG_BROWSER_HANDLER")
                // The browser handler is a single, so every lookup with this tag returns the same
                // handler, while the deeplink-tagged one is built afresh each time.
                val browserHandlerDef = OnboardingsModuleDefinitions(7)
                val browserHandlerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingActionLinkHandler::class, browserHandlerQualifier, browserHandlerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(browserHandlerFactory)
                }
                KoinDefinition(module, browserHandlerFactory)

                // OnboardingConfigManager
                val configManagerDef = OnboardingsModuleDefinitions(8)
                // OnboardingConfigManager is a single, so one manager holds configs for the whole
                // root scope.
                val configManagerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingConfigManager::class, null, configManagerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(configManagerFactory)
                }
                KoinDefinition(module, configManagerFactory)

                // ScreenOpenHandler
                val screenOpenHandlerDef = OnboardingsModuleDefinitions(9)
                // Screen open and close handlers are factories, so each lookup builds a new
                // handler.
                val screenOpenHandlerFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ScreenOpenHandler::class, null, screenOpenHandlerDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, screenOpenHandlerFactory)

                // ScreenCloseHandler
                val screenCloseHandlerDef = OnboardingsModuleDefinitions(10)
                val screenCloseHandlerFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ScreenCloseHandler::class, null, screenCloseHandlerDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, screenCloseHandlerFactory)

                // OnboardingDeepLinkResolver
                val deepLinkResolverDef = OnboardingsModuleDefinitions(11)
                // OnboardingDeepLinkResolver is a factory too.
                val deepLinkResolverFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingDeepLinkResolver::class, null, deepLinkResolverDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, deepLinkResolverFactory)

                // OnboardingCentrifugoListener
                val centrifugoListenerDef = OnboardingsModuleDefinitions(12)
                // OnboardingCentrifugoListener is a single. In an eager module it is created at
                // start, before any screen asks for it.
                val centrifugoListenerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingCentrifugoListener::class, null, centrifugoListenerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(centrifugoListenerFactory)
                }
                KoinDefinition(module, centrifugoListenerFactory)

                // GetCentrifugoBannerConfigsUseCase
                val bannerConfigsDef = OnboardingsModuleDefinitions(14)
                // GetCentrifugoBannerConfigsUseCase is a single, unlike the other onboarding use
                // cases, so all callers share one instance.
                val bannerConfigsFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCentrifugoBannerConfigsUseCase::class, null, bannerConfigsDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bannerConfigsFactory)
                }
                KoinDefinition(module, bannerConfigsFactory)

                return Unit
            }
            25 -> {
                val scope = arg as CompositionLocalAccessorScope
                // Returns the overscroll factory that Compose foundation provides for this
                // composition-local accessor scope. The Suppress annotation at the top of the file
                // covers this call too.
                return scope.defaultOverscrollFactory()
            }
            // Page bindings: a provider and two use cases as singles, then a requester, an error
            // mapper and a fallback provider as factories.
            26 -> {
                val module = arg as Module

                // IPagesProvider
                val pagesProviderDef = FeatureModuleDefinitions(13)
                // IPagesProvider is kept once, so all page consumers share one provider.
                val pagesProviderFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IPagesProvider::class, null, pagesProviderDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(pagesProviderFactory)
                }
                KoinDefinition(module, pagesProviderFactory)

                // ChildPagesUseCase
                val childPagesDef = FeatureModuleDefinitions(14)
                // ChildPagesUseCase is a single, in contrast with the factory use cases in the
                // onboarding branch.
                val childPagesFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ChildPagesUseCase::class, null, childPagesDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(childPagesFactory)
                }
                KoinDefinition(module, childPagesFactory)

                // PagesUseCase
                val pagesUseCaseDef = FeatureModuleDefinitions(15)
                // PagesUseCase is also kept once.
                val pagesUseCaseFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PagesUseCase::class, null, pagesUseCaseDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(pagesUseCaseFactory)
                }
                KoinDefinition(module, pagesUseCaseFactory)

                // IPagesRequester
                val pagesRequesterDef = FeatureModuleDefinitions(16)
                // IPagesRequester is a factory, so each lookup builds a new requester.
                val pagesRequesterFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IPagesRequester::class, null, pagesRequesterDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, pagesRequesterFactory)

                // PagesErrorMessageMapper
                val pagesErrorMapperDef = FeatureModuleDefinitions(17)
                // The pages error mapper is a factory.
                val pagesErrorMapperFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PagesErrorMessageMapper::class, null, pagesErrorMapperDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, pagesErrorMapperFactory)

                // FallbackProvider
                val fallbackProviderDef = FeatureModuleDefinitions(18)
                // FallbackProvider is a factory as well.
                val fallbackProviderFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, FallbackProvider::class, null, fallbackProviderDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, fallbackProviderFactory)

                return Unit
            }
            27 -> {
                val pairArg = arg as Pair<*, *>
                val first = pairArg.component1()
                val second = pairArg.component2()
                // Joins the two components with a semicolon using their string forms. Pair(1, "a")
                // gives "1;a", and a null component prints as null, so Pair(null, 2) gives
                // "null;2".
                return "$first;$second"
            }
            // Pincode bindings: access manager and checker as singles, the error mapper as a
            // factory.
            28 -> {
                val module = arg as Module

                // ContentAccessManager
                val accessManagerDef = FeatureModuleDefinitions(19)
                // ContentAccessManager is a single, so access decisions share one manager.
                val accessManagerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ContentAccessManager::class, null, accessManagerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(accessManagerFactory)
                }
                KoinDefinition(module, accessManagerFactory)

                // PincodeChecker
                val pincodeCheckerDef = FeatureModuleDefinitions(20)
                // PincodeChecker is kept once, so every check goes through the same checker
                // instance.
                val pincodeCheckerFactory = SingleDefinitionIndexer.indexSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PincodeChecker::class, null, pincodeCheckerDef, Kind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(pincodeCheckerFactory)
                }
                KoinDefinition(module, pincodeCheckerFactory)

                // PinCodeErrorMessageMapper
                val pincodeErrorMapperDef = FeatureModuleDefinitions(21)
                // PinCodeErrorMessageMapper is a factory, built fresh for each lookup.
                val pincodeErrorMapperFactory = FactoryDefinitionIndexer.indexFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PinCodeErrorMessageMapper::class, null, pincodeErrorMapperDef, Kind.Factory, emptyList()),
                    module
                )
                KoinDefinition(module, pincodeErrorMapperFactory)

                return Unit
            }
            else -> {
                // Reached for every caseIndex outside 0 to 28. It requires a
                // MediaSessionPlayerServicePlugin and returns that plugin's customCommandButtons
                // as they are.
                val plugin = arg as MediaSessionPlayerServicePlugin
                return plugin.customCommandButtons
            }
        }
    }
}
