/*
 * Holds one video record that Gson reads from JSON, binding each property to its snake_case key
 * through @SerializedName. Nested objects are read into Author, Category and Tv. createdTs and
 * publicationTs stay as the raw strings from the payload and are not parsed here.
 */
package gpm.tnt_premier.domain.entity.history

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.history.Tv

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor that Gson can
 * call. Any key missing from the JSON then stays null instead of causing an error. Fields typed
 * Any, such as trackId and the elements of allTags and hashtags, get Gson's generic values, so a
 * JSON number there arrives as a Double.
 */
data class Video(
    @SerializedName("age_restriction")
    val ageRestriction: String? = null,
    @SerializedName("all_tags")
    val allTags: List<Any>? = null,
    @SerializedName("author")
    val author: Author? = null,
    @SerializedName("category")
    val category: Category? = null,
    @SerializedName("comment_editors")
    val commentEditors: String? = null,
    @SerializedName("comments_count")
    val commentsCount: Int? = null,
    @SerializedName("created_ts")
    val createdTs: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("description_editors")
    val descriptionEditors: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("embed_url")
    val embedUrl: String? = null,
    @SerializedName("episode")
    val episode: Int? = null,
    @SerializedName("hashtags")
    val hashtags: List<Any>? = null,
    @SerializedName("hits")
    val hits: Int? = null,
    @SerializedName("html")
    val html: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_adult")
    val isAdult: Boolean? = null,
    @SerializedName("is_livestream")
    val isLivestream: Boolean? = null,
    @SerializedName("is_official")
    val isOfficial: Boolean? = null,
    @SerializedName("picture_url")
    val pictureUrl: String? = null,
    @SerializedName("publication_ts")
    val publicationTs: String? = null,
    @SerializedName("season")
    val season: Int? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("track_id")
    val trackId: Any? = null,
    @SerializedName("tv")
    val tv: Tv? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null
)
