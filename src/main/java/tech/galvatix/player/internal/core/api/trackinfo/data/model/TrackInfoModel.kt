/*
 * Holds one track's metadata and implements TrackInfo by overriding each of its properties
 * straight from the constructor. Every field is nullable, so a value missing from the source stays
 * null rather than taking a default.
 */
package tech.galvatix.player.internal.core.api.trackinfo.data.model

import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Author
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Category
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Restriction
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * The fields postingAuthorId and pepper, and the elements of tags, are typed Any, so callers must
 * check the runtime type before using them.
 */
internal data class TrackInfoModel(
    override val id: String?,
    override val videoUrl: String?,
    override val html: String?,
    override val isLicensed: Boolean?,
    override val gpmdId: Int?,
    override val gpmdPuidl: Int?,
    override val author: Author?,
    override val size: Int?,
    override val duration: Long?,
    override val postingAuthorId: Any?,
    override val hasVideo: Boolean?,
    override val captions: List<CaptionFromBack>?,
    override val cuePoints: List<CuePoint>?,
    override val tags: List<Any>?,
    override val category: Category?,
    override val thumbnailUrl: String?,
    override val isLivestream: Boolean?,
    override val title: String?,
    override val isAdult: Boolean?,
    override val isHidden: Boolean?,
    override val trackId: Int?,
    override val isExternal: Boolean?,
    override val pepper: Any?,
    override val ageRestriction: String?,
    override val tv: TV?,
    override val titleForPlayer: String?,
    override val season: Int?,
    override val episode: Int?,
    override val description: String?
) : TrackInfo {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts again at null; the private setter lets only this class assign
     * it.
     */
    override var restrictionNotices: List<Restriction>? = null
        private set
}
