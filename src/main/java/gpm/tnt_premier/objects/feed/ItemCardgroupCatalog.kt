/*
 * Describes one catalog card read from JSON with Gson. Each property is bound to a snake_case or
 * camelCase key through @SerializedName. Nested values such as genres, labels, pictures, countries
 * and external ids are parsed into their own classes in the same way. Almost every field is
 * nullable, so callers must handle any value being missing.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.ExternalId
import gpm.tnt_premier.objects.FilmCountry
import gpm.tnt_premier.objects.Rating

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, and keys missing from the JSON keep these defaults: null, or an empty list for
 * genres, the only var.
 */
data class ItemCardgroupCatalog(
    @SerializedName("objectId") val objectId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("age_restriction") val ageRestriction: String? = null,
    @SerializedName("can_subscribe") val canSubscribe: Boolean? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("picture") val picture: String? = null,
    @SerializedName("uniform_url") val uniformUrl: String? = null,
    @SerializedName("absolute_url") val absoluteUrl: String? = null,

    @SerializedName("type") val type: ObjectTypeCardgroup? = null,
    @SerializedName("genres") var genres: List<Genre> = emptyList(),
    @SerializedName("rating") val rating: Rating? = null,
    @SerializedName("labels") val labels: List<CardLabel>? = null,
    @SerializedName("external_ids") val externalIds: List<ExternalId>? = null,
    @SerializedName("content_type") val contentType: ContentTypeCardgroup? = null,
    @SerializedName("pictures") val pictures: Pictures? = null,
    @SerializedName("year_start") val yearStart: String? = null,
    @SerializedName("year_end") val yearEnd: String? = null,
    @SerializedName("countries") val countries: List<FilmCountry>? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("seasons_count") val seasonsCount: Int? = null,
    @SerializedName("trailer_id") val trailerId: String? = null
)
