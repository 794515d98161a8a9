/*
 * Defines the sport screen's TV-channel section with order number 2. Each item pairs a channel
 * with its product id, subscription flag and section position.
 */
package gpm.tnt_premier.objects.sport

import gpm.tnt_premier.objects.channels.Channel

class SportChannelsSection : SportSection() {
    override val title = "ТВ-каналы"

    data class Item(
        val channel: Channel,
        val productId: String?,
        val needSubscription: Boolean,
        val sportSectionOrderNumber: Int,
        val sportSectionTitle: String,
    ) : SportSection.Item

    override var orderNumber = 2
}
