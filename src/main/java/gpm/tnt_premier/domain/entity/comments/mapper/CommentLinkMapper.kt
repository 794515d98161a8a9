/*
 * Builds a video link by putting the link data into a mask string in place of fixed placeholders.
 */
package gpm.tnt_premier.domain.entity.comments.mapper

import gpm.tnt_premier.domain.entity.comments.CommentLinkData

import javax.inject.Inject

class CommentLinkMapper @Inject constructor() {

    fun mapToVideoLink(linkData: CommentLinkData, linkMask: String): String {
        // Every occurrence of each placeholder is replaced, and absent ones are skipped; e.g.
        // "{uma_show_id}/{uma_video_id}" with show "5" and video "9" gives "5/9".
        return linkMask
            .replace(SHOW, linkData.showId)
            .replace(SEASON, linkData.season)
            .replace(VIDEO, linkData.videoId)
    }

    private companion object {
        const val SHOW = "{uma_show_id}"
        const val SEASON = "{season_number}"
        const val VIDEO = "{uma_video_id}"
    }
}
