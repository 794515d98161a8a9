/*
 * Immutable Compose state for a video to play: ids, start position, film details, and flags for
 * auth, age and sensitive-content checks. Every field has a default, with type "COMMON" and all
 * checks off.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable

@Immutable
data class VideoDataUiModel(
    val filmVideoId: String? = null,
    val type: String = "COMMON",
    val viewProgressMs: Long = 0L,
    val askContinuePlay: Boolean = false,
    val isWatched: Boolean? = null,
    val filmType: String? = null,
    val filmVideo: FilmVideoUiModel? = null,
    val contentId: String? = null,
    val slug: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val ageRestriction: Int? = null,
    val checkAuth: Boolean = false,
    val checkAgeRestriction: Boolean = false,
    val isSensitive: Boolean = false,
    val sensitiveConfirmed: Boolean = false,
)
