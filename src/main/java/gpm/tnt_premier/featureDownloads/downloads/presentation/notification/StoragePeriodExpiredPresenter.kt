/*
 * Handles the two actions of the storage-period-expired dialog: downloading an item again or
 * deleting it. The constructor first sets DownloadHelper to the current credential profile, so the
 * later per-profile lookup and download use that profile. Each action ends by telling the view to
 * close the dialog. The re-download fetch runs in a coroutine tied to the presenter's lifetime.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.list.mapper.toDownloadableContent
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@InjectViewState
class StoragePeriodExpiredPresenter @Inject constructor(
    private val downloadHelper: DownloadHelper,
    private val downloadInteractor: DownloadInteractor,
    credentialHolder: CredentialHolder,
) : BasePresenter<StoragePeriodExpiredView>() {
    /**
     * If no profile id is held, currentProfileId keeps whatever value it already had.
     */
    init {
        val profileId = credentialHolder.profileID
        if (profileId != null) {
            downloadHelper.currentProfileId = profileId
        }
    }

    /**
     * The scope runs on the main thread and is cancelled in onDestroy, so a pending re-download
     * fetch stops when the presenter is destroyed.
     */
    private val scope = MainScope()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun onDownloadAgainPressed(downloadId: String) {
        // If the current profile has no download with this id, the method returns at once and the
        // dialog stays open.
        val download = downloadHelper.getDownloadCurrentProfile(downloadId) ?: return

        scope.launch {
            runCatching { downloadInteractor.getDownloadableContents(videoId = downloadId) }
                .onSuccess { downloadableContentList ->
                    val isSerial = download.metaInfo?.tvSeriesInfo != null
                    // Each fetched entry is mapped with the existing download's title and serial
                    // flag, and the old metaInfo is passed along. If the fetch fails, only
                    // onSuccess is wired, so nothing is downloaded.
                    downloadHelper.download(downloadableContentList.map {
                        it.toDownloadableContent(downloadId, isSerial, download.title)
                    }, download.metaInfo)
                }
        }

        // This runs right after the coroutine is launched, so the dialog closes before the fetch
        // finishes.
        viewState.closeDialog()
    }

    /**
     * Deletes first, then tells the view to refresh its removed item and close.
     */
    fun onVideoDeletePressed(downloadId: String) {
        downloadHelper.delete(downloadId)
        viewState.updateRemovedDownload()
        viewState.closeDialog()
    }
}
