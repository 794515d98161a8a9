/*
 * Event with the fixed name delete_notification_from_notification_list and no parameters.
 */
package one.premier.features.notifications.handheld

import gpm.tnt_premier.feature.analytics.AbstractEvent

class DeleteNotificationFromNotificationList : AbstractEvent("delete_notification_from_notification_list")
