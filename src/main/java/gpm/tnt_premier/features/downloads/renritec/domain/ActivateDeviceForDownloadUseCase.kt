/*
 * Shows a snackbar about the exhausted device limit with a manage-devices action, and opens the
 * downloadable devices screen only if that action is taken. The use case returns true only when
 * the action was taken and the router reported success.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation.DownloadableDevicesScreenRouter
import one.premier.base.manager.snackbar.SnackbarManager

/**
 * Юзкейс управляет активацией устройства для загрузки.
 */
class ActivateDeviceForDownloadUseCase(
    private val snackbarManager: SnackbarManager,
    private val downloadableDevicesScreenRouter: DownloadableDevicesScreenRouter,
) : suspend () -> Boolean {

    /**
     * Запускает процесс активации устройства.
     */
    override suspend operator fun invoke(): Boolean {
        val devicesCountManageActionPerformed = snackbarManager.showAndGetResult(
            messageResId = R.string.downloads_renritec_exception_device_limit_exhausted,
            actionTitleResId = R.string.downloads_renritec_manage_device_list_button_title,
            duration = -2,
        )

        // Dismissing the snackbar without the action ends here with false, and no navigation
        // happens.
        if (!devicesCountManageActionPerformed) {
            return false
        }

        val result = downloadableDevicesScreenRouter.toDownloadableDevices()

        // Only the success of the router result is reported; its value is ignored.
        return result.isSuccess
    }
}
