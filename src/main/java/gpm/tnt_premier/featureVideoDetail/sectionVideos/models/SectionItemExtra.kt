/*
 * Season and episode of a section item, each null when unknown.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.models

data class SectionItemExtra(
    val season: Int?,
    val episode: Int?
)
