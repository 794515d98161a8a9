/*
 * Describes a single cue point at timeSeconds, with optional chapter, overlay, navigation, seek
 * and recommendation settings; every property has a default, so any subset can be given.
 */
package one.premier.features.player.data

import android.os.Parcelable
import gpm.tnt_premier.objects.uma.ChapterType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CuePoint(
    val timeSeconds: Long = 0L,
    val chapterType: ChapterType? = null,
    val name: String? = null,
    val showNavigation: Boolean? = null,
    val forbidSeek: Boolean? = null,
    val chapterTitle: String? = null,
    val overlayTitle: String? = null,
    val overlayUrl: String? = null,
    val showTimerSeconds: Long? = null,
    val recommendationData: RecommendationData? = null,
) : Parcelable
