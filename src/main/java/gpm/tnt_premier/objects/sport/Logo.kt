package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key named in its SerializedName annotation.
 */
data class Logo(
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("foto") val foto: String,
    @SerializedName("title") val title: String,
    @SerializedName("copyright") val copyright: Copyright
)
