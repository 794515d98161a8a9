/*
 * Shows the TV channel groups as a row of text tabs. It hands the tab states, the selected group
 * and the click callback to TextTabLayout and draws each tab with ShowTabItemMolecule, passing in
 * whether that tab is selected.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import gpm.premier.component.presentationlayer.States
import kotlinx.collections.immutable.ImmutableList
import one.premier.composeatomic.mobile.tabs.TextTabLayout
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem

/**
 * Test tag set on the tab row's modifier, so UI tests can find the whole group tab bar.
 */
internal const val TV_CHANNELS_GROUPS_TAB = "tvChannelsGroupTab"

@Composable
fun TvChannelsTabItemsOrganism(
    modifier: Modifier = Modifier,
    height: Dp,
    tabItems: States<ImmutableList<ChannelGroupTabItem>>,
    selectedItem: ChannelGroupTabItem?,
    onTabClick: (ChannelGroupTabItem) -> Unit,
) {
    // Arguments are passed by position, so their order must match TextTabLayout's parameter order.
    TextTabLayout(
        tabItems,
        modifier.testTag(TV_CHANNELS_GROUPS_TAB),
        selectedItem,
        height,
        onTabClick,
    ) { item, isSelected ->
        ShowTabItemMolecule(
            modifier = Modifier,
            item = item,
            selected = isSelected
        )
    }
}
