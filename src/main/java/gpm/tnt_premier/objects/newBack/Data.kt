/*
 * Gson model of the data object nested in PromoResponse; each property reads the JSON key named in
 * its @SerializedName, so renaming a property keeps the wire format.
 */
package gpm.tnt_premier.objects.newBack

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so absent keys leave fields null and callers
 * must null-check each one.
 */
data class Data(

    @SerializedName("id") val id: String? = null,
    @SerializedName("isPaid") val isPaid: Boolean? = null,
    @SerializedName("startAt") val startAt: Long? = null,
    @SerializedName("finishAt") val finishAt: Long? = null,
    @SerializedName("subscriptionTime") val subscriptionTime: Double? = null,
    @SerializedName("productIds") val productIds: List<String>? = null,
    @SerializedName("campaignId") val campaignId: String? = null,
    @SerializedName("activatedBy") val activatedBy: String? = null,
    @SerializedName("clientType") val clientType: String? = null,
    @SerializedName("expiresDate") val expiresDate: Long? = null,
    @SerializedName("createAt") val createAt: Long? = null,
    @SerializedName("activatedAt") val activatedAt: Long? = null,
    @SerializedName("activationType") val activationType: String? = null,
    @SerializedName("multiActivated") val multiActivated: Boolean? = null

)
