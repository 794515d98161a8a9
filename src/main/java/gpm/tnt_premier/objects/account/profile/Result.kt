/*
 * Generic holder mapping a JSON "items" array to a nullable list of T.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class Result<T>(
    @SerializedName("items")
    val items: List<T>?
)
