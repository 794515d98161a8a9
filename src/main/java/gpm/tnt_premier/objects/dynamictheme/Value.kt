/*
 * Gson-mapped entry of a dynamic theme: token name, type and value, each nullable and defaulting
 * to null.
 */
package gpm.tnt_premier.objects.dynamictheme

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Value(
    @SerializedName("tokenName") val tokenName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
) : Serializable
