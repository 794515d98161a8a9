/*
 * Holds when the terms of service were accepted, as an optional string.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class TosData(
    @SerializedName("acceptedAt")
    val acceptedAt: String? = null,
)
