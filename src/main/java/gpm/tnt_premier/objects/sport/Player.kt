/*
 * Gson record pairing a player's name with a nested Image object.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: Image
)
