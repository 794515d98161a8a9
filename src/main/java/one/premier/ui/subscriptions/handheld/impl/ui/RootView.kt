package one.premier.ui.subscriptions.handheld.impl.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.launch
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.shared.scope.FeatureScope
import one.premier.shared.scope.koinUniqueViewModel
import one.premier.ui.subscriptions.handheld.SubscriptionsHandheldUiFeature
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsSideEffect
import one.premier.ui.subscriptions.handheld.impl.di.SubscriptionsHandheldUiScopeParams
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionErrorViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionSuccessViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsView
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewModel
import one.premier.ui_mobile.theme.PremierTheme
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.named
import valvovia.TariffChangeCollector

/**
 * The subscriptions screen: it opens the SubscriptionsHandheldUiFeature scope (its source carries
 * the deep link type, which the controller reads), and inside it shows [SubscriptionsView] for the
 * view model's state. The view model's events go to [onNavigate], each with the screen's side
 * effects (scroll to top, the two payment launchers, the trial cancellation callbacks, the reload).
 */
@Composable
internal fun RootView(
    type: DeepLinkSubscriptionsType?,
    onNavigate: (event: SubscriptionsEvent, sideEffect: SubscriptionsSideEffect) -> Unit,
    onShowcaseItemClick: (ShowcaseItem<*>) -> Unit,
) {
    FeatureScope<SubscriptionsHandheldUiFeature>(source = SubscriptionsHandheldUiScopeParams(type)) {
        SubscriptionsRootContent(onNavigate, onShowcaseItemClick)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SubscriptionsRootContent(
    onNavigate: (event: SubscriptionsEvent, sideEffect: SubscriptionsSideEffect) -> Unit,
    onShowcaseItemClick: (ShowcaseItem<*>) -> Unit,
) {
    val viewModel = koinUniqueViewModel<SubscriptionsViewModel>()
    val viewState by viewModel.viewStateFlow.collectAsStateWithLifecycle()
    val errorHandler = koinInject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    val isTablet = LocalContext.current.isTablet()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()

    // The grace payment's result goes to parseSelectPaymentResult, a purchase's result to
    // subscriptionDialogDismissed with the freeze flag of the moment.
    val selectPaymentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        viewModel::parseSelectPaymentResult,
    )
    val paymentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.subscriptionDialogDismissed(it.resultCode, viewState.isCheckSubscriptionFreeze)
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = viewModel::sendPageViewEvent)

    LaunchedMainEffect(viewModel, onNavigate) {
        viewModel.viewEffects.collect { event ->
            onNavigate(
                event,
                SubscriptionsSideEffect(
                    scrollToTop = { coroutineScope.launch { listState.scrollToItem(0) } },
                    launchPaymentForSubscription = paymentLauncher::launch,
                    launchPaymentForGrace = selectPaymentLauncher::launch,
                    navigateToCancelTrialConfirm = viewModel::navigateToCancelTrialConfirm,
                    checkSpecialOfferForTrialCancellation = viewModel::checkSpecialOfferForTrialCancellation,
                    onCancelSubscription = viewModel::onCancelSubscription,
                    refreshData = viewModel::refreshData,
                ),
            )
        }
    }

    // The tariff change warning dialog is a fragment of the activity and shares the activity's
    // TariffChangeViewModel; its answer comes back here.
    val tariffChangeViewModel = koinViewModel<TariffChangeViewModel>(
        viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner,
    )
    LaunchedMainEffect(tariffChangeViewModel, viewModel) {
        tariffChangeViewModel.viewEffects.collect(TariffChangeCollector(viewModel))
    }

    SubscriptionsView(
        errorHandler = errorHandler,
        state = viewState,
        lazyListState = listState,
        pullToRefreshState = pullToRefreshState,
        resolution = PremierTheme.resolution,
        enabled = isTablet,
        successCallbacks = SubscriptionSuccessViewCallbacks(
            navigateToPromoCode = viewModel::navigateToPromoCode,
            navigateUp = viewModel::navigateUp,
            refreshData = viewModel::refreshData,
            selectSubscriptionTab = viewModel::selectSubscriptionTab,
            manageTariff = viewModel::manageTariff,
            buyTariff = viewModel::buyTariff,
            cancelSubscriptions = viewModel::cancelSubscriptions,
            onShowcaseItemClick = onShowcaseItemClick,
            onLinkClick = viewModel::onLinkClick,
        ),
        errorCallbacks = SubscriptionErrorViewCallbacks(
            navigateToMain = viewModel::navigateToMain,
            navigateToSupport = viewModel::navigateToSupport,
            handleErrorAction = viewModel::handleErrorAction,
        ),
    )
}
