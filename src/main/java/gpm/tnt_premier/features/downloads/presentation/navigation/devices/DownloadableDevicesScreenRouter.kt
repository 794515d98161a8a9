/*
 * Suspending navigation to the downloadable-devices screen; its result may be null.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation.devices

interface DownloadableDevicesScreenRouter {
    suspend fun toDownloadableDevicesScreen(): DownloadableDevicesScreenResult?
}
