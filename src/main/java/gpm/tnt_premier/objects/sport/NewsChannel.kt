package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

/**
 * channelId maps only once: id "130" yields "8", not "18", though "8" itself maps to "18".
 */
data class NewsChannel(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("logo") val logo: String
){
    // Remaps known ids to other channel ids; any other id is returned unchanged.
    val channelId: String
        get() = when(id){
            "139" -> "11"
            "7" -> "12"
            "3" -> "21"
            "14" -> "19"
            "138" -> "22"
            "137" -> "23"
            "8" -> "18"
            "130" -> "8"
            "140" -> "20"
            else -> id
        }
}
