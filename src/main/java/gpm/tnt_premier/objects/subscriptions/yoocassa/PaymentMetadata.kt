/*
 * Holds payment metadata mapped to JSON keys by Gson; only the idempotence key and tariff code
 * must be supplied.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class PaymentMetadata(
    @SerializedName("analyticServiceHash") val analyticsHash: String? = null,
    @SerializedName("idempotenceKey") val idempotenceKey: String,
    @SerializedName("shop") val shop: String? = null,
    @SerializedName("schema") val schema: String? = null,
    @SerializedName("tariffCode") val tariffCode: String
)
