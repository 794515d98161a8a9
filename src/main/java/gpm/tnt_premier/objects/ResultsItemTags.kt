/*
 * Holds one result item deserialized from JSON, with each snake_case key mapped by its
 * SerializedName to a nullable property that defaults to null. A key absent from the payload
 * leaves its property null. The only derived value is an age restriction taken from the adult
 * flag.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ResultsItemTags(
    @SerializedName("comment_editors") val commentEditors: String? = null,
    @SerializedName("embed_url") val embedUrl: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("author") val author: AuthorTagsItem? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("is_livestream") val isLivestream: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("publication_ts") val publicationTs: String? = null,
    @SerializedName("is_adult") val isAdult: Boolean? = null,
    @SerializedName("hits") val hits: Int? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("is_official") val isOfficial: Boolean? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("created_ts") val createdTs: String? = null,
    @SerializedName("track_id") val trackId: String? = null,
    @SerializedName("comments_count") val commentsCount: Int? = null,
    @SerializedName("all_tags") val allTags: List<AllTagsItem>? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("category") val category: Category? = null
) {
    companion object {
        const val IS_ADULT_AGE = 18
    }

    /**
     * Only an explicit true yields 18; false and a missing flag both give null, so callers see no
     * restriction at all rather than an age of zero.
     */
    val ageRestriction get() = if (isAdult == true) IS_ADULT_AGE else null
}
