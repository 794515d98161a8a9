/*
 * Holds one favorite record as Gson maps it from JSON, with each property bound to its snake_case
 * key by SerializedName and the labels carried as CardLabel items.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.favorite

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.feed.CardLabel

/**
 * Both timestamps stay raw strings with no parsing, and the object property is backquoted because
 * object is a Kotlin keyword.
 */
data class Result(
    @SerializedName("content_type")
    val content_type: ContentType,
    @SerializedName("created_ts")
    val created_ts: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_updated_ts")
    val last_updated_ts: String,
    @SerializedName("object")
    val `object`: Object,
    @SerializedName("object_id")
    val object_id: Int,
    @SerializedName("user")
    val user: Int,
    @SerializedName("labels")
    val labels: List<CardLabel>
)
