package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Content notification settings of the asked-for shows. A missing result is read as an empty list.
 */
data class NotificationGetResponse(
    @SerializedName("result") val result: List<NotificationSetting> = emptyList(),
)
