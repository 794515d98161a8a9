package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.misc.Transliterator
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.uikit.R

import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelMolecule
import one.premier.video.presentationlayer.collectImpressions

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
    val horizontalPadding =
        dimensionResource(id = R.dimen.tv_detail_channels_horizontal_padding)

    val scope = rememberMainCoroutineScope()
    // With no selected tab or tab title, the tab is sent as an empty string.
    val analyticTab = selectedTab?.tabTitle?.let { Transliterator.translit(it) } ?: ""
    // Reading the tab, source and list through State lets the long-lived impression callbacks use
    // the latest values without being recreated on each recomposition.
    val tabState = rememberUpdatedState(newValue = analyticTab)
    val screenSource = rememberUpdatedState(newValue = screenAnalyticsSource)
    val channelsState = rememberUpdatedState(newValue = channels)
    // Screen names are captured once, when the organism enters the composition
    val currentScreenName = remember { Analytics.screenSource?.currentScreenName }
    val prevScreenName = remember { Analytics.screenSource?.prevScreenName }
    collectImpressions(
        { channels.size },
        channelsScrollState,
        itemAt = { index -> channelsState.value.getOrNull(index) },
        onImpression = { channel ->
            Analytics.tvChannel.showChannel(
                channel = channel,
                tab = tabState.value,
                source = screenSource.value,
                currentScreen = currentScreenName,
                prevScreen = prevScreenName
            )
        }
    )
    LazyRow(
        modifier = modifier.testTag(TV_CHANNELS_LIST_TAB),
        state = channelsScrollState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = isEmptyExtrasActivity.not()
    ) {
        // In this mode scrolling is off, items are disabled and no tap or details-screen analytics
        // are sent.
        if (isEmptyExtrasActivity) {
            channels.forEach { channel ->
                item(channel.id) {
                    ChannelMolecule(
                        channel = channel,
                        isSelected = channel.id == selectedChannelId,
                        isEnabled = false,
                        onClick = { onChannelClick(channel) }
                    )
                }
            }
        } else {
            channels.forEachIndexed { index, channel ->
                item(channel.id) {
                    ChannelMolecule(
                        channel = channel,
                        isSelected = channel.id == selectedChannelId,
                        onClick = remember(index, tabState) {
                            {
                                Analytics.tvChannel.tapChannel(channel, tabState.value, index)
                                onChannelClick(channel)
                            }
                        }
                    )
                }
            }
        }
    }

    if (!isEmptyExtrasActivity) {
        // SideEffect runs after every successful recomposition, so the current selection, list and
        // scroll state are reported again each time, not only once.
        SideEffect {
            Analytics.tvChannel.inDetailsScreen(
                selectedChannelId = selectedChannelId,
                scope = scope,
                list = channels,
                lazyListState = channelsScrollState
            )
        }
    }
}
