/*
 * Outer JSON envelope whose result key holds the product list.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName

data class AvailableProductsResponse(
    @SerializedName("result") val result: AvailableProductsResult
)
