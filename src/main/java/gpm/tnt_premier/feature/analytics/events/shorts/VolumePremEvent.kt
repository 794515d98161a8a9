/*
 * Reports a volume control click as an "element_click" menu event; VOLUME_ON and VOLUME_OFF hold
 * the label values for the two states.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

class VolumePremEvent(
    label: String?,
    channelId: String?,
    contentType: String?,
    contentId: String?,
) : AbstractPremsMenuEvent(
    label = label,
    action = "element_click",
    channelId = channelId,
    contentType = contentType,
    contentId = contentId,
) {
    companion object {
        const val VOLUME_ON = "zvuk_on"
        const val VOLUME_OFF = "zvuk_off"
    }
}
