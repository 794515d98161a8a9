package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

/**
 * Result of restoring (renewing) a subscription; code "0" means it was restored.
 */
data class RenewalResponse(
    @SerializedName("code") val code: String? = null,
)
