package one.premier.features.tvchannels.presentationlayer.objects

import gpm.tnt_premier.objects.channels.ITvChannelGroupItem
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.tab.ITabItem

/**
 * One tab of the TV channel groups: the child page it opens and the title shown on the tab.
 */
data class ChannelGroupTabItem(
    override val pageId: Int,
    override val pageUrl: String?,
    override val channelGroupId: Int?,
    override val tabTitle: String,
) : ITvChannelGroupItem, ITabItem {
    override val id: String get() = generateId()
}

/**
 * The tab for a child page: its id, url and channel group, titled with the page title.
 */
fun ChildPageObject.toChannelGroupTabItem(): ChannelGroupTabItem = ChannelGroupTabItem(
    pageId = id,
    pageUrl = url,
    channelGroupId = additionalParameters.channelGroupId,
    tabTitle = title,
)
