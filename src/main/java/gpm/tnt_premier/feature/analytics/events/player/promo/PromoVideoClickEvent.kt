/*
 * Builds the analytics event for a button click on a promo onboarding video, mapping campaign and
 * onboarding fields onto the generic content and channel parameter keys.
 */
package gpm.tnt_premier.feature.analytics.events.player.promo

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class PromoVideoClickEvent(
    onboardingName: String?,
    buttonName: String?,
    buttonUrl: String?,
    campaignMarks: String?,
    activateDate: String?,
    inactivateDate: String?,
    actionsSortOrder: Int?,
    campaignId: Int?,
    campaignName: String?,
    onboardingId: Int?,
) : AbstractEvent(
    name = listOfNotNull("video", "button_click", onboardingName).joinToString("-"),
    group = "event",
) {
    init {
        put("event_context", buttonName)
        // A missing URL is recorded as "na" rather than passed on as null.
        put("event_element_link", buttonUrl ?: "na")

        put("channel_id", campaignMarks)
        put("content_category_id", activateDate)
        put("content_subcategory_id", inactivateDate)
        put("content_in_list_position", actionsSortOrder)
        put("content_list_id", campaignId)
        put("content_list_name", campaignName)
        put("content_id", onboardingId)

        put("event_category", "video")
        put("event_action", "button_click")
        put("event_label", onboardingName)
    }
}
