/*
 * Turns a download's app-level state code into the UI model for the download control: a control
 * state, action text from string resources and an optional text colour. map branches on the state
 * code, then on stopReason or failureReason, and also handles an absent DownloadInfo. The
 * get...State builders return fixed models for callers that already know the outcome and have no
 * DownloadInfo. A colour is set only for error outcomes.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.mapper

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel.ControlState
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

internal class DownloadsStateMapper @Inject constructor(
    private val res: ResourceManager,
) {

    /**
     * Progress falls back to 0 when the download or its percent is null, and is carried into every
     * control state that takes a progress value.
     */
    fun map(download: DownloadInfo?): DownloadStateModel {
        val progress = download?.percent ?: 0f
        // Stays null unless an error branch assigns it, so non-error states carry no text colour.
        var color: Int? = null

        val (state, text) = when (download?.state) {
            // With no download record the control offers downloading.
            null -> ControlState.Available to res.getString(R.string.download_action_available)
            3 -> ControlState.Done to res.getString(R.string.download_action_done)
            // completed earlier, already in downloads
            100 -> ControlState.AfterLoaded to res.getString(R.string.download_action_in_downloads)
            // The text truncates the percent, so 42.9 shows as "42%".
            2 -> ControlState.InProgress(progress) to "${progress.toInt()}%"
            // failureReason 5 becomes the not-enough-storage error and keeps the progress; any
            // other failure is shown as a generic error.
            4 -> if (download?.failureReason == 5) {
                color = res.getColor(R.color.download_error)
                ControlState.NotEnoughStorageError(progress) to res.getString(R.string.download_action_not_enough_storage)
            } else {
                color = res.getColor(R.color.download_error)
                ControlState.UnknownError to res.getString(R.string.download_action_error)
            }
            // While queued, stopReason 4 is shown as a network error in the error colour; any
            // other reason stays queued.
            0 -> if (download?.stopReason != 4) {
                ControlState.Queued(progress) to res.getString(R.string.download_action_queue)
            } else {
                color = res.getColor(R.color.download_error)
                ControlState.NoNetworkError(download?.percent ?: 0f) to
                    res.getString(R.string.download_action_not_available)
            }
            // Paused downloads are split by stopReason, and unlisted reasons fall back to paused.
            1 -> when (download?.stopReason) {
                1 -> ControlState.Queued(progress) to res.getString(R.string.download_action_queue)
                2 -> ControlState.OnPause(progress) to res.getString(R.string.download_action_pause)
                3 -> ControlState.OnlyWiFiError(progress) to res.getString(R.string.download_action_not_available)
                4 -> {
                    color = res.getColor(R.color.download_error)
                    ControlState.NoNetworkError(download?.percent ?: 0f) to
                        res.getString(R.string.download_action_not_available)
                }
                else -> ControlState.OnPause(progress) to res.getString(R.string.download_action_pause)
            }
            // licence expired or unknown state
            200 -> ControlState.Unavailable to res.getString(R.string.downloads_video_unavailable)
            else -> ControlState.Available to res.getString(R.string.download_action_available)
        }

        // Codes without a branch, such as 5, which DownloadableContentMapper passes through, have
        // already become Available; color may still be null here.
        return DownloadStateModel(state, text, color)
    }

    /**
     * Gives the same state and text that map gives for a null download, without passing a text
     * colour.
     */
    fun getAvailableState(): DownloadStateModel =
        DownloadStateModel(
            controlState = ControlState.Available,
            actionText = res.getString(R.string.download_action_available),
        )

    /**
     * Gives the same state and text that map gives for state 100.
     */
    fun getInDownloadsState(): DownloadStateModel =
        DownloadStateModel(
            controlState = ControlState.AfterLoaded,
            actionText = res.getString(R.string.download_action_in_downloads),
        )

    /**
     * A null percent becomes 0 progress; otherwise this matches map's branch for state 4 with
     * failureReason 5.
     */
    fun getNotEnoughSpaceState(percent: Float?): DownloadStateModel {
        return DownloadStateModel(
            controlState = ControlState.NotEnoughStorageError(percent ?: 0f),
            actionText = res.getString(R.string.download_action_not_enough_storage),
            actionTextColor = res.getColor(R.color.download_error),
        )
    }

    /**
     * Progress here is always 0, unlike map's network-error branches, which keep the download's
     * percent.
     */
    fun getNetworkErrorState(): DownloadStateModel {
        return DownloadStateModel(
            controlState = ControlState.NoNetworkError(0f),
            actionText = res.getString(R.string.download_action_not_available),
            actionTextColor = res.getColor(R.color.download_error),
        )
    }

    /**
     * Gives the same model that map gives for state 4 with any failureReason other than 5.
     */
    fun getErrorState(): DownloadStateModel {
        return DownloadStateModel(
            controlState = ControlState.UnknownError,
            actionText = res.getString(R.string.download_action_error),
            actionTextColor = res.getColor(R.color.download_error),
        )
    }
}
