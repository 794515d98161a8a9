package gpm.tnt_premier.feature.analytics.events.bannercommunication

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.misc.Transliterator

/**
 * Базовый класс для всех событий, связанных с баннерами.
 */
internal abstract class AbstractBannerCommunicationEvent(
    action: String?,
    label: String?,
    position: String?,
    onboardingId: String?,
    context: String? = null
) : AbstractEvent(
    // Название события: banner-<action>-<label>
    listOfNotNull("banner", action, label?.let { Transliterator.translit(it) })
        .joinToString("-"),
    "event"
) {

    // A null label drops out of the event name, e.g. just "banner-element_show". Label and context
    // go through Transliterator here, as in the name.
    init {
        // Связка параметров, определяющая значение события.
        putIsNotEmpty("event_category", "banner")
        putIsNotEmpty("event_action", action)
        putIsNotEmpty("event_label", label?.let { Transliterator.translit(it) })

        // Контекст события
        putIsNotEmpty("event_context", context?.let { Transliterator.translit(it) })

        // Положение в ленте
        putIsNotEmpty("content_list_position", position)

        // The banner identifier is sent as content_id.
        putIsNotEmpty("content_id", onboardingId)
    }
}
