/*
 * Describes the track-info JSON payload as a Kotlin data class that Gson fills field by field,
 * with each property bound to its snake_case JSON key through the aliased SerializedName
 * annotation. Nested objects such as author, category, cue points, captions and restriction
 * notices are parsed into the imported model types.
 */
package tech.galvatix.player.internal.core.api.trackinfo.data.model

import com.google.gson.annotations.SerializedName as JsonName
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Author
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Category
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Restriction
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * Every property is nullable, so a missing or null key yields null rather than a failure. Four
 * parameters have no default, so Kotlin generates no no-argument constructor, and Gson creates
 * instances without running the constructor; the = null defaults then only matter for Kotlin
 * callers. Properties typed Any?, including the elements of tags, receive whatever JSON shape
 * arrives, with plain numbers becoming Double.
 */
internal data class TrackInfoApiModel(
    @JsonName("id") val id: String? = null,
    @JsonName("video_url") val videoUrl: String? = null,
    @JsonName("html") val html: String? = null,
    @JsonName("is_licensed") val isLicensed: Boolean? = null,
    @JsonName("gpmd_id") val gpmdId: Int? = null,
    @JsonName("gpmd_puidl") val gpmdPuidl: Int? = null,
    @JsonName("author") val author: Author? = null,
    @JsonName("size") val size: Int? = null,
    @JsonName("duration") val duration: Long? = null,
    @JsonName("posting_author_id") val postingAuthorId: Any? = null,
    @JsonName("has_video") val hasVideo: Boolean? = null,
    @JsonName("captions") val captions: List<CaptionFromBack>? = null,
    @JsonName("cuepoints") val cuePoints: List<CuePoint>? = null,
    @JsonName("tags") val tags: List<Any?>?,
    @JsonName("category") val category: Category? = null,
    @JsonName("thumbnail_url") val thumbnailUrl: String? = null,
    @JsonName("is_livestream") val isLivestream: Boolean? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("is_adult") val isAdult: Boolean? = null,
    @JsonName("is_hidden") val isHidden: Boolean? = null,
    @JsonName("track_id") val trackId: Int? = null,
    @JsonName("is_external") val isExternal: Boolean? = null,
    @JsonName("pepper") val pepper: Any? = null,
    @JsonName("age_restriction") val ageRestriction: String? = null,
    @JsonName("detail") val detail: Detail? = null,
    @JsonName("tv") val tv: TV? = null,
    @JsonName("season") val season: Int? = null,
    @JsonName("episode") val episode: Int? = null,
    @JsonName("title_for_player") val titleForPlayer: String?,
    @JsonName("restriction_notices") val restrictionNotices: List<Restriction>?,
    @JsonName("description") val description: String?,
)
