/*
 * Wraps the notification list read from "result", which may be null.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

data class NotificationsResponse (

    @SerializedName("result")
    val result: List<ProfileNotification>? = null

)
