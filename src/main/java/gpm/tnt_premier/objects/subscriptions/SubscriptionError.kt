/*
 * Models a subscription error body whose optional nested error carries a numeric code and a
 * message, any of which may be null.
 */
package gpm.tnt_premier.objects.subscriptions

import com.google.gson.annotations.SerializedName

data class SubscriptionError(
    @SerializedName("error")
    val error: Error? = null,
) {
    data class Error(
        @SerializedName("code")
        val code: Int? = null,

        @SerializedName("message")
        val message: String? = null,
    )
}
