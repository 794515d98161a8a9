/*
 * Pairs a code with an external id, read by Gson from either camelCase or snake_case keys.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class FilmExternalId(
    @SerializedName("code") val code: String? = null,
    @SerializedName(value = "externalId", alternate = ["external_id"]) val externalId: String? = null
)
