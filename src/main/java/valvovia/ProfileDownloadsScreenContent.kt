/*
 * Lays out the profile downloads screen. A full-size column holds a top bar built from the view
 * state, with the caller's content below it, and a snackbar host is drawn over both. The screen
 * configuration is provided as a composition local first, so the top bar can read whether the
 * device is a tablet.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.topbar.ProfileDownloadsTopBar
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.organisms.snackbar.SnackbarHost

@Composable
internal fun ProfileDownloadsScreenContent(
    snackbarState: SnackbarHostState,
    viewState: State<DownloadsListViewState>,
    onBackClick: () -> Unit,
    callbacks: DownloadsListViewCallbacks,
    content: @Composable () -> Unit,
) {
    // Must wrap everything below, because the top bar reads LocalDeviceScreenConfiguration.current
    // inside this scope.
    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides rememberScreenConfiguration()
    ) {
        // Box stacks its children, so the snackbar host, added last, draws above the column.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reading viewState.value here makes this scope recompose on each new state. The
                // edit callback reference is remembered per callbacks instance, so it stays the
                // same across recompositions.
                ProfileDownloadsTopBar(
                    viewState.value.title,
                    LocalDeviceScreenConfiguration.current.isTablet,
                    viewState.value.isEditing,
                    viewState.value.isEditButtonVisible(),
                    onBackClick,
                    remember(callbacks) { callbacks::onEditButtonClicked }
                )

                content()
            }

            SnackbarHost(snackbarState)
        }
    }
}
