/*
 * Links a tariff and a product, by their ids, to the details of the shop that sells it; every
 * field is nullable.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Shop(
    @SerializedName("tariffId")
    val tariffId: String? = null,
    @SerializedName("productId")
    val productId: String?= null,
    @SerializedName("tariffShop")
    val tariffShop: TariffShop?
) : Serializable
