package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Copyright(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String,
)
