/*
 * Opens the downloadable-devices screen as a custom fragment, then suspends until
 * ScreenResultDispatcher publishes a result for that specific opening. A fresh UUID links the
 * request to its result. Results of other types, or ones carrying another identifier, are skipped.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation

import androidx.compose.runtime.internal.StabilityInferred
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenArgs
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenResult
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenRouter
import java.util.UUID
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.DownloadableDevicesFragment

@StabilityInferred(parameters = 0)
class DownloadableDevicesScreenRouterImpl(
    private val customScreenRouter: CustomScreenRouter,
    private val screenResultDispatcher: ScreenResultDispatcher,
) : DownloadableDevicesScreenRouter {

    /**
     * first suspends until a matching result arrives, or throws NoSuchElementException if the
     * result flow completes without one; cancelling the calling coroutine ends the wait.
     */
    override suspend fun toDownloadableDevicesScreen(): DownloadableDevicesScreenResult? {
        // The random identifier reaches the fragment through args, and only a result carrying the
        // same identifier ends the wait below.
        val args = DownloadableDevicesScreenArgs(
            identifier = UUID.randomUUID(),
        )

        val fragment = DownloadableDevicesFragment.newInstance(args)
        customScreenRouter.toCustomScreen(fragment, "DownloadsDevicesFragment")

        // Wait for the result that belongs to this screen transaction
        return screenResultDispatcher.result
            .filterIsInstance<DownloadableDevicesScreenResult>()
            .first { it.identifier == args.identifier }
    }
}
