/*
 * Wraps the items array of ProductInfo entries found under result.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName

data class AvailableProductsResult(
    @SerializedName("items") val items: List<ProductInfo>
)
