/*
 * Holds one video label parsed by Gson and Java-serializable; every field is nullable except type.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key bgColor fills backgroundColor.
 */
data class VideoLabel(
    @SerializedName("name") val name: String?,
    @SerializedName("altText") val altText: String?,
    @SerializedName("picture") val picture: String?,
    @SerializedName("bgColor") val backgroundColor: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("type") val type: String
) : Serializable
