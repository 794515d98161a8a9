/*
 * Tells callers whether downloading may proceed under the mobile-data setting. It returns true at
 * once if the permission is already stored, or if there is no available non-Wi-Fi connection.
 * Otherwise it shows a snackbar and returns its result. The snackbar's action sets the download
 * service's requirements to Requirements.NETWORK and stores the permission.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.scheduler.Requirements
import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.data.PremierDownloadRepository
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager
import ru.renritec.player.offline.PlayerDownloadService

/**
 * Returns flag whether the downloading using mobile network is allowed
 */
internal class GetAllowDownloadOnMobileDataUseCase(
    private val repository: PremierDownloadRepository,
    private val downloadService: PlayerDownloadService,
    private val snackbarManager: SnackbarManager,
    private val connectivityManager: ConnectivityManager,
) : suspend () -> Boolean {
    /**
     * Action passed to the snackbar. Requirements.NETWORK accepts any network, so mobile data
     * qualifies. Storing the flag makes later invoke calls return true before any connectivity
     * check.
     */
    @OptIn(UnstableApi::class)
    private fun allowMobileDataDownloads() {
        downloadService.setRequirements(Requirements(Requirements.NETWORK))
        repository.allowDownloadOnMobileData = true
    }

    @OptIn(UnstableApi::class)
    override suspend fun invoke(): Boolean {
        val isPermissionDownloadOnMobileData = repository.allowDownloadOnMobileData

        // Check if it's no need to ask permission again
        if (isPermissionDownloadOnMobileData) {
            return true
        }

        // Connected to a network other than Wi-Fi
        val isNetworkOnline = connectivityManager.run {
            // True only when a network is available and it is not Wi-Fi, such as mobile data. When
            // offline or on Wi-Fi, invoke returns true without prompting.
            isNetworkAvailable() && !isWifiConnected()
        }

        // The snackbar's result is returned as is; allowMobileDataDownloads is passed as its
        // action.
        return if (isNetworkOnline) {
            // Returning value when downloading on mobile data is permitted
            snackbarManager.showAndGetResult(
                messageResId = R.string.downloads_renritec_exception_not_allow_use_mobile_data,
                actionTitleResId = R.string.downloads_renritec_allow_use_mobile_data_button_title,
                action = ::allowMobileDataDownloads
            )
        } else {
            true
        }
    }
}
