/*
 * Acts as one function object whose work is picked by caseIndex: a caller builds ModuleLambda2(n)
 * and invokes it with an untyped argument, which each branch casts to the type it expects. Several
 * branches register Koin definitions by hand. Each one builds a BeanDefinition, wraps it in an
 * instance factory, indexes it in the module and records scope qualifiers. Those branches chain to
 * other indices as option or close callbacks: 2 uses 3 and 4, 5 uses 6, and 7 uses 8 and 9. The
 * other branches are small mappers, constant predicates and callbacks that only cast. Apart from
 * caseIndex, no state is kept between calls. The suppression lets calls to Koin members that are
 * not public, such as indexPrimaryType and _createdAtStart, compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.SurfaceView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.JsonBuilder
import com.misavel.prevention.PreferencesSerializer
import one.premier.features.player.analytics.appmetrica.appMetricaAnalyticsModule
import one.premier.features.player.analytics.businessmetric.businessMetricModule
import one.premier.features.player.analytics.common.PlayerActionsAnalyticsHandler
import one.premier.features.player.analytics.common.PlayerLoadingEventsAnalyticsHandler
import one.premier.features.player.analytics.common.delegates.UiActionAnalyticsDelegate
import one.premier.features.player.analytics.common.delegates.UpdateActionAnalyticsDelegate
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.rutubeanalytics.redashAnalyticsModule
import one.premier.features.player.statanalytics.handheld.statAnalyticsModule
import one.premier.ui.about.handheld.AboutScreenHandheldUiFeature
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldFactoryOfDefault1
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldFactoryOfDefault2
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault1
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault2
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault3
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault4
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault5
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault6
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault7
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedFeatureDefault8
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldScopedOfDefault1
import one.premier.ui.about.handheld.impl.di.AboutScreenHandheldViewModelOfDefault1
import one.premier.ui.about.handheld.impl.domain.AboutAnalyticsInteractor
import one.premier.ui.about.handheld.impl.domain.AboutPageItemsInteractor
import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutPageItemsToAboutViewStateConverter
import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutViewModel
import one.premier.ui.about.screen.AboutScreenFeature
import one.premier.ui.about.screen.impl.AboutScreenFeatureImpl
import one.premier.ui.about.screen.impl.di.AboutScreenFeatureScopedOf1
import one.premier.ui.about.screen.impl.di.AboutScreenFeatureScopedOfDefault1
import one.premier.ui.about.screen.impl.di.AboutScreenFeatureScopedOfDefault2
import one.premier.ui.about.screen.impl.di.AboutScreenFeatureScopedOfDefault3
import one.premier.ui.about.screen.impl.di.AboutScreenFeatureScopedOfDefault4
import one.premier.ui.about.screen.impl.di.AboutScreenFeatureScopedOfDefault5
import one.premier.ui.about.screen.impl.di.AboutScreenFeatureScopedOfDefault6
import one.premier.ui.about.screen.impl.domain.AboutScreenDataToAboutScreenStateConverter
import one.premier.ui.about.screen.impl.domain.AboutScreenInteractor
import one.premier.ui.about.screen.impl.domain.CopyrightTextInteractor
import one.premier.ui.about.screen.impl.domain.IpAddressInteractor
import one.premier.ui.about.screen.impl.domain.LocaleTimeInteractor
import one.premier.ui.about.screen.impl.domain.LocaleTimeRepository
import one.premier.ui.about.user.info.AboutUserInfoFeature
import one.premier.ui.about.user.info.impl.AboutUserInfoFeatureImpl
import one.premier.ui.about.user.info.impl.di.AboutUserInfoFeatureScopedOf1
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.onClose
import org.koin.viewmodel.scope.viewModelScope
import ru.ralveto.sdk.datalayer.AccountStorageController
import ru.welsavia.channelone.tv1player.epg.model.Category
import ru.welsavia.channelone.tv1player.epg.model.Episode

/**
 * caseIndex is fixed at construction and selects one branch for every later call. Branches that
 * expect a non-null type throw ClassCastException or NullPointerException when given any other
 * value.
 */
class ModuleLambda2(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The opt-in covers case 25, because AnchoredDraggableState is marked with
     * ExperimentalFoundationApi.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(input: Any?): Any? {
        // Any index that is not 0 through 28 falls to the else branch, which accepts a SurfaceView
        // or null.
        when (caseIndex) {
            0 -> {
                input as JsonBuilder
                // Returns whatever PreferencesSerializer.configure gives back for the builder. No
                // other branch touches JSON.
                return PreferencesSerializer.configure(input)
            }
            1 -> {
                val pair = input as Pair<*, *>
                // Joins the two components with a semicolon using their string forms, so Pair(7,
                // "x") gives "7;x", and a null component becomes the text "null".
                return "${pair.first};${pair.second}"
            }
            2 -> {
                // Scope of AboutScreenFeature
                val module = input as Module
                // The scope is keyed by the AboutScreenFeature type, and every definition below is
                // tied to that key through dsl.scopeQualifier.
                val definition = TypeQualifier(AboutScreenFeature::class)
                val dsl = ScopeDSL(definition, module)
                // Each definition here takes the same three steps: a BeanDefinition with the scope
                // qualifier, no name qualifier, a creation lambda, Kind.Scoped and no secondary
                // types; then a ScopedInstanceFactory; then indexPrimaryType, which records the
                // factory in the module under its class.
                val featureImplDefinition = BeanDefinition(
                    dsl.scopeQualifier, AboutScreenFeatureImpl::class, null,
                    AboutScreenFeatureScopedOf1(), Kind.Scoped, emptyList()
                )
                val featureImplFactory = ScopedInstanceFactory(featureImplDefinition)
                dsl.module.indexPrimaryType(featureImplFactory)
                // Runs case 3 on the definition, which adds AboutScreenFeature as a secondary type
                // so that requests for the interface inside this scope can reach the
                // implementation.
                KoinDefinition(dsl.module, featureImplFactory).onOptions { ModuleLambda2(3)(this) }
                val interactorDefinition = BeanDefinition(
                    dsl.scopeQualifier, AboutScreenInteractor::class, null,
                    AboutScreenFeatureScopedOfDefault1(), Kind.Scoped, emptyList()
                )
                val interactorFactory = ScopedInstanceFactory(interactorDefinition)
                dsl.module.indexPrimaryType(interactorFactory)
                // No options are supplied, so the interactor stays bound under its own class only.
                KoinDefinition(dsl.module, interactorFactory).onOptions(null)
                val converterDefinition = BeanDefinition(
                    dsl.scopeQualifier, AboutScreenDataToAboutScreenStateConverter::class, null,
                    AboutScreenFeatureScopedOfDefault2(), Kind.Scoped, emptyList()
                )
                val converterFactory = ScopedInstanceFactory(converterDefinition)
                dsl.module.indexPrimaryType(converterFactory)
                KoinDefinition(dsl.module, converterFactory).onOptions(null)
                val localeTimeRepositoryDefinition = BeanDefinition(
                    dsl.scopeQualifier, LocaleTimeRepository::class, null,
                    AboutScreenFeatureScopedOfDefault3(), Kind.Scoped, emptyList()
                )
                val localeTimeRepositoryFactory = ScopedInstanceFactory(localeTimeRepositoryDefinition)
                dsl.module.indexPrimaryType(localeTimeRepositoryFactory)
                KoinDefinition(dsl.module, localeTimeRepositoryFactory).onOptions(null)
                val localeTimeInteractorDefinition = BeanDefinition(
                    dsl.scopeQualifier, LocaleTimeInteractor::class, null,
                    AboutScreenFeatureScopedOfDefault4(), Kind.Scoped, emptyList()
                )
                val localeTimeInteractorFactory = ScopedInstanceFactory(localeTimeInteractorDefinition)
                dsl.module.indexPrimaryType(localeTimeInteractorFactory)
                KoinDefinition(dsl.module, localeTimeInteractorFactory).onOptions(null)
                val ipAddressDefinition = BeanDefinition(
                    dsl.scopeQualifier, IpAddressInteractor::class, null,
                    AboutScreenFeatureScopedOfDefault5(), Kind.Scoped, emptyList()
                )
                val ipAddressFactory = ScopedInstanceFactory(ipAddressDefinition)
                dsl.module.indexPrimaryType(ipAddressFactory)
                KoinDefinition(dsl.module, ipAddressFactory).onOptions(null)
                val copyrightDefinition = BeanDefinition(
                    dsl.scopeQualifier, CopyrightTextInteractor::class, null,
                    AboutScreenFeatureScopedOfDefault6(), Kind.Scoped, emptyList()
                )
                val copyrightFactory = ScopedInstanceFactory(copyrightDefinition)
                dsl.module.indexPrimaryType(copyrightFactory)
                KoinDefinition(dsl.module, copyrightFactory).onOptions(null)
                // The scope gets its own CoroutineScope, built by DefinitionFactory(0) once per
                // scope instance, because the factory kind is Scoped.
                val coroutineScopeDefinition = BeanDefinition(
                    dsl.scopeQualifier, CoroutineScope::class, null,
                    DefinitionFactory(0), Kind.Scoped, emptyList()
                )
                val coroutineScopeFactory = ScopedInstanceFactory(coroutineScopeDefinition)
                dsl.module.indexPrimaryType(coroutineScopeFactory)
                // On scope close, case 4 cancels the CoroutineScope, so work launched in it stops
                // with the scope.
                KoinDefinition(dsl.module, coroutineScopeFactory).onClose { ModuleLambda2(4)(it) }
                // Records the qualifier in the module's scope set after all of its definitions
                // have been indexed.
                module.scopes.add(definition)
                return Unit
            }
            3 -> {
                val definition = input as BeanDefinition<*>
                // Builds a new list with the interface added at the end. An existing entry is not
                // checked, so calling this twice would list the type twice.
                definition.secondaryTypes = definition.secondaryTypes + AboutScreenFeature::class
                return Unit
            }
            4 -> {
                // The cast accepts null, and the safe call then makes the branch do nothing.
                input as CoroutineScope?
                input?.cancel()
                return Unit
            }
            5 -> {
                // AboutScreenHandheldUiFeature, its scope and the view model scope
                val module = input as Module
                // The Ui feature is a Factory-kind definition in the root scope, not in its own
                // scope. The helper returns the factory that the next line wraps.
                val handheldFeatureFactory = FactoryHelpers.registerFactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, AboutScreenHandheldUiFeature::class, null,
                        DefinitionFactory(1), Kind.Factory, emptyList()
                    ), module
                )
                KoinDefinition(module, handheldFeatureFactory)
                // A second scope, keyed by AboutScreenHandheldUiFeature, holds the analytics
                // interactor, two factories and the links to the nested feature scopes.
                val definition = TypeQualifier(AboutScreenHandheldUiFeature::class)
                val dsl = ScopeDSL(definition, module)
                val analyticsDefinition = BeanDefinition(
                    dsl.scopeQualifier, AboutAnalyticsInteractor::class, null,
                    AboutScreenHandheldScopedOfDefault1(), Kind.Scoped, emptyList()
                )
                val analyticsFactory = ScopedInstanceFactory(analyticsDefinition)
                dsl.module.indexPrimaryType(analyticsFactory)
                KoinDefinition(dsl.module, analyticsFactory).onOptions(null)
                // itemsModule is the same module as dsl.module. It is only a local name for the
                // factory registration.
                val itemsModule = dsl.module
                // The items interactor and the converter below are Kind.Factory inside this scope,
                // so they are made on each request rather than stored with the scope.
                val itemsFactory = FactoryHelpers.registerFactoryInstance(
                    BeanDefinition(
                        dsl.scopeQualifier, AboutPageItemsInteractor::class, null,
                        AboutScreenHandheldFactoryOfDefault1(), Kind.Factory, emptyList()
                    ), itemsModule
                )
                KoinDefinition(itemsModule, itemsFactory).onOptions(null)
                val converterModule = dsl.module
                val converterFactory = FactoryHelpers.registerFactoryInstance(
                    BeanDefinition(
                        dsl.scopeQualifier, AboutPageItemsToAboutViewStateConverter::class, null,
                        AboutScreenHandheldFactoryOfDefault2(), Kind.Factory, emptyList()
                    ), converterModule
                )
                KoinDefinition(converterModule, converterFactory).onOptions(null)
                // The two Scope definitions below share the primary type Scope. Their qualifiers
                // (AboutScreenFeature and AboutUserInfoFeature) are what keep their index keys
                // apart.
                val screenFeatureQualifier = TypeQualifier(AboutScreenFeature::class)
                // Registers a Scope object as a scoped value of the handheld scope. It is produced
                // by the Default2 lambda, which receives the AboutScreenFeature qualifier and the
                // Default1 instance.
                val screenScopeDefinition = BeanDefinition(
                    dsl.scopeQualifier, Scope::class, screenFeatureQualifier,
                    AboutScreenHandheldScopedFeatureDefault2(
                        screenFeatureQualifier,
                        AboutScreenHandheldScopedFeatureDefault1.INSTANCE
                    ), Kind.Scoped, emptyList()
                )
                val screenScopeFactory = ScopedInstanceFactory(screenScopeDefinition)
                dsl.module.indexPrimaryType(screenScopeFactory)
                // The Default3 callback runs when the handheld scope releases this nested Scope
                // value.
                KoinDefinition(dsl.module, screenScopeFactory).onClose(AboutScreenHandheldScopedFeatureDefault3.INSTANCE)
                // AboutScreenFeature is resolved in the handheld scope through Default4, which is
                // given the same qualifier that names the nested scope registered just above.
                val screenFeatureDefinition = BeanDefinition(
                    dsl.scopeQualifier, AboutScreenFeature::class, null,
                    AboutScreenHandheldScopedFeatureDefault4(screenFeatureQualifier), Kind.Scoped, emptyList()
                )
                val screenFeatureFactory = ScopedInstanceFactory(screenFeatureDefinition)
                dsl.module.indexPrimaryType(screenFeatureFactory)
                // No options are applied, so this definition gains no secondary types.
                KoinDefinition(dsl.module, screenFeatureFactory)
                // The user-info pair repeats the pattern of the screen-feature pair, using its own
                // qualifier and the Default5 to Default8 lambdas.
                val userInfoQualifier = TypeQualifier(AboutUserInfoFeature::class)
                val userInfoScopeDefinition = BeanDefinition(
                    dsl.scopeQualifier, Scope::class, userInfoQualifier,
                    AboutScreenHandheldScopedFeatureDefault6(
                        userInfoQualifier,
                        AboutScreenHandheldScopedFeatureDefault5.INSTANCE
                    ), Kind.Scoped, emptyList()
                )
                val userInfoScopeFactory = ScopedInstanceFactory(userInfoScopeDefinition)
                dsl.module.indexPrimaryType(userInfoScopeFactory)
                KoinDefinition(dsl.module, userInfoScopeFactory).onClose(AboutScreenHandheldScopedFeatureDefault7.INSTANCE)
                val userInfoFeatureDefinition = BeanDefinition(
                    dsl.scopeQualifier, AboutUserInfoFeature::class, null,
                    AboutScreenHandheldScopedFeatureDefault8(userInfoQualifier), Kind.Scoped, emptyList()
                )
                val userInfoFeatureFactory = ScopedInstanceFactory(userInfoFeatureDefinition)
                dsl.module.indexPrimaryType(userInfoFeatureFactory)
                KoinDefinition(dsl.module, userInfoFeatureFactory)
                // Only the handheld scope qualifier is added here. The AboutScreenFeature and
                // AboutUserInfoFeature scopes are added by cases 2 and 7.
                module.scopes.add(definition)
                // The view-model scope block runs case 6 with the ScopeDSL as receiver.
                module.viewModelScope { ModuleLambda2(6)(this) }
                return Unit
            }
            6 -> {
                val dsl = input as ScopeDSL
                val module = dsl.module
                // AboutViewModel is a Factory-kind definition under the view-model scope
                // qualifier, so a new instance is built on each request.
                val viewModelFactory = FactoryHelpers.registerFactoryInstance(
                    BeanDefinition(
                        dsl.scopeQualifier, AboutViewModel::class, null,
                        AboutScreenHandheldViewModelOfDefault1(), Kind.Factory, emptyList()
                    ), module
                )
                KoinDefinition(module, viewModelFactory).onOptions(null)
                return Unit
            }
            7 -> {
                // Scope of AboutUserInfoFeature
                val module = input as Module
                val definition = TypeQualifier(AboutUserInfoFeature::class)
                val dsl = ScopeDSL(definition, module)
                // Mirrors case 2 for AboutUserInfoFeature, but with only the implementation and a
                // CoroutineScope.
                val featureImplDefinition = BeanDefinition(
                    dsl.scopeQualifier, AboutUserInfoFeatureImpl::class, null,
                    AboutUserInfoFeatureScopedOf1(), Kind.Scoped, emptyList()
                )
                val featureImplFactory = ScopedInstanceFactory(featureImplDefinition)
                dsl.module.indexPrimaryType(featureImplFactory)
                // Case 8 adds AboutUserInfoFeature as a secondary type of the implementation.
                KoinDefinition(dsl.module, featureImplFactory).onOptions { ModuleLambda2(8)(this) }
                val coroutineScopeDefinition = BeanDefinition(
                    dsl.scopeQualifier, CoroutineScope::class, null,
                    DefinitionFactory(2), Kind.Scoped, emptyList()
                )
                val coroutineScopeFactory = ScopedInstanceFactory(coroutineScopeDefinition)
                dsl.module.indexPrimaryType(coroutineScopeFactory)
                // Case 9 cancels this scope's CoroutineScope when the scope closes. A null
                // instance is skipped.
                KoinDefinition(dsl.module, coroutineScopeFactory).onClose { ModuleLambda2(9)(it) }
                module.scopes.add(definition)
                return Unit
            }
            8 -> {
                val definition = input as BeanDefinition<*>
                // Appends the interface to a new secondary-types list, with no duplicate check, as
                // in case 3.
                definition.secondaryTypes = definition.secondaryTypes + AboutUserInfoFeature::class
                return Unit
            }
            9 -> {
                input as CoroutineScope?
                input?.cancel()
                return Unit
            }
            10 -> {
                // Casts only, and returns Unit for a receiver or null. It sets no semantics
                // properties.
                input as SemanticsPropertyReceiver?
                return Unit
            }
            11 -> {
                input as SemanticsPropertyReceiver?
                return Unit
            }
            12 -> {
                // Cancels a non-null CoroutineScope, the same way cases 4 and 9 do.
                input as CoroutineScope?
                input?.cancel()
                return Unit
            }
            13 -> {
                // Forwards the nullable flag and returns the controller's result unchanged.
                return AccountStorageController.resetDbStorageUsed(input as Boolean?)
            }
            14 -> {
                input as Category
                // Maps a Category to its categoryIdInContractorEpg value.
                return input.categoryIdInContractorEpg
            }
            15 -> {
                input as Episode
                // Maps an Episode to its num value.
                return input.num
            }
            16 -> {
                // Player analytics modules and singletons
                val module = input as Module
                // Pulls in the four analytics modules before this module declares its own
                // singletons.
                module.includes(statAnalyticsModule, redashAnalyticsModule, businessMetricModule, appMetricaAnalyticsModule)
                // Five root-scope singletons follow, each built by InstanceDefinitionLambda(15)
                // through (19), with the same register, eager-check and wrap steps.
                val eventBusFactory = ValueHelpers.registerSingleInstance(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, AnalyticsPlayerEventBus::class, null,
                        InstanceDefinitionLambda(15), Kind.Singleton, emptyList()
                    ), module
                )
                // A singleton is queued for eager creation only when the module itself is flagged
                // to create its definitions at start. Otherwise it is built on first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(eventBusFactory)
                }
                KoinDefinition(module, eventBusFactory)
                val loadingEventsFactory = ValueHelpers.registerSingleInstance(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, PlayerLoadingEventsAnalyticsHandler::class, null,
                        InstanceDefinitionLambda(16), Kind.Singleton, emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(loadingEventsFactory)
                }
                KoinDefinition(module, loadingEventsFactory)
                val playerActionsFactory = ValueHelpers.registerSingleInstance(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, PlayerActionsAnalyticsHandler::class, null,
                        InstanceDefinitionLambda(17), Kind.Singleton, emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(playerActionsFactory)
                }
                KoinDefinition(module, playerActionsFactory)
                val updateActionFactory = ValueHelpers.registerSingleInstance(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, UpdateActionAnalyticsDelegate::class, null,
                        InstanceDefinitionLambda(18), Kind.Singleton, emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(updateActionFactory)
                }
                KoinDefinition(module, updateActionFactory)
                val uiActionFactory = ValueHelpers.registerSingleInstance(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, UiActionAnalyticsDelegate::class, null,
                        InstanceDefinitionLambda(19), Kind.Singleton, emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(uiActionFactory)
                }
                KoinDefinition(module, uiActionFactory)
                return Unit
            }
            17 -> {
                input as Float
                // Halves the value, so 10f gives 5f and -3f gives -1.5f.
                return input / 2f
            }
            18 -> {
                // Always returns true and ignores its input.
                return true
            }
            19 -> {
                // The pointer type, or null, is ignored, and the result is always true.
                input as PointerType?
                return true
            }
            20 -> {
                input as Int
                // Returns NaN for any Int. The cast still fails if the argument is not an Int.
                return Float.NaN
            }
            21 -> {
                // Always true. Cases 22 to 24 behave the same way.
                return true
            }
            22 -> {
                return true
            }
            23 -> {
                return true
            }
            24 -> {
                return true
            }
            25 -> {
                // Passes the untyped input as the initial value of a new AnchoredDraggableState.
                return AnchoredDraggableState(input)
            }
            26 -> {
                // Casts only. An HttpsURLConnection is required, so a plain HttpURLConnection is
                // rejected.
                input as HttpsURLConnection
                return Unit
            }
            27 -> {
                // Accepts any HttpURLConnection, HTTPS ones included, since HttpsURLConnection
                // extends it. It does nothing beyond the cast.
                input as HttpURLConnection
                return Unit
            }
            28 -> {
                // Requires a non-null SurfaceView and does nothing else.
                input as SurfaceView
                return Unit
            }
            else -> {
                // The fallback allows null and, like case 28, returns Unit without touching the
                // view.
                input as SurfaceView?
                return Unit
            }
        }
    }
}
