/*
 * Records the showing of the broadcast curtain as a "content-curtain_show-translyaciya" event with
 * fixed category, action, label and element location "curtain". The context and channel id are
 * added only when non-null. The companion holds two preset context strings.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

/**
 * Показ шторки трансляции
 */
class TranslationContentPopupShow(
    context: String?,
    channelId: String?,
) : AbstractEvent(
    name = listOfNotNull(
        "content",
        "curtain_show",
        "translyaciya"
    ).joinToString("-"),
    group = "event"
) {
    companion object {
        const val TRANSLATION_NOT_STARTED_CONTEXT = "translyaciya esche ne nachalas"
        const val TRANSLATION_ENDED_CONTEXT =  "translyaciya zakonchilas"
    }

    init {
        put("event_category", "content")
        put("event_action", "curtain_show")
        put("event_label", "translyaciya")
        put("event_element_location", "curtain")
        // When context is null, no event_context field is put at all.
        context?.let { put("event_context", it) }
        channelId?.let { put("channel_id", it) }
    }
}
