/*
 * Gson maps each JSON favorites entry onto this record; every field is nullable, so keys absent
 * from the JSON stay null.
 */
package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.bookmark.ContentTypeX

/**
 * The "object" payload is typed Any, so Gson builds generic maps, lists or primitives rather than
 * a specific class.
 */
data class FavoritesUmaItemDto(

    @SerializedName("content_type")
    var contentType: ContentTypeX? = null,

    @SerializedName("created_ts")
    var createdTs: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("last_updated_ts")
    var lastUpdatedTs: String? = null,

    @SerializedName("object_id")
    var objectId: Int? = null,

    @SerializedName("object")
    var objectX: Any? = null,

    @SerializedName("user")
    var user: Int? = null
)
