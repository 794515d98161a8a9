/*
 * Renders the subscriptions screen as a header panel followed by either pull-to-refresh content or
 * a full-screen error, depending on whether the subscription tabs state carries an exception. The
 * composable keeps no state of its own: data comes from SubscriptionsViewState, user actions go
 * out through the two callback holders, and the caller owns the list scroll state and the
 * pull-to-refresh state. The showcases controller is fetched from Koin and its state collected
 * here, then both are handed down to SubscriptionsContent.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.premier.component.presentationlayer.exceptionOrNull
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.composeatomic.mobile.widgets.error.Error
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.icons.finance.IconsFinance
import one.premier.icons.finance.gift.gift_03
import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.subscriptions.handheld.impl.R
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleParams
import one.premier.ui_mobile.organisms.panelheader.SectionPanel
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution
import org.koin.compose.koinInject

/**
 * The enabled flag steers both branches: it goes to SubscriptionsContent on success and to Error's
 * isTablet on failure.
 */
@Composable
internal fun SubscriptionsView(
    errorHandler: IErrorHandler,
    state: SubscriptionsViewState,
    lazyListState: LazyListState,
    pullToRefreshState: PullToRefreshState,
    resolution: Resolution,
    enabled: Boolean,
    successCallbacks: SubscriptionSuccessViewCallbacks,
    errorCallbacks: SubscriptionErrorViewCallbacks
) {
    // Showcases
    val showcasesController: ShowcasesController = koinInject<ShowcasesFeature>().showcasesController
    // Collected with lifecycle awareness, so the showcases flow is gathered only while the
    // lifecycle is at least STARTED; the State object is passed down unread, so only the
    // composables that read it recompose when it changes.
    val showcasesState = showcasesController.state().collectAsStateWithLifecycle()

    // The 8 dp spacing separates the header panel from whichever branch is drawn below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PremierTheme.colorScheme.bg),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is drawn in both branches, so back and promo-code navigation stay reachable
        // even when loading the tabs failed.
        SectionPanel(
            header = stringResource(R.string.subscriptions_title),
            leftSlot = ButtonSimpleParams(
                icon = IconsFinance.gift_03,
                onClick = successCallbacks.navigateToPromoCode
            ),
            onBackClick = successCallbacks.navigateUp
        )
        // Only the tabs state decides the branch; failures held in tariffs or benefits do not
        // switch the screen to the error view.
        val exceptionOrNull = state.subscriptionTabs.exceptionOrNull()
        // The indicator is aligned top-center and reads the same isRefreshing flag and
        // pullToRefreshState as the box, so the gesture and the spinner stay in step with the
        // refresh the caller reports.
        if (exceptionOrNull == null) {
            // Content
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = successCallbacks.refreshData,
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        modifier = Modifier.align(Alignment.TopCenter),
                        isRefreshing = state.isRefreshing,
                        state = pullToRefreshState
                    )
                },
                content = {
                    SubscriptionsContent(
                        lazyListState = lazyListState,
                        resolution = resolution,
                        state = state,
                        showcasesController = showcasesController,
                        showcasesState = showcasesState,
                        callbacks = successCallbacks,
                        enabled = enabled
                    )
                }
            )
        } else {
            // Error fully replaces the pull-to-refresh box, so recovery goes through the error
            // callbacks; enabled (the tablet flag RootView passes) picks its tablet layout.
            Error(
                error = exceptionOrNull,
                isTablet = enabled,
                errorHandler = errorHandler,
                onGoToMainClick = errorCallbacks.navigateToMain,
                onSupportClick = errorCallbacks.navigateToSupport,
                onErrorActionClick = errorCallbacks.handleErrorAction
            )
        }
    }
}
