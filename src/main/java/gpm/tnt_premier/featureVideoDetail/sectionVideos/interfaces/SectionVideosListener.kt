/*
 * Callback for a tapped video in a section, with its episode and id.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.interfaces

interface SectionVideosListener {

    fun onVideoClick(episode: Int, videoId: String)
}
