/*
 * Gson-serialized request body that ties a content ID to a session, subscriber and host, with an
 * idempotence key; all fields are non-null strings.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class OcNotificationContentRequest(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("subscriberId")
    val subscriberId: String,
    @SerializedName("host")
    val host: String,
    @SerializedName("idempotenceKey")
    val idempotenceKey: String,
)
