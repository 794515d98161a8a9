/*
 * Serializable Gson model tying a nullable product id to an optional list of premier product
 * strings.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChannelProduct(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("premier_products")
    val premierProducts: List<String>? = null,
) : Serializable
