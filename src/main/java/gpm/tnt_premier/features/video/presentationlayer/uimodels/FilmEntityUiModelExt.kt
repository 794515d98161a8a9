/*
 * Trailer button shows when trailers accompany other videos and playback isn't a trailer.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

fun FilmEntityUiModel.isTrailerButtonVisible(isAuthorized: Boolean = true): Boolean = hasTrailers && !hasOnlyTrailers() && getWatchVideo(isAuthorized)?.isTrailer() != true
