/*
 * Lays out TV channels in a lazy grid with a fixed column count, where spacing and column count
 * depend on whether the device is a tablet and on its orientation. Showcase state is collected
 * from the controller and passed with the grid scope to ShowcasesGridContent. Its trailing content
 * adds one full-width ChannelCard for each channel item. Clicks reach the caller as the Channel or
 * the ShowcaseItem.
 */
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.R as BaseUiKitR
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem
import one.premier.handheld.presentationlayer.compose.molecules.channels.list.ChannelCard
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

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
    // Used below as the horizontal gap between cells: 16dp on tablets, 12dp on phones.
    val rowSpacing = if (configuration.isTablet) 16.dp else 12.dp
    // Used below as the vertical gap between rows: 32dp on tablets, 16dp on phones.
    val columnSpacing = (if (configuration.isTablet) 32 else 16).dp
    // 0dp on tablets and 8dp on phones, handed to ShowcasesGridContent as contentSpacing.
    val contentSpacing = (if (configuration.isTablet) 0 else 8).dp
    // Collection follows the lifecycle, so new controller states reach this grid only while the
    // screen is at least started.
    val channelsState by showcasesController.state().collectAsStateWithLifecycle()

    // A tablet in landscape gets 5 columns, a tablet in any other orientation gets 4, and a phone
    // always gets 2.
    val columns = if (configuration.isTablet) {
        when (configuration.orientation) {
            DeviceScreenConfiguration.DeviceScreenOrientation.Landscape -> 5
            else -> 4
        }
    } else {
        2
    }
    val iconOffset = dimensionResource(id = BaseUiKitR.dimen.prems_icon_offset)

    // Content padding adds iconOffset after the last row and the same horizontal inset on both
    // sides.
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = columns),
        state = scrollState,
        contentPadding = PaddingValues(
            start = horizontalPadding,
            end = horizontalPadding,
            bottom = iconOffset
        ),
        verticalArrangement = Arrangement.spacedBy(columnSpacing),
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
    ) {
        // The channel cards are passed as trailing content, so they are added within the same grid
        // scope as whatever ShowcasesGridContent emits.
        ShowcasesGridContent(
            controller = showcasesController,
            state = channelsState,
            horizontalPadding = horizontalPadding,
            contentSpacing = contentSpacing,
            onShowcaseClick = onShowcaseClick,
        ) {
            // Each card fills its cell width, and on click it passes the wrapped Channel to the
            // caller, not the ChannelItem.
            items(list) { channelItem ->
                ChannelCard(
                    modifier = Modifier.fillMaxWidth(),
                    item = channelItem,
                    onClick = { onChannelClick(channelItem.channel) },
                )
            }
        }
    }
}
