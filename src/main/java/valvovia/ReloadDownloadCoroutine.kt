/*
 * Reloads a downloaded item from the downloads list: with no network it shows a no-internet
 * dialog, otherwise it deletes the local item and asks the download feature to reload it, showing
 * a reload-failed dialog for errors other than cancellation and the two user-cancel cases.
 */
package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import kotlinx.coroutines.CoroutineScope
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListActionSideEffect
import one.premier.features.downloads.ui_handheld.profile_downloads.utils.getLogger
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.reloadDownloadCoroutine(
    viewModel: DownloadsListViewModel,
    contentId: String,
) {
    if (!viewModel.connectivityStateFeature.isNetworkConnected()) {
        viewModel.emitSideEffect(DownloadListActionSideEffect.ShowErrorDialog.NoInternet(contentId = contentId))
        return
    }

    // Delete runs before reload; if delete throws, reload is skipped and that error goes through
    // the same handling, while success returns with no side effect.
    val error = runCatching {
        viewModel.deleteItemByVideoId(contentId = contentId)
        viewModel.downloadFeature.reloadDownload(contentId = contentId)
    }.exceptionOrNull() ?: return

    // Cancellation ends the call with no dialog.
    if (error is CancellationException) return

    when (error) {
        is StartDownloadException.TracksSelectionCancelledException,
        is StartDownloadException.UserCanceledRequirementsChecksException ->
            // Cancelled by the user: no error dialog
            getLogger()
        else -> {
            viewModel.emitSideEffect(DownloadListActionSideEffect.ShowErrorDialog.ReloadFailed(contentId = contentId))
        }
    }
}
