/*
 * Fills a lazy grid, called as the grid's content lambda. Showcase content from showcasesOrganism
 * comes first, followed by a channel section that is either twenty ChannelShimmer cells or one
 * ChannelBlock per channel. showcasesState is read once per invocation. Each channel cell reads
 * channelsState itself when it is composed, so the active-channel check happens inside the cell
 * rather than while the grid content is being built.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState

internal class ShowcasesGridContent3(
    private val controller: ShowcasesController,
    private val showcasesState: State<ShowcasesState>,
    private val headerHeight: androidx.compose.ui.unit.Dp,
    private val contentPadding: androidx.compose.ui.unit.Dp,
    private val onShowcaseClick: (ShowcaseCarouselItemModel) -> Unit,
    private val showChannels: Boolean,
    private val channels: ImmutableList<Channel>,
    private val channelsState: State<ChannelsState<out ChannelsController>?>,
    private val onChannelClick: (Channel) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val state = showcasesState.value
        scope.showcasesOrganism(
            controller = controller,
            state = state,
            headerHeight = headerHeight,
            contentPadding = contentPadding,
            onShowcaseClick = onShowcaseClick,
        )
        // When showChannels is true, the channels list is ignored and only placeholder cells are
        // emitted.
        if (showChannels) {
            // Fixed number of placeholder cells
            scope.items(20) {
                ChannelShimmer()
            }
        } else {
            scope.items(
                items = channels,
            ) { channel ->
                val currentChannelsState = channelsState.value
                ChannelBlock(
                    channel = channel,
                    isActive = remember(channel, currentChannelsState) {
                        currentChannelsState?.activeChannelId == channel.id
                    },
                    onClick = onChannelClick,
                )
            }
        }
    }
}
