/*
 * Builds the analytics event sent when a promo onboarding video is shown, reusing the click
 * event's key mapping without the button fields and sort position.
 */
package gpm.tnt_premier.feature.analytics.events.player.promo

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class PromoVideoShowEvent(
    onboardingName: String,
    campaignMarks: String?,
    activateDate: String?,
    inactivateDate: String?,
    campaignId: Int?,
    campaignName: String?,
    onboardingId: Int,
) : AbstractEvent(
    name = listOf("video", "element_show", onboardingName).joinToString("-"),
    group = "event",
) {
    init {
        put("channel_id", campaignMarks)
        put("content_category_id", activateDate)
        put("content_subcategory_id", inactivateDate)
        put("content_list_id", campaignId)
        put("content_list_name", campaignName)
        put("content_id", onboardingId)

        put("event_category", "video")
        put("event_action", "element_show")
        put("event_label", onboardingName)
    }
}
