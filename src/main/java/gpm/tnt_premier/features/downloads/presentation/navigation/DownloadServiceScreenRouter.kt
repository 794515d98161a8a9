/*
 * Suspending navigation calls for download prerequisite screens, each resolving to a nullable
 * Boolean outcome.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation

interface DownloadServiceScreenRouter {
    suspend fun toAllowDownloadOnMobileNetworkScreen(action: () -> Unit): Boolean?
    suspend fun toFreeStorageSpaceScreen(): Boolean?
    suspend fun toActivateDeviceDialogScreen(): Boolean?
}
