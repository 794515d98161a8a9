/*
 * Holds one content object that Gson decodes from JSON. Each field binds to the key in its
 * SerializedName annotation, and each key matches its property name. The timestamp and age
 * restriction stay raw strings, and nothing here parses them.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.favorite

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals and hashCode use all fourteen properties. Two copies with the same
 * id but different subscribers_count or video_count compare unequal.
 */
data class Object(
    @SerializedName("absolute_url") val absolute_url: String,
    @SerializedName("age_restriction") val age_restriction: String,
    @SerializedName("can_subscribe") val can_subscribe: Boolean,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("id") val id: Int,
    @SerializedName("last_updated_ts") val last_updated_ts: String,
    @SerializedName("name") val name: String,
    @SerializedName("picture") val picture: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("subscribers_count") val subscribers_count: Int,
    @SerializedName("type") val type: ContentType,
    @SerializedName("uniform_url") val uniform_url: String,
    @SerializedName("video_count") val video_count: Int
)
