package one.premier.ui.subscriptions.handheld.impl.ui.view

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.SubscriptionsContent
import one.premier.ui_mobile.tokens.resolution.Resolution

/**
 * The list under the screen's header: the tabs, the selected tab's description, tariffs and
 * benefits, then the showcases (content/SubscriptionsContent.kt adds them in that order).
 * [enabled] is the tablet flag that RootView passes on.
 */
@Composable
internal fun SubscriptionsContent(
    lazyListState: LazyListState,
    resolution: Resolution,
    state: SubscriptionsViewState,
    showcasesController: ShowcasesController,
    showcasesState: State<ShowcasesState>,
    callbacks: SubscriptionSuccessViewCallbacks,
    enabled: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        SubscriptionsContent(
            subscriptionTabs = state.subscriptionTabs,
            selectedSubscriptionTab = state.selectedSubscriptionTab,
            description = state.description,
            tariffs = state.tariffs,
            advantagesHeader = state.advantagesHeader,
            benefits = state.benefits,
            showcasesController = showcasesController,
            showcasesState = showcasesState.value,
            successCallbacks = callbacks,
            isManageTariffButtonEnabled = true,
            isTablet = enabled || resolution != Resolution.R_360,
        )
    }
}
