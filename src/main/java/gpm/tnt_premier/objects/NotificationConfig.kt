package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Notifications config from /app/v2/notifications: a list of named notifications, each with its
 * texts, picture and actions. Every field is nullable, so a key missing from the JSON stays null.
 */
data class NotificationConfig(
    @SerializedName("result") val result: List<NotificationConfigResult>? = null,
) {
    data class NotificationConfigResult(
        @SerializedName("name") val name: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("isCancelable") val isCancelable: Boolean? = null,
        @SerializedName("actions") val actions: List<NotificationAction> = emptyList(),
    )

    data class NotificationAction(
        @SerializedName("type") val type: String? = null,
        @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String? = null,
        @SerializedName("buttonTitle") val buttonTitle: String? = null,
        @SerializedName("method") val method: String? = null,
        @SerializedName("resourcePath") val resourcePath: String? = null,
    )
}
