/*
 * Opens the downloadable devices screen and suspends until that screen's result comes back. The
 * factory joins a custom screen router with a shared result dispatcher. Each call pushes a new
 * fragment built from the arguments, then reads the dispatcher's result flow for a matching
 * result.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation

import java.util.UUID

import gpm.tnt_premier.features.downloads.renritec.presentation.devices.DownloadableDevicesFragment

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.CustomScreenRouter

interface DownloadableDevicesScreenRouter {

    /**
     * By default each call gets a fresh random UUID, so two openings never match each other's
     * results.
     */
    suspend fun toDownloadableDevices(
        args: DownloadableDevicesScreenArgs = DownloadableDevicesScreenArgs(
            identifier = UUID.randomUUID()
        )
    ): DownloadableDevicesScreenResult

    companion object {
        operator fun invoke(
            customScreenRouter: CustomScreenRouter,
            screenResultDispatcher: ScreenResultDispatcher
        ): DownloadableDevicesScreenRouter {
            return object : DownloadableDevicesScreenRouter {
                /**
                 * Suspends until a matching result is emitted; if none arrives, it returns only
                 * when its coroutine is cancelled.
                 */
                override suspend fun toDownloadableDevices(
                    args: DownloadableDevicesScreenArgs
                ): DownloadableDevicesScreenResult {
                    val newScreen = DownloadableDevicesFragment.newInstance(args)
                    customScreenRouter.toCustomScreen(newScreen, "DownloadsDevicesSettingsFragment")

                    // Wait for the result that belongs to this screen transaction
                    return screenResultDispatcher.result
                        .filterIsInstance<DownloadableDevicesScreenResult>()
                        .first { it.identifier == args.identifier }
                }
            }
        }
    }
}
