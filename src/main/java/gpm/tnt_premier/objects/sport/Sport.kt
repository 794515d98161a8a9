/*
 * Gson record of a sport, mapping JSON id and name as strings.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Sport(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
