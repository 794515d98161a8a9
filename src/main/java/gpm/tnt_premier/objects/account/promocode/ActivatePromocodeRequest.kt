/*
 * Describes the Gson JSON body for a promocode activation, where each property is written under
 * its SerializedName key; only promocode and clientType are required.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

/**
 * The property analyticsHash is sent under the key "analyticServiceHash", so renaming the property
 * leaves the JSON unchanged.
 */
data class ActivatePromocodeRequest(
    @SerializedName("promocode")
    val promocode: String,
    @SerializedName("analyticServiceHash")
    val analyticsHash: String? = null,
    @SerializedName("clientType")
    val clientType: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod? = null,
) {
    /**
     * Optional nested payment details; every field defaults to null.
     */
    data class PaymentMethod(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("paymentMethodId")
        val paymentMethodId: String? = null,
    )

    data class Metadata(
        @SerializedName("schema")
        val schema: String? = null,
        @SerializedName("shop")
        val shop: String? = null,
    )
}
