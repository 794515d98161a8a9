/*
 * Pairs a channel with its page and group placement so it can serve as a channel group item.
 */
package one.premier.feature.sport.impl.presentationlayer.models

import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ITvChannelGroupItem

internal data class ChannelWithGroup internal constructor(
    val channel: Channel,
    override val pageId: Int,
    override val channelGroupId: Int?,
    override val pageUrl: String?,
) : ITvChannelGroupItem {
    /**
     * This is computed once at construction, so id returns the same value on every read.
     */
    private val generatedId = generateId()
    override val id: String get() = generatedId
}
