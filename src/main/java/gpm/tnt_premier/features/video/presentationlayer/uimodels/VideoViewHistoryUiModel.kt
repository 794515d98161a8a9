/*
 * Pairs a video's display data with its viewing-history entry for Compose.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable
import gpm.tnt_premier.objects.FilmVideo

/**
 * id, position and user default to 0; watched must always be passed.
 */
@Immutable
data class VideoViewHistoryUiModel(
    val id: Int = 0,
    val position: Int = 0,
    val user: Int = 0,
    val video: VideoUiModel?,
    val watched: Boolean,
    val typeInfo: FilmVideo.TypeInfo?,
)
