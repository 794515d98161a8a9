/*
 * Helpers that build a starting MssState and map FilmVideoUiModel entries to MssEpisode rows;
 * JvmName sets the class name Java callers see.
 */
@file:JvmName("MssStateKt")

package one.premier.features.player.data.states

import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.isEpisode

/**
 * Matches MssState() with its defaults, since Pending is also the default load state.
 */
fun createMssPendingState(): MssState {
    return MssState(seasonsLoadState = Pending())
}

fun mapVideoEntityToMssEpisode(filmVideo: FilmVideoUiModel): MssEpisode? {
    // Entries without an id are dropped by returning null, so callers must filter out nulls.
    val videoId = filmVideo.id ?: return null
    // A missing title or description becomes an empty string, and label is the first label's name
    // if there is one.
    return MssEpisode(
        videoId = videoId,
        title = filmVideo.title.orEmpty(),
        description = filmVideo.description.orEmpty(),
        durationText = filmVideo.durationText,
        normalizedProgress = filmVideo.normalizedProgress,
        thumbnailUrl = filmVideo.thumbnailUrl,
        label = filmVideo.labels?.firstOrNull()?.name,
        canBeWatched = filmVideo.isEpisode()
    )
}
