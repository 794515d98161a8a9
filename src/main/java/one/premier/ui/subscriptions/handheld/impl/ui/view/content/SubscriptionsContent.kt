/*
 * Builds the subscription screen as lazy list items added in a fixed order: the tab header, a gap,
 * the description, the tariffs, the benefits, and then the showcases. Each section receives its
 * click handlers from the single successCallbacks object, and onLinkClick is shared by the
 * description, tariffs and benefits. The Spacer helper adds a blank item of fixed height with its
 * own content type.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view.content

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.States

import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionDescription
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.ui.entity.BenefitUi
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionSuccessViewCallbacks

/**
 * Each call appends items to the LazyListScope, so the order of the calls here is the order on
 * screen.
 */
@Suppress("CognitiveComplexMethod", "LongParameterList")
internal fun LazyListScope.SubscriptionsContent(
    subscriptionTabs: States<List<SubscriptionTab>>,
    selectedSubscriptionTab: SubscriptionTab?,
    description: SubscriptionDescription?,
    tariffs: States<List<TariffUi>>,
    advantagesHeader: String?,
    benefits: States<List<BenefitUi>>?,
    showcasesController: ShowcasesController,
    showcasesState: ShowcasesState,
    successCallbacks: SubscriptionSuccessViewCallbacks,
    isManageTariffButtonEnabled: Boolean,
    isTablet: Boolean
) {
    // A tab tap is passed straight to selectSubscriptionTab, and the chosen tab comes back in as
    // selectedSubscriptionTab.
    SubscriptionTabs(
        subscriptionTabs = subscriptionTabs,
        selectedTab = selectedSubscriptionTab,
        isTablet = isTablet,
        onTabClick = successCallbacks.selectSubscriptionTab
    )

    // Uses the same 32/24 dp gap as showcasesOrganism's verticalPadding, so section spacing
    // stays even.
    Spacer(if (isTablet) 32.dp else 24.dp)

    Description(
        description = description,
        onLinkClick = successCallbacks.onLinkClick
    )

    // A tap on a tariff goes to buyTariff, and a tap on the manage button goes to manageTariff.
    Tariffs(
        tariffs = tariffs,
        onManageClick = successCallbacks.manageTariff,
        onTariffClick = successCallbacks.buyTariff,
        onLinkClick = successCallbacks.onLinkClick,
        isManageTariffButtonEnabled = isManageTariffButtonEnabled,
        isTablet = isTablet,
    )

    Benefits(
        advantagesHeader = advantagesHeader,
        benefits = benefits,
        isTablet = isTablet,
        onLinkClick = successCallbacks.onLinkClick,
    )

    // The verticalPadding of 32 or 24 dp matches the gap added after the tabs.
    showcasesOrganism(
        showcasesController = showcasesController,
        showcasesState = showcasesState,
        horizontalPadding = if (isTablet) 32.dp else 16.dp,
        verticalPadding = if (isTablet) 32.dp else 24.dp,
        isIncreaseRowHorizontalOffset = true,
        onClick = successCallbacks.onShowcaseItemClick,
    )
}

/**
 * Every spacer item shares one contentType, so the lazy list can reuse a spacer's composition for
 * another spacer.
 */
internal fun LazyListScope.Spacer(height: Dp) {
    item(
        contentType = CONTENT_TYPE_SPACER,
        content = { Space(height = height) }
    )
}

/**
 * A blank of the given height.
 */
@Composable
private fun Space(height: Dp) {
    // The name is fully qualified because it is not imported here. The unqualified Spacer in this
    // package is the LazyListScope extension above, which needs a list-scope receiver.
    androidx.compose.foundation.layout.Spacer(Modifier.height(height))
}

private const val CONTENT_TYPE_SPACER = "SPACER"
