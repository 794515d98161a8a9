/*
 * Copies the id, title, image and genres of a FilmInfo into DownloadMetaInfo.TvSeriesInfo, filling
 * year from the combined year-and-country text.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers

import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadMetaInfo
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo

internal fun FilmInfo.toTvSeriesInfo() = DownloadMetaInfo.TvSeriesInfo(
    id = id,
    title = title,
    imageUrl = imageUrl,
    year = yearCountry, // production countries follow the year
    genres = genres,
)
