/*
 * Holds billing identifiers read by Gson from the JSON keys in each SerializedName; tariffId is
 * the only optional field and uses a camelCase key.
 */
package gpm.tnt_premier.objects.subscriptions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillingInfo(
    @SerializedName("product_id")
    val productId: String,

    @SerializedName("system")
    val system: String,

    @SerializedName("shop_id")
    val shopId: String,

    @SerializedName("encoded_shop_id")
    val encodedShopId: String,

    @SerializedName("tariffId")
    val tariffId: String? = null
) : Serializable {
    companion object {
        /**
         * No code in this class compares system against this value.
         */
        const val YANDEX = "YANDEX"
    }
}
