/*
 * Lists the states a download task can be in, as sealed subclasses so that a when over them can be
 * exhaustive. Progress states hold a percent Float, errors carry a DownloadError, and NeedQuality
 * carries the film details and content options needed to pick a quality.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.models

import gpm.tnt_premier.objects.download.DownloadError

sealed class DownloadTaskStates {

    data class InProgress(
        val percent: Float
    ) : DownloadTaskStates()

    data class OnPause(
        val percent: Float
    ) : DownloadTaskStates()

    data class Queued(
        val percent: Float
    ) : DownloadTaskStates()

    data class ErrorState(
        val downloadError: DownloadError,
    ) : DownloadTaskStates()

    object Completed : DownloadTaskStates()

    object ReadyForDownload : DownloadTaskStates()

    object Unavailable : DownloadTaskStates()

    /**
     * The only percent-carrying state with a default, so it can be built without any prior
     * progress.
     */
    data class NeedWiFi(
        val percent: Float = 0f
    ) : DownloadTaskStates()

    object NeedSubscription : DownloadTaskStates()

    object Prepare : DownloadTaskStates()
    object Available : DownloadTaskStates()

    data class NeedQuality(
        val filmVideoId: String,
        val filmTitle: String?,
        val filmType: String?,
        val downloads: List<DownloadableContent>?,
    ) : DownloadTaskStates()

    data class OnRemove(
        val percent: Float
    ) : DownloadTaskStates()

}
