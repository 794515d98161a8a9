/*
 * Wraps the list of UserRating entries Gson reads from the items key.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

data class UserRatingDataResponse(
    @SerializedName("items")
    val items: List<UserRating>
)
