package tech.galvatix.player.uma.domain.model.track

import tech.galvatix.player.components.captions.CaptionFromBack

/**
 * Interface to consume track data.
 */
internal interface TrackInfo {
    /**General*/
    val html: String?
    val id: String?
    val duration: Int?
    val size: Int?
    val trackId: Int?
    val title: String?
    val hasVideo: Boolean?
    val category: Category?
    val tags: Array<Any?>?
    val author: Author?
    val thumbnailUrl: String?
    val videoUrl: String?
    val captions: Array<CaptionFromBack>?
    /**Cue-points*/
    val cuePoints: Array<CuePoint>?
    /**Restrictions*/
    val isAdult: Boolean?
    val isHidden: Boolean?
    val isExternal: Boolean?
    val ageRestriction: String?
    val smokingRestriction: String?
    /**Ad*/
    val isLivestream: Boolean?
    val isLicensed: Boolean?
    val gpmdId: Int?
    val gpmdPuidl: Int?
    val postingAuthorId: Any?
    val pepper: Any?
}
