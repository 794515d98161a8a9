/*
 * Maps a possibly null download state to the model for the download control and its action text,
 * choosing among three control states.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.domain.entity.download.DownloadState
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.models.download.DownloadStateModel
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class DownloadStateMapper @Inject constructor(
    private val res: ResourceManager
) {
    fun map(downloadState: DownloadState?): DownloadStateModel {
        val state: DownloadStateModel.ControlState
        val contentDescription: String
        // No download record means the item can still be downloaded, so the control is Available
        // with the matching action text.
        if (downloadState == null) {
            state = DownloadStateModel.ControlState.Available
            contentDescription = res.getString(R.string.download_action_available)
        } else {
            when (downloadState.status) {
                DownloadState.Status.COMPLETED -> {
                    // A finished download keeps its downloadId in the Done state.
                    state = DownloadStateModel.ControlState.Done(downloadState.downloadId)
                    contentDescription = res.getString(R.string.download_action_done)
                }
                else -> {
                    state = DownloadStateModel.ControlState.InProgress(
                        downloadState.downloadId,
                        downloadState.progress
                    )
                    // No action text is set while a download is in progress.
                    contentDescription = ""
                }
            }
        }
        return DownloadStateModel(
            actionText = contentDescription,
            controlState = state
        )
    }
}
