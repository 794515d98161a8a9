/*
 * Gson model for an error response body: an optional nested error holding a nullable numeric code
 * and message.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.subscriptions

import com.google.gson.annotations.SerializedName

data class SubscriptionError(
    @SerializedName("error")
    val error: Error? = null
) {
    data class Error(
        @SerializedName("code")
        val code: Int? = null,
        @SerializedName("message")
        val message: String? = null
    )
}
