/*
 * Gson maps one news entry's snake_case JSON keys onto camelCase properties, including a nested
 * NewsChannel object.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

/**
 * Media start and finish times stay raw strings, and nothing here parses them.
 */
data class SportNewsItem(
    @SerializedName("node_id")
    val nodeId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_start")
    val mediaStart: String,
    @SerializedName("media_finish")
    val mediaFinish: String,
    @SerializedName("channel")
    val channel: NewsChannel,
)
