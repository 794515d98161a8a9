/*
 * Asks to resume only for movie, concert, show or series entities, and never for trailers.
 */
@file:JvmName("FilmEntityUiModelKt")

package gpm.tnt_premier.features.video.presentationlayer.uimodels

fun shouldAskContinuePlay(
    filmEntity: FilmEntityUiModel?,
    filmVideo: FilmVideoUiModel?,
) = filmEntity?.film?.type?.name in listOf(
    "movie",
    "concert",
    "show",
    "series",
) &&
        filmVideo.isTrailer().not()
