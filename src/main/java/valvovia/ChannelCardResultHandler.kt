/*
 * Routes the outcome of a channel load into a ChannelCardController. With kind 0 it keeps the
 * currently selected tab only if its umaId is still in the loaded list, then launches handleTabs
 * in the controller's scope. With any other kind it dispatches PageNotFoundError wrapping the
 * Throwable.
 */
package valvovia

import gpm.tnt_premier.objects.channels.ChannelV2
import kotlinx.coroutines.launch
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore

/**
 * Kind 0 handles the loaded channel list, any other kind handles a load error.
 */
@Suppress("UNCHECKED_CAST")
class ChannelCardResultHandler(
    private val controller: ChannelCardController,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as Result<List<ChannelV2>>
                // A failed Result gives an empty list, so no tab can match and selectedTab is
                // null.
                val channels = result.getOrNull().orEmpty()
                val currentTab = (controller.state().value as ChannelCardTabsStore.State).currentSelectedChannel
                val selectedTab = currentTab?.takeIf { tab ->
                    channels.any { it.umaId == tab.umaId } == true
                }
                controller.scope.launch {
                    controller.handleTabs(result, channels, selectedTab)
                }
            }

            else -> {
                val error = p1 as Throwable
                controller.dispatcher.handle(ChannelCardTabsStore.PageNotFoundError(error))
            }
        }
    }
}
