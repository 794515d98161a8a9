/*
 * Shows the subscription tabs as a sticky header at the top of a lazy list, with what it draws
 * chosen by the load state of the tab list. SubscriptionTabs adds the header item.
 * renderTabsByState picks what goes inside it: a scrollable strip of real tabs once loaded, five
 * skeleton tabs while pending, and nothing on failure. Both the strip and the placeholders use the
 * same tablet/phone edge and tab paddings, so the layout does not shift when loading ends.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

import one.premier.base.composekit.presentationlayer.modifiers.fillScreenWidth
import one.premier.ui.subscriptions.handheld.impl.R
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui_mobile.molecules.tab.Tab
import one.premier.ui_mobile.molecules.tab.TabProperties
import one.premier.ui_mobile.theme.PremierTheme

internal fun LazyListScope.SubscriptionTabs(
    subscriptionTabs: States<List<SubscriptionTab>>,
    selectedTab: SubscriptionTab?,
    isTablet: Boolean,
    onTabClick: (SubscriptionTab) -> Unit,
) {
    // The key is the constant 0, so the header keeps one identity while the state moves from
    // Pending to Success. On Fail the item still exists but draws nothing.
    stickyHeader(key = 0) {
        renderTabsByState(
            states = subscriptionTabs,
            tab = selectedTab,
            isTablet = isTablet,
            onTabClick = onTabClick,
        )
    }
}

/**
 * One tab of the strip: the user's own subscriptions under their fixed title, a product under its
 * name; sized and spaced like the placeholders below.
 */
@Composable
private fun Tab(
    index: Int,
    isTablet: Boolean,
    selectedTab: SubscriptionTab?,
    tab: SubscriptionTab,
    onTabClick: (SubscriptionTab) -> Unit,
) {
    Tab(
        modifier = Modifier.padding(horizontal = if (isTablet) 6.dp else 4.dp, vertical = 0.dp),
        text = when (tab) {
            // The own-subscriptions tab takes its title from a string resource rather than from
            // data.
            SubscriptionTab.MySubscriptions -> stringResource(R.string.subscriptions_my_tab_title)
            is SubscriptionTab.Product -> tab.name
        },
        selected = tab == selectedTab,
        size = if (isTablet) TabProperties.Size.M else TabProperties.Size.S,
        onClick = { onTabClick(tab) },
    )
}

/**
 * The function body is a when expression over the three state kinds, and each branch yields Unit.
 */
@Suppress("CognitiveComplexMethod")
@Composable
private fun renderTabsByState(
    states: States<List<SubscriptionTab>>,
    tab: SubscriptionTab?,
    isTablet: Boolean,
    onTabClick: (SubscriptionTab) -> Unit,
) = when (states) {
    is Success -> {
        // The selected index comes from the tab's position in the loaded list. A null or absent
        // selection gives indexOf's -1. The indicator and divider are empty, so selection shows
        // only through each Tab's selected flag, which is set by equality.
        ScrollableTabRow(
            selectedTabIndex = states.result.indexOf(tab),
            modifier = Modifier
                .fillScreenWidth()
                .background(PremierTheme.colorScheme.bg)
                .padding(bottom = if (isTablet) 12.dp else 8.dp),
            backgroundColor = Color.Transparent,
            edgePadding = if (isTablet) 26.dp else 12.dp,
            indicator = {},
            divider = {}
        ) {
            // Tabs are drawn in list order, so each one's position matches the index computed for
            // selectedTabIndex above.
            states.result.forEachIndexed { index, item ->
                Tab(index, isTablet, selectedTab = tab, item, onTabClick)
            }
        }
    }

    is Pending -> {
        // The start and end padding of 26 or 12 dp equals the strip's edgePadding. The bottom
        // padding is 12 dp on tablet but 0 dp on phone, where the loaded strip uses 8 dp.
        Row(
            modifier = Modifier
                .fillScreenWidth()
                .padding(
                    start = if (isTablet) 26.dp else 12.dp,
                    end = if (isTablet) 26.dp else 12.dp,
                    bottom = if (isTablet) 12.dp else 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The five skeleton tabs have empty text and use the same per-tab padding and size as
            // the real tabs.
            repeat(5) {
                Tab(
                    modifier = Modifier.padding(
                        horizontal = if (isTablet) 6.dp else 4.dp,
                        vertical = 0.dp
                    ),
                    text = "",
                    state = TabProperties.State.Skeleton,
                    size = if (isTablet) TabProperties.Size.M else TabProperties.Size.S
                )
            }
        }
    }

    is Fail -> Unit
}
