package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("foto")
    val foto: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("copyright")
    val copyright: Copyright,
)
