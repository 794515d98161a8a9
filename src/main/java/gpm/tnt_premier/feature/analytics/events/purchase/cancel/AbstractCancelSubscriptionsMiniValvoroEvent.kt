/*
 * Base for cancel-subscription analytics events: it fixes the group, the purchase category and one
 * shared label, and subclasses supply the action, an optional context and revenue. The companion's
 * createContext builds that context from the subscription and button titles. The context must be
 * built before the base constructor runs, so it is a companion function.
 */
package gpm.tnt_premier.feature.analytics.events.purchase.cancel

import gpm.tnt_premier.feature.analytics.events.AbstractTypedEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventGroup

/**
 * Базовое событие для аналитики по теме: «Отмена подписок»
 */
internal abstract class AbstractCancelSubscriptionsMiniValvoroEvent(
    action: EventAction,
    context: EventContext? = null,
    revenue: String? = null,
    abVariant: String? = null,
) : AbstractTypedEvent(
    group = EventGroup.EVENT,
    category = EventCategory.PURCHASE,
    action = action,
    label = "otmena_podpiski_mini_valvoro",
    context = context,
    abVariant = abVariant,
) {
    init {
        // Revenue goes through putIsNotEmpty rather than a plain put.
        putIsNotEmpty("event_revenue", revenue)
    }

    companion object {
        fun createContext(
            buttonTitle: String,
            subscriptionTitle: String,
        ): EventContext {
            // The subscription title comes first, so "Basic" and "Cancel" give "Basic_Cancel".
            val value = "${subscriptionTitle}_${buttonTitle}"
            return object : EventContext {
                override val context: String = value
            }
        }
    }
}
