/*
 * Describes one resource entry read from JSON by Gson, mapping snake_case keys onto Kotlin
 * properties, and is Serializable so whole instances can be stored or passed on.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.feed.Pictures
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor; keys missing from
 * the JSON keep these defaults, for example externalName stays false.
 */
data class ResourcesItem(

    @SerializedName("extra_params")
    val extraParams: ExtraParams? = null,

    @SerializedName("content_type")
    val contentType: ContentTypeResources? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("name_position")
    val namePosition: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("object_id")
    val objectId: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("external_name")
    val externalName: Boolean = false,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("pictures")
    val pictures: Pictures? = null
): Serializable {
    /**
     * The constant is read as ResourcesItem.START; the companion name IDS only matters when the
     * companion is referenced explicitly.
     */
    companion object IDS{
        const val START = "5524"
    }
}
