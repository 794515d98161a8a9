/*
 * Holds one video record from history JSON as read by Gson, with nested author, category and tv
 * objects mapped to their own types. Every property is nullable and defaults to null, so Kotlin
 * also emits a no-argument constructor, and any key missing from the JSON leaves its property
 * null. Timestamps stay raw strings here and are not parsed.
 */
package gpm.tnt_premier.objects.history

import com.google.gson.annotations.SerializedName

/**
 * The field target puts each SerializedName on the backing field that Gson reads. The Any-typed
 * properties get Gson's untyped values, such as strings, doubles or maps, rather than fixed types.
 */
data class Video(

	@field:SerializedName("age_restriction")
	val ageRestriction: String? = null,

	@field:SerializedName("all_tags")
	val allTags: List<Any?>? = null,

	@field:SerializedName("author")
	val author: Author? = null,

	@field:SerializedName("category")
	val category: Category? = null,

	@field:SerializedName("comment_editors")
	val commentEditors: String? = null,

	@field:SerializedName("comments_count")
	val commentsCount: Int? = null,

	@field:SerializedName("created_ts")
	val createdTs: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("description_editors")
	val descriptionEditors: String? = null,

	@field:SerializedName("duration")
	val duration: Int? = null,

	@field:SerializedName("embed_url")
	val embedUrl: String? = null,

	@field:SerializedName("episode")
	val episode: Int? = null,

	@field:SerializedName("hashtags")
	val hashtags: List<Any?>? = null,

	@field:SerializedName("hits")
	val hits: Int? = null,

	@field:SerializedName("html")
	val html: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("is_adult")
	val isAdult: Boolean? = null,

	@field:SerializedName("is_livestream")
	val isLivestream: Boolean? = null,

	@field:SerializedName("is_official")
	val isOfficial: Boolean? = null,

	@field:SerializedName("picture_url")
	val pictureUrl: String? = null,

	@field:SerializedName("publication_ts")
	val publicationTs: String? = null,

	@field:SerializedName("season")
	val season: Int? = null,

	@field:SerializedName("thumbnail_url")
	val thumbnailUrl: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("title_for_player")
	val titleForPlayer: String? = null,

	@field:SerializedName("track_id")
	val trackId: Any? = null,

	@field:SerializedName("tv")
	val tv: Tv? = null,

	@field:SerializedName("video_url")
	val videoUrl: String? = null
)
