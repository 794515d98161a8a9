/*
 * Models a short video's metadata as parsed from JSON, with each SerializedName key naming the
 * JSON field that fills the property. It nests shared types for genres, countries, rating and
 * persons alongside the shorts-specific content type, labels and pictures.
 * mapPremsItemToShortVideo reads umaId, name, slug, type and genres from it.
 */
package gpm.tnt_premier.objects.shorts

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.FilmCountry
import gpm.tnt_premier.objects.Rating
import gpm.tnt_premier.objects.feed.Genre
import gpm.tnt_premier.objects.person.Person

/**
 * Parameters with defaults may be left out when built in Kotlin, while description, genres,
 * countries, rating, persons, labels and pictures must always be passed.
 */
data class PremsMetaInfo(
    @SerializedName("umaId") val umaId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("age_restriction") val ageRestriction: String? = null,
    @SerializedName("accessibility") val accessibility: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("is_favorite") val isFavorite: Boolean? = null,
    @SerializedName("description") val description: String?,
    @SerializedName("type") val type: PremsContentType? = null,
    @SerializedName("season") val season: String? = null,
    @SerializedName("genres") val genres: List<Genre>?,
    @SerializedName("countries") val countries: List<FilmCountry>?,
    @SerializedName("rating") val rating: Rating,
    @SerializedName("persons") val persons: List<Person>,
    @SerializedName("labels") val labels: List<PremsLabel>,
    @SerializedName("pictures") val pictures: PremsPictures,
)
