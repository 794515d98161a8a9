/*
 * Turns a DraftUmaAdditionalContentParams into a read-only set of content settings. These cover
 * skin color, button and title visibility, age and restriction notices with their timings,
 * captions and cue points, thumbnail preview steps, audio tracks, and season or series menu data.
 * The only way to build one is the companion's newInstance, which copies each draft field one to
 * one. The one renamed field is the draft's color, which becomes skinColor.
 */
package tech.galvatix.player.internal.feature.content.uma.model

import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Restriction
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * The constructor is private, so every instance comes from newInstance. All properties are val, so
 * a built instance cannot have them reassigned, though the lists they hold keep whatever
 * mutability they had. The defaults on seasonsSeriesMenuParameters and duration never apply here,
 * because newInstance passes both of them explicitly.
 */
internal class UmaAdditionalContentParams private constructor(
  val skinColor: Int?,
  val viewerId: Int?,
  val videoId: String?,
  val audioTrack: List<AudioTrack>?,
  val keepQuality: Boolean,
  val referer: String?,
  val shouldAutoStart: Boolean,
  val ageRestriction: String?,
  val showAgeRestriction: Boolean,
  val showAgeRestrictionTime: Int?,
  val showCropButton: Boolean,
  val showBackButton: Boolean,
  val stepThumbnailPreview: Long,
  val allowThumbnailPreview: Boolean,
  val showButtonNextSeriesTime: Int,
  val frequencyThumbnailPreview: Long,
  val captions: List<CaptionFromBack>?,
  val captionsCuePoint: CaptionsCuePoint?,
  val cuePoints: List<CuePoint>?,
  val restrictionNotices: List<Restriction>?,
  val showRestrictionNotices: Boolean,
  val showRestrictionNoticesTime: Int?,
  val showTitle: Boolean?,
  val showTitleOnFullScreen: Boolean?,
  val tv: TV?,
  val title: String?,
  val titleForPlayer: String?,
  val seasonsSeriesMenuParameters: String? = null,
  val showSeasonsMenu: Boolean?,
  val duration: Long? = null
) {
  /**
   * The companion holds the only factory that can reach the private constructor.
   */
  companion object {
    
    /**
     * Passes named arguments, so the order here can differ from the declaration order, for example
     * captions before stepThumbnailPreview. Nullable draft values pass through unchanged as null.
     * A new property needs a parameter above and a line here. If the line is left out for a
     * parameter with a default, that parameter silently gets null.
     */
    fun newInstance(duac: DraftUmaAdditionalContentParams): UmaAdditionalContentParams = UmaAdditionalContentParams(
      skinColor = duac.color,
      viewerId = duac.viewerId,
      videoId = duac.videoId,
      audioTrack = duac.audioTrack,
      keepQuality = duac.keepQuality,
      referer = duac.referer,
      shouldAutoStart = duac.shouldAutoStart,
      ageRestriction = duac.ageRestriction,
      showAgeRestriction = duac.showAgeRestriction,
      showAgeRestrictionTime = duac.showAgeRestrictionTime,
      showCropButton = duac.showCropButton,
      showBackButton = duac.showBackButton,
      captions = duac.captions,
      captionsCuePoint = duac.captionsCuePoint,
      stepThumbnailPreview = duac.stepThumbnailPreview,
      allowThumbnailPreview = duac.allowThumbnailPreview,
      showButtonNextSeriesTime = duac.showButtonNextSeriesTime,
      frequencyThumbnailPreview = duac.frequencyThumbnailPreview,
      showTitle = duac.showTitle,
      showTitleOnFullScreen = duac.showTitleOnFullScreen,
      cuePoints = duac.cuePoints,
      restrictionNotices = duac.restrictionNotices,
      showRestrictionNotices = duac.showRestrictionNotices,
      showRestrictionNoticesTime = duac.showRestrictionNoticesTime,
      tv = duac.tv,
      title = duac.title,
      titleForPlayer = duac.titleForPlayer,
      seasonsSeriesMenuParameters = duac.seasonsSeriesMenuParameters,
      showSeasonsMenu = duac.showSeasonsMenu,
      duration = duac.duration
    )
  }
}
