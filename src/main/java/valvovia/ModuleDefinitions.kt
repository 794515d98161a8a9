/*
 * One two-argument function whose fixed selector decides what each call builds or returns.
 * Selectors 0 to 12, 15 to 19 and 27 create account and player-analytics objects, taking any
 * dependencies from p1 as a Koin Scope. Selectors 13, 14 and 26 return Unit. Selectors 20 to 25
 * and 28 read saveable state from p2. Any other value, including a negative one, yields a
 * MenuPromoButtonProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import gpm.premier.component.datalayer.accessors.MemoryCache
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.NoSubscriptionsDialogManager
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.SubscriptionListMapper
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigFallbackProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.YandexSubscriptionProvider
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionOfferDescriptionUseCase
import kotlinx.coroutines.CoroutineScope
import one.premier.features.billing.businesslayer.providers.MenuPromoButtonProvider
import one.premier.features.player.analytics.appmetrica.PlayerAppMetricaEventsHandler
import one.premier.features.player.analytics.common.PlayerActionsAnalyticsHandler
import one.premier.features.player.analytics.common.PlayerLoadingEventsAnalyticsHandler
import one.premier.features.player.analytics.common.delegates.UiActionAnalyticsDelegate
import one.premier.features.player.analytics.common.delegates.UpdateActionAnalyticsDelegate
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition bodies, no-op error callbacks and state saver bodies, chosen by [selector].
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class ModuleDefinitions(
    private val selector: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Only the branches that need dependencies cast p1, and only the saver branches cast p2.
     * Passing the wrong type to a branch throws ClassCastException, while the unused argument may
     * be anything, including null.
     */
    override fun invoke(p1: Any?, p2: Any?) =
        when (selector) {
            // The mapper gets its Context from the scope at the moment this branch runs.
            0 -> SubscriptionListMapper((p1 as Scope).get<Context>())
            1 -> MemoryCache()
            2 -> PopupPromoProvider()
            3 -> ProfileConfigProvider()
            4 -> {
                val context = (p1 as Scope).get<Context>()
                ProfileConfigFallbackProvider(context)
            }
            5 -> AppConfigProvider()
            6 -> SubscriptionsProvider()
            7 -> YandexSubscriptionProvider()
            8 -> AccountManager()
            9 -> NoSubscriptionsBannerProvider()
            10 -> NoSubscriptionsDialogManager()
            11 -> UpsellPromoProvider()
            12 -> GetSubscriptionOfferDescriptionUseCase()
            // Profile config load callbacks that ignore the result
            13 -> Unit
            14 -> Unit
            // The named qualifier resolves the coroutine scope registered as PLAYER_MAIN_SCOPE,
            // not an unqualified CoroutineScope.
            15 ->
                AnalyticsPlayerEventBus(
                    (p1 as Scope).get<CoroutineScope>(named("PLAYER_MAIN_SCOPE")),
                )
            16 ->
                PlayerLoadingEventsAnalyticsHandler(
                    (p1 as Scope).get<PlayerDomainInfoProvider>(),
                )
            // This combines the types that selectors 27, 16, 18 and 19 construct. Each of them has
            // to be resolvable from the same scope, or the lookup fails before the handler is
            // built.
            17 -> {
                val scope = p1 as Scope
                val provider = scope.get<PlayerAppMetricaEventsHandler>()
                val loadingBallHandler = scope.get<PlayerLoadingEventsAnalyticsHandler>()
                val analyticsActionsHandler = scope.get<UpdateActionAnalyticsDelegate>()
                val analyticsUiActionsHandler = scope.get<UiActionAnalyticsDelegate>()
                PlayerActionsAnalyticsHandler(provider, loadingBallHandler, analyticsActionsHandler, analyticsUiActionsHandler)
            }
            // The event bus this delegate needs is the type selector 15 builds.
            18 -> {
                val scope = p1 as Scope
                val analyticsPlayerEventBus = scope.get<AnalyticsPlayerEventBus>()
                val playerDomainInfoProvider = scope.get<PlayerDomainInfoProvider>()
                val playerOrientationHolder = scope.get<PlayerOrientationHolder>()
                UpdateActionAnalyticsDelegate(analyticsPlayerEventBus, playerDomainInfoProvider, playerOrientationHolder)
            }
            // The UI delegate depends only on AccountManager, the type selector 8 builds.
            19 ->
                UiActionAnalyticsDelegate(
                    (p1 as Scope).get<AccountManager>(),
                )
            // Savers: store the current anchored value
            20 -> (p2 as AnchoredDraggableState<*>).currentValue
            // Three different AnchoredDraggableState classes are handled, from material, material3
            // internal and foundation. Selectors 22 to 24 all cast to the same foundation class.
            21 -> (p2 as androidx.compose.material3.internal.AnchoredDraggableState<*>).currentValue
            22 -> (p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).currentValue
            23 -> (p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).currentValue
            24 -> (p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).currentValue
            // Saver: store both int values as a list
            25 -> {
                // The result order is first then second. For example, a pair holding 3 and 7 saves
                // as [3, 7], so whatever restores it must read index 0 as first.
                val pair = p2 as IntStatePair
                listOf(pair.first.intValue, pair.second.intValue)
            }
            // App config load callback that ignores the result
            26 -> Unit
            27 -> PlayerAppMetricaEventsHandler()
            // The backdrop scaffold's value is read through its inner anchoredDraggableState, not
            // from the scaffold state directly.
            28 -> (p2 as BackdropScaffoldState).anchoredDraggableState.currentValue
            else -> MenuPromoButtonProvider()
        }
}
