/*
 * Builds the click_on_notification_into_push event from a nullable content type and id, under the
 * same af_ keys as the card events.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class ClickOnNotificationIntoPush(
    contentType: String?,
    contentId: String?
) : AbstractEvent("click_on_notification_into_push") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
    }
}
