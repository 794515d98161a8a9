/*
 * Shows each download-service navigation request as a snackbar through SnackbarManager instead of
 * opening a real screen. Every method suspends inside showAndGetResult and hands back its Boolean
 * unchanged, so callers resume only after that call completes. Two messages stay up with
 * LENGTH_INDEFINITE and pass no callback. The mobile-data message instead forwards an action
 * supplied by the caller.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.snackbar.Snackbar
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.features.downloads.ui_handheld.download_manager.R

@StabilityInferred(parameters = 0)
class DownloadServiceScreenRouterImpl(
    private val snackbarManager: SnackbarManager,
) : DownloadServiceScreenRouter {

    /**
     * The device-limit message stays until it is dismissed or its action is used, and no action
     * callback is passed, so the returned Boolean is the caller's only signal.
     */
    override suspend fun toActivateDeviceDialogScreen(): Boolean {
        return snackbarManager.showAndGetResult(
            messageResId = R.string.downloads_renritec_exception_device_limit_exhausted,
            actionTitleResId = R.string.downloads_renritec_manage_device_list_button_title,
            duration = Snackbar.LENGTH_INDEFINITE,
        )
    }

    /**
     * Unlike the other two, duration is omitted, so the default value of showAndGetResult's
     * parameter applies. The caller's action is passed to the manager together with the button
     * title.
     */
    override suspend fun toAllowDownloadOnMobileNetworkScreen(action: () -> Unit): Boolean {
        return snackbarManager.showAndGetResult(
            messageResId = R.string.downloads_renritec_exception_not_allow_use_mobile_data,
            actionTitleResId = R.string.downloads_renritec_allow_use_mobile_data_button_title,
            action = action,
        )
    }

    /**
     * Follows the same pattern as the device-limit message: an indefinite duration and no action
     * callback, so the Boolean is all the caller gets back.
     */
    override suspend fun toFreeStorageSpaceScreen(): Boolean {
        return snackbarManager.showAndGetResult(
            messageResId = R.string.downloads_renritec_content_not_enough_space,
            actionTitleResId = R.string.downloads_renritec_free_space_button_title,
            duration = Snackbar.LENGTH_INDEFINITE,
        )
    }
}
