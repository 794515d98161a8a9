/*
 * Follow-up analytics event sent by SuccesSubOnNotification when push is off, carrying the same
 * content type and bell value plus the computed subscription type.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SuccesSubOnNotificationLk : AbstractEvent {

    constructor(
        contentType: String?,
        pickBellValue: String,
        notificationSubscriptionType: String
    ) : super("succes_sub_on_notification_see_lk") {
        put("af_content_type", contentType)
        put("pick_bell", pickBellValue)
        put("notification_subscription_type", notificationSubscriptionType)
    }
}
