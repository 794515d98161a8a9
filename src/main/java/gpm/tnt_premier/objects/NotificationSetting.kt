package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Whether content notifications for one TV show are switched on.
 */
data class NotificationSetting(
    @SerializedName("tv_id") val tvId: Int?,
    @SerializedName("subscribed") val subscribed: Boolean,
)
