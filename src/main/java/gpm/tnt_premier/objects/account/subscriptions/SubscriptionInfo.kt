/*
 * Carries the subscription state nested in a purchase, mapped from JSON by Gson. Purchase reads
 * only status and recover from it, and only doubleDescription may be null.
 */
package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(

    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: SubscriptionStatus,

    @SerializedName("statusName")
    val statusName: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("cancel")
    val cancel: Boolean,

    @SerializedName("recover")
    val recover: Boolean,

    @SerializedName("isDouble")
    val isDouble: Boolean,

    @SerializedName("doubleDescription")
    val doubleDescription: String?

)
