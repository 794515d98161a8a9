package one.premier.features.player.data

import gpm.tnt_premier.objects.uma.ChapterType

import one.premier.features.player.data.content.MediaLaunchOptions

/**
 * First cue point of that chapter type, or null if there is none.
 */
fun CuePointState.findCuePoint(chapterType: ChapterType): CuePoint? =
    cuePoints.firstOrNull { it.chapterType == chapterType }

fun PlayerState.getMediaLaunchOptions(): MediaLaunchOptions =
    MediaLaunchOptions(resumePointState.askContinuePlay)

/**
 * PROMO counts as content, but PREPARING_PROMO does not.
 */
fun PlayerState.hasContent(): Boolean = isPlayerReady() || isPromo()

fun PictureInPictureState.isDisabled(): Boolean = this is PictureInPictureState.Disabled

fun PictureInPictureState.isEnabled(): Boolean = this is PictureInPictureState.Enabled

/**
 * Only an Enabled state can report picture-in-picture. Disabled and any other state give false.
 */
fun PictureInPictureState.isInPictureInPicture(): Boolean =
    (this as? PictureInPictureState.Enabled)?.isInPictureInPicture == true

fun PlayerState.isPlayerReady(): Boolean = playerStage == PlayerStage.READY

fun PlayerState.isPreparingPromo(): Boolean = playerStage == PlayerStage.PREPARING_PROMO

fun PlayerState.isPromo(): Boolean = playerStage == PlayerStage.PROMO

fun PlayerState.isPromoStage(): Boolean = isPreparingPromo() || isPromo()

/**
 * A null never matches, not even null against null. Both trackNumber and title must be equal.
 */
fun CuePointState.sameWithOld(trackNumber: Int?, title: String?): Boolean =
    this.trackNumber != null && this.trackNumber == trackNumber &&
        this.title != null && this.title == title

fun PlayerState.takeIfIsReady(): PlayerState? = takeIf { it.isPlayerReady() }
