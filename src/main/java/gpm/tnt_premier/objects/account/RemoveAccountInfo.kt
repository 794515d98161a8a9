/*
 * Wraps one nullable status that Gson reads from the JSON status field, null when absent.
 */
package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemoveAccountInfo(
    @SerializedName("status")
    val status: String? = null
): Serializable
