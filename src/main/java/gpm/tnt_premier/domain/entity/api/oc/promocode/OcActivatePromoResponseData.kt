/*
 * Holds the data Gson reads from a promo-code activation response, one field per annotated JSON
 * key.
 */
package gpm.tnt_premier.domain.entity.api.oc.promocode

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key absent from the JSON leaves that field
 * null and readers must null-check each value before use.
 */
data class OcActivatePromoResponseData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("startAt") val startAt: Long? = null,
    @SerializedName("finishAt") val finishAt: Long? = null,
    @SerializedName("subscriptionTime") val subscriptionTime: Long? = null,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("activatedBy") val activatedBy: String? = null,
    @SerializedName("clientType") val clientType: String? = null,
    @SerializedName("createAt") val createAt: Long? = null,
    @SerializedName("activatedAt") val activatedAt: Long? = null
)
