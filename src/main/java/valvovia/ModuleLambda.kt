/*
 * Acts as one Function1 whose behavior is fixed by the caseId given at construction: invoke casts
 * its argument to the type the selected case expects and returns a value of that case's own type.
 * Most cases receive a Koin Module and fill it with bean definitions in the root scope. Each
 * definition is wired to a construction lambda taken from another dispatcher class, chosen by a
 * number. Every Singleton entry is also queued for eager creation when the module asks for it,
 * while Factory entries never are. The other cases are small callbacks: coroutine-context element
 * filters, image MIME predicates, kotlinx.serialization descriptor, entry-formatting and Json
 * configuration blocks, a logger, a dialog dismissal and an observer broadcast. The class holds no
 * mutable state, so one instance can serve any number of invocations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.runtime.snapshots.i
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.layout.Placeable
import androidx.datastore.core.CorruptionException
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.businesslayer.YandexDeferredDeepLinkHandler
import gpm.tnt_premier.deeplink.presentationlayer.MapScreenParams
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import gpm.tnt_premier.features.downloads.impl.DownloadFeatureFactory
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import gpm.tnt_premier.features.downloads.impl.di.analyticsModule
import gpm.tnt_premier.features.downloads.impl.di.dataSourcesModule
import gpm.tnt_premier.features.downloads.impl.di.repositoriesModule
import gpm.tnt_premier.features.downloads.impl.di.sdkModule
import gpm.tnt_premier.features.downloads.impl.di.useCasesModule
import gpm.tnt_premier.features.downloads.impl.di.viewModelsModule
import gpm.tnt_premier.features.downloads.impl.domain.DownloadEventsListener
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadNetworkInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadRequirementsInteractor
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.impl.domain.utils.PremierDownloadContentMetadataBuilder
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.feed.businesslayer.mapper.CardfaceMapper
import gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.RecommendationResourceProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.UmaFeedProvider
import gpm.tnt_premier.objects.MimeType
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.getWebSocketUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import one.premier.database.AppDataBase
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.impl.domain.CidRepository
import one.premier.feature.device.info.impl.domain.DeviceIdInteractor
import one.premier.feature.device.info.impl.domain.DeviceIdRepository
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoInteractor
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoRepository
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassInteractor
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassRepository
import one.premier.feature.device.info.impl.domain.DevicePerformanceParamsRepository
import one.premier.feature.device.info.impl.domain.DeviceRootInteractor
import one.premier.feature.device.info.impl.domain.DeviceRootRepository
import one.premier.feature.device.info.impl.domain.DeviceTypeInteractor
import one.premier.feature.device.info.impl.domain.DeviceTypeRepository
import one.premier.feature.device.info.impl.domain.GetCidInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorRepository
import one.premier.feature.device.info.impl.domain.UserAgentInteractor
import one.premier.feature.feedback.email.FeedbackEmailFeature
import one.premier.feature.feedback.email.impl.data.FeedbackEmailIntentLauncher
import one.premier.feature.feedback.email.impl.domain.OpenFeedbackEmailDraftInteractor
import one.premier.feature.feedback.email.impl.domain.repository.AppForegroundStateRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackEmailSenderRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackErrorNotifierRepository
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.ui.api.InAppReviewDialogFeature
import one.premier.feature.in_app_review.ui.impl.analytics.InAppReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.StoreReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.TriggerTypeMapper
import one.premier.feature.in_app_review.ui.impl.logger
import one.premier.feature.in_app_review.ui.impl.sdk.ReviewComponent
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewFragment
import one.premier.features.graceperiod.businesslayser.managers.GraceManager
import one.premier.features.graceperiod.businesslayser.providers.GracePeriodProvider
import one.premier.features.graceperiod.businesslayser.storages.GracePeriodStorage
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import ru.ralveto.sdk.GidServiceLocator
import kotlin.coroutines.CoroutineContext

/** Merged Koin module declarations and other small lambdas, selected by [caseId]. */
class ModuleLambda(val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Returns Unit for the registration and side-effect cases, a nullable element for the context
     * filters, a Boolean for the MIME checks, a String for entry formatting, and the callee's
     * result in case 14, case 15 and the fallback. Every case except 16 begins by casting p1, so
     * an argument of the wrong type throws ClassCastException before any registration or side
     * effect happens; case 16 hands p1 to its observers as it is.
     */
    override operator fun invoke(p1: Any?): Any? {
        // caseId cannot change after construction, so a given instance always takes the same
        // branch. Any value without its own branch, including negative numbers, falls to the final
        // else and is treated as a Koin Scope.
        return when (caseId) {
            0 -> {
                val element = p1 as CoroutineContext.Element
                // Yields the element itself when it is a CoroutineDispatcher and null otherwise.
                // For example, a dispatcher element comes back unchanged while a Job element gives
                // null; an argument that is not a context element throws on the cast above.
                element as? CoroutineDispatcher
            }

            1 -> {
                val module = p1 as Module
                val definition = DefinitionDispatcher3(26)
                // AppDataBase is registered as Kind.Singleton in the root scope, with no qualifier
                // and no secondary types. Koin runs the stored DefinitionDispatcher3 lambda on
                // first resolution only and hands that same instance to every later request;
                // nothing is built at this line.
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppDataBase::class, null, definition, Kind.Singleton, emptyList()), module)
                // Only singletons get this check. When the module was declared with
                // createdAtStart, the factory is queued so Koin builds the instance while the
                // container starts rather than on first use; without the flag the database stays
                // lazy.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                Unit
            }

            2 -> {
                val module = p1 as Module
                val definition = DefinitionDispatcher3(27)
                // Kind.Factory means a new DeepLinkParser.Factory is built on every resolution and
                // nothing is queued for eager creation, unlike the singletons registered after it
                // in this module.
                val factory = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeepLinkParser.Factory::class, null, definition, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                val definition2 = DefinitionDispatcher3(28)
                // DeepLinkManager is a singleton, so all consumers share one instance.
                // Registrations are keyed by type and qualifier, so a second unqualified
                // DeepLinkManager definition would compete for this same key.
                val factory2 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeepLinkManager::class, null, definition2, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val definition3 = DefinitionDispatcher3(29)
                // MapScreenParams is again a factory, so each request produces a fresh object.
                val factory3 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, MapScreenParams::class, null, definition3, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory3)
                val definition4 = KoinDefinitions(0)
                // This lambda comes from KoinDefinitions rather than DefinitionDispatcher3, but
                // the class of the lambda does not change caching. Because the kind is Singleton,
                // the lambda runs once, on first resolution of the handler or at startup when the
                // module is eager.
                val factory4 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, YandexDeferredDeepLinkHandler::class, null, definition4, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                // The branch yields Unit, which matches a module declaration block; all of its
                // effect lies in the definitions added to module.
                Unit
            }

            3 -> {
                val module = p1 as Module
                Unit
            }

            4 -> {
                val module = p1 as Module
                // Seventeen device-info types are registered here, in this order. Each
                // ModuleDispatchFunction built with the number shown is stored as the definition
                // and is run by Koin only when that type is resolved, or at startup for eager
                // singletons.
                val definition = ModuleDispatchFunction(14)
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceInfoFeature::class, null, definition, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val definition2 = ModuleDispatchFunction(22)
                // Every interactor in this group is a factory, so each injection gets a new
                // interactor, except RuntimeFormFactorInteractor further down.
                val factory2 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCidInteractor::class, null, definition2, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                val definition3 = ModuleDispatchFunction(6)
                val factory3 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceIdInteractor::class, null, definition3, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory3)
                val definition4 = ModuleDispatchFunction(7)
                val factory4 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceTypeInteractor::class, null, definition4, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory4)
                val definition5 = ModuleDispatchFunction(8)
                val factory5 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceOtherInfoInteractor::class, null, definition5, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory5)
                val definition6 = ModuleDispatchFunction(9)
                val factory6 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceRootInteractor::class, null, definition6, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory6)
                val definition7 = ModuleDispatchFunction(10)
                val factory7 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DevicePerformanceClassInteractor::class, null, definition7, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory7)
                val definition8 = ModuleDispatchFunction(11)
                val factory8 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserAgentInteractor::class, null, definition8, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory8)
                val definition9 = ModuleDispatchFunction(12)
                // Unlike the other interactors in this group, RuntimeFormFactorInteractor is
                // registered as a singleton, so it keeps one instance and can be created at
                // startup.
                val factory9 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, RuntimeFormFactorInteractor::class, null, definition9, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                KoinDefinition(module, factory9)
                val definition10 = ModuleDispatchFunction(13)
                // All repositories in this group are singletons except DeviceOtherInfoRepository.
                // Any state a singleton repository holds is therefore shared by every
                // factory-built interactor that depends on it.
                val factory10 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceIdRepository::class, null, definition10, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory10)
                }
                KoinDefinition(module, factory10)
                val definition11 = ModuleDispatchFunction(15)
                val factory11 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceTypeRepository::class, null, definition11, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory11)
                }
                KoinDefinition(module, factory11)
                val definition12 = ModuleDispatchFunction(16)
                val factory12 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, RuntimeFormFactorRepository::class, null, definition12, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory12)
                }
                KoinDefinition(module, factory12)
                val definition13 = ModuleDispatchFunction(17)
                // DeviceOtherInfoRepository is a factory: unlike its neighbours, it is rebuilt on
                // every resolution and never queued for eager creation.
                val factory13 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceOtherInfoRepository::class, null, definition13, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory13)
                val definition14 = ModuleDispatchFunction(18)
                val factory14 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceRootRepository::class, null, definition14, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory14)
                }
                KoinDefinition(module, factory14)
                val definition15 = ModuleDispatchFunction(19)
                val factory15 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DevicePerformanceClassRepository::class, null, definition15, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory15)
                }
                KoinDefinition(module, factory15)
                val definition16 = ModuleDispatchFunction(20)
                val factory16 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DevicePerformanceParamsRepository::class, null, definition16, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory16)
                }
                KoinDefinition(module, factory16)
                val definition17 = ModuleDispatchFunction(21)
                val factory17 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, CidRepository::class, null, definition17, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory17)
                }
                KoinDefinition(module, factory17)
                // As in the other module branches, the value is Unit and the registrations are
                // side effects on module.
                Unit
            }

            5 -> {
                val module = p1 as Module
                // Both scopes share the type CoroutineScope, and the named qualifiers keep them
                // apart. Callers must ask with the matching name, since an unqualified request for
                // CoroutineScope matches neither definition.
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineScope::class, named("DOWNLOADS_MAIN_SCOPE"), KoinDefinitions(4), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                // This is the same type under a second name. Renaming either string means changing
                // every lookup that resolves it by that name.
                val factory2 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineScope::class, named("DOWNLOADS_BACKGROUND_SCOPE"), KoinDefinitions(5), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                Unit
            }

            6 -> {
                val module = p1 as Module
                // Three data-layer singletons are registered here. Each one is built by its
                // KoinDefinitions lambda when first requested, or at startup if the module is
                // created eagerly.
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadFolderProvider::class, null, KoinDefinitions(1), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val factory2 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadMetadataRepository::class, null, KoinDefinitions(2), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val factory3 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadsApiRepository::class, null, KoinDefinitions(3), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                Unit
            }

            7 -> {
                val module = p1 as Module
                // All seven download interactors are singletons, unlike the factory interactors of
                // the device-info group, so every consumer receives the same instance of each.
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadSettingsInteractor::class, null, KoinDefinitionDispatcher4(0), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val factory2 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadVideoQualityInteractor::class, null, KoinDefinitionDispatcher4(1), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val factory3 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadStorageInteractor::class, null, KoinDefinitionDispatcher4(2), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                val factory4 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadContentInteractor::class, null, KoinDefinitionDispatcher4(3), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                val factory5 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadMetadataInteractor::class, null, KoinDefinitionDispatcher4(4), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                val factory6 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadNetworkInteractor::class, null, KoinDefinitionDispatcher4(5), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6)
                val factory7 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadRequirementsInteractor::class, null, KoinDefinitionDispatcher4(6), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7)
                Unit
            }

            8 -> {
                val module = p1 as Module
                // The feature factory and the feature are both singletons. Koin resolves
                // dependencies inside construction lambdas at resolution time, so the order of
                // registration here does not decide which object is built first.
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadFeatureFactory::class, null, KoinDefinitionDispatcher4(7), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val factory2 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadFeature::class, null, KoinDefinitionDispatcher4(8), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val factory3 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadEventsListener::class, null, KoinDefinitionDispatcher4(9), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                val factory4 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadErrorHandler::class, null, KoinDefinitionDispatcher4(10), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                val factory5 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, PremierDownloadContentMetadataBuilder::class, null, KoinDefinitionDispatcher4(11), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                val factory6 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApplicationForegroundAwaiter::class, null, KoinDefinitionDispatcher4(12), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6)
                // includes attaches the six submodules, so loading this module also loads their
                // definitions. A type declared both here and in one of them would end up with two
                // definitions under one key.
                module.includes(dataSourcesModule, repositoriesModule, viewModelsModule, sdkModule, useCasesModule, analyticsModule)
                Unit
            }

            9 -> {
                val scope = p1 as Placeable.PlacementScope
                Unit
            }

            10 -> {
                val element = p1 as CoroutineContext.Element
                // This is narrower than case 0: only an ExecutorCoroutineDispatcher element passes
                // through. A dispatcher of any other kind, like any non-dispatcher element, yields
                // null.
                element as? ExecutorCoroutineDispatcher
            }

            11 -> {
                val builder = p1 as ExoPlayer.Builder
                Unit
            }

            12 -> {
                val module = p1 as Module
                // In the feed group, CardGroupProvider, FeedProvider and FeedManager are
                // singletons. CardfaceMapper, UmaFeedProvider and RecommendationResourceProvider
                // are factories rebuilt on each request.
                val definition = KoinDefinitionDispatcher4(25)
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, CardGroupProvider::class, null, definition, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val definition2 = KoinDefinitionDispatcher4(26)
                val factory2 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CardfaceMapper::class, null, definition2, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                val definition3 = KoinDefinitionDispatcher4(27)
                val factory3 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, FeedProvider::class, null, definition3, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                val definition4 = KoinDefinitionDispatcher4(28)
                val factory4 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, FeedManager::class, null, definition4, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                val definition5 = KoinDefinitionDispatcher4(29)
                val factory5 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UmaFeedProvider::class, null, definition5, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory5)
                // The last definition takes its lambda from ServiceDefinitionLambda instead of
                // KoinDefinitionDispatcher4. As elsewhere, the Kind passed to BeanDefinition, not
                // the lambda's class, decides whether the instance is cached.
                val definition6 = ServiceDefinitionLambda(0)
                val factory6 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecommendationResourceProvider::class, null, definition6, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory6)
                Unit
            }

            13 -> {
                val module = p1 as Module
                // Only FeedbackEmailFeature is a singleton here. The draft interactor and its four
                // collaborators are factories, so each resolution yields new instances of them.
                val definition = KoinDefinitions(6)
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, FeedbackEmailFeature::class, null, definition, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val definition2 = KoinDefinitions(7)
                val factory2 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, OpenFeedbackEmailDraftInteractor::class, null, definition2, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                val definition3 = KoinDefinitions(8)
                val factory3 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppForegroundStateRepository::class, null, definition3, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory3)
                val definition4 = KoinDefinitions(9)
                val factory4 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FeedbackEmailIntentLauncher::class, null, definition4, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory4)
                val definition5 = KoinDefinitions(10)
                val factory5 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FeedbackEmailSenderRepository::class, null, definition5, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory5)
                val definition6 = KoinDefinitions(11)
                val factory6 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FeedbackErrorNotifierRepository::class, null, definition6, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory6)
                Unit
            }

            14 -> {
                val ex = p1 as CorruptionException
                // Ignores the exception's contents and returns the serializer's default value.
                // This matches the DataStore corruption-handler shape, which takes a
                // CorruptionException and produces replacement data.
                SessionConfigsSerializer.defaultValue
            }

            // The argument must be a Map.Entry or the cast throws; the result is whatever
            // GidServiceLocator.a returns for that entry.
            15 -> GidServiceLocator.a(p1 as Map.Entry<*, *>)

            16 -> {
                // Notify every registered global write observer under the snapshot lock
                synchronized(lock) {
                    val observers = i
                    // The size is read once, before the loop. The observers are then invoked in
                    // list order, each with p1 as its argument, and the branch returns Unit.
                    val size = observers.size
                    var index = 0
                    // The calls run inside synchronized, so another thread that takes the same
                    // lock waits until every observer has returned; an observer that blocks also
                    // blocks those threads.
                    while (index < size) {
                        (observers[index] as Function1<Any?, Any?>).invoke(p1)
                        index++
                    }
                }
                Unit
            }

            17 -> {
                val module = p1 as Module
                val definition = KoinDefinitions(15)
                // GraceManager and GracePeriodProvider are factories, so each resolution gives a
                // new object. GracePeriodStorage is a singleton, created once and handed to every
                // request for it.
                val factory = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GraceManager::class, null, definition, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                val definition2 = KoinDefinitions(16)
                val factory2 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GracePeriodProvider::class, null, definition2, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                val definition3 = KoinDefinitions(17)
                val factory3 = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, GracePeriodStorage::class, null, definition3, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                Unit
            }

            // True only when the image's mimeType equals MIME_LOTTIE; any other value gives false.
            18 -> (p1 as ProfileConfigResponse.Result.Image).mimeType == MimeType.MIME_LOTTIE
            // This is the same equality test as the case above, against MIME_GIF.
            19 -> (p1 as ProfileConfigResponse.Result.Image).mimeType == MimeType.MIME_GIF
            20 -> {
                val image = p1 as ProfileConfigResponse.Result.Image
                // True when mimeType equals MIME_PNG or MIME_ANY. The second comparison runs only
                // when the first one is false.
                image.mimeType == MimeType.MIME_PNG || image.mimeType == MimeType.MIME_ANY
            }

            21 -> {
                val scope = p1 as Placeable.PlacementScope
                Unit
            }

            22 -> {
                val it = p1 as Throwable
                // Passes the throwable to the in-app review logger's error method and returns
                // Unit, so this callback records the failure without rethrowing it.
                logger.error(it)
                Unit
            }

            23 -> {
                val receiver = p1 as InAppReviewFragment
                // Dismisses the fragment given as the argument and returns Unit.
                receiver.dismiss()
                Unit
            }

            24 -> {
                val module = p1 as Module
                // InAppReviewDialogFeature is the only singleton in this group. The two analytics
                // classes, ReviewComponent and TriggerTypeMapper are factories, rebuilt whenever
                // they are requested.
                val definition = KoinDefinitions(18)
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, InAppReviewDialogFeature::class, null, definition, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val definition2 = KoinDefinitions(19)
                val factory2 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, InAppReviewAnalytics::class, null, definition2, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                val definition3 = KoinDefinitions(20)
                val factory3 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, StoreReviewAnalytics::class, null, definition3, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory3)
                val definition4 = KoinDefinitions(21)
                val factory4 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReviewComponent::class, null, definition4, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory4)
                val definition5 = KoinDefinitions(22)
                val factory5 = KoinFactoryRegistrar.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, TriggerTypeMapper::class, null, definition5, Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory5)
                Unit
            }

            25 -> {
                val module = p1 as Module
                val definition = KoinDefinitions(23)
                // This module holds just InAppReviewFeature, as a singleton that is created at
                // startup only when the module sets createdAtStart.
                val factory = KoinSingleRegistrar.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, InAppReviewFeature::class, null, definition, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                Unit
            }

            26 -> {
                val receiver = p1 as ClassSerialDescriptorBuilder
                // Adds five named elements to the descriptor in this order, so JsonPrimitive gets
                // index 0 and JsonArray index 4. Each descriptor is wrapped in defer, which delays
                // creating it until first use; this lets descriptors that refer back to
                // JsonElement be built without recursing at initialization.
                receiver.element("JsonPrimitive", defer(JsonElementDefinitionBlock(2)))
                receiver.element("JsonNull", defer(JsonElementDefinitionBlock(3)))
                receiver.element("JsonLiteral", defer(JsonElementDefinitionBlock(4)))
                receiver.element("JsonObject", defer(JsonElementDefinitionBlock(5)))
                receiver.element("JsonArray", defer(JsonElementDefinitionBlock(6)))
                Unit
            }

            27 -> {
                // The key must be a String and the value a JsonElement, or the casts throw before
                // any text is produced.
                val it = p1 as Map.Entry<*, *>
                val key = it.key as String
                val value = it.value as JsonElement
                val builder = StringBuilder()
                // printQuoted writes the key in double quotes with JSON escaping, followed by a
                // colon and the value's string form with no space. For example, key a with a JSON
                // number value 1 gives "a":1.
                builder.printQuoted(key)
                builder.append(':').append(value).toString()
            }

            28 -> {
                val builder = p1 as JsonBuilder
                // With ignoreUnknownKeys, input properties that the target class does not declare
                // are skipped instead of making decoding throw.
                builder.ignoreUnknownKeys = true
                // With explicitNulls off, null property values are left out when encoding, and a
                // missing nullable property with no default decodes as null.
                builder.explicitNulls = false
                Unit
            }

            else -> {
                val scope = p1 as Scope
                // This fallback handles every caseId not matched above. The argument must be a
                // Koin Scope, and the result is whatever getWebSocketUrl returns for it.
                getWebSocketUrl(scope)
            }
        }
    }
}
