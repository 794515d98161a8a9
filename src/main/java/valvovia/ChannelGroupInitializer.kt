/*
 * Resets the channels controller to its first group tab, loading that group only when a different
 * tab is selected, and then always clears the selected channel.
 */
package valvovia

import gpm.premier.component.presentationlayer.getOrNull
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController

internal class ChannelGroupInitializer(private val controller: ChannelsController) {

    suspend fun initialize() {
        val tabItemsResult = controller.currentValue.channelGroupsTabItems
        // A missing result or an empty tab list skips loading, but the channel is still cleared.
        tabItemsResult.getOrNull()?.firstOrNull()?.let { firstTab ->
            if (controller.currentValue.selectedGroupTabItem != firstTab) {
                controller.loadChannelsGroup(
                    groupTabItem = firstTab,
                    isChangeTabChannelGroupItem = true
                )
            }
        }
        controller.onSelectChannel(null)
    }
}
