/*
 * Builds the delete_notification_from_notification_list event, which carries only a nullable
 * content type under af_content_type.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class DeleteNotificationFromNotificationlist(
    contentType: String?,
) : AbstractEvent("delete_notification_from_notification_list") {

    init {
        put("af_content_type", contentType)
    }
}
