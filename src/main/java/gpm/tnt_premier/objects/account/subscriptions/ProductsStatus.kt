/*
 * Wraps the Gson-mapped "product_list" of product ids and treats it as a duplicate-free collection
 * with membership checks.
 */
package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName

data class ProductsStatus(
    @SerializedName("product_list")
    val productList: MutableList<String>
) {
    /**
     * Ignores null ids and ids already present, so repeated calls never add a duplicate; the list
     * is changed in place.
     */
    fun add(productId: String?) {
        if (productId == null) return
        if (!this.productList.contains(productId)) {
            this.productList.add(productId)
        }
    }

    fun hasAnySubscription() = productList.isNotEmpty()

    fun hasSubscription(productId: String?) = productList.contains(productId)

    fun isEmpty() = productList.isEmpty()
}
