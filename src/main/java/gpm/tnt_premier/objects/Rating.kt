/*
 * Gson-mapped ratings: overall score, like and dislike counts, and kinopoisk and imdb scores, all
 * nullable.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class Rating (
	@SerializedName("rating")
	val rating: Float? = null,

	@SerializedName("likes")
	val likes: Int? = null,

	@SerializedName("dislikes")
	val dislikes: Int? = null,

	@SerializedName("kinopoisk")
	val ratingKinopoisk: Float? = null,

	@SerializedName("imdb")
	val ratingImdb: Float? = null
)
