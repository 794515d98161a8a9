/*
 * Renders a horizontally scrollable row of text tabs from a loading-state list, with no indicator.
 * Once the list has loaded, each item becomes a Tab. Its colors depend on whether it equals
 * selectedTab, and the caller's text lambda draws its label from the title and the selected flag.
 * Taps go back through onClick. In any other state, a padded empty row of the same width holds the
 * space.
 */
package one.premier.composeatomic.mobile.tabs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.tab.ITabItem
import kotlinx.collections.immutable.ImmutableList
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun <T : ITabItem> TextTabLayout(
    list: States<ImmutableList<T>>,
    modifier: Modifier = Modifier,
    selectedTab: T?,
    edgePadding: Dp = 16.dp,
    onClick: (T) -> Unit,
    text: @Composable (String, Boolean) -> Unit,
) {
    val tabPadding = 12.dp
    // Theme colors are read once in composable scope and then given to every Tab as its selected
    // and unselected content colors.
    val colorControlPrimaryLocal = PremierTheme.colors.colorControlPrimary
    val colorStateActiveLocal = PremierTheme.colors.colorStateActive
    if (list is Success) {
        // indexOf relies on equality and returns -1 when selectedTab is null or not in the list.
        // For example, a null selection among three tabs gives -1.
        val selectedTabIndex = list.result.indexOf(selectedTab)
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier.wrapContentHeight().fillMaxWidth(),
            backgroundColor = Color.Transparent,
            edgePadding = edgePadding,
            indicator = {},
            divider = {},
        ) {
            list.result.forEach { tab ->
                val isSelected = tab == selectedTab
                Tab(
                    selected = isSelected,
                    onClick = { onClick(tab) },
                    modifier = Modifier.padding(horizontal = tabPadding),
                    selectedContentColor = colorStateActiveLocal,
                    unselectedContentColor = colorControlPrimaryLocal,
                ) {
                    text(tab.tabTitle, isSelected)
                }
            }
        }
    } else {
        // Placeholder row while the tab list is not available
        ScrollableTabRow(
            selectedTabIndex = 0,
            modifier = modifier.wrapContentHeight().fillMaxWidth(),
            backgroundColor = Color.Transparent,
            edgePadding = edgePadding,
            indicator = {},
        ) {
            // The only child is a 12dp-per-side spacer that gives the row some height; unlike the
            // loaded branch, this row keeps the default divider.
            Spacer(modifier = Modifier.padding(horizontal = tabPadding))
        }
    }
}
