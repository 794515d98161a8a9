/*
 * Gson model that binds the JSON keys id and image to an avatar.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class Avatar (
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: Image
)
