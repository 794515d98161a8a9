/*
 * Renders a horizontal row of channel cards and marks as selected the card whose umaId equals
 * selectedChannelId. Each click is passed to onChannelClick with the tapped channel. The caller
 * owns the LazyListState, so it keeps the scroll position and can drive it. When
 * isEmptyExtrasActivity is true, user scrolling is turned off and every card is drawn disabled;
 * otherwise the cards use ChannelMolecule's default enabled state.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.uikit.R

import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelMolecule

/**
 * Tag put on the row so UI tests can locate the channel list.
 */
const val TV_CHANNELS_LIST_TAB = "tvChannelsListTab"

@Composable
fun TvChannelCardChannelsOrganism(
    channelsScrollState: LazyListState,
    modifier: Modifier = Modifier,
    channels: List<ChannelV2> = emptyList(),
    selectedChannelId: String? = null,
    isEmptyExtrasActivity: Boolean = false,
    selectedTab: ChannelGroupTabItem? = null,
    screenAnalyticsSource: String = "",
    onChannelClick: (ChannelV2) -> Unit = {}
) {
    // Given as contentPadding below, so the first and last cards are inset while scrolled cards
    // can still move into the padded edge.
    val horizontalPadding =
        dimensionResource(id = R.dimen.tv_detail_channels_horizontal_padding)

    LazyRow(
        modifier = modifier.testTag(TV_CHANNELS_LIST_TAB),
        state = channelsScrollState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = isEmptyExtrasActivity.not()
    ) {
        // In this mode scrolling is off and items are disabled.
        if (isEmptyExtrasActivity) {
            // Items are keyed by channel.id, so ids must be unique in the list, because LazyRow
            // rejects duplicate keys.
            channels.forEach { channel ->
                item(channel.id) {
                    ChannelMolecule(
                        channel = channel,
                        isSelected = channel.umaId == selectedChannelId,
                        isEnabled = false,
                        onClick = { onChannelClick(channel) }
                    )
                }
            }
        } else {
            channels.forEach { channel ->
                item(channel.id) {
                    ChannelMolecule(
                        channel = channel,
                        isSelected = channel.umaId == selectedChannelId,
                        onClick = { onChannelClick(channel) }
                    )
                }
            }
        }
    }
}
