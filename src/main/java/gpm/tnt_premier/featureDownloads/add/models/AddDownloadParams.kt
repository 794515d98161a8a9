/*
 * Carries a download's id and display data; series fields and age limit may be null, and age
 * confirmation can be skipped.
 */
package gpm.tnt_premier.featureDownloads.add.models

import java.io.Serializable

data class AddDownloadParams(
    val id: AddDownloadId,
    val title: String,
    val imageUrl: String,
    val seriesTitle: String?,
    val seriesSeason: Int?,
    val seriesEpisode: Int?,
    val ageRestriction: Int?,
    val skipAgeConfirm: Boolean,
) : Serializable
