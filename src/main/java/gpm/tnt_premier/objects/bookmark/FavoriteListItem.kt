/*
 * Maps a favorite-list entry from JSON by Gson field names, pairing the entry's own ids and
 * timestamps with the referenced content object, which may be null.
 */
package gpm.tnt_premier.objects.bookmark

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup

data class FavoriteListItem(
    @SerializedName("content_type")
    val content_type: ContentTypeX,
    @SerializedName("created_ts")
    val created_ts: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_updated_ts")
    val last_updated_ts: String,
    @SerializedName("object_id")
    val object_id: Int,
    @SerializedName("user")
    val user: Int,
    @SerializedName("object")
    val `object`: ObjectResultsItemCardgroup?
)
