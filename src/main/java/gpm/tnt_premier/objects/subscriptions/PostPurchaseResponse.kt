/*
 * Holds the code and msg strings that Gson fills from same-named JSON keys.
 */
package gpm.tnt_premier.objects.subscriptions

import com.google.gson.annotations.SerializedName

data class PostPurchaseResponse(
        @field:SerializedName("code")
        val code: String,
        @field:SerializedName("msg")
        val msg: String
)
