/*
 * Gson model holding three optional identifiers of a product and its transaction; any field absent
 * from the JSON stays null.
 */
package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName

data class UmaTransaction(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("umaProductId")
    val umaProductId: String? = null,
    @SerializedName("umaTransactionId")
    val umaTransactionId: String? = null,
)
