/*
 * Handles clicks in the downloads list: opening, deleting, pausing and resuming downloads. It
 * reads download state from DownloadHelper and opens dialogs and screens through RouterWrapper. At
 * construction it gives DownloadHelper the signed-in profile id, if there is one.
 * onDownloadIconClick remembers its item, so resumeLastDownload can repeat the same decision
 * later. Series rows go to the view instead of playback.
 */
package gpm.tnt_premier.featureDownloads.list.presenter

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.list.ui.DownloadListRecyclerView
import gpm.tnt_premier.featureDownloads.list.ui.adapter.DownloadAdapter
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.UmaPlaybackStartParams
import javax.inject.Inject

@InjectViewState
class DownloadListRecyclerPresenter @Inject constructor(
    credentialHolder: CredentialHolder,
    private val router: RouterWrapper,
    private val downloadHelper: DownloadHelper,
    private val wifiStatusHelper: WifiStatusHelper,
    private val settingsInteractor: SettingsInteractor
) : BasePresenter<DownloadListRecyclerView>(),
    DownloadAdapter.DownloadAdapterListener {

    companion object {
        private const val TAG = "expired dialog"
    }

    private var lastClickedDownloadItem: DownloadItem? = null

    init {
        credentialHolder.profileID?.let(downloadHelper::setCurrentProfileId)
    }

    fun onDeleteClick(downloadItem: DownloadItem) {

        // A series is deleted as a whole: all episode ids from downloadFilmItems go into the
        // confirmation dialog. A film passes only its own id. A series with no episodes gives an
        // empty array.
        val ids = when (downloadItem) {
            is DownloadTvSeriesItem -> {
                downloadItem.downloadFilmItems.map { it.id }.toTypedArray()
            }
            else -> {
                arrayOf(downloadItem.id)
            }
        }

        router.openDialog(
            FeatureScreen.DeleteConfirmationDialogFeatureScreen(
                *ids
            ), TAG
        )
    }

    override fun onDownloadClick(downloadItem: DownloadItem, type: String?) {

        when (downloadItem) {
            is DownloadFilmItem -> {
                val id = downloadItem.id
                val downloadCurrentProfile = downloadHelper.getDownloadCurrentProfile(id)

                // A film whose download has state 200 opens the same storage-period dialog as the
                // icon click does, and is not played. A missing download or any other state starts
                // playback with the given type and no season.
                if (downloadCurrentProfile != null && downloadCurrentProfile.state == 200) {
                    router.openDialog(
                        FeatureScreen
                            .StoragePeriodExpiredDialogFeatureScreen(id),
                        TAG
                    )

                } else {
                    val params = UmaPlaybackStartParams(
                        id = downloadItem.id,
                        parentSeasonId = null,
                        type = type
                    )
                    val screen = FeatureScreen.PlaybackUmaStartFeatureScreen(params)
                    router.navigateTo(screen)
                }
            }

            is DownloadTvSeriesItem -> {
                viewState.onTvSeriesClick(downloadItem)
            }
        }
    }

    override fun onDownloadIconClick(downloadItem: DownloadItem) {

        // The item is stored before the space check, so resumeLastDownload can retry it even if
        // this call returns early.
        lastClickedDownloadItem = downloadItem

        val id = downloadItem.id
        val download = downloadHelper.getDownloadCurrentProfile(id)

        // The space check runs before any state check, so even a stop request goes to the storage
        // notice when there is too little space.
        if (!downloadHelper.isEnoughSpaceToResumeDownload(id)) {
            router.navigateTo(FeatureScreen.NotEnoughStorageNotificationFeatureScreen)
            return
        }

        when {
            // The branches are tried in order. State 2 stops the download. stopReason 3, with
            // Wi-Fi off and mobile data not allowed, shows the Wi-Fi-only notice. State 200 shows
            // the expired dialog, and state 3 does nothing. Anything else, including no record at
            // all, resumes.
            download != null && download.state == 2 -> {
                downloadHelper.stop(id)
            }

            download != null && download.stopReason == 3 &&
                    !wifiStatusHelper.isWifiEnabled && !settingsInteractor.settings.downloadOnMobileData -> {
                router.navigateTo(FeatureScreen.OnlyWifiNotificationFeatureScreen)
            }

            download != null && download.state == 200 -> {
                router.openDialog(FeatureScreen.StoragePeriodExpiredDialogFeatureScreen(id), TAG)
            }

            download != null && download.state == 3 -> { }
            else -> {
                downloadHelper.resume(id)
            }
        }
    }

    /**
     * Runs the whole icon-click decision again, so the space and network checks apply again. Does
     * nothing if no icon has been clicked yet.
     */
    fun resumeLastDownload() {
        lastClickedDownloadItem?.let {
            onDownloadIconClick(it)
        }
    }

    override fun updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem: DownloadFilmItem) {
        viewState.updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem)
    }
}
