/*
 * Carries a promo-code activation request whose fields Gson writes under the annotated JSON keys.
 */
package gpm.tnt_premier.domain.entity.api.oc.promocode

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit clientType, which then defaults to ANDROID.
 */
data class OcActivatePromoRequest(
    @SerializedName("id") val id: String,
    @SerializedName("login") val login: String,
    @SerializedName("host") val host: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("clientType") val clientType: String = "ANDROID"
)
