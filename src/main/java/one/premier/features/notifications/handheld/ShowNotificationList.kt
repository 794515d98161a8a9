/*
 * Builds the show_notification_list event from the notifications: one string of id;position pairs
 * plus their count.
 */
package one.premier.features.notifications.handheld

import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.objects.account.profile.ProfileNotification

class ShowNotificationList(notificationList: List<ProfileNotification>?) :AbstractEvent("show_notification_list"){
    init {
        // Ids 7 and 9 give "7;0||9;1"; a null list gives an empty string and count 0.
        val notificationListString = notificationList
            ?.mapIndexed { index, notification -> "${notification.id};$index" }
            ?.joinToString("||")
            .orEmpty()
        put("notification_list", notificationListString)
        put("notification_count", (notificationList?.size ?: 0))
    }
}
