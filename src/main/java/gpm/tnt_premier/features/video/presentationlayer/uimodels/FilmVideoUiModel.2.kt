package gpm.tnt_premier.features.video.presentationlayer.uimodels

import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.isTrailerType

/**
 * Null receiver yields null instead of throwing, so absent models are allowed.
 */
fun FilmVideoUiModel?.getRelationType() = this?.typeInfo

fun FilmVideoUiModel?.isEpisode() = this?.typeInfo == FilmVideo.Type.EPISODE.code

fun FilmVideoUiModel?.isTrailer() = this?.typeInfo.isTrailerType()
