package valvovia

import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.DownloadDeviceSettingsViewModel

/**
 * Wraps the view model so the update can be called as a function.
 */
class DeviceListUpdateContinuation(val value: DownloadDeviceSettingsViewModel) {
    // Resumes the view model's device list update
    public suspend operator fun invoke() {
        // Suspends until updateDeviceList returns.
        value.updateDeviceList()
    }

}
