/*
 * Copies a film's id, title, imageUrl, yearCountry and genres into series download info.
 */
package gpm.tnt_premier.data.mappers

import gpm.tnt_premier.objects.DownloadMetaInfo
import gpm.tnt_premier.objects.FilmInfo

fun FilmInfo.toTvSeriesInfo() =
    DownloadMetaInfo.TvSeriesInfo(id, title, imageUrl, yearCountry, genres)
