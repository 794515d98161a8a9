/*
 * Holds a favorite record shaped like Result but without labels, reading the JSON object key into
 * an ObjectFavorite.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.favorite

import com.google.gson.annotations.SerializedName

/**
 * Gson matches properties by key name, so their order here differs from Result's without any
 * effect on parsing.
 */
data class Results(
    @SerializedName("id")
    val id: Int,
    @SerializedName("content_type")
    val content_type: ContentType,
    @SerializedName("object_id")
    val object_id: Int,
    @SerializedName("user")
    val user: Int,
    @SerializedName("created_ts")
    val created_ts: String,
    @SerializedName("last_updated_ts")
    val last_updated_ts: String,
    @SerializedName("object")
    val objectFavorite: ObjectFavorite,
)
