package gpm.tnt_premier.objects.shorts

import com.google.gson.annotations.SerializedName

/**
 * Content type of a prems show, such as a film or a series.
 */
data class PremsContentType(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
)
