/*
 * Packs the onboarding analytics fields into a named event under the "event" group. The name joins
 * category, action and label with hyphens, for example "promo-button_click-Welcome". The init
 * block writes category, action, label, element location and onboarding id with put, and every
 * nullable field through putIsNotEmpty.
 */
package one.premier.features.onboardings.impl.analytics

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class OnboardingsEvent(
    category: String,
    action: String,
    label: String,
    context: String? = null,
    elementLocation: String,
    elementLink: String? = null,
    campaignId: String?,
    campaignName: String?,
    campaignMarks: String?,
    activateDate: String?,
    inactivateDate: String?,
    contentListPosition: String?,
    contentInListPosition: String? = null,
    onboardingId: String,
    contentType: String? = null
) : AbstractEvent(
    name = listOfNotNull(category, action, label).joinToString("-"),
    group = GROUP
) {

    init {
        put("event_category", category)
        put("event_action", action)
        put("event_label", label)

        putIsNotEmpty("event_context", context)
        put("event_element_location", elementLocation)
        putIsNotEmpty("event_element_link", elementLink)

        // Campaign values are stored under content and channel keys: marks as channel_id, the
        // activate and inactivate dates as the category and subcategory ids, and the id and name
        // as the list id and name.
        putIsNotEmpty("channel_id", campaignMarks)
        putIsNotEmpty("content_category_id", activateDate)
        putIsNotEmpty("content_subcategory_id", inactivateDate)
        putIsNotEmpty("content_in_list_position", contentInListPosition)
        putIsNotEmpty("content_list_position", contentListPosition)
        putIsNotEmpty("content_list_id", campaignId)
        putIsNotEmpty("content_list_name", campaignName)

        // onboardingId is non-null, so content_id is always present.
        put("content_id", onboardingId)
        putIsNotEmpty("content_type", contentType)
    }

    private companion object {
        const val GROUP = "event"
    }
}
