/*
 * Holds one numbered switch of object-building routines for Koin, the dependency-injection
 * library, covering payment and player services. Each KoinDefinitionFactory instance stores a
 * single definitionId, and every invoke call runs the branch chosen by that id. Most branches
 * treat the two arguments as a Koin Scope and ParametersHolder and build an object from
 * dependencies fetched through scope.get. A few branches instead take two Links arguments and
 * return a Boolean. Many branches fetch objects built by other branches, such as the
 * PLAYER_INFO_SCOPE coroutine scope or MediaSourceInfoProvider, so those objects are only built
 * when Koin resolves them on demand.
 */
package valvovia

import android.content.Context
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import kotlin.reflect.KClass
import kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import one.premier.core.network.ApiCallHandler
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.data.PaymentRepositoryImpl
import one.premier.feature.payment.data.PaymentStorageRepositoryImpl
import one.premier.feature.payment.data.PaymentSubscriptionRepositoryImpl
import one.premier.feature.payment.data.di.paymentDataModule
import one.premier.feature.payment.data.network.PaymentApi
import one.premier.feature.payment.data.network.mapper.PaymentDtoMapper
import one.premier.feature.payment.data.storage.PaymentStorage
import one.premier.feature.payment.data.storage.mapper.StorageDtoMapper
import one.premier.feature.payment.impl.di.paymentModule
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.analytics.ActionAnalyticsImpl
import one.premier.feature.payment.impl.presentation.middleware.handler.ExistCardPaymentHandler
import one.premier.feature.payment.impl.presentation.middleware.handler.NewCardPaymentHandler
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentHandlerRegistry
import one.premier.feature.payment.impl.presentation.middleware.handler.SbpPaymentHandler
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin
import one.premier.features.player.di.PLAYER_MAIN_SCOPE
import one.premier.features.player.di.createCoroutineScope
import one.premier.features.player.di.playerModule
import one.premier.features.player.gesture.BrightnessGestureCalculator
import one.premier.features.player.gesture.VolumeGestureCalculator
import one.premier.features.player.listeners.exo.ExoBandwidthMeterEventListener
import one.premier.features.player.listeners.exo.ExoMediaSourceEventListener
import one.premier.features.player.plugins.content.video.UmaContentProviderPlugin
import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin
import one.premier.features.player.provider.ApiNeighborsNextPrevVideosProvider
import one.premier.features.player.provider.PlayerLoadContextProvider
import one.premier.features.player.provider.RecommendationRepository
import one.premier.features.player.provider.UmaProvider
import one.premier.features.player.provider.info.playerInfoModule
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.provider.info.player.ManifestInfoProvider
import one.premier.features.player.provider.info.player.MediaSourceInfoProvider
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.provider.info.system.VolumeChangeProvider
import one.premier.features.player.provider.info.system.VolumeInfoProviderImpl
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsPlugin
import one.premier.features.player.utils.AdsObserver
import one.premier.features.player.wrapper.PlayerManagerImpl
import one.premier.features.shop.provider.api.TestBoxOfficeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition bodies (and ordered-set link predicates), selected by [definitionId].
 */
class KoinDefinitionFactory(val definitionId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The argument types depend on definitionId, and each branch casts without checking, so
     * arguments of the wrong kind throw ClassCastException. The branch's last expression is the
     * result, returned as Any?, so the caller has to know what type a given id produces.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Ids 0 to 28 each have their own branch. Any other value, including a negative one,
        // reaches the else branch.
        return when (definitionId) {
            0 -> {
                // Branches that take a Scope resolve every dependency through scope.get(class,
                // qualifier, parameters). Passing null for both the qualifier and the parameters
                // selects the unqualified definition of that type.
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = paymentModule
                PollingTimer()
            }
            1 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = paymentDataModule
                // If no definition for a requested type can be found, Koin's get throws
                // NoDefinitionFoundException and nothing is built.
                val api = scope.get<PaymentApi>(PaymentApi::class, null, null)
                val apiCallHandler = scope.get<ApiCallHandler>(ApiCallHandler::class, null, null)
                val mapper = scope.get<PaymentDtoMapper>(PaymentDtoMapper::class, null, null)
                // The repository is built from the three resolved values, passed in the order api,
                // call handler, mapper.
                PaymentRepositoryImpl(api, apiCallHandler, mapper)
            }
            2 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = paymentModule
                ActionAnalyticsImpl()
            }
            3 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = paymentDataModule
                // Builds the storage repository from a PaymentStorage and its mapper, using the
                // same pattern as branch 1.
                val paymentStorage = scope.get<PaymentStorage>(PaymentStorage::class, null, null)
                val storageDtoMapper = scope.get<StorageDtoMapper>(StorageDtoMapper::class, null, null)
                PaymentStorageRepositoryImpl(paymentStorage, storageDtoMapper)
            }
            4 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = paymentModule
                // The array has exactly three slots, and slots 0, 1 and 2 are filled below with
                // one action-class-to-handler pair each.
                val pairArray = arrayOfNulls<kotlin.Pair<KClass<*>, Any>?>(3)
                var newCardAction = PaymentFeatureAction.Pay.NewCard::class
                // Each handler resolves Polling and PaymentFeature on its own. Whether the
                // handlers share one instance or get separate ones depends on how those types are
                // declared in Koin, as single or factory.
                var newCardPolling = scope.get<Polling>(Polling::class, null, null)
                var newCardFeature = scope.get<PaymentFeature>(PaymentFeature::class, null, null)
                val newCardHandler = NewCardPaymentHandler(newCardPolling, newCardFeature)
                pairArray[0] = kotlin.Pair(newCardAction, newCardHandler)
                var savedCardAction = PaymentFeatureAction.Pay.PayWithSavedCard::class
                // Resolves the dependencies for the saved-card handler, which has the same
                // constructor shape as NewCardPaymentHandler.
                var savedCardPolling = scope.get<Polling>(Polling::class, null, null)
                var savedCardFeature = scope.get<PaymentFeature>(PaymentFeature::class, null, null)
                val savedCardHandler = ExistCardPaymentHandler(savedCardPolling, savedCardFeature)
                pairArray[1] = kotlin.Pair(savedCardAction, savedCardHandler)
                var sbpAction = PaymentFeatureAction.Pay.Sbp::class
                var paymentStorageFeature = scope.get<PaymentStorageFeature>(PaymentStorageFeature::class, null, null)
                var sbpPolling = scope.get<Polling>(Polling::class, null, null)
                var paymentKeyStrategy = scope.get<PaymentKeyStrategy>(PaymentKeyStrategy::class, null, null)
                var deviceInfoFeature = scope.get<DeviceInfoFeature>(DeviceInfoFeature::class, null, null)
                var sbpPaymentFeature = scope.get<PaymentFeature>(PaymentFeature::class, null, null)
                // The SBP handler needs five dependencies, passed in this order: storage feature,
                // polling, key strategy, device info, payment feature.
                val sbpHandler = SbpPaymentHandler(paymentStorageFeature, sbpPolling, paymentKeyStrategy, deviceInfoFeature, sbpPaymentFeature)
                pairArray[2] = kotlin.Pair(sbpAction, sbpHandler)
                // requireNoNulls throws IllegalArgumentException if any slot is still null, so
                // adding a fourth handler means enlarging the array as well. mapOf keeps the last
                // value for a repeated key, and the three action classes here are all different.
                val handlers = mapOf(*pairArray.requireNoNulls())
                // The registry receives a map keyed by the KClass of each PaymentFeatureAction.Pay
                // subtype. For example, PaymentFeatureAction.Pay.Sbp::class maps to the
                // SbpPaymentHandler built above.
                PaymentHandlerRegistry(handlers)
            }
            5 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = paymentDataModule
                // Gathers the account-side dependencies: subscription store, account manager and
                // test box-office provider, passed to the repository in that order.
                val subscriptionStore = scope.get<SubscriptionStore>(SubscriptionStore::class, null, null)
                val accountManager = scope.get<AccountManager>(AccountManager::class, null, null)
                val testBoxOfficeProvider = scope.get<TestBoxOfficeProvider>(TestBoxOfficeProvider::class, null, null)
                PaymentSubscriptionRepositoryImpl(subscriptionStore, accountManager, testBoxOfficeProvider)
            }
            6 -> {
                // Branches 6 to 9 take two Links values rather than a Scope, so passing a Scope
                // here throws ClassCastException.
                val links1 = first as Links
                val links2 = second as Links
                PersistentOrderedSet.Companion
                // Once both casts succeed, the result is true for every pair of Links.
                true
            }
            7 -> {
                val links1 = first as Links
                val links2 = second as Links
                PersistentOrderedSet.Companion
                true
            }
            8 -> {
                val links1 = first as Links
                val links2 = second as Links
                // This reads PersistentOrderedSetBuilder.f and then, like branches 6 and 7,
                // returns true.
                PersistentOrderedSetBuilder.f
                true
            }
            9 -> {
                val links1 = first as Links
                val links2 = second as Links
                PersistentOrderedSetBuilder.f
                true
            }
            10 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                PLAYER_MAIN_SCOPE
                // The result is the Main dispatcher's immediate variant itself, not a scope built
                // around it.
                Dispatchers.Main.immediate
            }
            11 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                PLAYER_MAIN_SCOPE
                // Qualifier lookup matches the exact string, so this name has to match the
                // qualifier of a CoroutineDispatcher definition, or get fails.
                val mainImNamed = named("DISPATCHERS_MAIN_IM")
                val dispatcher = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, mainImNamed, null)
                // The string passed here is the same as the PLAYER_MAIN_SCOPE qualifier requested
                // by branch 28.
                createCoroutineScope(dispatcher, "PLAYER_MAIN_SCOPE")
            }
            12 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                val mainImNamed = named("DISPATCHERS_MAIN_IM")
                val dispatcher = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, mainImNamed, null)
                // This builds the scope labeled PLAYER_INFO_SCOPE. Branches 13, 15 and 16 look up
                // a CoroutineScope under that same qualifier.
                createCoroutineScope(dispatcher, "PLAYER_INFO_SCOPE")
            }
            13 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                val playerInfoNamed = named("PLAYER_INFO_SCOPE")
                // The info scope is resolved here, and again indirectly through the two providers
                // below. Whether all three receive the same scope depends on how that scope is
                // declared in Koin.
                val coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, playerInfoNamed, null)
                val mediaSourceInfoProvider = scope.get<MediaSourceInfoProvider>(MediaSourceInfoProvider::class, null, null)
                val manifestInfoProvider = scope.get<ManifestInfoProvider>(ManifestInfoProvider::class, null, null)
                // Resolving PlayerInfoProvider also brings in MediaSourceInfoProvider and
                // ManifestInfoProvider, which are built by branches 15 and 16 if those register
                // those types.
                PlayerInfoProvider(coroutineScope, mediaSourceInfoProvider, manifestInfoProvider)
            }
            14 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                // Has no dependencies, so building it needs nothing from the scope.
                PlayerDomainInfoProvider()
            }
            15 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                val playerInfoNamed = named("PLAYER_INFO_SCOPE")
                val coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, playerInfoNamed, null)
                // The provider is given the PLAYER_INFO_SCOPE coroutine scope. Branch 26 also
                // requests MediaSourceInfoProvider.
                MediaSourceInfoProvider(coroutineScope)
            }
            16 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                val playerInfoNamed = named("PLAYER_INFO_SCOPE")
                val coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, playerInfoNamed, null)
                // Follows the same pattern as branch 15: a single coroutine-scope dependency
                // qualified PLAYER_INFO_SCOPE.
                ManifestInfoProvider(coroutineScope)
            }
            17 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                PlayerOrientationHolder()
            }
            18 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                // Takes the Android Context from the scope, so a Context definition must already
                // be registered, for example when Koin is started.
                val context = scope.get<Context>(Context::class, null, null)
                VolumeChangeProvider(context)
            }
            19 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerInfoModule
                val context = scope.get<Context>(Context::class, null, null)
                // Built the same way as VolumeChangeProvider, with a Context as its only
                // constructor argument.
                VolumeInfoProviderImpl(context)
            }
            20 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                UmaProvider()
            }
            21 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                val umaOnlineAccessor = scope.get<IUmaOnlineAccessor>(IUmaOnlineAccessor::class, null, null)
                // The accessor is the unqualified IUmaOnlineAccessor definition, and the
                // recommendation repository in branch 22 uses it too.
                ApiNeighborsNextPrevVideosProvider(umaOnlineAccessor)
            }
            22 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                val umaOnlineAccessor = scope.get<IUmaOnlineAccessor>(IUmaOnlineAccessor::class, null, null)
                val deviceInfoFeature = scope.get<DeviceInfoFeature>(DeviceInfoFeature::class, null, null)
                // Besides the accessor, this branch needs DeviceInfoFeature, which the SBP handler
                // in branch 4 also resolves.
                RecommendationRepository(umaOnlineAccessor, deviceInfoFeature)
            }
            23 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                VolumeGestureCalculator()
            }
            24 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                BrightnessGestureCalculator()
            }
            25 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                val context = scope.get<Context>(Context::class, null, null)
                val statAnalyticPlugin = scope.get<StatAnalyticPlugin>(StatAnalyticPlugin::class, null, null)
                val redashAnalyticsPlugin = scope.get<RedashAnalyticsPlugin>(RedashAnalyticsPlugin::class, null, null)
                val umaPlaylistContentProviderPlugin = scope.get<UmaPlaylistContentProviderPlugin>(UmaPlaylistContentProviderPlugin::class, null, null)
                val umaContentProviderPlugin = scope.get<UmaContentProviderPlugin>(UmaContentProviderPlugin::class, null, null)
                // Needs a Context and four plugins. Resolving UmaContentProviderPlugin can land on
                // the else branch below, which fetches DownloadFeature in turn.
                PlayerManagerImpl(context, statAnalyticPlugin, redashAnalyticsPlugin, umaPlaylistContentProviderPlugin, umaContentProviderPlugin)
            }
            26 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                val analyticsPlayerEventBus = scope.get<AnalyticsPlayerEventBus>(AnalyticsPlayerEventBus::class, null, null)
                val mediaSourceInfoProvider = scope.get<MediaSourceInfoProvider>(MediaSourceInfoProvider::class, null, null)
                val playerLoadContextProvider = scope.get<PlayerLoadContextProvider>(PlayerLoadContextProvider::class, null, null)
                // Combines the analytics event bus, the media-source provider from branch 15 and a
                // load-context provider, in that order.
                ExoMediaSourceEventListener(analyticsPlayerEventBus, mediaSourceInfoProvider, playerLoadContextProvider)
            }
            27 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                val playerInfoProvider = scope.get<PlayerInfoProvider>(PlayerInfoProvider::class, null, null)
                // Resolving PlayerInfoProvider triggers branch 13, then 15 and 16, then the info
                // scope from branch 12, wherever those definitions are registered.
                ExoBandwidthMeterEventListener(playerInfoProvider)
            }
            28 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                val playerMainNamed = named("PLAYER_MAIN_SCOPE")
                // Requests the scope qualified PLAYER_MAIN_SCOPE, which branch 11 creates with
                // that same label on the DISPATCHERS_MAIN_IM dispatcher.
                val coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, playerMainNamed, null)
                AdsObserver(coroutineScope)
            }
            else -> {
                // Every definitionId outside 0 to 28 reaches this branch, so an unexpected id
                // builds a UmaContentProviderPlugin rather than throwing.
                val scope = first as Scope
                val holder = second as ParametersHolder
                val module = playerModule
                // DownloadFeature is resolved directly inside the constructor call, with no
                // qualifier and no parameters.
                UmaContentProviderPlugin(scope.get<DownloadFeature>(DownloadFeature::class, null, null))
            }
        }
    }
}
