/*
 * Describes one shop that sells a tariff: its name, its payment method and whether it is the
 * default choice. Only shopId is declared nullable.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TariffShop(
    @SerializedName("shopId")
    val shopId: String? = null,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("methodPay")
    val methodPay: String,
    @SerializedName("default")
    val default: Boolean
) : Serializable
