/*
 * Shows the download track selection dialog through the custom screen router, then suspends until
 * the screen result dispatcher emits a track dialog result with the same identifier as the request
 * arguments. If the waiting coroutine is cancelled, it sends a cancel request for those arguments.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation

import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadTrackDialogArgs
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadTrackDialogResult
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadVideoQualityDialogRouter
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.utils.dispatchCancelRequest
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.SelectDownloadTrackDialogFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Keeps no state of its own between calls; both collaborators are passed in.
 */
internal class SelectDownloadVideoQualityDialogRouterImpl(
    private val customScreenRouter: CustomScreenRouter,
    private val screenResultDispatcher: ScreenResultDispatcher,
) : SelectDownloadVideoQualityDialogRouter {

    /**
     * Each call builds a new dialog from the arguments and returns the first matching result.
     * Results of other types or with other identifiers are skipped.
     */
    override suspend fun showSelectDownloadVideoQualityDialog(
        args: SelectDownloadTrackDialogArgs
    ): SelectDownloadTrackDialogResult {
        // Every call uses this same tag for the dialog.
        val dialogTag = "SelectDownloadTrackDialogFragment"
        val dialogFragment = SelectDownloadTrackDialogFragment.newInstance(args)
        customScreenRouter.toCustomScreen(dialogFragment, dialogTag)
        try {
            // Wait for the result that belongs to this dialog's transaction
            return screenResultDispatcher
                .result
                .filterIsInstance<SelectDownloadTrackDialogResult>()
                .first { it.identifier == args.identifier }
        } catch (t: CancellationException) {
            // Tells the dialog side that the waiter for these arguments has gone away.
            screenResultDispatcher.dispatchCancelRequest(args)
            // Rethrowing keeps the caller's coroutine cancelled instead of turning cancellation
            // into a normal return.
            throw t
        }
    }
}
