/*
 * Gson maps its list of notification settings to the notification_settings key.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

class NotificationAddRequest(
    @SerializedName("notification_settings")
    val notificationSettings: List<NotificationSetting>
)
