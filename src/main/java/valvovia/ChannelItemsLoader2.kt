/*
 * Turns a channels block into showcase section items and hands them to the channel controller's
 * dispatcher as a successful UpdateSectionItems action for sectionInfo. Each channel becomes a
 * channel item whose flag is the negation of the subscription store's hasSubscription check. A
 * watch-all button is appended when the block reports hasNext.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.channels.ChannelsBlock
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.actions.ChannelSectionAction
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelController

class ChannelItemsLoader2(
    private val block: ChannelsBlock,
    private val sectionInfo: GallerySectionInfo,
    private val controller: ChannelController
) {
    suspend fun load() {
        // A null list counts as empty, which gives an empty list or a list holding only the
        // button. A channel without an id gets a fresh random UUID on each load, so its key
        // differs between loads.
        controller.dispatcher.handle(
            ChannelSectionAction.UpdateSectionItems(
                sectionInfo,
                Success(
                    block.list.orEmpty()
                        .map { ShowcaseItem.ShowcaseChannelItem(
                            !controller.subscriptionStore.hasSubscription(it),
                            it,
                            it.id ?: UUID.randomUUID())
                        }
                        .toMutableList()
                        .apply {
                            if(block.hasNext())
                                add(ShowcaseItem.ShowcaseWatchAllChannelButtonItem(sectionInfo))
                        }
                        .toImmutableList()
                )
            )
        )
    }
}
