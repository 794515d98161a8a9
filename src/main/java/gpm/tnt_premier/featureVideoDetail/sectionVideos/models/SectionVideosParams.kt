/*
 * Inputs for a film's video section, including the current season, episode and video.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.models

data class SectionVideosParams(
    val filmId: String,
    val season: Int,
    val episode: Int,
    val currVideoId: String,
    val filmTypeName: String?
)
