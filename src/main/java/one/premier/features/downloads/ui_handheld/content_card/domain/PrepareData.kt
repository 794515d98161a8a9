package one.premier.features.downloads.ui_handheld.content_card.domain

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo

/**
 * One download request waiting in the prepare queue: the video and the film data its download is
 * started with.
 */
internal data class PrepareData(
    val videoId: String,
    val film: Film,
    val filmVideo: FilmVideo,
)
