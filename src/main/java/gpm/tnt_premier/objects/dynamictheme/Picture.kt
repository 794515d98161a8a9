/*
 * Optional image data for a theme configuration: content, URL, MIME type, width and height.
 */
package gpm.tnt_premier.objects.dynamictheme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The content field is typed Any, so Gson fills it with maps, lists, strings or numbers as the
 * JSON gives.
 */
data class Picture(
    @SerializedName("content")
    val content: Any? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("mime")
    val mime: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("width")
    val width: Int? = null
) : Serializable
