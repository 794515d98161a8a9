/*
 * Base for purchase-screen analytics events: the name is "purchase" plus any non-null action and
 * label joined by hyphens, and init stores category "purchase" and each non-null action, label and
 * context under its event_* key.
 */
package gpm.tnt_premier.feature.analytics.events.perchaseRedesign

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.misc.AnalityticsNameConverter

abstract class PurchaseAbstractEvent(
    action: String?,
    label: String?,
    context: String?
) : AbstractEvent(
    name = createName(action, label),
    group = "event"
) {

    companion object {
        private fun createName(
            action: String?,
            label: String?
        ): String {
            // Nulls are dropped before joining, so action "button_click" with a null label gives
            // "purchase-button_click" and no trailing hyphen.
            return listOfNotNull("purchase", action, label)
                .joinToString("-")
        }

        // Each part is converted to its analytics form before joining
        fun parseEventContext(vararg arg: String) = arg.joinToString("_") { AnalityticsNameConverter.convert(it) }
    }

    init {
        put("event_category", "purchase")

        if (action != null) {
            put("event_action", action)
        }

        if (label != null) {
            put("event_label", label)
        }

        if (context != null) {
            put("event_context", context)
        }
    }
}
