/*
 * Describes one promocode record as Gson reads it from JSON. Each property is bound to its wire
 * key through SerializedName. Properties can be renamed in Kotlin without changing the JSON, but
 * the annotation strings must match the server's keys exactly, and those keys mix camelCase and
 * snake_case forms.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

/**
 * This class has no no-arg constructor because promocodeId has no default. Gson therefore fills
 * the fields reflectively without running this constructor. As a result, a key absent from the
 * JSON leaves its property null, and that includes promocodeId; the Kotlin defaults are not
 * applied. Int-typed properties such as createAt, promoCampaignStartAt and promoCampaignEndAt make
 * parsing throw if the JSON number falls outside the Int range.
 */
data class ActivatePromocodeDataResponse(
    @SerializedName("id")
    val promocodeId: String,

    @SerializedName("isPaid")
    val isPaid: Boolean? = null,

    @SerializedName("startAt")
    val startAt: Long? = null,

    @SerializedName("finishAt")
    val finishAt: Long? = null,

    @SerializedName("subscriptionTime")
    val subscriptionTime: Double? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("productIds")
    val productIds: List<String>? = null,

    @SerializedName("campaignId")
    val campaignId: String? = null,

    @SerializedName("activatedBy")
    val activatedBy: String? = null,

    @SerializedName("clientType")
    val clientType: String? = null,

    @SerializedName("expiresDate")
    val expiresDate: Long? = null,

    @SerializedName("createAt")
    val createAt: Int? = null,

    @SerializedName("activatedAt")
    val activatedAt: Long? = null,

    @SerializedName("activationType")
    val activationType: String? = null,

    @SerializedName("isMultiActivated")
    val isMultiActivated: Boolean? = null,

    @SerializedName("partners_promo")
    val partnersPromo: Boolean? = null,

    @SerializedName("minutes_to_unlock_reactivation_of_used_code")
    val minutesToUnlockReactivationOfUsedCode: Int? = null,

    @SerializedName("activatingAttempts")
    val activatingAttempts: Int? = null,

    @SerializedName("lastModified")
    val lastModified: Long? = null,

    @SerializedName("wasSent")
    val wasSent: Boolean? = null,

    @SerializedName("b2b_retail")
    val b2bRetail: Boolean? = null,

    @SerializedName("termsLink")
    val termsLink: String? = null,

    @SerializedName("promoCampaignStartAt")
    val promoCampaignStartAt: Int? = null,

    @SerializedName("promoCampaignEndAt")
    val promoCampaignEndAt: Int? = null,
)
