/*
 * Refreshes storage info, then sets progress. Available uses the used-space percentage; Unknown
 * cancels any countdown timer and sets zero.
 */
package valvovia

import kotlinx.coroutines.delay
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiInfo

private suspend fun DownloadStorageViewModel.storageProgressUpdater(animated: Boolean) {
    updateStorageUiInfo()
    when (val uiInfo = stateValue.storageUiInfo) {
        is StorageUiInfo.Available -> {
            if (!animated) {
                // delay takes milliseconds, so a non-animated update waits one second.
                delay(1000)
            }
            setStorageProgress(uiInfo.usedSpacePercentage, animated)
        }

        is StorageUiInfo.Unknown -> {
            countDownTimer?.cancel()
            updateStorageProgress(0f)
        }
    }
}
