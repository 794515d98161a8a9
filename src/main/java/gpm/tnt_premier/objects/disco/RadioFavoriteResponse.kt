/*
 * Gson envelope whose result carries only a boolean from a favorite call.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class RadioFavoriteResponse(
    @SerializedName("result")
    val result: Boolean
)
