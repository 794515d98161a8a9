/*
 * Describes a product by code, name and description, with an optional Tariff left null when the
 * JSON gives none.
 */
package gpm.tnt_premier.objects.account.subscriptions.tariff

import com.google.gson.annotations.SerializedName

data class ProductTariffV2(
    @SerializedName("productCode") val productCode: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("tariff") val tariff: Tariff?
)
