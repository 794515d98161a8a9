/*
 * Describes one playable track as Gson maps it from the JSON keys named in the annotations, and
 * holds it as a Serializable value. Nested data arrives as InfoTv, Type, CuePointDto,
 * RestrictionNoticeDto and CutSectionDto objects, and toString prints every field in declaration
 * order.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field except cutSections is nullable and defaults to null, so a track built with only some
 * values leaves the rest null; cutSections defaults to an empty list instead, so Kotlin callers
 * can iterate it without a null check.
 */
data class TrackInfoDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title_for_player") val titleForPlayer: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("season") val season: Int? = null,
    @SerializedName("episode") val episode: Int? = null,
    @SerializedName("tv") val tv: InfoTv? = null,
    @SerializedName("cuepoints") val cuePoints: List<CuePointDto>? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("age_restriction") val ageRestriction: String? = null,
    @SerializedName("restriction_notices") val restrictionNotices: List<RestrictionNoticeDto>? = null,
    // The key follows the file's snake_case convention (derived, not found in the tree).
    @SerializedName("cut_sections") val cutSections: List<CutSectionDto> = emptyList(),
) : Serializable {

    /**
     * Replaces the generated toString with the same layout: each field as name=value joined by
     * commas, nulls written as null, and nested objects and lists printed through their own
     * toString, e.g. TrackInfoDto(id=null, ..., cutSections=[]).
     */
    override fun toString(): String {
        return buildString {
            append("TrackInfoDto(id=")
            append(id)
            append(", titleForPlayer=")
            append(titleForPlayer)
            append(", title=")
            append(title)
            append(", description=")
            append(description)
            append(", thumbnailUrl=")
            append(thumbnailUrl)
            append(", season=")
            append(season)
            append(", episode=")
            append(episode)
            append(", tv=")
            append(tv)
            append(", cuePoints=")
            append(cuePoints)
            append(", duration=")
            append(duration)
            append(", type=")
            append(type)
            append(", ageRestriction=")
            append(ageRestriction)
            append(", restrictionNotices=")
            append(restrictionNotices)
            append(", cutSections=")
            append(cutSections)
            append(')')
        }
    }
}
