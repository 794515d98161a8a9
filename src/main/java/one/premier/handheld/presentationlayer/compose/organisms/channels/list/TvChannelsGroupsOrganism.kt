/*
 * Renders channel groups as a tab row, handing the groups' load state, the selected item and the
 * click callback straight to TextTabLayout, which draws each tab's title as body text.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import gpm.premier.component.presnetationlayer.States
import gpm.tnt_premier.R
import one.premier.composeatomic.mobile.tabs.TextTabLayout
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem

@Composable
internal fun TvChannelsGroupsOrganism(
    modifier: Modifier = Modifier,
    groups: States<List<ChannelGroupTabItem>>,
    item: ChannelGroupTabItem?,
    onTabClick: (item: ChannelGroupTabItem) -> Unit,
) {
    // Side padding comes from the tv_horizontal_padding dimension resource, and the slot's second
    // argument is ignored, so each tab shows only its title.
    TextTabLayout(
        modifier = modifier,
        padding = dimensionResource(R.dimen.tv_horizontal_padding),
        states = groups,
        selected = item,
        onClick = onTabClick,
    ) { title, _ ->
        AtomTextBody(
            text = title,
        )
    }
}
