/*
 * Gson-mapped body holding a single integer read from the productId field.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ProductCode(
    @SerializedName("productId")
    val productId: Int
)
