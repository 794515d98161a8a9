/*
 * Holds one film or series record as Gson deserializes it. Each field takes its JSON key from
 * @SerializedName, and several also accept a snake_case spelling through alternate names. Nearly
 * every field is nullable with a null default, so a missing key leaves the field null; labelsV2
 * instead defaults to an empty list. Two derived reads turn raw nullable values into plain answers
 * for callers: the numeric age limit and the download flag.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.channels.LabelV2
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.Pictures

data class Film(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("type")
    val type: FilmType? = null,
    @SerializedName("originalTitle", alternate = ["original_title"])
    val originalTitle: String? = null,
    @SerializedName("countries")
    val countries: List<FilmCountry>? = null,
    @SerializedName("genres")
    val genres: List<FilmGenre>? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("yearStart", alternate = ["year_start"])
    val yearStart: String? = null,
    @SerializedName("yearEnd", alternate = ["year_end"])
    val yearEnd: String? = null,
    @SerializedName("isActive", alternate = ["is_active"])
    val isActive: Boolean? = null,
    @SerializedName("is_fake")
    val isFake: Boolean? = null,
    @SerializedName("related_showcase")
    val relatedShowcase: String? = null,
    @SerializedName("slogan")
    val slogan: String? = null,
    @SerializedName("ageRestriction", alternate = ["age_restriction"])
    val ageRestrictionText: String? = null,
    @SerializedName("poster_url")
    val posterUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("can_subscribe")
    val canSubscribe: Boolean? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("picture")
    val picture: String? = null,
    @SerializedName("rating")
    val rating: Rating? = null,
    @SerializedName("hasAllowDownload", alternate = ["has_allow_download"])
    val hasAllowDownload: Boolean? = null,
    @SerializedName("externalIds", alternate = ["external_ids"])
    val externalIds: List<FilmExternalId>? = null,
    @SerializedName("labels")
    val labels: List<CardLabel>? = null,
    @SerializedName("labelsV2")
    val labelsV2: List<LabelV2> = emptyList(),
    @SerializedName("sensitive_content")
    val sensitiveContent: Boolean? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("pictures")
    val pictures: Pictures? = null,
    @SerializedName("provider")
    val provider: Provider? = null,
    @SerializedName("seasonsCount")
    val seasonsCount: Int? = null,
    @SerializedName("accessibility")
    val accessibility: String? = null,
    @SerializedName("access")
    val access: String? = null,
    @SerializedName("channel")
    val channel: FilmChannel? = null
) {
    // Parses texts like "16+" or "16" into the numeric age limit.
    fun getAgeRestriction(): Int? {
        // A missing text gives null rather than zero, so callers can tell an unknown limit from an
        // age of 0.
        val raw = ageRestrictionText ?: return null
        // Only one trailing plus is stripped before parsing, so "16+" becomes "16" and yields 16.
        return if (raw.endsWith("+")) {
            raw.dropLast(1).toIntOrNull()
        } else {
            // Text without a trailing plus is parsed as is, and anything that is not an integer
            // gives null. For example, "18+ " ends with a space, so it skips the branch above and
            // parses to null.
            raw.toIntOrNull()
        }
    }

    // A missing download flag counts as not allowed, so only an explicit true from the JSON
    // enables downloading.
    val canDownload: Boolean
        get() = hasAllowDownload ?: false
}
