/*
 * Gson envelope whose result lists the card groups of a tab.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class DiscoTabResponse(
    @SerializedName("result")
    val result: List<DiscoResultCardGroups>
)
