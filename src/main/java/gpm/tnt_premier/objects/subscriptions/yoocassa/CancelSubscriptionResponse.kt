package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

/**
 * Result of cancelling a subscription; code "0" means it was cancelled.
 */
data class CancelSubscriptionResponse(
    @SerializedName("code") val code: String? = null,
)
