/*
 * Builds the telekanal element_click event for a channel card in a shelf, with polka as its
 * context. Channel, positions and list details are added through putIsNotEmpty.
 */
package gpm.tnt_premier.feature.analytics.events.content

internal class ContentElementClickChannelCard(
    channelId: String?,
    cardgroupId: String?,
    itemPosition: Int,
    cardgroupPosition: Int,
    cardGroupName: String?,
) : AbstractContentEvent(
    "event", "element_click", "telekanal", "polka"
) {
    init {
        putIsNotEmpty(
            "channel_id",
            channelId
        )
        // The item position is shifted by one, so 0 becomes 1, while the card group position below
        // is sent unchanged.
        putIsNotEmpty(
            "content_in_list_position",
            (itemPosition + 1).toString()
        )
        putIsNotEmpty(
            "content_list_position",
            cardgroupPosition.toString()
        )
        putIsNotEmpty(
            "content_list_id",
            cardgroupId
        )
        putIsNotEmpty(
            "content_list_name",
            cardGroupName
        )
    }
}
