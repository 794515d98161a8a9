/*
 * Maps an integer kind to one of many two-argument functions, so one class can serve as Koin
 * definition factories, Compose state save functions, swipe thresholds, a list item key and
 * intrinsic measurement callbacks. The constructor fixes kind once. Each call to invoke casts its
 * two untyped arguments to the types that branch expects and returns the built object or computed
 * value. Koin branches resolve their dependencies from the passed Scope, so creation order follows
 * Koin's resolution of those get calls. Passing arguments of the wrong type for a kind fails with
 * ClassCastException at the cast.
 */
package valvovia

import android.content.Context

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.dp

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.SubscriptionListMapper
import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionOfferDescriptionUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import one.premier.core.network.ApiCallHandler
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.support.info.impl.SupportInfoFeatureImpl
import one.premier.feature.support.info.impl.data.SupportInfoConfigDtoToSupportInfoConverter
import one.premier.feature.support.info.impl.data.SupportInfoConfigNameRepositoryImpl
import one.premier.feature.support.info.impl.data.SupportInfoRepositoryImpl
import one.premier.feature.support.info.impl.data.network.SupportInfoApi
import one.premier.feature.support.info.impl.di.featureScopeQualifier
import one.premier.feature.support.info.impl.domain.SupportInfoConfigNameRepository
import one.premier.feature.support.info.impl.domain.SupportInfoInteractor
import one.premier.feature.support.info.impl.domain.SupportInfoRepository
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.statanalytics.base.parametersbuilder.TemplateParamsBuilder
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdHolder
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdHolder
import one.premier.features.player.statanalytics.handheld.sender.DefaultStatSender
import one.premier.features.player.utils.AdsObserver
import one.premier.features.specialoffer.analytics.SpecialOfferEvents
import one.premier.features.specialoffer.businesslayer.usecases.GetNewItemsUseCase
import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.subscriptions.handheld.impl.SubscriptionsHandheldUiFeatureImpl
import one.premier.ui.subscriptions.handheld.impl.di.SubscriptionsHandheldUiScopeParams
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
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi
import one.premier.ui_tv.molecules.tabcomb.TabCombState

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Opts into the experimental Material and Material3 APIs because branches use SwipeableState,
 * FixedThreshold and SwipeToDismissBoxState.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class KoinDefinitionDispatcher5(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch by kind. Any kind outside 0 to 28 goes to the else branch, which measures
     * max intrinsic height, so an unknown kind with non-measurable arguments throws at the cast
     * instead of returning null.
     */
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Both this provider and PlayerEventsSourceImpl (kind 2) take the CoroutineScope
            // qualified as STAT_ANALYTICS_SCOPE. A lookup without that qualifier resolves a
            // different key.
            PlaybackInfoProvider(scope.get<CoroutineScope>(named("STAT_ANALYTICS_SCOPE")), scope.get<PlayerEventsSourceImpl>())
        }
        1 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            PlayerCarrierProvider(scope.get<Context>())
        }
        2 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Takes the qualified analytics scope, the domain info provider, the video id, load
            // time, playback id and event holders, the analytics event bus and the ads observer,
            // in that constructor order. Kind 0 resolves this instance from the scope.
            PlayerEventsSourceImpl(scope.get<CoroutineScope>(named("STAT_ANALYTICS_SCOPE")), scope.get<PlayerDomainInfoProvider>(), scope.get<VideoIdHolder>(), scope.get<TimeLoadHolder>(), scope.get<AnalyticsPlayerEventBus>(), scope.get<PlaybackIdHolder>(), scope.get<PlayerEventHolder>(), scope.get<AdsObserver>())
        }
        3 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Pairs the HTTP client with the template parameter builder. Both are resolved from
            // the scope at creation, not passed in through params.
            DefaultStatSender(scope.get<OkHttpClient>(), scope.get<TemplateParamsBuilder>())
        }
        4 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Both arguments are still cast, so calling this kind with a non-Scope first argument
            // throws even though neither value is read.
            SubscriptionsHandheldUiFeatureImpl()
        }
        5 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // SupervisorJob means a failing child coroutine does not cancel its siblings or the
            // scope, and Dispatchers.Default runs launched work on the shared background pool.
            // Each call creates a new, independent scope.
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        6 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Gets the controller from the root scope rather than the current scope, then sets its
            // onboardingsConfigControllerScope to the CoroutineScope resolved from the current
            // scope. The returned object is that root-held controller, so every holder sees this
            // assignment, and the most recent assignment wins.
            scope.getKoin().scopeRegistry.rootScope.get<OnboardingsConfigController>().apply { scope.get<CoroutineScope>().also { this.onboardingsConfigControllerScope = it } }
        }
        7 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Builds the controller from 27 arguments, 26 of them resolved with get. The deep link
            // subscriptions type is read from the scope's source object through a safe call, so it
            // is null when getSource gives null. The error handler uses the
            // ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG qualifier, while the coroutine scope is
            // unqualified.
            SubscriptionMobileController(scope.get<ShowcasesFeature>(), scope.get<OnboardingsConfigController>(), scope.getSource<SubscriptionsHandheldUiScopeParams>()?.deepLinkSubscriptionsType, scope.get<CoroutineScope>(), scope.get<SubscriptionsMobileStore>(), scope.get<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG")), scope.get<Context>(), scope.get<ResourceManager>(), scope.get<AccountManager>(), scope.get<SubscriptionStore>(), scope.get<IPagesRequester>(), scope.get<SubscriptionListMapper>(), scope.get<GetSubscriptionsUseCase>(), scope.get<GetProductsUseCase>(), scope.get<GetSubscriptionOfferDescriptionUseCase>(), scope.get<GetNewItemsUseCase>(), scope.get<SpecialOfferEvents>(), scope.get<BusinessMetricsFeature>(), scope.get<SubscriptionsToSubscriptionProductsConverter>(), scope.get<SubscriptionsToUserTariffDomainItemsConverter>(), scope.get<SubscriptionsToSubscriptionTabsConverter>(), scope.get<ProductTariffV2ToCustomBillingParamsConverter>(), scope.get<LongOfferTariffToGraceCustomBillingParamsConverter>(), scope.get<SubscriptionsToTariffsByIdConverter>(), scope.get<SubscriptionsToCancelableTariffsConverter>(), scope.get<LongOfferTariffToProductTypeConverter>(), scope.get<SubscriptionProductToSubscriptionDescriptionDomainConverter>())
        }
        8 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Unlike kind 5, no dispatcher is added. Coroutines launched in this scope without one
            // therefore use the coroutines default, Dispatchers.Default. SupervisorJob still keeps
            // child failures from cancelling siblings.
            CoroutineScope(SupervisorJob())
        }
        9 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Starts the support info chain: the feature needs the interactor (kind 10), which
            // needs the repository (kind 11), which needs kinds 12, 13 and 14.
            SupportInfoFeatureImpl(scope.get<SupportInfoInteractor>())
        }
        10 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // The interactor runs on the CoroutineScope registered under featureScopeQualifier,
            // not the unqualified one.
            SupportInfoInteractor(scope.get<SupportInfoRepository>(), scope.get<CoroutineScope>(featureScopeQualifier))
        }
        11 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Combines the API, the config name repository, the DTO converter and the shared
            // ApiCallHandler. Each is resolved from the same scope.
            SupportInfoRepositoryImpl(scope.get<SupportInfoApi>(), scope.get<SupportInfoConfigNameRepository>(), scope.get<SupportInfoConfigDtoToSupportInfoConverter>(), scope.get<ApiCallHandler>())
        }
        12 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Needs only an Android Context, resolved from the scope.
            SupportInfoConfigNameRepositoryImpl(scope.get<Context>())
        }
        13 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Asks NonAuthNetworkFeature for a SupportInfoApi implementation for
            // ApiType.PREMIER_MAIN rather than building one here.
            scope.get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.PREMIER_MAIN, SupportInfoApi::class)
        }
        14 -> {
            val scope = a as Scope
            val params = b as ParametersHolder
            // Has no dependencies, so the scope and parameters are cast but never read.
            SupportInfoConfigDtoToSupportInfoConverter()
        }
        15 -> {
            val saverScope = a as SaverScope
            val it = b as SwipeToDismissBoxState
            // Save function for a SwipeToDismissBoxState. Only currentValue is stored, so a
            // restore has that single value and no offset or in-progress swipe.
            it.currentValue
        }
        16 -> {
            val saverScope = a as SaverScope
            val it = b as SwipeToDismissBoxState
            // Returns the same value as kind 15.
            it.currentValue
        }
        17 -> {
            // Returns a fixed 56 dp threshold. This branch casts neither argument, so it accepts
            // any inputs.
            androidx.compose.material.FixedThreshold(56.dp)
        }
        18 -> {
            val offset = a as Float
            val target = b as Float
            // Returns 0f whatever the values. Both arguments must still be Float, or the casts
            // throw.
            0f
        }
        19 -> {
            val saverScope = a as SaverScope
            val it = b as SwipeableState<*>
            // Stores only currentValue. The star projection means this branch does not check the
            // type of the saved value.
            it.currentValue
        }
        20 -> {
            val saverScope = a as SaverScope
            val it = b as TabCombState
            // Saves the TV tab comb state as a two-element list, index first and scroll offset
            // second, and a matching restore must read them in that order. For example, [3, 120]
            // means item 3 is first visible with offset 120.
            listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset)
        }
        21 -> {
            val saverScope = a as SaverScope
            // Same two-value save for a different TabCombState class that shares the simple name,
            // which is why the type is fully qualified.
            val it = b as one.premier.ui_mobile.molecules.tabcomb.TabCombState
            listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset)
        }
        22 -> {
            val index = a as Int
            val item = b as TariffUi
            // Key function for indexed items. The index is ignored and the tariff id is the key,
            // so an item keeps its key when its position changes.
            item.id
        }
        23 -> {
            val measurable = a as IntrinsicMeasurable
            val h = b as Int
            // Passes the given height to the child unchanged. For example, h = 40 returns the
            // smallest width the child can use at height 40.
            measurable.minIntrinsicWidth(h)
        }
        24 -> {
            val measurable = a as IntrinsicMeasurable
            val h = b as Int
            // Kinds 24 and 25 both return the max intrinsic width at the given height.
            measurable.maxIntrinsicWidth(h)
        }
        25 -> {
            val measurable = a as IntrinsicMeasurable
            val h = b as Int
            measurable.maxIntrinsicWidth(h)
        }
        26 -> {
            val measurable = a as IntrinsicMeasurable
            val w = b as Int
            // Kinds 26 and 27 both return the min intrinsic height at the given width.
            measurable.minIntrinsicHeight(w)
        }
        27 -> {
            val measurable = a as IntrinsicMeasurable
            val w = b as Int
            measurable.minIntrinsicHeight(w)
        }
        28 -> {
            val measurable = a as IntrinsicMeasurable
            val w = b as Int
            // Kind 28 and the else branch both return the max intrinsic height for the given
            // width.
            measurable.maxIntrinsicHeight(w)
        }
        else -> {
            val measurable = a as IntrinsicMeasurable
            val w = b as Int
            measurable.maxIntrinsicHeight(w)
        }
    }

}
