/*
 * Converts between the raw film type string and FilmTypeInfo.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.domain.entity.video.FilmTypeInfo
import javax.inject.Inject

class FilmTypeMapper @Inject constructor() {

    /**
     * Matching is exact and case-sensitive, so null or "Movie" map to Unknown.
     */
    fun mapNameToType(type: String?): FilmTypeInfo = when (type) {
        "movie" -> FilmTypeInfo.Movie(type)
        "show" -> FilmTypeInfo.Show(type)
        "series" -> FilmTypeInfo.Series(type)
        else -> FilmTypeInfo.Unknown
    }

    fun mapTypeToName(type: FilmTypeInfo) = type.name
}
