/*
 * Builds the content element_click telekanal event, using the optional tag as context and putting
 * the channel id directly.
 */
package gpm.tnt_premier.feature.analytics.events.content

class ContentElementClickChannel(channelId: String?, tag: String? = null) : AbstractContentEvent(
    "event", "element_click", "telekanal", context = tag
) {
    init {
        put("channel_id", channelId)
    }
}
