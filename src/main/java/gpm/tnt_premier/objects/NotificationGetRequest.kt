package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Asks for the content notification settings of the given TV contents; tvIds is one
 * comma-separated string of ids, for example "1,2,3".
 */
class NotificationGetRequest(
    @SerializedName("tv_ids")
    val tvIds: String
)
