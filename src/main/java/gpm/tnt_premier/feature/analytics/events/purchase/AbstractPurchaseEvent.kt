/*
 * Builds purchase analytics events. The constructor derives the event name from the action and
 * label. The init block then stores the fixed category and each non-null argument as a parameter,
 * so subclasses only supply constants or caller values.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.misc.AnalityticsNameConverter

/**
 * Only the non-null parts are joined with hyphens. For example, action button_click and label
 * qr_kod give purchase-button_click-qr_kod, and with both null the name is just purchase.
 */
abstract class AbstractPurchaseEvent(
    action: String?,
    label: String?,
    context: String? = null,
    elementLocation: String? = null,
    productTitle: String? = null,
    productType: String? = null
) : AbstractEvent(
    name = listOfNotNull("purchase", action, label)
        .joinToString(separator = "-"),
    group = EVENT_TYPE
) {
    init {
        // The category is stored for every event, whatever arguments are passed.
        put(EVENT_CATEGORY_KEY, PURCHASE_CATEGORY_VALUE)

        action?.let {
            put(EVENT_ACTION_KEY, it)
        }

        label?.let {
            put(EVENT_LABEL_KEY, it)
        }

        // The product title, when present, takes precedence over the plain context
        if (productTitle != null) {
            put(EVENT_CONTEXT_KEY, AnalityticsNameConverter.convert(productTitle))
        } else if (context != null) {
            put(EVENT_CONTEXT_KEY, context)
        }

        elementLocation?.let {
            put(EVENT_ELEMENT_LOCATION_KEY, it)
        }

        // The product type string is stored under the revenue key; when it is null, no revenue
        // parameter is added.
        productType?.let {
            put(EVENT_REVENUE_KEY, it)
        }

    }

    private companion object {
        const val EVENT_TYPE = "event"
        const val PURCHASE_CATEGORY_VALUE = "purchase"

        const val EVENT_CATEGORY_KEY = "event_category"

        const val EVENT_ACTION_KEY = "event_action"
        const val EVENT_LABEL_KEY = "event_label"
        const val EVENT_CONTEXT_KEY = "event_context"
        const val EVENT_ELEMENT_LOCATION_KEY = "event_element_location"
        const val EVENT_REVENUE_KEY = "event_revenue"
    }
}
