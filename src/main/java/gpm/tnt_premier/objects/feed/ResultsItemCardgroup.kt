/*
 * Holds one card of a feed card group, mapped from JSON through Gson field names, with lookups
 * that merge the card's own fields with its nested object. Genre lookup prefers the card's list
 * and falls back to the nested object's, while rating lookup does the reverse.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.ExternalId
import gpm.tnt_premier.objects.Rating
import gpm.tnt_premier.objects.VideoDetails

data class ResultsItemCardgroup(
    @SerializedName("content_type")
    val contentType: ContentTypeCardgroup? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("object_id")
    val objectId: Int? = null,

    @SerializedName("object")
    val objectApi: ObjectResultsItemCardgroup? = null,

    @SerializedName("is_adult")
    val isAdult: Boolean? = null,

    @SerializedName("external_ids")
    val externalIds: List<ExternalId>? = null,

    @SerializedName("video")
    val video: VideoDetails? = null,

    @SerializedName("position")
    val position: Int = 0,

    @SerializedName("labels")
    val labels: List<CardLabel>? = null,

    @SerializedName("genres")
    var genres: List<Genre> = listOf(),

    @SerializedName("rating")
    val rating: Rating? = null,

    @SerializedName("request_id")
    var requestId: String? = null,

    @SerializedName("response_model_tag")
    val responseModelTag: String? = null,

    @SerializedName("response_collection_name")
    val collectionName: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("trailer_id")
    val trailerId: String? = null,

    @SerializedName("last_viewed_time")
    val lastViewedTime: Int? = null
) {
    /**
     * Properties declared in the class body are left out of the data class's equals, hashCode,
     * copy and toString.
     */
    @SerializedName("description")
    var description: String? = null

    @SerializedName("isContentNotificationsAvailable")
    var isContentNotificationsAvailable: Boolean = false

    @SerializedName("deepLink")
    var deepLink: String? = null

    /**
     * An empty own list counts as absent, so the nested object's genres are used, or an empty list
     * when that object is null.
     */
    fun findGenres(): List<Genre> {
        if (genres.isEmpty()) {
            return objectApi?.genres ?: emptyList()
        }
        return genres
    }

    fun findMainGenre(): Genre? {
        // Returns null when no genre is flagged main, including when the list is empty.
        return findGenres().firstOrNull { it.main }
    }

    fun findRating(): Rating? {
        // The card's own rating is used only when the nested object, or its rating, is null.
        return objectApi?.rating ?: rating
    }
}
