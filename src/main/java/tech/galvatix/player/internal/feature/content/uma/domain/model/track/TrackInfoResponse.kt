/*
 * Parses the track-info reply with Gson into one object that serves both as TrackInfo and as
 * LockScreen. Properties without a SerializedName, such as id, html, size, duration, tags,
 * category and pepper, rely on the JSON key matching the Kotlin property name exactly. The
 * companion keeps a single shared NetworkResponse that belongs to no instance.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.SerializedName
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * Every constructor parameter is nullable and has no default value. The detail parameter is the
 * only var, so it alone can be reassigned after parsing; the other fields stay as Gson set them.
 */
internal class TrackInfoResponse(
    override val id: String?,
    @SerializedName("video_url") override val videoUrl: String?,
    override val html: String?,
    @SerializedName("is_licensed") override val isLicensed: Boolean?,
    @SerializedName("gpmd_id") override val gpmdId: Int?,
    @SerializedName("gpmd_puidl") override val gpmdPuidl: Int?,
    @SerializedName("author") override val author: Author?,
    override val size: Int?,
    override val duration: Long?,
    @SerializedName("posting_author_id") override val postingAuthorId: Any?,
    @SerializedName("has_video") override val hasVideo: Boolean?,
    @SerializedName("captions") override val captions: List<CaptionFromBack>?,
    @SerializedName("cuepoints") override val cuePoints: List<CuePoint>?,
    @SerializedName("restriction_notices") override val restrictionNotices: List<Restriction>?,
    override val tags: List<Any>?,
    override val category: Category?,
    @SerializedName("thumbnail_url") override val thumbnailUrl: String?,
    @SerializedName("is_livestream") override val isLivestream: Boolean?,
    @SerializedName("title") override val title: String?,
    @SerializedName("is_adult") override val isAdult: Boolean?,
    @SerializedName("is_hidden") override val isHidden: Boolean?,
    @SerializedName("track_id") override val trackId: Int?,
    @SerializedName("is_external") override val isExternal: Boolean?,
    override val pepper: Any?,
    @SerializedName("age_restriction") override val ageRestriction: String?,
    @SerializedName("detail") override var detail: Detail?,
    @SerializedName("tv") override val tv: TV?,
    @SerializedName("title_for_player") override val titleForPlayer: String?,
    @SerializedName("season") override val season: Int?,
    @SerializedName("episode") override val episode: Int?,
    @SerializedName("description") override val description: String?,
) : TrackInfo, LockScreen {

    companion object {
        /**
         * Static and mutable, so a value stored here is seen by all callers and stays until
         * something overwrites it or sets it back to null.
         */
        var cached: NetworkResponse? = null
    }
}
