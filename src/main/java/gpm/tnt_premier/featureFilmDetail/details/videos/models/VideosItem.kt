/*
 * One video row for the film details list, holding mapped video data plus mutable download and
 * loading state set after creation.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.models

import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.FreemiumViewData

data class VideosItem(
    val id: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val episode: Int?,
    val season: Int?,
    val isDownloadAllowed: Boolean?,
    val freemiumInfo: FreemiumViewData? = null,
    val trackId: String
) : PostModel {

    /**
     * These vars sit outside the constructor, so the data-class equals, hashCode and copy ignore
     * them.
     */
    var downloadState: DownloadStateModel? = null
    var isLoading: Boolean = false
    var isDownloadClickable: Boolean = true
}
