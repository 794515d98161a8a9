/*
 * Carries one film's detail fields; FilmMetricaMapper reads only id, title and type.
 */
package gpm.tnt_premier.featureFilmDetail.base.models

import gpm.tnt_premier.domain.entity.video.FilmTypeInfo

/**
 * Equality, hashCode and copy cover every field, including the mutable trackingId, so changing it
 * changes equality.
 */
data class FilmInfo(
    val id: String,
    val title: String,
    val titleOriginal: String,
    val imageUrl: String?,
    val description: String,
    val ageRestriction: Int?,
    val yearCountry: String,
    val genres: String,
    val slogan: String,
    val type: FilmTypeInfo,
    val contentUrl: String?,
    val canDownload: Boolean,
    val haveSeasons: Boolean,
    var trackingId: String?
)
