/*
 * Declares the read-only view of track metadata that TrackInfoResponse implements. It covers
 * playback URLs, author, captions, cue points, restriction notices, flags, TV and series data.
 * Every property is nullable, so callers must handle any field the server leaves out. The lock
 * screen detail is not part of this interface, so code holding only a TrackInfo cannot reach it.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.uma.domain.model.track.Category
import tech.galvatix.player.uma.domain.model.track.TV

internal interface TrackInfo {
    val id: String?
    val videoUrl: String?
    val html: String?
    val isLicensed: Boolean?
    val gpmdId: Int?
    val gpmdPuidl: Int?
    val author: Author?
    val size: Int?
    val duration: Long?
    val postingAuthorId: Any?
    val hasVideo: Boolean?
    val captions: List<CaptionFromBack>?
    val cuePoints: List<CuePoint>?
    val restrictionNotices: List<Restriction>?
    val tags: List<Any>?
    val category: Category?
    val thumbnailUrl: String?
    val isLivestream: Boolean?
    val title: String?
    val isAdult: Boolean?
    val isHidden: Boolean?
    val trackId: Int?
    val isExternal: Boolean?
    val pepper: Any?
    val ageRestriction: String?
    val tv: TV?
    val titleForPlayer: String?
    val season: Int?
    val episode: Int?
    val description: String?
}
