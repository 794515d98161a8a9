/*
 * Implements a single Function1 in which an integer case id selects one of many callbacks, most of
 * them Koin module builders and the small lambdas those builders hang on their definitions. The
 * builders (cases 3, 5, 9, 14 and 22) declare root-scope singletons and factories, and also scopes
 * keyed by a feature type that hold scoped and factory definitions. Cases 3 and 14 then pass fresh
 * instances (cases 4 and 17) to viewModelScope, which calls them back with a ScopeDSL to declare
 * ViewModel-scope definitions. Definitions also get instances of this class as option callbacks
 * (6, 16), which add a secondary type, and as close callbacks (7, 15, 23), which cancel a
 * CoroutineScope. The remaining cases are small Compose, dialog and text callbacks, and the
 * file-level opt-in and suppressions let the builders reach Koin's internal module members.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package valvovia

import androidx.compose.animation.core.AnimationScope
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import androidx.fragment.app.DialogFragment
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import one.premier.base.flux.AbstractStore
import one.premier.feature.support.info.SupportInfoFeature
import one.premier.feature.support.info.impl.data.SupportInfoConfigDtoToSupportInfoConverter
import one.premier.feature.support.info.impl.data.network.SupportInfoApi
import one.premier.feature.support.info.impl.di.featureScopeQualifier
import one.premier.feature.support.info.impl.domain.SupportInfoConfigNameRepository
import one.premier.feature.support.info.impl.domain.SupportInfoInteractor
import one.premier.feature.support.info.impl.domain.SupportInfoRepository
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.parametersbuilder.TemplateParamsBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.AnalyticsManager
import one.premier.features.player.statanalytics.handheld.STAT_ANALYTICS_SCOPE
import one.premier.features.player.statanalytics.handheld.handlers.BufferStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.ChromecastHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.EpisodesStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.HeartbeatStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.InteractionHeartbeatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.NextEpisodeStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.NextVideoStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PauseRecommendationClickStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PauseRecommendationStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlayStartStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlaybackCaptionsHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlaybackStartStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlayerStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PrevVideoStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SeasonEpisodesStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SeasonsStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SettingsStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.StatStopHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SubtitlesAudioStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.VideoCompleteStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.player.statanalytics.handheld.providers.AdvertisingProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdHolder
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider
import one.premier.features.player.statanalytics.handheld.providers.VideoIdHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdProvider
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.dialogs.TransitionToPremierStartSuccessDialog
import one.premier.shared.common.converters.BillingPeriodToTextConverter
import one.premier.shared.common.converters.MarkdownToHtmlConverter
import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.sport.group.handheld.SportGroupScreenHandheldUiFeature
import one.premier.ui.sport.group.handheld.impl.di.`SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$1`
import one.premier.ui.sport.group.handheld.impl.di.`SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$2`
import one.premier.ui.sport.group.handheld.impl.di.`SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$3`
import one.premier.ui.sport.group.handheld.impl.di.`SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$4`
import one.premier.ui.sport.group.handheld.impl.di.`SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$3$$inlined$factoryOf$default$1`
import one.premier.ui.sport.group.handheld.impl.di.`SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$3$$inlined$viewModelOf$default$1`
import one.premier.ui.sport.group.handheld.impl.di.featureModule
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupStateToSportGroupViewStateConverter
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel
import one.premier.ui.sport.group.shared.SportGroupScreenFeature
import one.premier.ui.sport.group.shared.impl.SportGroupScreenFeatureImpl
import one.premier.ui.sport.group.shared.impl.di.`SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$factoryOf$default$1`
import one.premier.ui.sport.group.shared.impl.di.`SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$factoryOf$default$2`
import one.premier.ui.sport.group.shared.impl.di.`SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$factoryOf$default$3`
import one.premier.ui.sport.group.shared.impl.di.`SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$1`
import one.premier.ui.sport.group.shared.impl.di.`SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$default$1`
import one.premier.ui.sport.group.shared.impl.di.`SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$default$2`
import one.premier.ui.sport.group.shared.impl.di.`SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$default$3`
import one.premier.ui.sport.group.shared.impl.di.sportGroupScreenSharedUiFeatureModule
import one.premier.ui.sport.group.shared.impl.ui.converter.ShowcaseItemToPromoBannerContentMetaConverter
import one.premier.ui.sport.group.shared.impl.ui.converter.SportScreenToSportGroupTypeConverter
import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupController
import one.premier.ui.subscriptions.handheld.SubscriptionsHandheldUiFeature
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$$inlined$viewModelOf$default$1`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$1`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$1`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$10`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$2`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$3`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$4`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$5`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$6`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$7`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$8`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$9`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$1`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$2`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$3`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$4`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$1`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$2`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$3`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$4`
import one.premier.ui.subscriptions.handheld.impl.di.`SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$viewModelOf$default$1`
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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.onClose
import org.koin.viewmodel.scope.viewModelScope

/**
 * Single-argument callbacks of several Koin modules and screens; [caseId] selects the callback.
 */
class ScopeModuleLambda(@JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Case 17, called with the ScopeDSL that module.viewModelScope supplies in
     * registerSubscriptionsModule. It declares five factory definitions, all under that DSL's
     * scopeQualifier, so they resolve only from a scope with that qualifier and every lookup
     * builds a new instance. Each step builds a BeanDefinition (scope qualifier, primary type, no
     * qualifier, definition object, Kind.Factory, no secondary types), hands it with the module to
     * ComposeGroupHelper.createFactoryInstance, and wraps the returned factory in a
     * KoinDefinition. A non-ScopeDSL argument throws ClassCastException at the first cast and
     * nothing is declared.
     */
    private fun registerSubscriptionsViewModels(o: Any?): Any {
        val dsl = o as ScopeDSL
        // The definition object builds the instance; the primary type given in the BeanDefinition
        // below is what forms the lookup key, so the two must describe the same class.
        val definition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$1`()
        // The module and scope qualifier are read from the DSL again before every definition;
        // nothing in this method changes the DSL, so each read returns the same module and
        // qualifier.
        val module = dsl.module
        val scopeQualifier = dsl.scopeQualifier
        val factory = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier, BillingPeriodToTextConverter::class, null, definition, Kind.Factory, emptyList()),
            module
        )
        // onOptions(null) applies no options, so the definition keeps an empty secondary-type list
        // and is found only through BillingPeriodToTextConverter.
        KoinDefinition(module, factory).onOptions(null)
        val definition1 = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$2`()
        val module1 = dsl.module
        val scopeQualifier1 = dsl.scopeQualifier
        // Same shape as the first factory; a converter declared here is visible only inside the
        // ViewModel scope, not from the root scope or the feature scope of case 14.
        val factory1 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier1, TariffDomainItemToTariffUiConverter::class, null, definition1, Kind.Factory, emptyList()),
            module1
        )
        KoinDefinition(module1, factory1).onOptions(null)
        val definition2 = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$3`()
        val module2 = dsl.module
        val scopeQualifier2 = dsl.scopeQualifier
        val factory2 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier2, SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter::class, null, definition2, Kind.Factory, emptyList()),
            module2
        )
        // Each declared type gets its own key from primary type, empty qualifier and scope
        // qualifier, so two definitions of one type in this block would collide on one key.
        KoinDefinition(module2, factory2).onOptions(null)
        val definition3 = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$factoryOf$default$4`()
        val module3 = dsl.module
        val scopeQualifier3 = dsl.scopeQualifier
        val factory3 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier3, SubscriptionsMobileStoreEventToSubscriptionsEventConverter::class, null, definition3, Kind.Factory, emptyList()),
            module3
        )
        KoinDefinition(module3, factory3).onOptions(null)
        // SubscriptionsViewModel is registered with Kind.Factory like the converters before it, so
        // each resolution within this scope creates a new view model instance.
        val definition4 = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$24$$inlined$viewModelOf$default$1`()
        val module4 = dsl.module
        val scopeQualifier4 = dsl.scopeQualifier
        val factory4 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier4, SubscriptionsViewModel::class, null, definition4, Kind.Factory, emptyList()),
            module4
        )
        // As with the other entries, onOptions(null) adds nothing; the view model is reachable
        // only as SubscriptionsViewModel.
        KoinDefinition(module4, factory4).onOptions(null)
        return Unit
    }

    /**
     * Case 22 builds the support-info module entirely in the root scope: one qualified
     * CoroutineScope singleton with a close callback, four more singletons and two factories.
     * Singletons are queued for eager creation only when the module itself was declared
     * createdAtStart; this method never queues the factories, since each request builds a new
     * factory instance anyway. A non-Module argument throws ClassCastException before anything is
     * declared.
     */
    private fun registerSupportInfoModule(o: Any?): Any {
        val module = o as Module
        featureScopeQualifier
        // featureScopeQualifier becomes the qualifier of the CoroutineScope below, so only a
        // lookup that names this qualifier finds it; an unqualified CoroutineScope lookup does
        // not.
        val scopeQualifier = featureScopeQualifier
        // Kind.Singleton in the root scope gives one instance that every caller shares once it is
        // built; KoinDefinitionDispatcher7 with id 8 supplies it, and
        // InspectorStringBuilder.registerSingleInstance receives the definition together with the
        // module.
        val factory = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineScope::class, scopeQualifier, KoinDefinitionDispatcher7(8), Kind.Singleton, emptyList()),
            module
        )
        // When the module was declared with createdAtStart, the singleton is queued to be built
        // when Koin starts; otherwise it is built on its first request.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        // The close callback is a new instance with case 23, which routes to
        // cancelSupportInfoScope and cancels this CoroutineScope when Koin releases the singleton,
        // stopping coroutines still running in it.
        KoinDefinition(module, factory).onClose(ScopeModuleLambda(23) as (Any?) -> Unit)
        // SupportInfoFeature, the interactor and the two repositories below are unqualified root
        // singletons built from ids 9 to 12; none of them gets options or a close callback here.
        val factory1 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportInfoFeature::class, null, KoinDefinitionDispatcher7(9), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory1)
        }
        // Only the scope singleton above has cleanup attached, so releasing these singletons runs
        // no callback from this code.
        KoinDefinition(module, factory1)
        val factory2 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportInfoInteractor::class, null, KoinDefinitionDispatcher7(10), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory2)
        }
        KoinDefinition(module, factory2)
        val factory3 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportInfoRepository::class, null, KoinDefinitionDispatcher7(11), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory3)
        }
        KoinDefinition(module, factory3)
        val factory4 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportInfoConfigNameRepository::class, null, KoinDefinitionDispatcher7(12), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory4)
        }
        KoinDefinition(module, factory4)
        // SupportInfoApi and the converter below are factories, so each request builds a new
        // instance, and the createdAtStart check is not applied to them.
        val factory5 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportInfoApi::class, null, KoinDefinitionDispatcher7(13), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory5)
        val factory6 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportInfoConfigDtoToSupportInfoConverter::class, null, KoinDefinitionDispatcher7(14), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory6)
        return Unit
    }

    /**
     * Case 23, the close callback of the support-info CoroutineScope singleton. A null scope is
     * skipped; otherwise cancel() cancels the scope's Job, and per kotlinx.coroutines it throws
     * IllegalStateException when the scope's context holds no Job. Returns Unit in both cases.
     */
    private fun cancelSupportInfoScope(o: Any?): Any {
        val scope = o as CoroutineScope?
        featureScopeQualifier
        scope?.cancel()
        return Unit
    }

    /**
     * Case 26: only checks that the argument is an AnimationScope or null and returns Unit;
     * another type throws ClassCastException.
     */
    private fun onAnimationStart(o: Any?): Any {
        o as AnimationScope<*, *>?
        return Unit
    }

    /**
     * Case 27 behaves the same as case 26: the type check is the only effect.
     */
    private fun onAnimationEnd(o: Any?): Any {
        o as AnimationScope<*, *>?
        return Unit
    }

    /**
     * Case 28 matches cases 26 and 27; null passes the nullable cast and yields Unit.
     */
    private fun onAnimationCancel(o: Any?): Any {
        o as AnimationScope<*, *>?
        return Unit
    }

    /**
     * Case 3 declares SportGroupScreenHandheldUiFeature as a root factory, then a scope keyed by
     * that type holding a Scope qualified by the SportGroupScreenFeature type and a scoped
     * SportGroupScreenFeature, records the scope with the module and finally declares
     * ViewModel-scope definitions through a case-4 instance. Every scoped entry is built once per
     * scope instance and kept until that scope closes.
     */
    private fun registerSportGroupHandheldModule(o: Any?): Any {
        val module = o as Module
        featureModule
        // This root factory uses FeatureKoinDefinition with id 18; as a factory it is neither
        // queued for start-up nor shared between callers.
        val factory = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SportGroupScreenHandheldUiFeature::class, null, FeatureKoinDefinition(18), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory)
        // The feature's TypeQualifier becomes the scope qualifier of every definition made through
        // this DSL, so they resolve only from a scope created for
        // SportGroupScreenHandheldUiFeature.
        val qualifier = TypeQualifier(SportGroupScreenHandheldUiFeature::class)
        val dsl = ScopeDSL(qualifier, module)
        // featureQualifier is both the Koin qualifier of the Scope definition and a constructor
        // argument of the feature definition below; changing it in one place and not the other
        // leaves the two using different qualifiers.
        val featureQualifier = TypeQualifier(SportGroupScreenFeature::class)
        val featureDefault = `SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$1`.INSTANCE
        val featureScopeDefinition = `SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$2`(featureQualifier, featureDefault)
        // A Scope-typed, qualified, scoped entry: one instance per owning scope, created on its
        // first request there; the qualifier keeps its key apart from any other Scope lookup.
        val definition = BeanDefinition(dsl.scopeQualifier, Scope::class, featureQualifier, featureScopeDefinition, Kind.Scoped, emptyList())
        val factory1 = ScopedInstanceFactory(definition)
        // indexPrimaryType files the factory in the module under its key; a scoped definition that
        // is not indexed cannot be resolved.
        dsl.module.indexPrimaryType(factory1)
        // The close callback runs when the owning scope closes and drops this scoped instance.
        KoinDefinition(dsl.module, factory1).onClose(
            `SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$3`.INSTANCE
        )
        val featureDefinition = `SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$1$$inlined$scopedFeature$default$4`(featureQualifier)
        // The SportGroupScreenFeature entry has no qualifier, so a plain lookup of that type
        // inside this scope finds it, and every lookup in one scope returns the same instance.
        val definition2 = BeanDefinition(dsl.scopeQualifier, SportGroupScreenFeature::class, null, featureDefinition, Kind.Scoped, emptyList())
        val factory2 = ScopedInstanceFactory(definition2)
        dsl.module.indexPrimaryType(factory2)
        KoinDefinition(dsl.module, factory2)
        // Adding the qualifier to module.scopes lets Koin's scope registry learn of this scope
        // type when the module loads.
        module.scopes.add(qualifier)
        // The case-4 instance is invoked by viewModelScope with a ScopeDSL and reaches
        // registerSportGroupViewModels; the cast only changes the static type, since the class
        // already implements Function1.
        module.viewModelScope(ScopeModuleLambda(4) as ScopeDSL.() -> Unit)
        return Unit
    }

    /**
     * Case 4 receives the ScopeDSL from viewModelScope in case 3 and declares SportGroupViewModel
     * and its view-state converter as factories under that DSL's scope qualifier. Both use
     * onOptions(null), so neither gets a secondary type, and each lookup builds a new instance.
     */
    private fun registerSportGroupViewModels(o: Any?): Any {
        val dsl = o as ScopeDSL
        featureModule
        val definition = `SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$3$$inlined$viewModelOf$default$1`()
        val module = dsl.module
        val scopeQualifier = dsl.scopeQualifier
        val factory = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier, SportGroupViewModel::class, null, definition, Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory).onOptions(null)
        // The converter shares the view model's scope qualifier, so a view model built in this
        // scope can resolve it from the same scope.
        val definition1 = `SportGroupScreenHandheldUiFeatureModuleKt$sportGroupScreenHandheldUiFeatureModule$lambda$4$lambda$3$$inlined$factoryOf$default$1`()
        val module1 = dsl.module
        val scopeQualifier1 = dsl.scopeQualifier
        val factory1 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier1, SportGroupStateToSportGroupViewStateConverter::class, null, definition1, Kind.Factory, emptyList()),
            module1
        )
        KoinDefinition(module1, factory1).onOptions(null)
        return Unit
    }

    /**
     * Case 5 declares the scope keyed by SportGroupScreenFeature: scoped entries (the
     * implementation, a CoroutineScope, the impression helper, the showcases controller and the
     * sport-group controller) are built once per scope, while the AbstractStore and the two
     * converters are factories built per request. Two entries carry callbacks from this class,
     * case 6 as options on the implementation and case 7 as close callback on the CoroutineScope.
     * Unlike cases 3 and 14, no viewModelScope block follows.
     */
    private fun registerSportGroupSharedModule(o: Any?): Any {
        val module = o as Module
        sportGroupScreenSharedUiFeatureModule
        // Every definition below is keyed to scopes with this qualifier, so none of them is
        // reachable from the root scope.
        val qualifier = TypeQualifier(SportGroupScreenFeature::class)
        val dsl = ScopeDSL(qualifier, module)
        // The options callback is created up front and passed to onOptions below; case 6 appends
        // SportGroupScreenFeature to the implementation's secondary types.
        val implOptions = ScopeModuleLambda(6)
        val implDefinition = `SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$1`()
        val definition = BeanDefinition(dsl.scopeQualifier, SportGroupScreenFeatureImpl::class, null, implDefinition, Kind.Scoped, emptyList())
        val factory = ScopedInstanceFactory(definition)
        dsl.module.indexPrimaryType(factory)
        // onOptions runs case 6 on this BeanDefinition and indexes the added secondary type, so
        // within one scope lookups of SportGroupScreenFeatureImpl and of SportGroupScreenFeature
        // return the same scoped instance.
        KoinDefinition(dsl.module, factory).onOptions(implOptions as (Any?) -> Unit)
        // An unqualified scoped CoroutineScope built by FeatureKoinDefinition with id 19, so each
        // scope instance owns its own coroutine scope.
        val definition2 = BeanDefinition(dsl.scopeQualifier, CoroutineScope::class, null, FeatureKoinDefinition(19), Kind.Scoped, emptyList())
        val factory1 = ScopedInstanceFactory(definition2)
        dsl.module.indexPrimaryType(factory1)
        // Case 7 cancels this coroutine scope when its owning scope closes, so coroutines started
        // in it do not run past the scope's lifetime.
        KoinDefinition(dsl.module, factory1).onClose(ScopeModuleLambda(7) as (Any?) -> Unit)
        val impressionDefinition = `SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$default$1`()
        // IImpressionHelper, ShowcasesController and SportGroupController are scoped, so all
        // consumers in one scope share a single instance of each.
        val definition4 = BeanDefinition(dsl.scopeQualifier, IImpressionHelper::class, null, impressionDefinition, Kind.Scoped, emptyList())
        val factory2 = ScopedInstanceFactory(definition4)
        dsl.module.indexPrimaryType(factory2)
        KoinDefinition(dsl.module, factory2).onOptions(null)
        val showcasesDefinition = `SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$default$2`()
        val definition6 = BeanDefinition(dsl.scopeQualifier, ShowcasesController::class, null, showcasesDefinition, Kind.Scoped, emptyList())
        val factory3 = ScopedInstanceFactory(definition6)
        dsl.module.indexPrimaryType(factory3)
        KoinDefinition(dsl.module, factory3).onOptions(null)
        val storeDefinition = `SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$factoryOf$default$1`()
        val module1 = dsl.module
        val scopeQualifier4 = dsl.scopeQualifier
        // AbstractStore is the primary type of this factory, so each request in this scope builds
        // a new store; the subscriptions module exposes its own store as AbstractStore in a
        // different scope, so the two keys differ by scope qualifier.
        val factory4 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier4, AbstractStore::class, null, storeDefinition, Kind.Factory, emptyList()),
            module1
        )
        KoinDefinition(module1, factory4).onOptions(null)
        val controllerDefinition = `SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$scopedOf$default$3`()
        val definition9 = BeanDefinition(dsl.scopeQualifier, SportGroupController::class, null, controllerDefinition, Kind.Scoped, emptyList())
        val factory5 = ScopedInstanceFactory(definition9)
        dsl.module.indexPrimaryType(factory5)
        KoinDefinition(dsl.module, factory5).onOptions(null)
        val typeConverterDefinition = `SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$factoryOf$default$2`()
        val module2 = dsl.module
        val scopeQualifier6 = dsl.scopeQualifier
        // The two converters are factories; holding no per-scope instance, they cost a new object
        // on each request.
        val factory6 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier6, SportScreenToSportGroupTypeConverter::class, null, typeConverterDefinition, Kind.Factory, emptyList()),
            module2
        )
        KoinDefinition(module2, factory6).onOptions(null)
        val bannerConverterDefinition = `SportGroupScreenSharedUiFeatureModuleKt$sportGroupScreenSharedUiFeatureModule$lambda$10$lambda$9$$inlined$factoryOf$default$3`()
        val module3 = dsl.module
        val scopeQualifier7 = dsl.scopeQualifier
        val factory7 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier7, ShowcaseItemToPromoBannerContentMetaConverter::class, null, bannerConverterDefinition, Kind.Factory, emptyList()),
            module3
        )
        KoinDefinition(module3, factory7).onOptions(null)
        // The scope is recorded with the module after all its definitions are indexed.
        module.scopes.add(qualifier)
        return Unit
    }

    /**
     * Case 9 declares the player statistics definitions, all in the root scope: twelve singletons
     * (two qualified CoroutineScopes, the id, event and view-id holders, the advertising and
     * playback-info providers, the event source, the parameters builder, the analytics manager and
     * the plugin) and twenty-nine factories, including TimeLoadHolder and twenty handler
     * factories. Each singleton is queued for start-up creation only when the module is
     * createdAtStart. Every id from 0 to 29 of StatAnalyticsKoinDefinition is used exactly once in
     * this method.
     */
    private fun registerStatAnalyticsModule(o: Any?): Any {
        val module = o as Module
        STAT_ANALYTICS_SCOPE
        // Both CoroutineScope singletons are keyed by named string qualifiers, so a lookup must
        // pass the matching name; an unqualified lookup finds neither.
        val qualifier = named("STAT_ANALYTICS_SCOPE")
        val factory = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineScope::class, qualifier, StatAnalyticsKoinDefinition(3), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        // The second scope uses its own name, which keeps its key apart from the first
        // CoroutineScope singleton; with the same name both definitions would share one key.
        val qualifier1 = named("STAT_ADVERTISING_SCOPE")
        val factory1 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineScope::class, qualifier1, FeatureKoinDefinition(25), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory1)
        }
        KoinDefinition(module, factory1)
        // TemplateParamsBuilder is a factory, while ParametersBuilder at the end of the method is
        // a singleton.
        val factory2 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TemplateParamsBuilder::class, null, StatAnalyticsKoinDefinition(7), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory2)
        // VideoIdHolder, PlaybackIdHolder and PlayerEventHolder are singletons, one shared
        // instance each; the matching providers further down are factories.
        val factory3 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, VideoIdHolder::class, null, StatAnalyticsKoinDefinition(19), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory3)
        }
        KoinDefinition(module, factory3)
        val factory4 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaybackIdHolder::class, null, StatAnalyticsKoinDefinition(21), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory4)
        }
        KoinDefinition(module, factory4)
        val factory5 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerEventHolder::class, null, StatAnalyticsKoinDefinition(22), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory5)
        }
        KoinDefinition(module, factory5)
        // The providers are factories, so each request builds a new provider object.
        val factory6 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, VideoIdProvider::class, null, StatAnalyticsKoinDefinition(23), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory6)
        val factory7 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaybackIdProvider::class, null, StatAnalyticsKoinDefinition(24), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory7)
        val factory8 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerEventProvider::class, null, StatAnalyticsKoinDefinition(26), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory8)
        val factory9 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AbNameProvider::class, null, StatAnalyticsKoinDefinition(27), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory9)
        // TimeLoadHolder is registered as a factory, unlike the other holders, so each request
        // gets its own instance rather than a shared one.
        val factory10 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TimeLoadHolder::class, null, StatAnalyticsKoinDefinition(14), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory10)
        // AdvertisingProvider and PlayerViewIdHolder are singletons and follow the same
        // createdAtStart check as the holders above.
        val factory11 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AdvertisingProvider::class, null, StatAnalyticsKoinDefinition(25), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory11)
        }
        KoinDefinition(module, factory11)
        val factory12 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerViewIdHolder::class, null, StatAnalyticsKoinDefinition(28), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory12)
        }
        KoinDefinition(module, factory12)
        val factory13 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TouchPointProvider::class, null, StatAnalyticsKoinDefinition(29), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory13)
        // Ids 0 to 3 of KoinDefinitionDispatcher7 are used in this module; the subscriptions and
        // support-info builders use ids 4 to 14, so each id appears once in this file.
        val factory14 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaybackInfoProvider::class, null, KoinDefinitionDispatcher7(0), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory14)
        }
        KoinDefinition(module, factory14)
        val factory15 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerCarrierProvider::class, null, KoinDefinitionDispatcher7(1), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory15)
        // PlayerEventsSourceImpl is registered under the implementation class itself, with no
        // secondary types, so only a lookup of that class finds it.
        val factory16 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerEventsSourceImpl::class, null, KoinDefinitionDispatcher7(2), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory16)
        }
        KoinDefinition(module, factory16)
        // PlayerStatSender is a factory, so every request builds a separate sender.
        val factory17 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerStatSender::class, null, KoinDefinitionDispatcher7(3), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory17)
        // The twenty handler factories from here on are all Kind.Factory with no qualifier, each
        // keyed by its own class; the first seven use FeatureKoinDefinition ids 23, 24 and 26 to
        // 29, the rest StatAnalyticsKoinDefinition ids.
        val factory18 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StatStopHandlerFactory::class, null, FeatureKoinDefinition(23), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory18)
        val factory19 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, BufferStatHandlerFactory::class, null, FeatureKoinDefinition(24), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory19)
        val factory20 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ChromecastHandlerFactory::class, null, FeatureKoinDefinition(26), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory20)
        val factory21 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerStatHandlerFactory::class, null, FeatureKoinDefinition(27), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory21)
        val factory22 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SeasonsStatHandlerFactory::class, null, FeatureKoinDefinition(28), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory22)
        val factory23 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, EpisodesStatHandlerFactory::class, null, FeatureKoinDefinition(29), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory23)
        val factory24 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(0), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory24)
        val factory25 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NextVideoStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(1), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory25)
        val factory26 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, HeartbeatStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(2), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory26)
        val factory27 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayStartStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(4), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory27)
        val factory28 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PrevVideoStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(5), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory28)
        val factory29 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NextEpisodeStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(6), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory29)
        val factory30 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SeasonEpisodesStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(8), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory30)
        val factory31 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SubtitlesAudioStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(9), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory31)
        val factory32 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PauseRecommendationStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(10), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory32)
        val factory33 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PauseRecommendationClickStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(11), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory33)
        val factory34 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, VideoCompleteStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(12), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory34)
        val factory35 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaybackCaptionsHandlerFactory::class, null, StatAnalyticsKoinDefinition(13), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory35)
        val factory36 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaybackStartStatHandlerFactory::class, null, StatAnalyticsKoinDefinition(15), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory36)
        val factory37 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, InteractionHeartbeatHandlerFactory::class, null, StatAnalyticsKoinDefinition(16), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory37)
        // The parameters builder, analytics manager and plugin are the last three singletons; with
        // createdAtStart they are queued along with the earlier singletons.
        val factory38 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ParametersBuilder::class, null, StatAnalyticsKoinDefinition(17), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory38)
        }
        KoinDefinition(module, factory38)
        val factory39 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AnalyticsManager::class, null, StatAnalyticsKoinDefinition(18), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory39)
        }
        KoinDefinition(module, factory39)
        val factory40 = InspectorStringBuilder.registerSingleInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StatAnalyticPlugin::class, null, StatAnalyticsKoinDefinition(20), Kind.Singleton, emptyList()),
            module
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory40)
        }
        KoinDefinition(module, factory40)
        return Unit
    }

    /**
     * Case 14 declares, in the root scope, SubscriptionsHandheldUiFeature and
     * TariffChangeViewModel as factories, then a scope keyed by SubscriptionsHandheldUiFeature.
     * That scope holds a Scope qualified by the ShowcasesFeature type, a scoped ShowcasesFeature,
     * a scoped CoroutineScope cancelled by case 15, scoped OnboardingsConfigController and
     * SubscriptionMobileController, a store factory exposed as AbstractStore by case 16, and ten
     * converter factories. It ends by recording the scope with the module and declaring
     * ViewModel-scope definitions through case 17.
     */
    private fun registerSubscriptionsModule(o: Any?): Any {
        val module = o as Module
        val factory = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SubscriptionsHandheldUiFeature::class, null, KoinDefinitionDispatcher7(4), Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory)
        // TariffChangeViewModel is declared in the root scope, not in the feature or ViewModel
        // scope, so it resolves without opening either scope.
        val tariffChangeDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$$inlined$viewModelOf$default$1`()
        val factory1 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TariffChangeViewModel::class, null, tariffChangeDefinition, Kind.Factory, emptyList()),
            module
        )
        KoinDefinition(module, factory1).onOptions(null)
        val qualifier = TypeQualifier(SubscriptionsHandheldUiFeature::class)
        val dsl = ScopeDSL(qualifier, module)
        // featureQualifier serves both as the qualifier of the Scope definition and as a
        // constructor argument of the ShowcasesFeature definition; the two stay consistent only
        // while both use this value.
        val featureQualifier = TypeQualifier(ShowcasesFeature::class)
        val featureDefault = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$1`.INSTANCE
        val featureScopeDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$2`(featureQualifier, featureDefault)
        val definition1 = BeanDefinition(dsl.scopeQualifier, Scope::class, featureQualifier, featureScopeDefinition, Kind.Scoped, emptyList())
        val factory2 = ScopedInstanceFactory(definition1)
        dsl.module.indexPrimaryType(factory2)
        // The close callback runs when the owning scope closes and this scoped Scope instance is
        // dropped.
        KoinDefinition(dsl.module, factory2).onClose(
            `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$3`.INSTANCE
        )
        val featureDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$scopedFeature$default$4`(featureQualifier)
        val definition3 = BeanDefinition(dsl.scopeQualifier, ShowcasesFeature::class, null, featureDefinition, Kind.Scoped, emptyList())
        val factory3 = ScopedInstanceFactory(definition3)
        dsl.module.indexPrimaryType(factory3)
        KoinDefinition(dsl.module, factory3)
        // A scoped, unqualified CoroutineScope built by KoinDefinitionDispatcher7 with id 5, one
        // per feature scope instance.
        val definition4 = BeanDefinition(dsl.scopeQualifier, CoroutineScope::class, null, KoinDefinitionDispatcher7(5), Kind.Scoped, emptyList())
        val factory4 = ScopedInstanceFactory(definition4)
        dsl.module.indexPrimaryType(factory4)
        // Case 15 cancels this coroutine scope when the feature scope closes; a null value is
        // skipped.
        KoinDefinition(dsl.module, factory4).onClose(ScopeModuleLambda(15) as (Any?) -> Unit)
        // OnboardingsConfigController is scoped, so all consumers inside one feature scope share
        // one controller.
        val definition6 = BeanDefinition(dsl.scopeQualifier, OnboardingsConfigController::class, null, KoinDefinitionDispatcher7(6), Kind.Scoped, emptyList())
        val factory5 = ScopedInstanceFactory(definition6)
        dsl.module.indexPrimaryType(factory5)
        KoinDefinition(dsl.module, factory5)
        // Case 16 appends AbstractStore to the store definition's secondary types.
        val storeOptions = ScopeModuleLambda(16)
        val storeDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$1`()
        val module1 = dsl.module
        val scopeQualifier4 = dsl.scopeQualifier
        val factory6 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier4, SubscriptionsMobileStore::class, null, storeDefinition, Kind.Factory, emptyList()),
            module1
        )
        // onOptions runs case 16 and indexes the new secondary type, so inside this scope the
        // store is also found as AbstractStore; each such lookup still builds a new store because
        // the kind is Factory.
        KoinDefinition(module1, factory6).onOptions(storeOptions as (Any?) -> Unit)
        // The ten converter factories from here on use onOptions(null) and no qualifier, so each
        // is found only by its own class and only inside this feature scope.
        val markdownDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$1`()
        val module2 = dsl.module
        val scopeQualifier5 = dsl.scopeQualifier
        val factory7 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier5, MarkdownToHtmlConverter::class, null, markdownDefinition, Kind.Factory, emptyList()),
            module2
        )
        KoinDefinition(module2, factory7).onOptions(null)
        val productsDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$2`()
        val module3 = dsl.module
        val scopeQualifier6 = dsl.scopeQualifier
        val factory8 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier6, SubscriptionsToSubscriptionProductsConverter::class, null, productsDefinition, Kind.Factory, emptyList()),
            module3
        )
        KoinDefinition(module3, factory8).onOptions(null)
        val userTariffsDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$3`()
        val module4 = dsl.module
        val scopeQualifier7 = dsl.scopeQualifier
        val factory9 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier7, SubscriptionsToUserTariffDomainItemsConverter::class, null, userTariffsDefinition, Kind.Factory, emptyList()),
            module4
        )
        KoinDefinition(module4, factory9).onOptions(null)
        val tabsDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$4`()
        val module5 = dsl.module
        val scopeQualifier8 = dsl.scopeQualifier
        val factory10 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier8, SubscriptionsToSubscriptionTabsConverter::class, null, tabsDefinition, Kind.Factory, emptyList()),
            module5
        )
        KoinDefinition(module5, factory10).onOptions(null)
        val billingParamsDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$5`()
        val module6 = dsl.module
        val scopeQualifier9 = dsl.scopeQualifier
        val factory11 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier9, ProductTariffV2ToCustomBillingParamsConverter::class, null, billingParamsDefinition, Kind.Factory, emptyList()),
            module6
        )
        KoinDefinition(module6, factory11).onOptions(null)
        val graceBillingParamsDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$6`()
        val module7 = dsl.module
        val scopeQualifier10 = dsl.scopeQualifier
        val factory12 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier10, LongOfferTariffToGraceCustomBillingParamsConverter::class, null, graceBillingParamsDefinition, Kind.Factory, emptyList()),
            module7
        )
        KoinDefinition(module7, factory12).onOptions(null)
        val tariffsByIdDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$7`()
        val module8 = dsl.module
        val scopeQualifier11 = dsl.scopeQualifier
        val factory13 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier11, SubscriptionsToTariffsByIdConverter::class, null, tariffsByIdDefinition, Kind.Factory, emptyList()),
            module8
        )
        KoinDefinition(module8, factory13).onOptions(null)
        val cancelableTariffsDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$8`()
        val module9 = dsl.module
        val scopeQualifier12 = dsl.scopeQualifier
        val factory14 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier12, SubscriptionsToCancelableTariffsConverter::class, null, cancelableTariffsDefinition, Kind.Factory, emptyList()),
            module9
        )
        KoinDefinition(module9, factory14).onOptions(null)
        val productTypeDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$9`()
        val module10 = dsl.module
        val scopeQualifier13 = dsl.scopeQualifier
        val factory15 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier13, LongOfferTariffToProductTypeConverter::class, null, productTypeDefinition, Kind.Factory, emptyList()),
            module10
        )
        KoinDefinition(module10, factory15).onOptions(null)
        val descriptionDefinition = `SubscriptionsHandheldUiFeatureModuleKt$subscriptionsHandheldUiFeatureModule$lambda$25$lambda$18$$inlined$factoryOf$default$10`()
        val module11 = dsl.module
        val scopeQualifier14 = dsl.scopeQualifier
        val factory16 = ComposeGroupHelper.createFactoryInstance(
            BeanDefinition(scopeQualifier14, SubscriptionProductToSubscriptionDescriptionDomainConverter::class, null, descriptionDefinition, Kind.Factory, emptyList()),
            module11
        )
        KoinDefinition(module11, factory16).onOptions(null)
        // SubscriptionMobileController is scoped and built by KoinDefinitionDispatcher7 with id 7,
        // one per feature scope instance.
        val definition18 = BeanDefinition(dsl.scopeQualifier, SubscriptionMobileController::class, null, KoinDefinitionDispatcher7(7), Kind.Scoped, emptyList())
        val factory17 = ScopedInstanceFactory(definition18)
        dsl.module.indexPrimaryType(factory17)
        KoinDefinition(dsl.module, factory17)
        // The scope qualifier is recorded with the module after every definition in it has been
        // indexed.
        module.scopes.add(qualifier)
        // The case-17 instance is invoked by viewModelScope with a ScopeDSL and reaches
        // registerSubscriptionsViewModels.
        module.viewModelScope(ScopeModuleLambda(17) as ScopeDSL.() -> Unit)
        return Unit
    }

    /**
     * Dispatches on caseId: ids 0 to 28 have their own branches, and any other id falls through to
     * the SwipeToDismissBoxValue check at the end. Registrations and no-op callbacks return Unit,
     * case 8 and the fall-through return a Boolean, cases 10 to 13 return a String and case 21
     * returns a subscription's tariffs. Each branch starts with a cast, so an argument of the
     * wrong type throws, and null also throws wherever the cast target is non-null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Cases 0, 1, 2 and 19 only check the argument type (Rect, Offset or null, String,
            // Boolean) and return Unit.
            0 -> {
                p1 as Rect
                return Unit
            }
            1 -> {
                p1 as Offset?
                return Unit
            }
            2 -> {
                p1 as String
                return Unit
            }
            3 -> return registerSportGroupHandheldModule(p1)
            4 -> return registerSportGroupViewModels(p1)
            5 -> return registerSportGroupSharedModule(p1)
            // Case 6, the options callback of the SportGroupScreenFeatureImpl definition, replaces
            // the secondary-type list with a copy that ends in SportGroupScreenFeature; plus keeps
            // duplicates, so running it twice on one definition lists the type twice.
            6 -> {
                val definition = p1 as BeanDefinition<*>
                sportGroupScreenSharedUiFeatureModule
                definition.secondaryTypes = definition.secondaryTypes + SportGroupScreenFeature::class
                return Unit
            }
            // Case 7, the close callback of the sport-group scoped CoroutineScope: null is
            // ignored, otherwise cancel(), which throws IllegalStateException when the scope's
            // context has no Job.
            7 -> {
                val scope = p1 as CoroutineScope?
                sportGroupScreenSharedUiFeatureModule
                scope?.cancel()
                return Unit
            }
            // Case 8 accepts a Runnable or null and returns false for either.
            8 -> {
                p1 as Runnable?
                RunnableCheckConfig.mode
                return false
            }
            9 -> return registerStatAnalyticsModule(p1)
            // Case 10 requires a String and returns it unchanged.
            10 -> return p1 as String
            // Cases 11 to 13 accept any CharSequence: a String returns itself, while a
            // StringBuilder holding "abc", for example, yields a new String "abc" that later edits
            // to the builder do not change.
            11 -> return (p1 as CharSequence).toString()
            12 -> return (p1 as CharSequence).toString()
            13 -> return (p1 as CharSequence).toString()
            14 -> return registerSubscriptionsModule(p1)
            // Case 15, the close callback of the subscriptions scoped CoroutineScope, matches case
            // 7: null is skipped, otherwise the scope is cancelled.
            15 -> {
                val scope = p1 as CoroutineScope?
                scope?.cancel()
                return Unit
            }
            // Case 16, the options callback of SubscriptionsMobileStore, returns a copy of the
            // secondary types with AbstractStore appended so that onOptions indexes the store
            // under that type too.
            16 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AbstractStore::class
                return Unit
            }
            17 -> return registerSubscriptionsViewModels(p1)
            // Cases 18 and 20 both dismiss a TransitionToPremierStartSuccessDialog through
            // DialogFragment.dismiss(); null or any other fragment type throws at the cast, so
            // nothing is dismissed.
            18 -> {
                val fragment: DialogFragment = p1 as TransitionToPremierStartSuccessDialog
                fragment.dismiss()
                return Unit
            }
            19 -> {
                p1 as Boolean
                return Unit
            }
            20 -> {
                val fragment: DialogFragment = p1 as TransitionToPremierStartSuccessDialog
                fragment.dismiss()
                return Unit
            }
            // Case 21 maps a Subscription to its tariffs; a null subscription throws at the cast.
            21 -> return (p1 as Subscription).tariffs
            22 -> return registerSupportInfoModule(p1)
            23 -> return cancelSupportInfoScope(p1)
            // Cases 24 and 25 set isContainer on the semantics node, which Compose uses to group
            // the node's children for accessibility traversal order.
            24 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                return Unit
            }
            25 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                return Unit
            }
            26 -> return onAnimationStart(p1)
            27 -> return onAnimationEnd(p1)
            28 -> return onAnimationCancel(p1)
        }
        // Reached for every id outside 0 to 28: it has the shape of a swipe-to-dismiss value check
        // and returns true for any SwipeToDismissBoxValue or null, so it never refuses a value
        // change.
        p1 as SwipeToDismissBoxValue?
        return true
    }
}
