package one.premier.handheld.presentationlayer.compose.organisms.channels.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.misc.Transliterator
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.R as BaseUiKitR
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem
import one.premier.handheld.presentationlayer.compose.molecules.channels.list.ChannelCard
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.video.presentationlayer.collectImpressions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.roundToInt

@Composable
fun TvChannelsOrganism(
    list: ImmutableList<ChannelItem> = remember { emptyList<ChannelItem>().toImmutableList() },
    showcasesController: ShowcasesController,
    configuration: DeviceScreenConfiguration,
    horizontalPadding: Dp,
    showBadge: Boolean = false,
    onChannelClick: (Channel) -> Unit = {},
    onShowcaseClick: (ShowcaseItem<*>) -> Unit = {},
    scrollState: LazyGridState,
    item: ChannelGroupTabItem? = null,
) {
    // Despite the names, rowSpacing is the horizontal gap between cells and columnSpacing the
    // vertical gap.
    val rowSpacing = if (configuration.isTablet) 16.dp else 12.dp
    val columnSpacing = (if (configuration.isTablet) 32 else 16).dp
    val contentSpacing = (if (configuration.isTablet) 0 else 8).dp
    val channelsState by showcasesController.state().collectAsStateWithLifecycle()

    // Tablets show 5 columns in landscape and 4 otherwise; phones always show 2.
    val columns = if (configuration.isTablet) {
        when (configuration.orientation) {
            DeviceScreenConfiguration.DeviceScreenOrientation.Landscape -> 5
            else -> 4
        }
    } else {
        2
    }
    // Rounded to whole pixels so it can be added to the Int height read from layout.
    val bottomBarHeightPx = LocalDensity.current.run { dimensionResource(R.dimen.bottom_bar_height).toPx() }.roundToInt()

    // Stays null until the grid's first layout, so impressions get a null offset until a height is
    // measured.
    var headerHeight by remember { mutableStateOf<Int?>(null) }
    // Visible area ends above the bottom bar, so its height is added to the grid height
    val itemsOffset = headerHeight?.let { headerHeight ->
        headerHeight + bottomBarHeightPx
    }

    // A missing tab or title yields an empty tab string in analytics.
    val tabTitle = item?.tabTitle?.let { Transliterator.translit(it) } ?: ""
    // Captured once at first composition, so later changes to the screen source do not reach
    // impression events.
    val screenName = remember { Analytics.screenSource?.currentScreenName }
    val prevScreenName = remember { Analytics.screenSource?.prevScreenName }

    // The impression and click lambdas read these holders, so they see the latest tab title and
    // list without being rebuilt.
    val currentTabTitle = rememberUpdatedState(tabTitle)
    val currentList = rememberUpdatedState(list)
    val iconOffset = dimensionResource(id = BaseUiKitR.dimen.prems_icon_offset)

    // Keys are the item's index in the latest list: equal items share the first index, and an item
    // no longer in the list gets -1.
    collectImpressions(
        { list },
        listState = scrollState,
        offset = itemsOffset,
        uniqueKeyProvider = { channelItem -> currentList.value.indexOf(channelItem) },
        onImpression = { channelItem ->
            Analytics.analyticsEventInterface.onShowcaseImpression(
                rowName = convertScreenNameToRow(screenName, prevScreenName),
                showcaseId = channelItem.channelID?.toString().orEmpty(),
                showcaseTitle = channelItem.titleForAnalytics
                    ?: channelItem.title,
                tab = currentTabTitle.value,
                screen = screenName,
            )
        }
    )

    // The measured height of the grid itself is stored in headerHeight, e.g. 1200 px plus a 168 px
    // bar gives an offset of 1368.
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = columns),
        modifier = Modifier.onGloballyPositioned { coordinates ->
            headerHeight = coordinates.size.height
        },
        state = scrollState,
        contentPadding = PaddingValues(
            start = horizontalPadding,
            end = horizontalPadding,
            bottom = iconOffset
        ),
        verticalArrangement = Arrangement.spacedBy(columnSpacing),
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
    ) {
        ShowcasesGridContent(
            controller = showcasesController,
            state = channelsState,
            horizontalPadding = horizontalPadding,
            contentSpacing = contentSpacing,
            onShowcaseClick = onShowcaseClick,
            showBadge = showBadge,
        ) {
            // Channel cards are placed after the showcase content in the same grid.
            items(list) { channelItem ->
                ChannelCard(
                    modifier = Modifier.fillMaxWidth(),
                    item = channelItem,
                    onClick = {
                        Analytics.analyticsEventInterface.onShowcaseClick(
                            showcaseId = channelItem.channelID?.toString().orEmpty(),
                            showcaseTitle = channelItem.titleForAnalytics
                                ?: channelItem.title,
                            tab = currentTabTitle.value,
                        )
                        onChannelClick(channelItem.channel)
                    },
                )
            }
        }
    }
}
