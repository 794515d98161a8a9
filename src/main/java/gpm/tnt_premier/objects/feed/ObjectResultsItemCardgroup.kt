/*
 * Holds one card-group item from a feed response, with Gson filling each property from the JSON
 * key named in its annotation. Every constructor parameter has a default, so a key missing from
 * the JSON leaves its property null, or an empty list for genres. extractAgeRestriction turns the
 * age restriction text into a number.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.FilmCountry
import gpm.tnt_premier.objects.Rating

data class ObjectResultsItemCardgroup(
    @SerializedName("name") val name: String? = null,
    @SerializedName("video_count") val videoCount: Int? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("subscribers_count") val subscribersCount: Int? = null,
    @SerializedName("last_updated_ts") val lastUpdatedTs: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("absolute_url") val absoluteUrl: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("can_subscribe") val canSubscribe: Boolean? = null,
    @SerializedName("type") val type: ObjectTypeCardgroup? = null,
    @SerializedName("picture") val picture: String? = null,
    @SerializedName("age_restriction") val ageRestriction: String? = null,
    @SerializedName("genres") var genres: List<Genre> = emptyList(),
    @SerializedName("rating") val rating: Rating? = null,
    @SerializedName("pictures") val pictures: Pictures? = null,
    @SerializedName("year_start") val yearStart: String? = null,
    @SerializedName("year_end") val yearEnd: String? = null,
    @SerializedName("countries") val countries: List<FilmCountry>? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("seasons_count") val seasonsCount: Int? = null,
    @SerializedName("trailer_id") val trailerId: String? = null,
) {
    // Parses an age restriction such as "16+" or "16" into its number.
    fun extractAgeRestriction() = ageRestriction?.let {
        // Only one trailing plus is dropped, so "18+" becomes "18" and then 18; text that is not a
        // whole number gives null.
        if (it.endsWith("+")) {
            it.dropLast(1).toIntOrNull()
        } else {
            // A bare number such as "16" parses directly to 16; a null ageRestriction skips both
            // branches and returns null.
            it.toIntOrNull()
        }
    }
}
