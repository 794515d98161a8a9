/*
 * Per-language lock screen text mapped by Gson; every field is nullable, and the urlTitle default
 * only applies when the class is constructed directly.
 */
package tech.galvatix.player.uma.domain.model.lockscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Language(
    @SerializedName("lang")
    @Expose
    val lang: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("url_title")
    @Expose
    val urlTitle: String? = null
)
