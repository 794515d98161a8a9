/*
 * Carries a favorited content object that Gson decodes from JSON. It has the same fourteen keys as
 * Object, in a different order. Gson matches keys by name, so the order has no effect on decoding.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.favorite

import com.google.gson.annotations.SerializedName

/**
 * Its generated equals compares every field, counts and last_updated_ts included. A refreshed copy
 * of the same id therefore differs from the old one.
 */
data class ObjectFavorite(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int,
    @SerializedName("absolute_url") val absolute_url: String,
    @SerializedName("uniform_url") val uniform_url: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("description") val description: String,
    @SerializedName("can_subscribe") val can_subscribe: Boolean,
    @SerializedName("subscribers_count") val subscribers_count: Int,
    @SerializedName("type") val type: ContentType,
    @SerializedName("last_updated_ts") val last_updated_ts: String,
    @SerializedName("video_count") val video_count: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("picture") val picture: String,
    @SerializedName("age_restriction") val age_restriction: String
)
