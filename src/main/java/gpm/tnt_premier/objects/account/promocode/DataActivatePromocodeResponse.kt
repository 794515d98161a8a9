/*
 * Gson model of the data returned after a promocode activation. Every field except the id has a
 * null default, and absent JSON keys also come through as null. Times are Long values and
 * subscriptionTime is a Double; the code does not give their units.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys id and promoCode are read into promocodeId and into promocodeInfo, a nested
 * PromocodeInfo object.
 */
data class DataActivatePromocodeResponse(
    @SerializedName(value = "id")
    val promocodeId: String,
    @SerializedName(value = "isPaid")
    val isPaid: Boolean? = null,
    @SerializedName(value = "startAt")
    val startAt: Long? = null,
    @SerializedName(value = "finishAt")
    val finishAt: Long? = null,
    @SerializedName(value = "subscriptionTime")
    val subscriptionTime: Double? = null,
    @SerializedName(value = "productIds")
    val productIds: List<String>? = null,
    @SerializedName(value = "campaignId")
    val campaignId: String? = null,
    @SerializedName(value = "activatedBy")
    val activatedBy: String? = null,
    @SerializedName(value = "clientType")
    val clientType: String? = null,
    @SerializedName(value = "expiresDate")
    val expiresDate: Long? = null,
    @SerializedName(value = "createAt")
    val createAt: Long? = null,
    @SerializedName(value = "activatedAt")
    val activatedAt: Long? = null,
    @SerializedName(value = "activationType")
    val activationType: String? = null,
    @SerializedName(value = "multiActivated")
    val multiActivated: Boolean? = null,
    @SerializedName(value = "promoCode")
    val promocodeInfo: PromocodeInfo? = null
)
