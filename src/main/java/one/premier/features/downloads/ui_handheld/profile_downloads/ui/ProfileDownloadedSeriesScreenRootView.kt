/*
 * Renders the downloaded episodes screen for one series by placing the plain list content inside
 * the shared downloads screen frame. The same State object goes to both the frame and the list, so
 * both read one view state. One callbacks object handles the list events and supplies the back
 * action through a method reference.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadedSeriesScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.ProfileDownloadsScreenOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.ui_core.snackbar.SnackbarHostState

@Composable
@Suppress("FunctionName")
internal fun ProfileDownloadedSeriesScreenRootView(
    downloadsListViewState: State<DownloadsListViewState>,
    screenCallbacks: ProfileDownloadedSeriesScreenCallbacks,
    snackbarHostState: SnackbarHostState
) {
    ProfileDownloadsScreenOrganism(
        downloadsListViewState = downloadsListViewState,
        snackbarHostState = snackbarHostState,
        downloadsListViewCallbacks = screenCallbacks,
        onBackPressed = screenCallbacks::onBackPressed,
        content = {
            ProfileDownloadsListContent(
                downloadsListViewState = downloadsListViewState,
                screenCallbacks = screenCallbacks,
            )
        }
    )
}
