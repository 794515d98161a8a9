/*
 * Acts as one Any?-to-Any? function whose behaviour is fixed by an integer chosen at construction.
 * It covers thirty branches: 0 to 28 plus a fallback for every other selector. Some branches are
 * small per-value lambdas: regex escaping, initials, reading IDs, typing navigation arguments and
 * restoring pagination state. Others are Koin module bodies that register payment and player-info
 * definitions. Each branch first casts its argument to the type it expects, so a caller passing
 * the wrong value gets a ClassCastException before any work is done. Module branches all follow
 * one pattern. They build a BeanDefinition in the root scope, register it as a factory or single,
 * queue singles for eager creation when the module asks for that, and wrap the result in a
 * KoinDefinition. Branches 17 and 20 create further instances of this class as close callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.a
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

import gpm.tnt_premier.objects.person.Person

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import com.misavel.prevention.PermissionsSerializer

import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.feature.feedback.email.impl.domain.OpenFeedbackEmailDraftInteractor
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.PaymentSubscriptionFeature
import one.premier.feature.payment.data.network.PaymentApi
import one.premier.feature.payment.data.network.mapper.PaymentDtoMapper
import one.premier.feature.payment.data.storage.PaymentStorage
import one.premier.feature.payment.data.storage.mapper.StorageDtoMapper
import one.premier.feature.payment.data.di.paymentDataModule
import one.premier.feature.payment.impl.di.paymentModule
import one.premier.feature.payment.impl.di.getPaymentDomainModule
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import one.premier.feature.payment.impl.domain.entity.error.BillingAction
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.feature.payment.impl.domain.interactor.ExtraPaymentMethodInteractor
import one.premier.feature.payment.impl.domain.interactor.GetPaymentSubscriptionInteractor
import one.premier.feature.payment.impl.domain.interactor.PaymentInteractor
import one.premier.feature.payment.impl.domain.interactor.PaymentTypesInteractor
import one.premier.feature.payment.impl.domain.interactor.SavedCardsInteractor
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer
import one.premier.feature.payment.impl.domain.repository.PaymentRepository
import one.premier.feature.payment.impl.domain.repository.PaymentStorageRepository
import one.premier.feature.payment.impl.domain.repository.PaymentSubscriptionRepository
import one.premier.feature.payment.impl.presentation.PaymentViewModel
import one.premier.feature.payment.impl.presentation.analytics.ActionAnalytics
import one.premier.feature.payment.impl.presentation.mapper.PayMethodsMapperUI
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentHandlerRegistry
import one.premier.features.player.di.PLAYER_MAIN_SCOPE
import one.premier.features.player.provider.info.playerInfoModule
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.provider.info.player.ManifestInfoProvider
import one.premier.features.player.provider.info.player.MediaSourceInfoProvider
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.provider.info.system.VolumeChangeProvider
import one.premier.features.player.provider.info.system.VolumeInfoProvider
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.activities.payment.paymentLauncherModule
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherViewModel
import one.premier.handheld.presentationlayer.dialogs.onboarding.PictureWidth
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.ui_tv.atoms.pagination.PaginationProperties
import one.premier.video.presentationlayer.persons.PersonsController

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.onClose

import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl
import ru.welsavia.channelone.tv1player.epg.model.Category

/**
 * The selector is set once and read on every invoke. Selectors 0 to 28 pick their own branch, and
 * any other value, negative ones included, falls through to the player-info module branch. One
 * instance therefore always behaves the same way. Code that needs a different behaviour constructs
 * another instance, as branches 17 and 20 do for their close callbacks.
 */
class SwitchLambda4(val selector: Int) : (Any?) -> Any? {
    /**
     * The return value depends on the branch. Side-effect branches return Unit. Branches 1, 8, 10
     * and 23 to 25 return a computed value the caller is expected to use.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                // For any ShowcaseItem the result is Unit. The cast still rejects other types, so
                // the caller must pass a showcase item.
                val item = value as ShowcaseItem
                val pictureWidth = PictureWidth
                return Unit
            }

            1 -> {
                // The argument must be a non-null String. A null or a non-string fails at this
                // cast.
                val text = value as String
                val placeholderVersion =
                    OpenFeedbackEmailDraftInteractor.PLACEHOLDER_VERSION
                // Escaping makes every regex metacharacter in the text match literally. For
                // example, "1.2" escaped matches only "1.2" and not "1x2". On the JVM the result
                // is the input wrapped in \Q and \E quoting, so callers can splice it into a
                // larger pattern.
                return Regex.escape(text)
            }

            2 -> {
                // Branches 2 to 7 only check that the argument is a semantics receiver and then
                // return Unit. No semantics properties are set on it.
                val receiver = value as SemanticsPropertyReceiver
                val borderWidth =
                    a
                return Unit
            }

            3 -> {
                val receiver = value as SemanticsPropertyReceiver
                val borderWidth =
                    a
                return Unit
            }

            4 -> {
                val receiver = value as SemanticsPropertyReceiver
                val borderWidth =
                    a
                return Unit
            }

            5 -> {
                val receiver = value as SemanticsPropertyReceiver
                return Unit
            }

            6 -> {
                val receiver = value as SemanticsPropertyReceiver
                return Unit
            }

            7 -> {
                val receiver = value as SemanticsPropertyReceiver
                return Unit
            }

            8 -> {
                // This is the only branch that builds a serialization descriptor. The work is
                // delegated to PermissionsSerializer with the builder passed in, and whatever that
                // call returns goes back to the caller unchanged.
                val it = value as ClassSerialDescriptorBuilder
                val permissionsDescriptor =
                    PermissionsSerializer.buildPermissionsDescriptor(it)
                return permissionsDescriptor
            }

            9 -> {
                // The placement scope is accepted and nothing is placed, so a layout using this
                // lambda positions no children.
                val scope = value as Placeable.PlacementScope
                return Unit
            }

            10 -> {
                // The list needs at least three entries, and each must be a Number. Entries 0 and
                // 1 become mutable int states, so later changes are observable by Compose. Entry 2
                // stays a plain Int. For example, [3, 10, 5] gives DefaultPaginationState(state of
                // 3, state of 10, 5). A value of 2.9 is truncated to 2 by toInt. A shorter list
                // throws IndexOutOfBoundsException, and a non-number throws ClassCastException.
                val list = value as List<*>
                val companion =
                    PaginationProperties.DefaultPaginationState.Companion
                return PaginationProperties.DefaultPaginationState(
                    mutableIntStateOf(
                        (list[0] as Number).toInt()
                    ), mutableIntStateOf(((list[1]) as Number).toInt()),
                    ((list[2]) as Number).toInt()
                )
            }

            11 -> {
                // Giving the argument an enum NavType lets the navigation library parse the route
                // string back into a BillingErrorType constant by its name. Without it the
                // argument would be read with the default type inferred for it.
                val builder = value as NavArgumentBuilder
                val companion =
                    PaymentComposeDialog.Companion
                builder.type =
                    NavType.EnumType(
                        BillingErrorType::class.java
                    )
                return Unit
            }

            12 -> {
                // This mirrors branch 11 for BillingAction, so that argument also travels as an
                // enum constant name and is parsed back on arrival.
                val builder = value as NavArgumentBuilder
                val companion =
                    PaymentComposeDialog.Companion
                builder.type =
                    NavType.EnumType(
                        BillingAction::class.java
                    )
                return Unit
            }

            13 -> {
                val builder = value as NavOptionsBuilder
                val companion =
                    PaymentComposeDialog.Companion
                // Navigation pops the back stack down to the destination whose route is
                // "BILLING_PAGE" before navigating. Because inclusive is not set, the BILLING_PAGE
                // entry itself stays on the stack. If no entry has that route, nothing is popped.
                builder.popUpTo("BILLING_PAGE")
                return Unit
            }

            14 -> {
                // Registers PaymentLauncherViewModel as a factory in the root scope, with no
                // qualifier and no secondary types. Because of the factory kind, every lookup
                // creates a fresh instance, and nothing is queued for creation at start.
                val module = value as Module
                val moduleValue =
                    paymentLauncherModule
                val launcherDefinition = DefinitionLambda2(10)
                val companion = ScopeRegistry.Companion
                // The root scope qualifier puts the definition in Koin's global scope, so it can
                // be resolved without opening a named scope.
                val launcherQualifier = companion.rootScopeQualifier
                val factoryKind =
                    Kind.Factory
                val launcherTypes = emptyList<KClass<*>>()
                // The BeanDefinition arguments follow Koin's order: scope qualifier, primary type,
                // qualifier, creation lambda, kind and secondary types. A null qualifier means
                // lookups by type alone find this definition.
                val launcherFactory = FactoryRegistration.register(
                    BeanDefinition(
                        launcherQualifier,
                        PaymentLauncherViewModel::class,
                        null,
                        launcherDefinition,
                        factoryKind,
                        launcherTypes
                    ), module
                )
                // Pairing the registered factory with its module yields the handle that Koin's DSL
                // extensions act on. Branches 17 and 20 use the same handle to attach onClose.
                val factoryDefinition = KoinDefinition(
                    module,
                    launcherFactory
                )
                return Unit
            }

            15 -> {
                // The payment presentation module receives four definitions in this order:
                // PollingTimer as a single, ActionAnalytics as a factory, PaymentHandlerRegistry
                // as a single and PaymentViewModel as a factory.
                val module = value as Module
                val moduleValue =
                    paymentModule
                // The creation lambdas for this module come from KoinDefinitionFactory instances
                // selected by 0, 2 and 4, plus DefinitionLambda2 with selector 11. Changing a
                // selector here changes which construction code runs for that type.
                val pollingTimerDefinition = KoinDefinitionFactory(0)
                val companion = ScopeRegistry.Companion
                val pollingTimerQualifier = companion.rootScopeQualifier
                val singletonKind =
                    Kind.Singleton
                val pollingTimerTypes = emptyList<KClass<*>>()
                val pollingTimerFactory = SingleRegistration.register(
                    BeanDefinition(
                        pollingTimerQualifier,
                        PollingTimer::class,
                        null,
                        pollingTimerDefinition,
                        singletonKind,
                        pollingTimerTypes
                    ), module
                )
                // Only singles are checked against the module's created-at-start flag. When the
                // flag is set, the single is queued so Koin builds it as soon as the module loads
                // rather than on first lookup. Factories are never queued, because they create a
                // new instance per request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        pollingTimerFactory
                    )
                }
                val singleDefinition = KoinDefinition(
                    module,
                    pollingTimerFactory
                )
                val actionAnalyticsDefinition = KoinDefinitionFactory(2)
                val actionAnalyticsQualifier = companion.rootScopeQualifier
                val factoryKind2 =
                    Kind.Factory
                val actionAnalyticsTypes = emptyList<KClass<*>>()
                // ActionAnalytics is a factory, so every consumer receives its own instance and no
                // analytics state is shared between them through Koin.
                val actionAnalyticsFactory = FactoryRegistration.register(
                    BeanDefinition(
                        actionAnalyticsQualifier,
                        ActionAnalytics::class,
                        null,
                        actionAnalyticsDefinition,
                        factoryKind2,
                        actionAnalyticsTypes
                    ), module
                )
                val factoryDefinition = KoinDefinition(
                    module,
                    actionAnalyticsFactory
                )
                val handlerRegistryDefinition = KoinDefinitionFactory(4)
                val handlerRegistryQualifier = companion.rootScopeQualifier
                val handlerRegistryTypes = emptyList<KClass<*>>()
                // PaymentHandlerRegistry is a single, so every consumer resolving it in the root
                // scope shares one registry instance.
                val handlerRegistryFactory = SingleRegistration.register(
                    BeanDefinition(
                        handlerRegistryQualifier,
                        PaymentHandlerRegistry::class,
                        null,
                        handlerRegistryDefinition,
                        singletonKind,
                        handlerRegistryTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        handlerRegistryFactory
                    )
                }
                val singleDefinition2 = KoinDefinition(
                    module,
                    handlerRegistryFactory
                )
                val paymentViewModelDefinition =
                    DefinitionLambda2(11)
                val paymentViewModelQualifier = companion.rootScopeQualifier
                val paymentViewModelTypes = emptyList<KClass<*>>()
                // The view model is registered with the factory kind held in factoryKind2, so each
                // screen lookup gets a new PaymentViewModel.
                val paymentViewModelFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentViewModelQualifier,
                        PaymentViewModel::class,
                        null,
                        paymentViewModelDefinition,
                        factoryKind2,
                        paymentViewModelTypes
                    ), module
                )
                val factoryDefinition2 = KoinDefinition(
                    module,
                    paymentViewModelFactory
                )
                return Unit
            }

            16 -> {
                // The payment data module registers four factories and four singles. The factories
                // are PaymentApi, PaymentStorage and the two DTO mappers. The singles are
                // IStorageAccessor and the three repositories. Every definition sits in the root
                // scope with no qualifier, so a second definition of one of these types in the
                // same application would share its lookup key.
                val module = value as Module
                val moduleValue =
                    paymentDataModule
                val paymentApiDefinition =
                    DefinitionLambda2(23)
                val companion = ScopeRegistry.Companion
                val paymentApiQualifier = companion.rootScopeQualifier
                val factoryKind =
                    Kind.Factory
                val paymentApiTypes = emptyList<KClass<*>>()
                val paymentApiFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentApiQualifier,
                        PaymentApi::class,
                        null,
                        paymentApiDefinition,
                        factoryKind,
                        paymentApiTypes
                    ), module
                )
                val factoryDefinition = KoinDefinition(
                    module,
                    paymentApiFactory
                )
                val storageAccessorDefinition =
                    DefinitionLambda2(24)
                val storageAccessorQualifier = companion.rootScopeQualifier
                val singletonKind =
                    Kind.Singleton
                val storageAccessorTypes = emptyList<KClass<*>>()
                // The storage accessor is registered under the interface type IStorageAccessor.
                // Consumers must therefore ask for the interface, and a lookup by a concrete class
                // would not match this definition.
                val storageAccessorFactory = SingleRegistration.register(
                    BeanDefinition(
                        storageAccessorQualifier,
                        IStorageAccessor::class,
                        null,
                        storageAccessorDefinition,
                        singletonKind,
                        storageAccessorTypes
                    ), module
                )
                // The repeated createdAtStart checks mean that only these singles can become eager
                // when the module is flagged. PaymentApi and the mappers stay lazy.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        storageAccessorFactory
                    )
                }
                val singleDefinition = KoinDefinition(
                    module,
                    storageAccessorFactory
                )
                val paymentStorageDefinition =
                    DefinitionLambda2(26)
                val paymentStorageQualifier = companion.rootScopeQualifier
                val paymentStorageTypes = emptyList<KClass<*>>()
                val paymentStorageFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentStorageQualifier,
                        PaymentStorage::class,
                        null,
                        paymentStorageDefinition,
                        factoryKind,
                        paymentStorageTypes
                    ), module
                )
                val factoryDefinition2 = KoinDefinition(
                    module,
                    paymentStorageFactory
                )
                val paymentDtoMapperDefinition =
                    DefinitionLambda2(28)
                val paymentDtoMapperQualifier = companion.rootScopeQualifier
                val paymentDtoMapperTypes = emptyList<KClass<*>>()
                val paymentDtoMapperFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentDtoMapperQualifier,
                        PaymentDtoMapper::class,
                        null,
                        paymentDtoMapperDefinition,
                        factoryKind,
                        paymentDtoMapperTypes
                    ), module
                )
                val factoryDefinition3 = KoinDefinition(
                    module,
                    paymentDtoMapperFactory
                )
                val storageDtoMapperDefinition =
                    DefinitionLambda2(29)
                val storageDtoMapperQualifier = companion.rootScopeQualifier
                val storageDtoMapperTypes = emptyList<KClass<*>>()
                val storageDtoMapperFactory = FactoryRegistration.register(
                    BeanDefinition(
                        storageDtoMapperQualifier,
                        StorageDtoMapper::class,
                        null,
                        storageDtoMapperDefinition,
                        factoryKind,
                        storageDtoMapperTypes
                    ), module
                )
                val factoryDefinition4 = KoinDefinition(
                    module,
                    storageDtoMapperFactory
                )
                // The repositories are singles, so any state they hold is shared by every
                // interactor that resolves them. Their creation lambdas come from
                // KoinDefinitionFactory selectors 1, 3 and 5.
                val paymentRepositoryDefinition =
                    KoinDefinitionFactory(1)
                val paymentRepositoryQualifier = companion.rootScopeQualifier
                val paymentRepositoryTypes = emptyList<KClass<*>>()
                val paymentRepositoryFactory = SingleRegistration.register(
                    BeanDefinition(
                        paymentRepositoryQualifier,
                        PaymentRepository::class,
                        null,
                        paymentRepositoryDefinition,
                        singletonKind,
                        paymentRepositoryTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        paymentRepositoryFactory
                    )
                }
                val singleDefinition2 = KoinDefinition(
                    module,
                    paymentRepositoryFactory
                )
                val paymentStorageRepositoryDefinition =
                    KoinDefinitionFactory(3)
                val paymentStorageRepositoryQualifier = companion.rootScopeQualifier
                val paymentStorageRepositoryTypes = emptyList<KClass<*>>()
                val paymentStorageRepositoryFactory = SingleRegistration.register(
                    BeanDefinition(
                        paymentStorageRepositoryQualifier,
                        PaymentStorageRepository::class,
                        null,
                        paymentStorageRepositoryDefinition,
                        singletonKind,
                        paymentStorageRepositoryTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        paymentStorageRepositoryFactory
                    )
                }
                val singleDefinition3 = KoinDefinition(
                    module,
                    paymentStorageRepositoryFactory
                )
                val paymentSubscriptionRepositoryDefinition =
                    KoinDefinitionFactory(5)
                val paymentSubscriptionRepositoryQualifier = companion.rootScopeQualifier
                val paymentSubscriptionRepositoryTypes = emptyList<KClass<*>>()
                val paymentSubscriptionRepositoryFactory = SingleRegistration.register(
                    BeanDefinition(
                        paymentSubscriptionRepositoryQualifier,
                        PaymentSubscriptionRepository::class,
                        null,
                        paymentSubscriptionRepositoryDefinition,
                        singletonKind,
                        paymentSubscriptionRepositoryTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        paymentSubscriptionRepositoryFactory
                    )
                }
                val singleDefinition4 = KoinDefinition(
                    module,
                    paymentSubscriptionRepositoryFactory
                )
                return Unit
            }

            17 -> {
                // The module first pulls in paymentModule through includes, so loading this module
                // also loads those definitions. It then adds a PaymentKeyStrategy factory and a
                // Polling single.
                val module = value as Module
                val moduleValue =
                    paymentModule
                // Koin's includes lets a single module reference carry both sets of definitions
                // when it is loaded.
                module.includes(paymentModule)
                val paymentKeyStrategyDefinition =
                    DefinitionLambda2(25)
                val companion = ScopeRegistry.Companion
                val paymentKeyStrategyQualifier = companion.rootScopeQualifier
                val factoryKind =
                    Kind.Factory
                val paymentKeyStrategyTypes = emptyList<KClass<*>>()
                val paymentKeyStrategyFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentKeyStrategyQualifier,
                        PaymentKeyStrategy::class,
                        null,
                        paymentKeyStrategyDefinition,
                        factoryKind,
                        paymentKeyStrategyTypes
                    ), module
                )
                val factoryDefinition = KoinDefinition(
                    module,
                    paymentKeyStrategyFactory
                )
                val pollingDefinition =
                    DefinitionLambda2(27)
                val pollingQualifier = companion.rootScopeQualifier
                val singletonKind =
                    Kind.Singleton
                val pollingTypes = emptyList<KClass<*>>()
                // Polling is a single, so all consumers observe the same polling instance. This is
                // also why a close callback is needed to stop it once Koin drops the instance.
                val pollingFactory = SingleRegistration.register(
                    BeanDefinition(
                        pollingQualifier,
                        Polling::class,
                        null,
                        pollingDefinition,
                        singletonKind,
                        pollingTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        pollingFactory
                    )
                }
                val singleDefinition = KoinDefinition(
                    module,
                    pollingFactory
                )
                // The callback is another instance of this class with selector 22. That branch
                // stops the polling when it receives a non-null instance.
                val onClose = SwitchLambda4(22)
                // Koin runs onClose callbacks when the single's instance is released, for example
                // when its scope closes or the module unloads. Because the callback receives a
                // nullable value, branch 22 guards against null.
                singleDefinition.onClose { polling ->
                    onClose.invoke(polling)
                }
                return Unit
            }

            18 -> {
                // This is an aggregate module with no definitions of its own. It bundles the data
                // module with the domain module returned by getPaymentDomainModule, and that
                // function is called afresh each time this branch runs.
                val module = value as Module
                val moduleValue =
                    paymentDataModule
                val includedModules = arrayOf<Module>(
                    paymentDataModule,
                    getPaymentDomainModule()
                )
                module.includes(*includedModules)
                return Unit
            }

            19 -> {
                // The argument may be null. A null polling is skipped and a non-null one has
                // stopPolling called exactly once. Any value that is not a Polling fails the cast.
                val polling = value as Polling?
                val it = paymentModule
                if (polling != null) polling.stopPolling()
                return Unit
            }

            20 -> {
                // This branch has the same shape as branch 17, with three differences:
                // DefinitionLambda2 selectors 21 and 22 supply the creation lambdas, and selector
                // 19 supplies the close callback. Both branches register PaymentKeyStrategy and
                // Polling in the root scope without a qualifier, so they share the same lookup
                // keys.
                val module = value as Module
                val moduleValue =
                    paymentModule
                module.includes(paymentModule)
                val paymentKeyStrategyDefinition =
                    DefinitionLambda2(21)
                val companion = ScopeRegistry.Companion
                val paymentKeyStrategyQualifier = companion.rootScopeQualifier
                val factoryKind =
                    Kind.Factory
                val paymentKeyStrategyTypes = emptyList<KClass<*>>()
                val paymentKeyStrategyFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentKeyStrategyQualifier,
                        PaymentKeyStrategy::class,
                        null,
                        paymentKeyStrategyDefinition,
                        factoryKind,
                        paymentKeyStrategyTypes
                    ), module
                )
                val factoryDefinition = KoinDefinition(
                    module,
                    paymentKeyStrategyFactory
                )
                val pollingDefinition =
                    DefinitionLambda2(22)
                val pollingQualifier = companion.rootScopeQualifier
                val singletonKind =
                    Kind.Singleton
                val pollingTypes = emptyList<KClass<*>>()
                val pollingFactory = SingleRegistration.register(
                    BeanDefinition(
                        pollingQualifier,
                        Polling::class,
                        null,
                        pollingDefinition,
                        singletonKind,
                        pollingTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        pollingFactory
                    )
                }
                val singleDefinition = KoinDefinition(
                    module,
                    pollingFactory
                )
                // Selector 19 behaves the same as selector 22: both stop a non-null Polling and
                // ignore null.
                val onClose = SwitchLambda4(
                    19
                )
                singleDefinition.onClose { polling ->
                    onClose.invoke(polling)
                }
                return Unit
            }

            21 -> {
                // The payment feature module registers six factories and three singles. The
                // factories are the UI mapper and five interactors. The singles are
                // PaymentFeature, PaymentStorageFeature and PaymentSubscriptionFeature.
                // DefinitionLambda2 selectors 12 to 20 supply the creation lambdas in registration
                // order.
                val it = value as Module
                val moduleValue =
                    paymentModule
                val payMethodsMapperDefinition =
                    DefinitionLambda2(12)
                val companion = ScopeRegistry.Companion
                val payMethodsMapperQualifier = companion.rootScopeQualifier
                val factoryKind =
                    Kind.Factory
                val payMethodsMapperTypes = emptyList<KClass<*>>()
                val payMethodsMapperFactory = FactoryRegistration.register(
                    BeanDefinition(
                        payMethodsMapperQualifier,
                        PayMethodsMapperUI::class,
                        null,
                        payMethodsMapperDefinition,
                        factoryKind,
                        payMethodsMapperTypes
                    ), it
                )
                val factoryDefinition = KoinDefinition(
                    it,
                    payMethodsMapperFactory
                )
                val extraPaymentMethodDefinition =
                    DefinitionLambda2(13)
                val extraPaymentMethodQualifier = companion.rootScopeQualifier
                val extraPaymentMethodTypes = emptyList<KClass<*>>()
                val extraPaymentMethodFactory = FactoryRegistration.register(
                    BeanDefinition(
                        extraPaymentMethodQualifier,
                        ExtraPaymentMethodInteractor::class,
                        null,
                        extraPaymentMethodDefinition,
                        factoryKind,
                        extraPaymentMethodTypes
                    ), it
                )
                val factoryDefinition2 = KoinDefinition(
                    it,
                    extraPaymentMethodFactory
                )
                val paymentInteractorDefinition =
                    DefinitionLambda2(14)
                val paymentInteractorQualifier = companion.rootScopeQualifier
                val paymentInteractorTypes = emptyList<KClass<*>>()
                // PaymentInteractor is a factory, so each resolving component gets its own
                // interactor. Any state shared between interactors has to come from the singles
                // they depend on.
                val paymentInteractorFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentInteractorQualifier,
                        PaymentInteractor::class,
                        null,
                        paymentInteractorDefinition,
                        factoryKind,
                        paymentInteractorTypes
                    ), it
                )
                val factoryDefinition3 = KoinDefinition(
                    it,
                    paymentInteractorFactory
                )
                val paymentTypesDefinition =
                    DefinitionLambda2(15)
                val paymentTypesQualifier = companion.rootScopeQualifier
                val paymentTypesTypes = emptyList<KClass<*>>()
                val paymentTypesFactory = FactoryRegistration.register(
                    BeanDefinition(
                        paymentTypesQualifier,
                        PaymentTypesInteractor::class,
                        null,
                        paymentTypesDefinition,
                        factoryKind,
                        paymentTypesTypes
                    ), it
                )
                val factoryDefinition4 = KoinDefinition(
                    it,
                    paymentTypesFactory
                )
                val savedCardsDefinition =
                    DefinitionLambda2(16)
                val savedCardsQualifier = companion.rootScopeQualifier
                val savedCardsTypes = emptyList<KClass<*>>()
                val savedCardsFactory = FactoryRegistration.register(
                    BeanDefinition(
                        savedCardsQualifier,
                        SavedCardsInteractor::class,
                        null,
                        savedCardsDefinition,
                        factoryKind,
                        savedCardsTypes
                    ), it
                )
                val factoryDefinition5 = KoinDefinition(
                    it,
                    savedCardsFactory
                )
                val subscriptionInteractorDefinition =
                    DefinitionLambda2(17)
                val subscriptionInteractorQualifier = companion.rootScopeQualifier
                val subscriptionInteractorTypes = emptyList<KClass<*>>()
                val subscriptionInteractorFactory = FactoryRegistration.register(
                    BeanDefinition(
                        subscriptionInteractorQualifier,
                        GetPaymentSubscriptionInteractor::class,
                        null,
                        subscriptionInteractorDefinition,
                        factoryKind,
                        subscriptionInteractorTypes
                    ), it
                )
                val factoryDefinition6 = KoinDefinition(
                    it,
                    subscriptionInteractorFactory
                )
                val feature = DefinitionLambda2(18)
                val paymentFeatureQualifier = companion.rootScopeQualifier
                val singletonKind =
                    Kind.Singleton
                val paymentFeatureTypes = emptyList<KClass<*>>()
                // The three feature entry points are singles. Every consumer therefore reaches the
                // same PaymentFeature, storage feature and subscription feature instances.
                val paymentFeatureFactory = SingleRegistration.register(
                    BeanDefinition(
                        paymentFeatureQualifier,
                        PaymentFeature::class,
                        null,
                        feature,
                        singletonKind,
                        paymentFeatureTypes
                    ), it
                )
                // Each feature single is queued for eager creation only when the module was
                // declared with the created-at-start flag.
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(
                        paymentFeatureFactory
                    )
                }
                val factoryDefinition7 = KoinDefinition(
                    it,
                    paymentFeatureFactory
                )
                val storageFeatureDefinition =
                    DefinitionLambda2(19)
                val storageFeatureQualifier = companion.rootScopeQualifier
                val storageFeatureTypes = emptyList<KClass<*>>()
                val storageFeatureFactory = SingleRegistration.register(
                    BeanDefinition(
                        storageFeatureQualifier,
                        PaymentStorageFeature::class,
                        null,
                        storageFeatureDefinition,
                        singletonKind,
                        storageFeatureTypes
                    ), it
                )
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(
                        storageFeatureFactory
                    )
                }
                val factoryDefinition8 = KoinDefinition(
                    it,
                    storageFeatureFactory
                )
                val subscriptionFeatureDefinition =
                    DefinitionLambda2(20)
                val subscriptionFeatureQualifier = companion.rootScopeQualifier
                val subscriptionFeatureTypes = emptyList<KClass<*>>()
                val subscriptionFeatureFactory = SingleRegistration.register(
                    BeanDefinition(
                        subscriptionFeatureQualifier,
                        PaymentSubscriptionFeature::class,
                        null,
                        subscriptionFeatureDefinition,
                        singletonKind,
                        subscriptionFeatureTypes
                    ), it
                )
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(
                        subscriptionFeatureFactory
                    )
                }
                val factoryDefinition9 = KoinDefinition(
                    it,
                    subscriptionFeatureFactory
                )
                return Unit
            }

            22 -> {
                // The null check lets Koin pass a released or never-created instance without
                // causing a NullPointerException.
                val polling = value as Polling?
                val it = paymentModule
                if (polling != null) polling.stopPolling()
                return Unit
            }

            23 -> {
                val name = value as String
                // First letter of the trimmed name, upper-cased; a blank name yields null
                val trimmed = name.trim().takeIf { it.length > 0 }
                // Calling first() cannot throw here, because takeIf has already ruled out an empty
                // string. Conversion is one char to one char, so a letter whose upper case needs
                // two characters keeps its single-char mapping.
                return trimmed?.first()?.uppercaseChar()?.toString()
            }

            24 -> {
                // Returns the person's id unchanged. A non-Person argument fails the cast instead
                // of returning null.
                val it = value as Person
                val companion =
                    PersonsController.Companion
                return it.id
            }

            25 -> {
                // Returns the category's contractor EPG identifier exactly as stored, with no
                // conversion.
                val category = value as Category
                val companion =
                    PlayerAdManagerImpl.Companion
                return category.categoryIdInContractorEpg
            }

            26 -> {
                @Suppress("UNCHECKED_CAST")
                val function = value as (Boolean) -> Unit
                val companion =
                    PlayerAdManagerImpl.Companion
                // The callback is always called with true, and exactly once per invoke.
                function.invoke(true)
                return Unit
            }

            27 -> {
                // A non-Boolean argument throws ClassCastException. Because the target type is
                // non-null, a null argument throws NullPointerException.
                val it = (value) as Boolean
                return Unit
            }

            28 -> {
                // Registers two qualified singles: a CoroutineDispatcher under
                // "DISPATCHERS_MAIN_IM" and a CoroutineScope under "PLAYER_MAIN_SCOPE". The
                // qualifiers are required because the fallback branch registers another
                // CoroutineScope. Without distinct names, the two scopes would share one lookup
                // key in the root scope.
                val module = value as Module
                val mainScope = PLAYER_MAIN_SCOPE
                // Lookups must pass named with exactly this string. A consumer asking for an
                // unqualified CoroutineDispatcher will not find this definition.
                val dispatcherQualifier = named("DISPATCHERS_MAIN_IM")
                val dispatcherDefinition = KoinDefinitionFactory(10)
                val companion = ScopeRegistry.Companion
                val dispatchersFactory = companion.rootScopeQualifier
                val singletonKind =
                    Kind.Singleton
                val dispatchersTypes = emptyList<KClass<*>>()
                // The qualifier goes into the third BeanDefinition argument. The root scope
                // qualifier stays in the first, which only chooses the scope, not the name.
                val dispatchersFactory2 = SingleRegistration.register(
                    BeanDefinition(
                        dispatchersFactory,
                        CoroutineDispatcher::class,
                        dispatcherQualifier,
                        dispatcherDefinition,
                        singletonKind,
                        dispatchersTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(dispatchersFactory2)
                }
                val singleDefinition = KoinDefinition(
                    module,
                    dispatchersFactory2
                )
                // This string must match the qualifier used wherever the player main scope is
                // resolved. A typo on either side makes the lookup fail at runtime, not at compile
                // time.
                val mainScopeQualifier = named("PLAYER_MAIN_SCOPE")
                val mainScopeDefinition = KoinDefinitionFactory(11)
                val companion2 = ScopeRegistry.Companion
                val playerMain = companion2.rootScopeQualifier
                val singletonKind2 =
                    Kind.Singleton
                val playerMainTypes = emptyList<KClass<*>>()
                val playerMainFactory = SingleRegistration.register(
                    BeanDefinition(
                        playerMain,
                        CoroutineScope::class,
                        mainScopeQualifier,
                        mainScopeDefinition,
                        singletonKind2,
                        playerMainTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(playerMainFactory)
                }
                val singleDefinition2 = KoinDefinition(
                    module,
                    playerMainFactory
                )
                return Unit
            }

            else -> {
                // Every selector outside 0 to 28 lands here. The branch registers the
                // "PLAYER_INFO_SCOPE" CoroutineScope and seven player-info singles: the player,
                // domain, media source, manifest and two volume providers, plus the orientation
                // holder. KoinDefinitionFactory selectors 12 to 19 supply their creation lambdas
                // in that order.
                val module = value as Module
                val moduleValue =
                    playerInfoModule
                // This named qualifier keeps the info scope apart from the "PLAYER_MAIN_SCOPE"
                // CoroutineScope registered in branch 28. Both can then be resolved by type plus
                // name.
                val infoScopeQualifier = named("PLAYER_INFO_SCOPE")
                val infoScopeDefinition = KoinDefinitionFactory(12)
                val companion = ScopeRegistry.Companion
                val playerInfo = companion.rootScopeQualifier
                val singletonKind =
                    Kind.Singleton
                val playerInfoTypes = emptyList<KClass<*>>()
                val playerInfoFactory = SingleRegistration.register(
                    BeanDefinition(
                        playerInfo,
                        CoroutineScope::class,
                        infoScopeQualifier,
                        infoScopeDefinition,
                        singletonKind,
                        playerInfoTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(playerInfoFactory)
                }
                val singleDefinition = KoinDefinition(
                    module,
                    playerInfoFactory
                )
                val infoProviderDefinition = KoinDefinitionFactory(13)
                val infoProviderQualifier = companion.rootScopeQualifier
                val singletonKind2 =
                    Kind.Singleton
                val infoProviderTypes = emptyList<KClass<*>>()
                // The providers are all singles, so player state exposed through them is shared by
                // every consumer in the root scope.
                val infoProviderFactory = SingleRegistration.register(
                    BeanDefinition(
                        infoProviderQualifier,
                        PlayerInfoProvider::class,
                        null,
                        infoProviderDefinition,
                        singletonKind2,
                        infoProviderTypes
                    ), module
                )
                // When the module is flagged created-at-start, each provider is queued, and Koin
                // builds all eight singles when the module loads instead of on first use.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        infoProviderFactory
                    )
                }
                val singleDefinition2 = KoinDefinition(
                    module,
                    infoProviderFactory
                )
                val domainInfoDefinition =
                    KoinDefinitionFactory(14)
                val domainInfoQualifier = companion.rootScopeQualifier
                val domainInfoTypes = emptyList<KClass<*>>()
                val domainInfoFactory = SingleRegistration.register(
                    BeanDefinition(
                        domainInfoQualifier,
                        PlayerDomainInfoProvider::class,
                        null,
                        domainInfoDefinition,
                        singletonKind2,
                        domainInfoTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        domainInfoFactory
                    )
                }
                val singleDefinition3 = KoinDefinition(
                    module,
                    domainInfoFactory
                )
                val mediaSourceDefinition = KoinDefinitionFactory(15)
                val mediaSourceQualifier = companion.rootScopeQualifier
                val mediaSourceTypes = emptyList<KClass<*>>()
                val mediaSourceFactory = SingleRegistration.register(
                    BeanDefinition(
                        mediaSourceQualifier,
                        MediaSourceInfoProvider::class,
                        null,
                        mediaSourceDefinition,
                        singletonKind2,
                        mediaSourceTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        mediaSourceFactory
                    )
                }
                val singleDefinition4 = KoinDefinition(
                    module,
                    mediaSourceFactory
                )
                val manifestDefinition = KoinDefinitionFactory(16)
                val manifestQualifier = companion.rootScopeQualifier
                val manifestTypes = emptyList<KClass<*>>()
                val manifestFactory = SingleRegistration.register(
                    BeanDefinition(
                        manifestQualifier,
                        ManifestInfoProvider::class,
                        null,
                        manifestDefinition,
                        singletonKind2,
                        manifestTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(manifestFactory)
                }
                val singleDefinition5 = KoinDefinition(
                    module,
                    manifestFactory
                )
                val playerOrientationDefinition =
                    KoinDefinitionFactory(17)
                val playerOrientationQualifier = companion.rootScopeQualifier
                val playerOrientationTypes = emptyList<KClass<*>>()
                // PlayerOrientationHolder is a single, so any orientation it holds is one shared
                // value for every consumer in the root scope.
                val playerOrientationFactory = SingleRegistration.register(
                    BeanDefinition(
                        playerOrientationQualifier,
                        PlayerOrientationHolder::class,
                        null,
                        playerOrientationDefinition,
                        singletonKind2,
                        playerOrientationTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        playerOrientationFactory
                    )
                }
                val singleDefinition6 = KoinDefinition(
                    module,
                    playerOrientationFactory
                )
                val volumeChangeDefinition = KoinDefinitionFactory(18)
                val volumeChangeQualifier = companion.rootScopeQualifier
                val volumeChangeTypes = emptyList<KClass<*>>()
                // VolumeChangeProvider and VolumeInfoProvider are registered as separate types.
                // Each lookup returns its own single, not one shared object.
                val volumeChangeFactory = SingleRegistration.register(
                    BeanDefinition(
                        volumeChangeQualifier,
                        VolumeChangeProvider::class,
                        null,
                        volumeChangeDefinition,
                        singletonKind2,
                        volumeChangeTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        volumeChangeFactory
                    )
                }
                val singleDefinition7 = KoinDefinition(
                    module,
                    volumeChangeFactory
                )
                val volumeInfoDefinition = KoinDefinitionFactory(19)
                val volumeInfoQualifier = companion.rootScopeQualifier
                val volumeInfoTypes = emptyList<KClass<*>>()
                val volumeInfoFactory = SingleRegistration.register(
                    BeanDefinition(
                        volumeInfoQualifier,
                        VolumeInfoProvider::class,
                        null,
                        volumeInfoDefinition,
                        singletonKind2,
                        volumeInfoTypes
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(
                        volumeInfoFactory
                    )
                }
                val singleDefinition8 = KoinDefinition(
                    module,
                    volumeInfoFactory
                )
                // Like the other module bodies, this branch returns Unit once every definition has
                // been added to the module passed in.
                return Unit
            }
        }
    }
}
