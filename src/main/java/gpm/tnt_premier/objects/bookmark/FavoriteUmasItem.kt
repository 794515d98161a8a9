/*
 * Describes an item for Gson: content_type must always be given, while object_id and object_slug
 * default to null.
 */
package gpm.tnt_premier.objects.bookmark

import com.google.gson.annotations.SerializedName

data class FavoriteUmasItem (
    @SerializedName("content_type") val contentType: String,
    @SerializedName("object_id") val objectId: String? = null,
    @SerializedName("object_slug") val objectSlug: String? = null
)
