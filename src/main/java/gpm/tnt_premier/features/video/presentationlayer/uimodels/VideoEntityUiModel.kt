/*
 * Immutable Compose state for one video entry: a FilmVideoUiModel plus its key, free label,
 * watched and live flags, progress, and the event date and duration texts.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable
import gpm.tnt_premier.objects.video.VideoLabel
import one.premier.shared.common.resources.TextResource

@Immutable
data class VideoEntityUiModel(
    val key: String,
    val filmVideo: FilmVideoUiModel,
    val freeLabel: VideoLabel?,
    val watched: Boolean,
    val isTvShowLive: Boolean,
    val eventDateTime: TextResource?,
    val progress: Float,
    val durationTime: TextResource
)
