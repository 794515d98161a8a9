/*
 * Shows a download track selection dialog and suspends the caller until that dialog's result
 * arrives, so navigation reads like a function call. The factory pairs a router that displays the
 * screen with a dispatcher whose shared result flow carries answers from any screen. If the wait
 * is cancelled, the dispatcher is told to cancel the request before the cancellation continues
 * upward.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation

import gpm.tnt_premier.features.downloads.renritec.presentation.selector.SelectDownloadTrackDialogScreen
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.utils.dispatchCancelRequest

interface SelectDownloadTrackScreenRouter {
    suspend fun toSelectDownloadTrackScreen(args: SelectDownloadTrackScreenArgs): SelectDownloadTrackScreenResult

    companion object {
        /**
         * Lets callers build the router as SelectDownloadTrackScreenRouter(router, dispatcher)
         * without naming a concrete class.
         */
        operator fun invoke(
            customScreenRouter: CustomScreenRouter,
            screenResultDispatcher: ScreenResultDispatcher,
        ): SelectDownloadTrackScreenRouter = object : SelectDownloadTrackScreenRouter {

            override suspend fun toSelectDownloadTrackScreen(
                args: SelectDownloadTrackScreenArgs
            ): SelectDownloadTrackScreenResult {
                val screen = SelectDownloadTrackDialogScreen.newInstance(args)
                customScreenRouter.toCustomScreen(screen, "DownloadsDevicesSettingsFragment")

                // first ends collection at the first match, and the identifier filter skips
                // results meant for other requests.
                return try {
                    // Waits for the result that belongs to this screen transaction
                    screenResultDispatcher.result
                        .filterIsInstance<SelectDownloadTrackScreenResult>()
                        .first { it.identifier == args.identifier }
                } catch (ex: CancellationException) {
                    // Cancellation is caught only to send the cancel request for these args, and
                    // rethrowing keeps normal coroutine cancellation intact.
                    screenResultDispatcher.dispatchCancelRequest(args)

                    throw ex
                }
            }
        }
    }
}
