package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class DeleteNotificationFromNotificationlist(
    contentType: String?,
) : AbstractEvent("click_on_notification_into_push") {

    init {
        // Only the content type is attached; this event carries no content id.
        put("af_content_type", contentType)
    }
}
