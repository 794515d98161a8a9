/*
 * Turns a DraftUmaAdditionalContentParams into an object with only val properties, holding the
 * per-video playback options such as autostart, restriction notices, thumbnail preview timing and
 * captions. The constructor is private, so newInstance is the only way to build one.
 */
package tech.galvatix.player.uma.model

import tech.galvatix.player.components.captions.CaptionFromBack
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.track.CaptionsCuePoint

/**
 * videoId, shouldAutoStart, both show flags and the three thumbnail preview values can never be
 * null. Viewer id, referer, restriction texts, their display times and captions may be null.
 */
internal class UmaAdditionalContentParams private constructor(
    val viewerId: Int?,
    val videoId: String,
    val referer: String?,
    val shouldAutoStart: Boolean,
    val ageRestriction: String?,
    val showAgeRestriction: Boolean,
    val showAgeRestrictionTime: Int?,
    val stepThumbnailPreview: Long,
    val allowThumbnailPreview: Boolean,
    val frequencyThumbnailPreview: Long,
    val captions: List<CaptionFromBack>?,
    val captionsCuePoint: CaptionsCuePoint?,
    val smokingRestriction: String?,
    val showSmokingRestriction: Boolean,
    val showSmokingRestrictionTime: Int?
) {

    companion object {
        /**
         * Copies each draft value as it is, with no checks or defaults. A null in the draft stays
         * null here, and a zero preview step or frequency also passes through unchanged.
         */
        fun newInstance(duac: DraftUmaAdditionalContentParams): UmaAdditionalContentParams =
            UmaAdditionalContentParams(
                viewerId = duac.viewerId,
                videoId = duac.videoId,
                referer = duac.referer,
                shouldAutoStart = duac.shouldAutoStart,
                ageRestriction = duac.ageRestriction,
                showAgeRestriction = duac.showAgeRestriction,
                showAgeRestrictionTime = duac.showAgeRestrictionTime,
                stepThumbnailPreview = duac.stepThumbnailPreview,
                allowThumbnailPreview = duac.allowThumbnailPreview,
                frequencyThumbnailPreview = duac.frequencyThumbnailPreview,
                captions = duac.captions,
                captionsCuePoint = duac.captionsCuePoint,
                smokingRestriction = duac.smokingRestriction,
                showSmokingRestriction = duac.showSmokingRestriction,
                showSmokingRestrictionTime = duac.showSmokingRestrictionTime
            )
    }
}
