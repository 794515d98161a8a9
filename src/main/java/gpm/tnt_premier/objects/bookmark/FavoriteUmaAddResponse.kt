/*
 * Gson fills both fields from JSON; either may be null when absent.
 */
package gpm.tnt_premier.objects.bookmark

import com.google.gson.annotations.SerializedName

data class FavoriteUmaAddResponse (
    @SerializedName("id") val id: Int?,
    @SerializedName("object_id") val objectId: String?
)
