/*
 * Gson model of an image: URL, pixel width and height, and MIME type. Each field is nullable and
 * defaults to null when its key is missing from the JSON.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

data class Image(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("width")
        val width: Int? = null,
        @SerializedName("height")
        val height: Int? = null,
        @SerializedName("mime")
        val mime: String? = null
)
